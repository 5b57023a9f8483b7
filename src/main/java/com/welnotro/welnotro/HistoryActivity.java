/*
 * Sets up the session on the shared application object, then shows its history list as the whole
 * screen.
 */
package com.welnotro.welnotro;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/**
 * Launcher: opens the session and lists the edit history.
 */
public class HistoryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserDatails app = (UserDatails) getApplicationContext();
        // Runs before the adapter is built, so the list is filled only after the session has been
        // set up.
        app.initSession();
        // The list is made in code and set as the whole content view, which is why tests find it
        // as the content frame's first child.
        ListView listView = new ListView(this);
        listView.setAdapter(new HistoryAdapter(this, app.historyItems));
        setContentView(listView);
    }
}
