/*
 * Shows each edit-history snapshot as a list row with its label, and picks the row's style by
 * comparing its id with the app-wide current history id. It reads that id from the application
 * object each time a row is built, so the highlight follows whatever the rest of the app last
 * stored there.
 */
package com.welnotro.welnotro;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

public class HistoryAdapter extends ArrayAdapter<EditSnapshot> {
    UserDatails app = null;
    public HistoryAdapter(Context context, List<EditSnapshot> snapshots) {
        super(context, R.layout.historyitem, snapshots);
        // Casts the application context to UserDatails, so the app must declare that class as its
        // Application or this cast throws.
        app = (UserDatails)context.getApplicationContext();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A fresh row is inflated on every call, so each row starts from the layout's own default
        // button visibility before the checks below.
        View customView = inflater.inflate(R.layout.historyitem, parent, false);
        EditSnapshot snapshot = getItem(position);
        TextView textView = customView.findViewById(R.id.historyitemnametextView);
        textView.setText(snapshot.label);
        final ImageButton editButton = customView.findViewById(R.id.historyeditButton);
        final ImageButton deleteButton = customView.findViewById(R.id.historydeleteButton);
        // The current snapshot's label turns opaque blue; every other row gets white text and
        // hidden buttons. The edit and delete buttons are shown only when the current snapshot's
        // id is not zero, so a current snapshot with id 0 keeps the layout's default button
        // visibility.
        if (app.currentHistoryId == snapshot.id) {
            if (snapshot.id != 0) {
                editButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
            }
            textView.setTextColor(Color.argb(255, 53, 128, 201));
        } else {
            editButton.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.WHITE);
        }
        return customView;
    }
}
