/*
 * Lists the entries returned by the place-details query and opens a detail screen for the one
 * tapped. As in PlaceFragment, onResume reloads the data each time, filling two parallel lists,
 * Names and Details, from the same cursor rows, so that one index refers to one entry. The toolbar
 * title comes from GlobalClass.SelectedPlace, which PlaceFragment set before opening this screen.
 * A tap copies the chosen name, details and position into GlobalClass for PlaceDetail, replaces
 * the main container, and then shows a preloaded interstitial ad if one has loaded.
 */
package com.example.chineseguidetutor.Fragments;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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

public class PlaceListView extends Fragment {

    View layout;
    ListView listview;
    TextView placeName,placeDetail;

    /**
     * Parallel to Names: an entry at index i here belongs to the name at index i there.
     */
    ArrayList<String> Details;
    ArrayList<String> Names;

    public static int showAd = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        layout = inflater.inflate(R.layout.fragment_place_detail, container, false);

        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The annotation marks onResume as needing API level 16 or higher.
     */
    @RequiresApi(api = 16)
    @Override
    public void onResume() {
        super.onResume();
        // The title is the place name stored by PlaceFragment's click handler.
        MainActivity.toolbartv.setText(GlobalClass.SelectedPlace);

        // Both lists are recreated on each resume so that returning from PlaceDetail does not
        // append duplicates.
        Names = new ArrayList<>();
        Details = new ArrayList<>();

        listview = (ListView)layout.findViewById(R.id.listview);

        DBManager db = new DBManager(getActivity());
        // The query is called with no argument; the fragment shows every row the cursor returns.
        Cursor cr = db.getPlaceDetails();

        String Name;
        String dtl;
        // If the cursor is null or empty, both lists stay empty and the list view shows no rows.
        if (cr != null && cr.getCount() > 0 )
        {
            cr.moveToFirst();
            do
            {
                Name = cr.getString(cr.getColumnIndex("Name"));
                dtl = cr.getString(cr.getColumnIndex("Details"));

                // Both lists are appended together for each row, which keeps them the same length
                // and aligned.
                Names.add(Name);
                Details.add(dtl);
            }
            while (cr.moveToNext());
        }
        if (cr != null) cr.close();
        db.close();

        // The adapter reads Names from the fragment, so it is attached only after the lists are
        // filled.
        listview.setAdapter(new MyGridAdapter(getActivity()));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // These statics are how the chosen entry reaches PlaceDetail; name and details
                // come from the same index.
                GlobalClass.SecondPosition = position;
                        GlobalClass.selectedCity = Names.get(position);
                        GlobalClass.cityDetail = Details.get(position);

                    // The transaction is committed before the ad check, so navigation happens
                    // whether or not an ad is shown.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.maincontainer,new PlaceDetail()).addToBackStack(null).commit();
                // The ad is shown only if it reports being loaded; otherwise the tap just
                // navigates.
                if(GlobalClass.preLoadIntersitial.getAd().isLoaded()==true)
                {
                    GlobalClass.preLoadIntersitial.getAd().show();

                }

            }
        });
    }


    /**
     * Same alternating-side row adapter as in PlaceFragment, but it counts and labels rows from
     * Names.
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
            return Names.size();
        }

        /**
         * Returns the position rather than the entry; the click handler indexes Names and Details
         * directly.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row caches its views in a ViewHolder tag, and a recycled row reuses that tag.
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
            // Even rows show the name on the left and odd rows on the right; all four visibilities
            // are reset because rows are recycled.
            if(position % 2 == 0)
            {
                holder.categorynameLeftSide.setVisibility(View.VISIBLE);
                holder.CategoryImageLeftSide.setVisibility(View.VISIBLE);
                holder.categorynameRightSide.setVisibility(View.GONE);
                holder.CategoryImageRightSide.setVisibility(View.GONE);
                holder.categorynameLeftSide.setText(Names.get(position));

                //set marquee for selected string
                holder.categorynameLeftSide.setSelected(true);
            }else
            {
                holder.categorynameLeftSide.setVisibility(View.GONE);
                holder.CategoryImageLeftSide.setVisibility(View.GONE);
                holder.categorynameRightSide.setVisibility(View.VISIBLE);
                holder.CategoryImageRightSide.setVisibility(View.VISIBLE);
                holder.categorynameRightSide.setText(Names.get(position));

                //set marquee for selected string
                holder.categorynameRightSide.setSelected(true);
            }


            return convertView;
        }

    }
    /**
     * Caches the views of a row; only the four category fields are filled in by the adapter.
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
