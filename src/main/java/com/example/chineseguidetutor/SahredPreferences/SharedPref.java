/*
 * Wraps one private SharedPreferences file named SettingsPref and gives typed getters and setters
 * for settings such as alarm state, device size, database version, language, purchase status,
 * rate-us and counters. The constructor opens the file and creates one Editor that every setter
 * reuses. Each setter puts one key and calls commit, which writes synchronously, so the value is
 * saved when the call returns. Getters supply fixed defaults when a key is absent.
 */
package com.example.chineseguidetutor.SahredPreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    public static final String RATE_US = "rate_us_popup";
    public static final String DEVICE = "device";
    public static final String KEYCHECKEDITEMPOSITION = "checkedItemPosition";
    public static final String FRLANGUAGE = "frlanguage";
    public static final String LANGUAGE = "language";
    public static final String WORD = "word";
    public static final String KEY_DB = "db";
    public static final String AD_COUNT = "ad_count";
    public static final String PURCHASED = "purchased";
    public static final String Alarmkey = "alarmkey";


    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    /**
     * These two strings are the values stored under the AlarmState key.
     */
    public static String NotRunning = "notRunning", Running = "Running";
    public static String UserAlarmSetting = "AlarmSetting";
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "SettingsPref";

    public SharedPref(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // Every setter reuses this single Editor and commits right after its put, so no change is
        // left pending.
        editor = pref.edit();
    }

    public String AlarmRunningState() {
        // Returns NotRunning when no alarm state has been saved yet.
        return pref.getString("AlarmState", NotRunning);
    }

    public void setAlarmRunningState(String str) {
        editor.putString("AlarmState", str);
        editor.commit();
    }

    public int GET_AlarmuserPreference() {
        return pref.getInt(UserAlarmSetting, 0);
    }

    public void SET_AlarmuserPreference(int str) {
        // Chained put and commit, with the same effect as the other setters.
        editor.putInt(UserAlarmSetting, str).commit();
    }

    public void setDevice(String devicesize) {
        editor.putString(DEVICE, devicesize);
        editor.commit();
    }

    public String getDevice() {
        // Falls back to "small" when no device size has been stored.
        return pref.getString(DEVICE, "small");

    }

    public void setDbVersion(int version) {
        editor.putInt(KEY_DB, version);
        editor.commit();
    }

    public int getDbVersion() {
        // Returns 1 when no version was saved, so a first run reads version 1.
        return pref.getInt(KEY_DB, 1);
    }

    public void saveCheckPosition(int checkPosition) {
        editor.putInt(KEYCHECKEDITEMPOSITION, checkPosition);
        editor.commit();
    }


    public int getCheckPosition() {
        return pref.getInt(KEYCHECKEDITEMPOSITION, 0);
    }



    public void setRateUs() {
        editor.putBoolean(RATE_US, true);
        editor.commit();
    }


    /**
     * The exit count is stored under the AD_COUNT key, "ad_count", and defaults to 0.
     */
    public int getExitCount() {
        return pref.getInt(AD_COUNT, 0);
    }

    public void setExitCount(int count) {
        editor.putInt(AD_COUNT, count);
        editor.commit();
    }



    public boolean getRateUs() {
        return pref.getBoolean(RATE_US, false);
    }

    public int getLanguage() {
        return pref.getInt(LANGUAGE, 1);
    }

    public void setLanguage(int language) {
        editor.putInt(LANGUAGE, language);
        editor.commit();
    }


    public int getword() {
        // This int under the "word" key defaults to 1 and is separate from SingleWordModel's word
        // string.
        return pref.getInt(WORD, 1);
    }

    public void setword(int word) {
        editor.putInt(WORD, word);
        editor.commit();
    }

    public void setPurchased(boolean purchased) {
        editor.putBoolean(PURCHASED, purchased);
        editor.commit();
    }

    public boolean getPurchased() {
        return pref.getBoolean(PURCHASED, false);
    }



    /**
     * The parameter is named purchased, but it only writes the FRLANGUAGE key and leaves PURCHASED
     * unchanged.
     */
    public void setfrlanguage (boolean purchased) {
        editor.putBoolean(FRLANGUAGE, purchased);
        editor.commit();
    }

    public boolean getfrlanguage() {
        return pref.getBoolean(FRLANGUAGE, false);
    }

    public int getAlarm() {
        return pref.getInt(Alarmkey, 0);
    }

    public void setAlarm(int alarm) {
        editor.putInt(Alarmkey, alarm);
        editor.commit();
    }





    public void setSevenAM_Recipe(int recipe) {
        editor.putInt("SevenAM_Recipe", recipe);
        editor.commit();
    }

    public int getsetSevenAM_Recipe() {
        // Uses the literal key "SevenAM_Recipe", which has no constant, and returns 5 when unset.
        return pref.getInt("SevenAM_Recipe", 5);
    }

    public void setTwelveAM_Recepie(int recepie) {
        editor.putInt("TwelveAM", recepie);
        editor.commit();
    }

    public int getTwelveAM_Recipe() {
        // Reads the same "TwelveAM" key that setTwelveAM_Recepie writes, and defaults to 10.
        return pref.getInt("TwelveAM", 10);
    }

}
