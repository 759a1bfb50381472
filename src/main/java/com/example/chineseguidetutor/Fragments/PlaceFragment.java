/*
 * Shows a list of place names read from the local database and opens the list for a place when one
 * is tapped. onCreateView only inflates the layout. Each onResume does the rest: it sets the
 * shared toolbar, reads the "Places" column into Places, and attaches MyGridAdapter, which draws
 * each name on alternating sides of a row. A tap stores the position and name in GlobalClass
 * statics and then swaps in PlaceListView. PlaceListView reads the stored name as its title.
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

public class PlaceFragment extends Fragment
{

    /**
     * Although it is typed as a ListView, this is looked up in onResume, not onCreateView, so it
     * stays null until the fragment first resumes.
     */
    ListView gridview;
    /**
     * Names are kept in cursor order, so an adapter position and a click position index the same
     * entry.
     */
    ArrayList<String> Places;
    /**
     * The inflated root is kept so that onResume can find views in it after onCreateView has
     * returned.
     */
    View layout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
          layout   = inflater.inflate(R.layout.fragment_place, container, false);

          return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The toolbar and its title view are static fields on MainActivity, so that activity must
        // have set them before this fragment resumes.
        MainActivity.toolbartv.setText("Places");
        MainActivity.toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.info_toolbar));
        // The list is rebuilt on every resume, so coming back from the back stack reloads it from
        // the database without adding duplicates.
        Places    = new ArrayList<>();
        gridview  = (ListView)layout.findViewById(R.id.gridview);

        DBManager db = new DBManager(getActivity());
        Cursor cr = db.getPlaceInfo();
        String PlacesName;


        // A null or empty cursor leaves Places empty, so the adapter reports zero rows and nothing
        // can be clicked.
        if (cr != null && cr.getCount() > 0 )
        {
            cr.moveToFirst();
            do
            {

                // The column index is looked up by the name "Places" on each row.
                PlacesName   = cr.getString(cr.getColumnIndex("Places"));

                Places.add(PlacesName);
            }
            while (cr.moveToNext());
        }
        // The cursor is closed before its database helper is closed.
        if (cr != null) cr.close();
        db.close();

        // The adapter reads Places through the enclosing fragment, so the list must be filled
        // before the adapter is attached.
        gridview.setAdapter(new MyGridAdapter(getActivity()));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                // These statics hand the choice to the next screen; PlaceListView uses
                // SelectedPlace as its toolbar title.
                GlobalClass.MainPosition = position;
                GlobalClass.SelectedPlace = Places.get(position);
                // Because of addToBackStack, pressing back returns here, and onResume then runs
                // again and reloads the list.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.maincontainer,new PlaceListView()).addToBackStack(null).commit();

            }
        });
    }



    /**
     * Inner adapter bound to the outer Places list; it shows one name per row, placed on the left
     * or right side by row index.
     */
    public class MyGridAdapter extends BaseAdapter {
        private Context mContext;
        ViewHolder holder;
        LayoutInflater mInflater;
        Context context;
        private LayoutInflater inflater;
        View rootView = null;
        Typeface tf;
        public MyGridAdapter(Context c) {
            mContext = c;
            holder = null;
            mInflater =    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        public int getCount() {
            return Places.size();
        }

        public Object getItem(int position) {
            // Returns the boxed position, not the place name; click handling reads Places directly
            // instead.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            // A newly inflated row caches its four child views in a ViewHolder tag, so recycled
            // rows skip the findViewById calls.
            if (convertView==null)
            {
                convertView = mInflater.inflate(R.layout.mainfragmentcustomlook, null);
                holder = new ViewHolder( );
                holder.categorynameLeftSide = (TextView) convertView.
                        findViewById(R.id.categorynameleftside);
                holder.CategoryImageLeftSide = (ImageView) convertView.
                        findViewById(R.id.image_leftside);

                holder.categorynameRightSide = (TextView) convertView.
                        findViewById(R.id.categorynamerightside);
                holder.CategoryImageRightSide = (ImageView) convertView.
                        findViewById(R.id.image_rightside);
                convertView.setTag(holder);
            }else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            // Even positions use the left side and odd positions the right side; for example, rows
            // 0, 1 and 2 go left, right, left.
            if(position % 2 == 0)
            {
                // All four visibilities are set on each bind because a recycled row may have last
                // been drawn on the other side.
                holder.categorynameLeftSide.setVisibility(View.VISIBLE);
                holder.CategoryImageLeftSide.setVisibility(View.VISIBLE);
                holder.categorynameRightSide.setVisibility(View.GONE);
                holder.CategoryImageRightSide.setVisibility(View.GONE);
                holder.categorynameLeftSide.setText(Places.get(position));

                //set marquee for selected string
                holder.categorynameLeftSide.setSelected(true);
            }else
            {
                holder.categorynameLeftSide.setVisibility(View.GONE);
                holder.CategoryImageLeftSide.setVisibility(View.GONE);
                holder.categorynameRightSide.setVisibility(View.VISIBLE);
                holder.CategoryImageRightSide.setVisibility(View.VISIBLE);
                holder.categorynameRightSide.setText(Places.get(position));

                //set marquee for selected string
                holder.categorynameRightSide.setSelected(true);
            }


            return convertView;
        }

    }
    /**
     * Holds the child views of a row so that recycled rows can be rebound cheaply.
     */
    public class ViewHolder
    {
        TextView txtTitle;
        TextView tagLeft,tagRight;

        TextView categorynameLeftSide;
        ImageView CategoryImageLeftSide;

        TextView categorynameRightSide;
        ImageView CategoryImageRightSide;


    }
}
