/*
 * Robolectric tests of UserDatails against the METADATA preferences. One test saves every account
 * field and reads it back. Another checks that, with no stored user id, loading clears the account
 * fields and reads only tmpToken. A third checks that initSession replaces a single-space token,
 * writes the new token back, and keeps any other stored value.
 */
package com.welnotro.welnotro;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDatailsTest {
    private final UserDatails app = (UserDatails) RuntimeEnvironment.getApplication();

    private SharedPreferences metadata() {
        return app.getSharedPreferences("METADATA", UserDatails.MODE_PRIVATE);
    }

    @Test
    public void savedAccountLoadsBack() {
        // Field i is assigned values[i] below, and the loaded array reads the fields back in that
        // same order.
        String[] values = {"u1", "tk", "Ann", "a@b.c", "fb", "tw", "fl", "1", "site", "bio", "1", "Editor", "tmp"};
        app.userId = values[0]; app.token = values[1]; app.displayName = values[2]; app.email = values[3];
        app.facebookAccess = values[4]; app.twitterAccess = values[5]; app.flickrAccess = values[6];
        app.emailMe = values[7]; app.website = values[8]; app.bio = values[9]; app.isPrivate = values[10];
        app.startActivityName = values[11]; app.tmpToken = values[12];
        app.saveMetadata();
        // Overwriting every field with "x" proves that loadMetadata, not leftover state, restores
        // the values.
        app.userId = app.token = app.displayName = app.email = app.facebookAccess = app.twitterAccess = "x";
        app.flickrAccess = app.emailMe = app.website = app.bio = app.isPrivate = app.startActivityName = app.tmpToken = "x";

        app.loadMetadata();

        String[] loaded = {app.userId, app.token, app.displayName, app.email, app.facebookAccess, app.twitterAccess,
                app.flickrAccess, app.emailMe, app.website, app.bio, app.isPrivate, app.startActivityName, app.tmpToken};
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], loaded[i]);
        }
    }

    @Test
    public void withoutUserIdOnlyTmpTokenLoads() {
        // No user id is written, so loading takes the path that ignores token, bio and
        // startactivity even though they are stored.
        metadata().edit().putString("token_g", "tk").putString("bio_g", "bio").putString("startactivity", "Editor")
                .putString("tmp_token_g", "tmp").commit();
        app.startActivityName = "Main";
        app.token = app.bio = "old";

        app.loadMetadata();

        assertEquals("", app.userId);
        assertEquals("", app.token);
        assertEquals("", app.bio);
        // The cleared path sets isPrivate to "0" rather than "", and leaves startActivityName
        // untouched.
        assertEquals("0", app.isPrivate);
        assertEquals("Main", app.startActivityName);
        assertEquals("tmp", app.tmpToken);
    }

    @Test
    public void initSessionReplacesPlaceholderTokenAndKeepsStoredOne() {
        metadata().edit().putString("tmp_token_g", " ").commit();
        app.initSession();
        String created = app.tmpToken;
        assertEquals(36, created.length());
        assertEquals(created, metadata().getString("tmp_token_g", ""));

        // The field is reset but the stored token wins, so a generated token outlives later calls.
        app.tmpToken = " ";
        app.initSession();
        assertEquals(created, app.tmpToken);

        // Any stored value other than the single space is kept as it is, with no length check.
        metadata().edit().putString("tmp_token_g", "abc").commit();
        app.initSession();
        assertEquals("abc", app.tmpToken);
    }
}
