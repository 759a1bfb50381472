/*
 * Shows a fixed "about" screen inflated from a layout. While it is resumed, it retitles the shared
 * toolbar, marks drawer entry 2 as selected and hides the shared ad area. onPause shows the ad
 * area again, so these two callbacks must stay paired.
 */
package com.example.chineseguidetutor.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.chineseguidetutor.Activities.MainActivity;
import com.example.chineseguidetutor.R;

public class AboutMe extends Fragment {

    View v;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.aboutme,container,false);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.toolbartv.setText("About Us");
        MainActivity.DrawerSelection = 2;
        // The drawer adapter is refreshed after DrawerSelection changes so that the highlighted
        // row follows the new value.
        MainActivity.draweradapter.notifyDataSetChanged();
        MainActivity.adlayout.setVisibility(View.GONE);
        MainActivity.toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.appcolor));
    }

    @Override
    public void onPause() {
        super.onPause();
        MainActivity.adlayout.setVisibility(View.VISIBLE);
    }
}
