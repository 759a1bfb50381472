/*
 * Lets the user choose a language and a notification on/off setting, stores them as small integers
 * through SharedPref, and restores them into the radio buttons on each resume. Save reads the
 * checked button in each radio group, maps its label to a stored value, and returns to
 * HomeFragment. Reset asks for confirmation, then stores 0 for both settings and returns home.
 * onResume reads the stored values: notification 0 checks On and 1 checks Off, and language 0
 * checks English and 1 checks Hindi.
 */
package com.example.chineseguidetutor.Fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.chineseguidetutor.Activities.MainActivity;
import com.example.chineseguidetutor.R;
import com.example.chineseguidetutor.SahredPreferences.SharedPref;

public class SettingFragment extends Fragment
{
    RadioGroup LanguageRadioGroup,NotificationRadioGroup;
    RadioButton LanguageEnglishRadioButton, LanguageHindiRadioButton ;
    RadioButton NotificationRadiobutton_On,NotificationRadiobutton_Off;
Button reset_Button;
Button save_Button;
    View layout;
    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay.
     */
    public SettingFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        layout = inflater.inflate(R.layout.settingfragment, container, false);
        // It is final so that the save and reset listeners below can capture it.
        final SharedPref sharedPref = new SharedPref(getActivity());

        LanguageEnglishRadioButton    = (RadioButton)layout.findViewById(R.id.radioButtonenglish);
        LanguageHindiRadioButton  = (RadioButton)layout.findViewById(R.id.radioButtonhindi);

        NotificationRadiobutton_On     = (RadioButton)layout.findViewById(R.id.notificationon);
        NotificationRadiobutton_Off     = (RadioButton)layout.findViewById(R.id.notificationoff);
        reset_Button  = (Button)layout.findViewById(R.id.resetbutton);
        save_Button   = (Button)layout.findViewById(R.id.savebutton);
        // The listener refers to the radio groups, which are assigned a few lines later; this
        // works because a click can only happen after onCreateView returns.
        save_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The toast is shown before any value is read or stored.
                Toast.makeText(getActivity(),"Settings Saved Successfully",Toast.LENGTH_SHORT).show();

                //set language
                // get selected radio button from radioGroup
                int selectedId = LanguageRadioGroup.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                RadioButton radioLanguageButton = (RadioButton) layout.findViewById(selectedId);
                Log.e("Saving", " Langauge " + radioLanguageButton.getText().toString());


                //set notification
                // get selected radio button from radioGroup
                int selectedAlarmId = NotificationRadioGroup.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                RadioButton radioAlarmButton = (RadioButton) layout.findViewById(selectedAlarmId);
                Log.e("Saving"," Alarm "+radioAlarmButton.getText().toString());


                // A label of "On" stores 0 and "Off" stores 1, the same mapping onResume uses; any
                // other label stores nothing.
                if(radioAlarmButton.getText().toString().equals("On"))
                {
                    sharedPref.SET_AlarmuserPreference(0);
                }else if(radioAlarmButton.getText().toString().equals("Off"))
                {
                    sharedPref.SET_AlarmuserPreference(1);
                }



                // The language position is written only when the checked button's label is exactly
                // "On" or "Off"; otherwise the stored position is left as it was.
                if(radioLanguageButton.getText().toString().equals("On"))
                {
                    sharedPref.saveCheckPosition(0);
                }else if(radioLanguageButton.getText().toString().equals("Off"))
                {
                    sharedPref.saveCheckPosition(1);
                }

                // Going home is added to the back stack, so pressing back returns to this screen.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.maincontainer,new HomeFragment()).addToBackStack(null).commit();
            }
        });
        LanguageRadioGroup = (RadioGroup)layout.findViewById(R.id.languageradioGroup);
        NotificationRadioGroup = (RadioGroup)layout.findViewById(R.id.notificationradioGroup);

        reset_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // Defaults are applied only after YES is confirmed; NO just dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Are you sure you want to Reset ? ");
                builder.setTitle("Confirm");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                        // The buttons are checked here as well as stored, so the form matches the
                        // new defaults before leaving.
                        NotificationRadiobutton_On.setChecked(true);
                        LanguageEnglishRadioButton.setChecked(true);

                        // Storing 0 for both settings matches what onResume shows as English and
                        // notifications On.
                        sharedPref.saveCheckPosition(0);
                        sharedPref.SET_AlarmuserPreference(0);
                        Toast.makeText(getActivity(),"Default Settings are Enabled",Toast.LENGTH_SHORT).show();
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.maincontainer,new HomeFragment()).addToBackStack(null).commit();

                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });

                builder.show();


            }
        });




        return layout;
    }





    @Override
    public void onResume()
    {
        // Sets MainActivity's static drawer selection and asks the drawer adapter to rebind.
        MainActivity.DrawerSelection = 3;
        MainActivity.draweradapter.notifyDataSetChanged();
        // The toolbar title is set to "Notifications" for this screen.
        MainActivity.toolbartv.setText("Notifications");
        MainActivity.toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.appcolor));
        // super.onResume is called after the shared activity UI has been updated, and before the
        // buttons are restored.
        super.onResume();
        SharedPref pref = new SharedPref(getActivity());
        int alarmPrefVal =pref.GET_AlarmuserPreference();
        Log.e("Setting_Preference"," Alarm  : "+alarmPrefVal);

        // Only 0 and 1 check a button; any other stored value leaves the layout's default checked
        // state.
        if(alarmPrefVal == 1)
        {
            NotificationRadiobutton_Off.setChecked(true);
        }
        if(alarmPrefVal == 0)
        {
            NotificationRadiobutton_On.setChecked(true);
        }


        // The stored language position is read separately for each check: 0 checks English and 1
        // checks Hindi.
        if(pref.getCheckPosition() == 0)
        {
            LanguageEnglishRadioButton.setChecked(true);
        }
        if(pref.getCheckPosition() == 1)
        {
            LanguageHindiRadioButton.setChecked(true);
        }
        Log.e("Setting_Preference"," Language  : "+pref.getCheckPosition());

    }


}
