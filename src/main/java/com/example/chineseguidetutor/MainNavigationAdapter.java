/*
 * Builds navigation drawer rows from MainActivity.titles and MainActivity.images, with one extra
 * header row at position 0. Row i ≥ 1 shows titles[i-1] and images[i-1], and the row whose
 * position equals MainActivity.DrawerSelection gets the highlighted background.
 */
package com.example.chineseguidetutor;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.chineseguidetutor.Activities.MainActivity;

public class MainNavigationAdapter extends ArrayAdapter<String>{
    Context adaptercontext;
    RelativeLayout relativelayout,relativeLayout2,seprator;
    ImageView imageview;
    TextView Adaptertextview;

    int Resourcelayout;

    /**
     * The context must be an Activity, because getView casts it to get a layout inflater.
     */
    public MainNavigationAdapter(Context context, int resource) {
        super(context, resource);
        adaptercontext=context;
        Resourcelayout=resource;
    }

    @Override
    public int getCount () {
        // One extra row for the header: 5 titles give 6 rows, positions 0 to 5.
        return  MainActivity.titles.length + 1;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view=((Activity)adaptercontext).getLayoutInflater().inflate(Resourcelayout,parent,false);
        Adaptertextview=(TextView)view.findViewById(R.id.textViewName);
        relativelayout=(RelativeLayout)view.findViewById(R.id.relative_layout);
        relativeLayout2=(RelativeLayout)view.findViewById(R.id.footer);
        imageview=(ImageView)view.findViewById(R.id.imageViewIcon);
        seprator=(RelativeLayout)view.findViewById(R.id.seprator_line);

        // Position 0 shows the header layout and hides the footer; every other row hides the
        // header and fills the footer's text and icon.
        if (position == 0) {
            relativelayout.setVisibility(View.VISIBLE);
            relativeLayout2.setVisibility(View.GONE);
        } else {
            relativelayout.setVisibility(View.GONE);

            // The index is offset by one for the header row: position 3 shows titles[2] and
            // images[2].
            Adaptertextview.setText(MainActivity.titles[position - 1]);
            imageview.setImageResource(MainActivity.images[position - 1]);
        }
        // The comparison uses the raw position, so DrawerSelection counts the header as 0.
        if (MainActivity.DrawerSelection==position){
            relativeLayout2.setBackgroundResource(R.drawable.drawercolorselector);
        }
        else {
            relativeLayout2.setBackgroundResource(R.drawable.drawerplainselector);
        }


        return view;
    }


}
