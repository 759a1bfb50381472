/*
 * Shows the top-level list of conversation types from the database as alternating left and right
 * rows, and opens a subcategory activity when one is tapped. onResume resets the list, sets the
 * shared toolbar title and drawer selection on MainActivity, then calls getData. getData fills the
 * list from the cursor and installs the adapter and the click listener. A tap records the chosen
 * type in GlobalClass and as the "subcategory" intent extra before starting the activity, and may
 * show the preloaded interstitial ad depending on the static tap counter.
 */
package com.example.chineseguidetutor.Fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.chineseguidetutor.Activities.Conversationsubcategories;
import com.example.chineseguidetutor.Activities.MainActivity;
import com.example.chineseguidetutor.DatabaseManager.DBManager;
import com.example.chineseguidetutor.GlobalClass;
import com.example.chineseguidetutor.R;

import java.util.ArrayList;

public class ConversationFragment extends Fragment {

    View layout;
    ListView listview;
    ArrayList<String> ConversationType;

    /**
     * Static, so the tap count survives recreation of this fragment and is shared by all its
     * instances for the life of the process; only the click handler changes it.
     */
    public static int showAd = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.homefragment, container, false);
        listview = (ListView) layout.findViewById(R.id.listview);
        return layout;
    }

    @Override
    public void onResume() {
        // Recreated before getData appends into it, so resuming does not duplicate rows.
        ConversationType = new ArrayList<>();
        MainActivity.toolbartv.setText("Conversation");
        MainActivity.DrawerSelection = 1;
        MainActivity.draweradapter.notifyDataSetChanged();
        getData();
        super.onResume();
    }

    /**
     * Reads the ConversationType column of every row into the list. The adapter and listener are
     * set only when at least one row exists; any exception is printed and swallowed.
     */
    private void getData() {
        DBManager db = new DBManager(getActivity());
        Cursor cursor = null;

        try {
            cursor = db.getConverstaions();
            if (cursor.getCount() > 0) {
                // The count check guarantees a first row, so moveToFirst followed by do-while
                // reads every row exactly once.
                cursor.moveToFirst();
                do {
                    String temp = cursor.getString(cursor.getColumnIndex(DBManager.ConversationType));
                    ConversationType.add(temp);
                } while (cursor.moveToNext());


                listview.setAdapter(new HomeFragmentAdapter(getActivity()));

                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The ad is shown only when it is loaded and at least two taps were
                        // counted; the counter is then reset. For example, with the ad loaded,
                        // tap 1 shows nothing and tap 2 shows it and sets showAd back to 0.
                        showAd++;
                        GlobalClass.SelectedSubCategory = ConversationType.get(position);
                        // The activity receives the chosen type as an extra, while GlobalClass
                        // also keeps it as shared state.
                        Intent obj = new Intent(getActivity(), Conversationsubcategories.class);
                        obj.putExtra("subcategory", ConversationType.get(position));
                        getActivity().startActivity(obj);

                        // If no ad is loaded, showAd keeps growing past 2. For example, taps 2 and
                        // 3 without a loaded ad leave it at 3, and the next tap with a loaded ad
                        // shows the ad and resets the count.
                        if (GlobalClass.preLoadIntersitial.getAd().isLoaded() && showAd >= 2) {
                            showAd = 0;
                            GlobalClass.preLoadIntersitial.getAd().show();
                        }
                    }
                });

            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Caches the four child views of one row and is stored as the row's tag for reuse.
     */
    public class ViewHolder {
        TextView categorynameLeftSide;
        ImageView CategoryImageLeftSide;
        TextView categorynameRightSide;
        ImageView CategoryImageRightSide;
    }


    private class HomeFragmentAdapter extends BaseAdapter {

        Context context;
        LayoutInflater mInflater;
        /**
         * Reassigned on every getView call, so it refers only to the row bound most recently.
         */
        ViewHolder holder = null;

        Typeface tf;


        public HomeFragmentAdapter(Context c) {
            context = c;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return ConversationType.size();
        }

        @Override
        public Object getItem(int arg0) {
            // Returns the position, not the text; callers index ConversationType directly.
            return arg0;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Without a recycled row, a new one is inflated and tagged with a fresh holder;
            // otherwise the stored holder is reused.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.mainfragmentcustomlook, null);
                holder = new ViewHolder();

                holder.categorynameLeftSide = (TextView) convertView.findViewById(R.id.categorynameleftside);
                holder.CategoryImageLeftSide = (ImageView) convertView.findViewById(R.id.image_leftside);

                holder.categorynameRightSide = (TextView) convertView.findViewById(R.id.categorynamerightside);
                holder.CategoryImageRightSide = (ImageView) convertView.findViewById(R.id.image_rightside);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // Even positions use the left side and odd positions the right, so rows 0 and 1 sit on
            // opposite sides. Both sides are reset on each call because recycled rows may carry
            // the other side's visibility.
            if (position % 2 == 0) {
                holder.categorynameLeftSide.setVisibility(View.VISIBLE);
                holder.CategoryImageLeftSide.setVisibility(View.VISIBLE);

                holder.categorynameRightSide.setVisibility(View.GONE);
                holder.CategoryImageRightSide.setVisibility(View.GONE);


                holder.categorynameLeftSide.setText(ConversationType.get(position));
                holder.categorynameLeftSide.setSelected(true);
            } else {
                holder.categorynameLeftSide.setVisibility(View.GONE);
                holder.CategoryImageLeftSide.setVisibility(View.GONE);

                holder.categorynameRightSide.setVisibility(View.VISIBLE);
                holder.CategoryImageRightSide.setVisibility(View.VISIBLE);

                holder.categorynameRightSide.setText(ConversationType.get(position));
                holder.categorynameRightSide.setSelected(true);
            }


            return convertView;
        }


    }

}
