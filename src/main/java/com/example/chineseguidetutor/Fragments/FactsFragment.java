/*
 * Shows one fact text read from the database with a bounce-in animation, and sets the toolbar
 * title and colour when resumed. onStart reads the facts cursor, keeps the "Facts_about_China"
 * value of the last row, writes it into the text view and animates it.
 */
package com.example.chineseguidetutor.Fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.chineseguidetutor.Activities.MainActivity;
import com.example.chineseguidetutor.DatabaseManager.DBManager;
import com.example.chineseguidetutor.R;

public class FactsFragment extends Fragment {

    View layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_facts, container, false);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();

        DBManager db = new DBManager(getActivity());
        Cursor cursor = null;
        // This placeholder stays in place when the cursor is null or has no rows.
        String Fact = "This is data ";
        cursor = db.getFacts();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                // Each iteration overwrites Fact, so with several rows only the last one is shown.
                do {
                    Fact = cursor.getString(cursor.getColumnIndex("Facts_about_China"));
                } while (cursor.moveToNext());

            }
            cursor.close();
        }
        db.close();

        TextView text = (TextView) layout.findViewById(R.id.abcv);
        text.setText(Fact);


        // Runs on every onStart, so the 1500 ms animation replays whenever the fragment becomes
        // visible again.
        YoYo.with(Techniques.BounceInUp)
                .duration(1500)
                .playOn(layout.findViewById(R.id.abcv));

    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.toolbartv.setText("Facts");
        MainActivity.toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.facts_toolbar));
    }
}
