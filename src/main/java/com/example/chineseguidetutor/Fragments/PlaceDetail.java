/*
 * Shows the image and description of one selected place, chosen entirely from shared GlobalClass
 * state. On resume, MainPosition picks one of six image arrays and SecondPosition indexes into it.
 * The toolbar title and detail text come from selectedCity and cityDetail.
 */
package com.example.chineseguidetutor.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.chineseguidetutor.Activities.MainActivity;
import com.example.chineseguidetutor.GlobalClass;
import com.example.chineseguidetutor.R;

public class PlaceDetail extends Fragment {

    View layout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_place_detail2, container, false);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();


        //0=>TenMosePupularTouristDestinations
        //1=>tenMostAttractions
        //2=>tenMostBeautifulPlaces
        //3=>top10LargestCities
        //4=>sevenNaturalWonders
        //5=>Photography
        ImageView imageview = (ImageView) layout.findViewById(R.id.imageview);
        // A MainPosition outside 0 to 5 matches no case and leaves the image view as the layout
        // set it. For example, MainPosition 3 with SecondPosition 2 shows top10LargestCities[2].
        switch (GlobalClass.MainPosition) {
            case 0:
                imageview.setImageResource(GlobalClass.TenMosePupularTouristDestinations[GlobalClass.SecondPosition]);
                break;
            case 1:
                imageview.setImageResource(GlobalClass.tenMostAttractions[GlobalClass.SecondPosition]);
                break;
            case 2:
                imageview.setImageResource(GlobalClass.tenMostBeautifulPlaces[GlobalClass.SecondPosition]);
                break;
            case 3:
                imageview.setImageResource(GlobalClass.top10LargestCities[GlobalClass.SecondPosition]);
                break;
            case 4:
                imageview.setImageResource(GlobalClass.sevenNaturalWonders[GlobalClass.SecondPosition]);
                break;
            case 5:
                imageview.setImageResource(GlobalClass.Photography[GlobalClass.SecondPosition]);
                break;
        }

        // All values are read again on each onResume, so changes made to GlobalClass while this
        // fragment sits on the back stack appear when it returns.
        MainActivity.toolbartv.setText(GlobalClass.selectedCity);


        TextView placedetail1 = (TextView) layout.findViewById(R.id.placedetail1);

        placedetail1.setText(GlobalClass.cityDetail);
    }

}
