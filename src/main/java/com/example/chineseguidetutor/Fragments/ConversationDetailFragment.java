/*
 * Lists conversation types read from the database as rows that alternate between a left-aligned
 * and a right-aligned look. Each onResume rebuilds the list from scratch: it sets the shared
 * toolbar title to the subcategory held in GlobalClass and marks drawer entry 1. It then calls
 * getData, which fills ConversationType from the cursor and installs the adapter and the click
 * listener. Tapping a row stores that row's text as the new selected subcategory and pushes a
 * fresh instance of this fragment onto the back stack, whose own onResume reads that value for its
 * title.
 */
package com.example.chineseguidetutor.Fragments;

import android.content.Context;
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

import com.example.chineseguidetutor.Activities.MainActivity;
import com.example.chineseguidetutor.DatabaseManager.DBManager;
import com.example.chineseguidetutor.GlobalClass;
import com.example.chineseguidetutor.R;

import java.util.ArrayList;

public class ConversationDetailFragment extends Fragment {

    View layout;
    ListView listview;
    /**
     * Backing list for the adapter, indexed by list position.
     */
    ArrayList<String> ConversationType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.homefragment, container, false);
        listview = (ListView) layout.findViewById(R.id.listview);
        return layout;
    }

    @Override
    public void onResume() {
        // Recreated before getData appends into it, so returning from the back stack does not add
        // the same rows a second time.
        ConversationType = new ArrayList<>();
        MainActivity.toolbartv.setText(GlobalClass.SelectedSubCategory);
        MainActivity.DrawerSelection = 1;
        MainActivity.draweradapter.notifyDataSetChanged();
        getData();
        super.onResume();
    }

    /**
     * Reads the ConversationType column of every row into the list. The adapter and click listener
     * are installed only when the cursor has at least one row, so an empty result installs no new
     * adapter. Any exception is printed and the screen keeps whatever it already showed.
     */
    private void getData() {
        DBManager db = new DBManager(getActivity());
        Cursor cursor = null;

        try {
            cursor = db.getConverstaionDetail();
            if (cursor.getCount() > 0) {
                // The count check guarantees a first row, and moveToFirst before the do-while
                // makes sure that row is read before moveToNext advances.
                cursor.moveToFirst();
                do {
                    String temp = cursor.getString(cursor.getColumnIndex(DBManager.ConversationType));
                    ConversationType.add(temp);
                } while (cursor.moveToNext());


                listview.setAdapter(new HomeFragmentAdapter(getActivity()));

                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The fragment created below reads this value in its onResume for the
                        // toolbar title, so it is set before the transaction.
                        GlobalClass.SelectedSubCategory = ConversationType.get(position);
                        getActivity().getSupportFragmentManager().
                                beginTransaction().
                                replace(R.id.maincontainer, new ConversationDetailFragment()).addToBackStack(null).commit();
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
     * Caches the four child views of one row layout; it is stored as the row's tag so that
     * recycled rows skip findViewById.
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
         * Reassigned on every getView call, so it only holds the holder of the row bound most
         * recently.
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
            // Returns the position itself, not the string; the row text is read from
            // ConversationType by index.
            return arg0;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A null convertView means no recycled row is available, so a new row is inflated and
            // its holder built; otherwise the holder saved in the tag is reused.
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


            // Even positions show the left text and image and hide the right side, while odd
            // positions do the opposite: 0, 2 and 4 appear on the left, and 1 and 3 on the right.
            // Both sides are set every time because a recycled row may come from the other parity.
            if (position % 2 == 0) {
                holder.categorynameLeftSide.setVisibility(View.VISIBLE);
                holder.CategoryImageLeftSide.setVisibility(View.VISIBLE);

                holder.categorynameRightSide.setVisibility(View.GONE);
                holder.CategoryImageRightSide.setVisibility(View.GONE);


                holder.categorynameLeftSide.setText(ConversationType.get(position));
                // A TextView must be selected for marquee scrolling to run when its ellipsize is
                // set to marquee.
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
