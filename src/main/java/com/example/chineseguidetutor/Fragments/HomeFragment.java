/*
 * Home screen with four buttons, each of which replaces the content of maincontainer with one
 * section fragment and adds the transaction to the back stack, so Back returns here. Each click
 * also shows the shared preloaded interstitial ad if it has finished loading. Places and
 * Conversation commit the transaction before checking the ad, whereas Facts and Information check
 * first. onResume restores the app-name title, drawer entry 1 and the default toolbar colour,
 * which section fragments such as Facts and Information change.
 */
package com.example.chineseguidetutor.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.example.chineseguidetutor.Activities.MainActivity;
import com.example.chineseguidetutor.GlobalClass;
import com.example.chineseguidetutor.R;

public class HomeFragment extends Fragment {

    View layout;
    ListView listview;
    Button Places,Facts,Information,Conversation;

    /**
     * Categories and Images are parallel arrays: the name at each index goes with the drawable at
     * the same index.
     */
    String[] Categories={
            "Places",
            "Facts",
            "Information",
            "Conversation"
    };

    int [] Images ={
            R.drawable.places,
            R.drawable.facts,
            R.drawable.information,
            R.drawable.conversation
    };



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.homefragment_look, container, false);
        // Must run after inflation, because initializeView looks up the buttons inside layout.
        initializeView();
        return layout;
    }

    private void initializeView() {
        Places = (Button) layout.findViewById(R.id.places);
        Facts = (Button) layout.findViewById(R.id.facts);
        Information = (Button) layout.findViewById(R.id.information);
        Conversation = (Button) layout.findViewById(R.id.conversation);


        Places.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().
                        beginTransaction().
                        replace(R.id.maincontainer, new PlaceFragment()).addToBackStack(null).commit();
                // The ad is shown only when loaded, so a click never waits for it; navigation
                // happens either way.
                if (GlobalClass.preLoadIntersitial.getAd().isLoaded()) {
                    GlobalClass.preLoadIntersitial.getAd().show();
                }
            }
        });

        Facts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the ad check comes before the transaction, unlike the Places handler.
                if (GlobalClass.preLoadIntersitial.getAd().isLoaded()) {
                    GlobalClass.preLoadIntersitial.getAd().show();
                }
                getActivity().getSupportFragmentManager().
                        beginTransaction().
                        replace(R.id.maincontainer, new FactsFragment()).addToBackStack(null).commit();
            }
        });

        Information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalClass.preLoadIntersitial.getAd().isLoaded()) {
                    GlobalClass.preLoadIntersitial.getAd().show();
                }
                getActivity().getSupportFragmentManager().
                        beginTransaction().
                        replace(R.id.maincontainer, new InfoFragment()).addToBackStack(null).commit();
            }
        });

        Conversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().
                        beginTransaction().
                        replace(R.id.maincontainer, new ConversationFragment()).addToBackStack(null).commit();
                if (GlobalClass.preLoadIntersitial.getAd().isLoaded()) {
                    GlobalClass.preLoadIntersitial.getAd().show();
                }
            }
        });

    }

    @Override
    public void onResume() {
        // Runs on every return from the back stack, resetting the title and colour that section
        // fragments overwrite.
        MainActivity.toolbartv.setText(getActivity().getResources().getString(R.string.app_name));
        MainActivity.DrawerSelection = 1;
        MainActivity.draweradapter.notifyDataSetChanged();
        MainActivity.toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.appcolor));


        super.onResume();
    }

}
