/*
 * Robolectric tests that put three snapshots into the shared application's history, launch
 * HistoryActivity and check each row. The application state must be set before the activity is
 * built, because onCreate reads historyItems and the adapter is handed that list. A row's label,
 * text colour and button visibility are checked together. A further check confirms that launching
 * stores a 36-character tmp_token_g.
 */
package com.welnotro.welnotro;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    /**
     * Text colour expected only on the row whose snapshot id equals currentHistoryId.
     */
    private static final int BLUE = Color.argb(255, 53, 128, 201);
    private final UserDatails app = (UserDatails) RuntimeEnvironment.getApplication();

    private ListView launch(int currentHistoryId) {
        for (int id = 0; id < 3; id++) {
            EditSnapshot snapshot = new EditSnapshot();
            snapshot.id = id;
            snapshot.label = "Step " + id;
            app.historyItems.add(snapshot);
        }
        // With ids 0 to 2, a value of 1 marks the middle row and 0 marks the first.
        app.currentHistoryId = currentHistoryId;
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // setContentView puts the ListView straight under the content frame, so child 0 is the
        // list.
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void assertRow(ListView list, int position, int color, int buttons) {
        // A null convertView makes the adapter build a new row, so each check starts from a fresh
        // view.
        View row = list.getAdapter().getView(position, null, list);
        TextView text = row.findViewById(R.id.historyitemnametextView);
        assertEquals("Step " + position, text.getText().toString());
        assertEquals(color, text.getCurrentTextColor());
        // One expected visibility covers both the edit and delete buttons; they are never checked
        // apart.
        assertEquals(buttons, row.findViewById(R.id.historyeditButton).getVisibility());
        assertEquals(buttons, row.findViewById(R.id.historydeleteButton).getVisibility());
    }

    @Test
    public void launchOpensSessionAndMarksCurrentSnapshot() {
        ListView list = launch(1);

        assertEquals(3, list.getAdapter().getCount());
        assertRow(list, 0, Color.WHITE, View.INVISIBLE);
        assertRow(list, 1, BLUE, View.VISIBLE);
        assertRow(list, 2, Color.WHITE, View.INVISIBLE);
        // The 36-character length confirms that launching made and saved a new token.
        assertEquals(36, app.getSharedPreferences("METADATA", UserDatails.MODE_PRIVATE)
                .getString("tmp_token_g", "").length());
    }

    @Test
    public void originalSnapshotIsMarkedWithoutButtons() {
        ListView list = launch(0);

        // Snapshot 0 is highlighted like any current entry, but its buttons stay hidden, unlike
        // snapshot 1.
        assertRow(list, 0, BLUE, View.INVISIBLE);
        assertRow(list, 1, Color.WHITE, View.INVISIBLE);
    }
}
