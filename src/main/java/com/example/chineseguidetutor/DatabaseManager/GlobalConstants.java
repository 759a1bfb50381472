package com.example.chineseguidetutor.DatabaseManager;

import java.util.ArrayList;

/**
 * Static mutable state shared by all screens. DBManager reads the selection strings below as query
 * arguments, so they must be set before those queries run.
 */
public class GlobalConstants {


    //These Global Variables are used to change the activity according to notification to respective activity..
    public static boolean NotificationFrom7Am=false;
    public static boolean ComingFromNaviationDrawer=false;

    public static int SelectedIndex=0;
    public static int SelectedItem=0;
    public static boolean FromFavoriteList=false;
    public static int SubIndex=0;
    public static int SelectedItemFavorite=0;

    //For Hindi Database
    public static String SelectedFavDish;
    public static String SelectedMainCategory;
    public static String SelectedDish;

    public static boolean YesItIsFavorite = false;

    public static ArrayList<String> RecepieNames = new ArrayList<>();
    public static ArrayList<String> RecepieIngredients = new ArrayList<>();
    public static ArrayList<String> RecepieDetail = new ArrayList<>();

}
