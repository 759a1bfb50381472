/*
 * Builds formatted text from the first row of the info table and shows it in four text views, then
 * sets the toolbar title and colour on resume. onStart walks DBManager.InfoTable_Columns by index
 * and routes each pair of column name and value, with the name in bold, into one of four HTML
 * builders. Each builder is rendered with Html.fromHtml.
 */
package com.example.chineseguidetutor.Fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.chineseguidetutor.Activities.MainActivity;
import com.example.chineseguidetutor.DatabaseManager.DBManager;
import com.example.chineseguidetutor.R;

public class InfoFragment extends Fragment {

    View layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_info, container, false);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each builder feeds one view: stringBuilder goes to info_1 (columns 0 to 13),
        // stringBuilder2 to info_2 (column 15), stringBuilder3 to info_3 (column 16) and
        // stringBuilder4 to info_4 (column 14). Columns after 16 are not shown.
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder2 = new StringBuilder();
        StringBuilder stringBuilder3 = new StringBuilder();
        StringBuilder stringBuilder4 = new StringBuilder();


        DBManager db = new DBManager(getActivity());
        Cursor cursor = null;

        cursor = db.getInfoTableContent();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // Only the first row is read; the loop walks columns, not rows.
                cursor.moveToFirst();
                for (int i = 0; i < DBManager.InfoTable_Columns.length; i++) {

                    if (i < 14) {
                        // Each column adds "<b>name</b> value<br>", which renders as a bold name
                        // followed by its value and a line break.
                        stringBuilder.append("<b>" + DBManager.InfoTable_Columns[i] + "</b> " + cursor.getString(cursor.getColumnIndex(DBManager.InfoTable_Columns[i])));
                        stringBuilder.append("<br>");
                    }

                    // column 14 shows the description string resource instead of the stored value
                    if (i == 14) {
                        stringBuilder4.append("<b>" + DBManager.InfoTable_Columns[i] + "</b> " + this.getActivity().getString(R.string.description));
                        stringBuilder4.append("<br>");
                    }
                    if (i == 15) {
                        stringBuilder2.append("<b>" + DBManager.InfoTable_Columns[i] + "</b> " + cursor.getString(cursor.getColumnIndex(DBManager.InfoTable_Columns[i])));
                        stringBuilder2.append("<br>");
                    }
                    if (i == 16) {
                        stringBuilder3.append("<b>" + DBManager.InfoTable_Columns[i] + "</b> " + cursor.getString(cursor.getColumnIndex(DBManager.InfoTable_Columns[i])));
                        stringBuilder3.append("<br>");
                    }
                }
            }
            cursor.close();
        }
        db.close();

        // If the cursor was null or empty, every builder is still empty and each text view gets
        // empty text.
        TextView text = (TextView) layout.findViewById(R.id.info_1);
        text.setText(Html.fromHtml(stringBuilder.toString()));

        text = (TextView) layout.findViewById(R.id.info_2);
        text.setText(Html.fromHtml(stringBuilder2.toString()));


        text = (TextView) layout.findViewById(R.id.info_3);
        text.setText(Html.fromHtml(stringBuilder3.toString()));


        text = (TextView) layout.findViewById(R.id.info_4);
        text.setText(Html.fromHtml(stringBuilder4.toString()));

    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.toolbartv.setText("Information");
        MainActivity.toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.info_toolbar));
    }
}
