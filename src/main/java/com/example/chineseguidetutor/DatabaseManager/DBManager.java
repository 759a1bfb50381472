/*
 * Copies a prebuilt SQLite file from the app's assets to the app's database path, then serves
 * cursors and updates over its tables: two recipe tables, a conversation table, a facts table, a
 * country info table and a places table. Favorite state is stored only in the Favorites column of
 * English_dish. Actions on a dish in SpanishTable are mapped onto English_dish rows that share its
 * Serial value. Which recipe table a call uses depends on SharedPref.getCheckPosition(), and many
 * queries read their filter from static fields in GlobalConstants or GlobalClass, which callers
 * must set first. createDataBase must run before any query, open() must run before
 * getDataSubCategory, and every returned Cursor belongs to the caller, who must close it.
 */
package com.example.chineseguidetutor.DatabaseManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.example.chineseguidetutor.GlobalClass;
import com.example.chineseguidetutor.SahredPreferences.SharedPref;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Each instance owns one DatabaseHelper. Most methods fetch a database from that helper into a
 * local variable that hides the db field, so only open() and getDataSubCategory use the field.
 */
public class DBManager {


    /**
     * Passed to SQLiteOpenHelper and compared in createDataBase with the version saved in
     * SharedPref. A saved value of 2 or less makes createDataBase copy the asset file again.
     */
    public static final int DATABASE_VERSION = 2;
    /**
     * Used as both the asset file name in copyDataBase and the database file name under the app's
     * database path, so the bundled asset must carry exactly this name.
     */
    public static String DATABASE_NAME = "ChineseDatabase.sqlite";
    /**
     * The second recipe table. The "Hindi" methods and every non-zero check-position branch read
     * recipe text from this table, but favorite flags are never written here.
     */
    public static String SPANISH_TABLE_NAME = "SpanishTable";
    public static String ENG_TABLE_NAME = "English_dish";

    /**
     * These column names are used against both recipe tables, so both tables must have every one
     * of these columns.
     */
    public static String RECEPE_MAIN_CATEGORY = "Category";
    public static String RECEPE_SUB_CATEGORY = "Recipe_Name";
    public static String RECEPE_TIME = "Time";
    /**
     * Holds 1 for a favorite and 0 otherwise. Every update in this class writes it only in
     * English_dish, and favorite lookups read it from there as well.
     */
    public static String RECEPIE_FAV = "Favorites";
    public static String RECEPIE_SERIAL = "Serial";
    public static String RECEPIE_INGREDIET = "Ingredients";
    public static String RECEPIE_DETAIL = "Description";


    //Conversations Information
    public static String ConversationTABLE = "ConversationTable";
    /**
     * These non-final names are the ones the conversation queries use, so reassigning any of them
     * at runtime changes the SQL those queries build.
     */
    public static String ConversationType = "ConversationType";
    public static String ConversationTranslatration = "Pinyin_Transliteration_";
    public static String ConversationChineseContent = "Chinese";
    public static String ConversationEnglishContent = "English";

    public static final String CONVERSATION_TABLE = "ConversationTable";
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String CHINESE_TRANSLATRATION = "Pinyin_Transliteration_";
    public static final String CHINESE = "Chinese";

    //DataBaseTables
    public static final String FACTSINFORMATION = "Facts_about_China";
    public static final String INFOTABLE = "InfoTable";
    public static final String ENGLISH = "English";
    public static final String PLACECOLUMN = "Places";
    public static final String PLACENAME = "Name";
    public static final String PLACEDETAILS = "Details";

    public static final String FACTSTABLE = "FactsTable";


    /**
     * Names a table whose name is the text "English", the same text as the ENGLISH and
     * ConversationEnglishContent constants. getPlaceInfo and getPlaceDetails read from it.
     */
    public static final String PLACETABLE = "English";


    //places information information
    public static final String COUNTRY = "Country";
    public static final String CAPITAL = "Capital";
    public static final String LARGESTCITY = "Largest_city";
    public static final String OFFICIALLANGUAGES = "Official_languages";
    public static final String OFFICIALSCRIPT = "Official_script";
    public static final String RECOG_REGIONAL_LANGUAGES = "Recognised_regional_languages";
    public static final String DEMONYM = "Demonym";
    public static final String AREA = "Area";
    public static final String WATER = "Water";
    public static final String POPLULATION = "Population";
    public static final String DENSITY = "Density";
    public static final String CURRENCY = "Currency";
    public static final String TIMEZONE = "Time_zone";
    public static final String CALLINGCODE = "Calling_code";
    public static final String DESCRIPTION = "Description";
    public static final String HISTORY = "History";
    public static final String BIODIVERSITY = "Biodiversity";


    /**
     * Holds 17 column names. The cursor from getInfoTableContent lists its columns in this order,
     * so index 0 is Country and index 16 is Biodiversity.
     */
    public static final String[] InfoTable_Columns = {COUNTRY, CAPITAL, LARGESTCITY, OFFICIALLANGUAGES, OFFICIALSCRIPT,
            RECOG_REGIONAL_LANGUAGES, DEMONYM, AREA, WATER, POPLULATION, DENSITY, CURRENCY, TIMEZONE, CALLINGCODE, DESCRIPTION, HISTORY, BIODIVERSITY};


    /**
     * Set only by open() and read only by getDataSubCategory. It stays null until open() has run.
     */
    private SQLiteDatabase db;
    private final Context context;
    /**
     * Created once in the constructor. close() closes the database this helper opened, which is
     * the same one the db field holds after open().
     */
    private DatabaseHelper DBHelper;


    public DBManager(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * Binds DATABASE_NAME and DATABASE_VERSION to SQLiteOpenHelper. Its only job is to open the
     * file that copyDataBase has already placed at the database path.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Both callbacks do nothing, so no table is created or migrated here. Every table the
         * queries name must already exist in the copied asset file.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }


    /* **************************************************************************************************
    *************************Getting All Data From Database of Recepies ********************************
     ***************************************************************************************************/

    public Cursor getAllData() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // Returns every row of English_dish with no filter or ordering. The cursor's columns are
        // Serial, Category, Recipe_Name, Ingredients, Description, Time and Favorites, in that
        // order.
        cursor = db.query(ENG_TABLE_NAME, new String[]{RECEPIE_SERIAL,
                        RECEPE_MAIN_CATEGORY, RECEPE_SUB_CATEGORY, RECEPIE_INGREDIET, RECEPIE_DETAIL,
                        RECEPE_TIME, RECEPIE_FAV},
                null,
                null,
                null,
                null,
                null,
                null);
        return cursor;
    }


    /* *************************************************************************************************
    ************************Update Favorites Boolean to True if it is set to teh database *************
     ***************************************************************************************************/

    public void setThisRecepieAsFavorite(String MainCategory) {

        SQLiteDatabase db = DBHelper.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        // Sets Favorites to 1. The WHERE clause below matches on Category, not on dish name.
        contentValues.put(RECEPIE_FAV, 1);

        // Which rows to update
        String selection = RECEPE_MAIN_CATEGORY + " =?";
        String[] selectionArgs = {MainCategory};

        // Updates every row whose Category equals the argument, so each dish in that category is
        // marked. For example, a category holding 8 dishes logs a count of 8, and an unknown
        // category logs 0.
        int count = db.update(
                ENG_TABLE_NAME,
                contentValues,
                selection,
                selectionArgs);

        Log.e("Result", " " + count);


    }

    /* *************************************************************************************************
    ************************getting All Favorites to favorite Fragment ********************************
     ************************************************************************************************/
    public Cursor getAllFavorites() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // Selects every column of each English_dish row whose Favorites equals 1. When there are
        // no favorites, the caller gets an empty cursor rather than null.
        String select = "SELECT *   from " + ENG_TABLE_NAME + " where " + RECEPIE_FAV + " ='1'";
        cursor = db.rawQuery(select, null);

        return cursor;
    }


    /* *************************************************************************************************
    ************************CheckIfSetFavoriteOrNot the database *************************************
     ************************************************************************************************/

    public void CheckIfSetFavorite(String MainCategory) {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // Binds the category as a parameter and reads only the Favorites column of each matching
        // English_dish row.
        String selectQuery = "SELECT " + RECEPIE_FAV + " From " + ENG_TABLE_NAME + " WHERE " + RECEPE_MAIN_CATEGORY + " =?";

        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(MainCategory)});
        int count = cursor.getCount();
        Log.e("FAvOrNot", " " + count);


        // The loop runs only when at least one row matched. It sets
        // GlobalConstants.YesItIsFavorite to true if any matching row has Favorites equal to 1.
        // The flag is never set back to false here, so a caller that needs a fresh answer must
        // reset it first.
        if (count > 0) {
            cursor.moveToFirst();
            do {
                Log.e("Favorite", " " + cursor.getInt(cursor.getColumnIndex(RECEPIE_FAV)));
                if (cursor.getInt(cursor.getColumnIndex(RECEPIE_FAV)) == 1) {

                    GlobalConstants.YesItIsFavorite = true;

                }
            } while (cursor.moveToNext());
        }
        // This cursor is closed here because the method returns nothing and the caller never sees
        // it.
        cursor.close();


    }


    /* *************************************************************************************************
    ************************Update Favorites Boolean to False if it is set to teh database *************
     ***************************************************************************************************/

    public void RemoveThisFavorite(String MainCategory) {

        SQLiteDatabase db = DBHelper.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        // This is the reverse of setThisRecepieAsFavorite. It writes 0 to Favorites for every
        // English_dish row in the given Category and logs how many rows changed.
        contentValues.put(RECEPIE_FAV, 0);

        // Which rows to update
        String selection = RECEPE_MAIN_CATEGORY + " =?";
        String[] selectionArgs = {MainCategory};

        int count = db.update(
                ENG_TABLE_NAME,
                contentValues,
                selection,
                selectionArgs);

        Log.e("REmovedFromfavorite", " " + count);



    }


    /* *************************************************************************************************
    ************************get resipe according to serial in  database*******************************
     *************************************************************************************************/

    public Cursor getSevenAm_Recepie(int Serial) {

        Cursor cursor;
        SharedPref sharedPref = new SharedPref(context);
        String selectQuery;

        // A check position of 0 reads English_dish, and any other value reads SpanishTable. For
        // example, Serial 5 with position 0 builds: SELECT * from English_dish WHERE Serial ='5'.
        if (sharedPref.getCheckPosition() == 0) {

            selectQuery = "SELECT * from " + ENG_TABLE_NAME + " WHERE " + RECEPIE_SERIAL + " ='" + Serial + "'";
        } else {
            selectQuery = "SELECT * from " + SPANISH_TABLE_NAME + " WHERE " + RECEPIE_SERIAL + " ='" + Serial + "'";
        }
        // Serial is spliced into the SQL text as a quoted literal rather than bound. The returned
        // cursor holds all columns of the matching rows, and the caller must close it.
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        cursor = db.rawQuery(selectQuery, null);

        return cursor;
    }


    /* *************************************************************************************************
    ************************get ALL Main categories from database**************************************
     *************************************************************************************************/




    public Cursor getMainCategories() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // The first argument true makes this a DISTINCT query, so each Category value appears once
        // no matter how many dishes it holds.
        cursor = db.query(true, ENG_TABLE_NAME, new String[]{RECEPE_MAIN_CATEGORY},
                null,
                null,
                null, null, null, null);

        return cursor;
    }


    /* *****************************************************************************************************
    ************************   /*****************get Subcategories of this main categorie                                        **************************************
     *******************************************************************************************************/

    public Cursor getSubCategoryData() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // Filters on GlobalConstants.SelectedMainCategory, which the caller must set before
        // calling. Returns Recipe_Name and Time for each dish in that category.
        cursor = db.query(ENG_TABLE_NAME, new String[]{RECEPE_SUB_CATEGORY, RECEPE_TIME},
                RECEPE_MAIN_CATEGORY + " =? ",
                new String[]{GlobalConstants.SelectedMainCategory},
                null,
                null,
                null,
                null);

        return cursor;
    }


    /* *************************************************************************************************
    ************************get Details OF this Recepie*************
     ***************************************************************************************************/


    public Cursor getDetailOfThisDish() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // Filters on GlobalConstants.SelectedDish. The cursor's columns are Serial, Recipe_Name,
        // Time, Ingredients, Favorites and Description, in that order, so index-based readers rely
        // on this order.
        cursor = db.query(ENG_TABLE_NAME,
                new String[]{RECEPIE_SERIAL, RECEPE_SUB_CATEGORY, RECEPE_TIME, RECEPIE_INGREDIET, RECEPIE_FAV, RECEPIE_DETAIL},
                RECEPE_SUB_CATEGORY + " =? ",
                new String[]{GlobalConstants.SelectedDish},
                null,
                null,
                null,
                null);

        return cursor;
    }

    /* *************************************************************************************************
    ************************For Remove From Favorite Click in Details Dish ****************************
     ***************************************************************************************************/



    public void RemoveFromFavorites() {
        SharedPref sharedPref = new SharedPref(context);
        Cursor cursor;
        String selection;
        SQLiteDatabase db = DBHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(RECEPIE_FAV, 0);

        // With check position 0, SelectedDish is taken as an English dish name and the match is
        // made on Recipe_Name directly.
        if (sharedPref.getCheckPosition() == 0) {


            // Which rows to update
            selection = RECEPE_SUB_CATEGORY + " =?";
            String[] selectionArgs = {GlobalConstants.SelectedDish};

            int count = db.update(
                    ENG_TABLE_NAME,
                    contentValues,
                    selection,
                    selectionArgs);


        } else {

            // For any other position, SelectedDish is looked up in SpanishTable to collect its
            // Serial values. Then Favorites is cleared on the English_dish rows with those
            // serials. For example, a Spanish name whose row has Serial 12 clears the English_dish
            // row with Serial 12.
            cursor = DBHelper.getReadableDatabase().query(SPANISH_TABLE_NAME, new String[]{RECEPIE_SERIAL}, RECEPE_SUB_CATEGORY + " =?",
                    new String[]{GlobalConstants.SelectedDish}, null, null, null, null);
            // If no SpanishTable row has this name, nothing is updated, but the lookup cursor is
            // still closed below.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                do {

                    selection = RECEPIE_SERIAL + " =?";
                    // The integer serial is turned back into a string because update() binds its
                    // where-arguments as strings.
                    String[] selectionArgs = {String.valueOf(cursor.getInt(cursor.getColumnIndex(RECEPIE_SERIAL)))};

                    int count = db.update(

                            ENG_TABLE_NAME,
                            contentValues,
                            selection,
                            selectionArgs);


                } while (cursor.moveToNext());

            }
            cursor.close();

        }
    }


    /* *************************************************************************************************
    ************************for adding recepie to fvaorites**************************************
     **************************************************************************************************/

    public void AddToFromFavorites() {
        Cursor cursor;

        String selection;
        SQLiteDatabase db = DBHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(RECEPIE_FAV, 1);

        SharedPref sharedPref = new SharedPref(context);

        // Unlike the other favorite methods, this one tests for position 1 to take the
        // SpanishTable path. Any other value, including 0, updates English_dish by Recipe_Name.
        if (sharedPref.getCheckPosition() == 1) {

            cursor = DBHelper.getReadableDatabase().query(SPANISH_TABLE_NAME, new String[]{RECEPIE_SERIAL}, RECEPE_SUB_CATEGORY + " =?",
                    new String[]{GlobalConstants.SelectedDish}, null, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                do {

                    selection = RECEPIE_SERIAL + " =?";
                    String[] selectionArgs = {String.valueOf(cursor.getInt(cursor.getColumnIndex(RECEPIE_SERIAL)))};

                    int count = db.update(
                            ENG_TABLE_NAME,
                            contentValues,
                            selection,
                            selectionArgs);

                } while (cursor.moveToNext());

            }
            cursor.close();
        } else {
            // Every English_dish row whose Recipe_Name equals SelectedDish gets Favorites set to
            // 1.
            selection = RECEPE_SUB_CATEGORY + " =?";
            String[] selectionArgs = {GlobalConstants.SelectedDish};

            int count = db.update(
                    ENG_TABLE_NAME,
                    contentValues,
                    selection,
                    selectionArgs);

        }


    }


        /* *************************************************************************************************
    ************************for Adding recipe of the day to Favorites *****************************************
     *************************************************************************************************/

    public void AddRecipeOfTheDayToFavorites(String dishName) {

        Cursor cursor;

        String selection;
        SQLiteDatabase db = DBHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(RECEPIE_FAV, 1);

        SharedPref sharedPref = new SharedPref(context);

        // Matches the flow of AddToFromFavorites, but the dish name comes from the argument
        // instead of GlobalConstants.SelectedDish, and position 0 selects the English path.
        if (sharedPref.getCheckPosition() == 0) {

            selection = RECEPE_SUB_CATEGORY + " =?";
            String[] selectionArgs = {dishName};

            int count = db.update(
                    ENG_TABLE_NAME,
                    contentValues,
                    selection,
                    selectionArgs);

        } else {

            // The dish name is looked up in SpanishTable, and each Serial found marks the
            // English_dish row with that Serial. If no row matches, nothing changes.
            cursor = DBHelper.getReadableDatabase().query(SPANISH_TABLE_NAME, new String[]{RECEPIE_SERIAL}, RECEPE_SUB_CATEGORY + " =?",
                    new String[]{dishName}, null, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                do {

                    selection = RECEPIE_SERIAL + " =?";
                    String[] selectionArgs = {String.valueOf(cursor.getInt(cursor.getColumnIndex(RECEPIE_SERIAL)))};

                    int count = db.update(

                            ENG_TABLE_NAME,
                            contentValues,
                            selection,
                            selectionArgs);


                } while (cursor.moveToNext());

            }
            cursor.close();


        }

    }
    /* *************************************************************************************************
    ************************for Removing recipe of the day from Favorites if it if existing*****************************************
     *************************************************************************************************/

    public void RemoveRecipeOfTheDayToFavorites(String dishName) {
        Cursor cursor;

        String selection;
        SQLiteDatabase db = DBHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(RECEPIE_FAV, 0);

        SharedPref sharedPref = new SharedPref(context);

        // This is the reverse of AddRecipeOfTheDayToFavorites. Position 0 clears Favorites by
        // Recipe_Name, and any other value clears the English_dish rows whose Serial matches a
        // SpanishTable row with this name.
        if (sharedPref.getCheckPosition() == 0) {

            selection = RECEPE_SUB_CATEGORY + " =?";
            String[] selectionArgs = {dishName};

            int count = db.update(
                    ENG_TABLE_NAME,
                    contentValues,
                    selection,
                    selectionArgs);

        } else {

            cursor = DBHelper.getReadableDatabase().query(SPANISH_TABLE_NAME, new String[]{RECEPIE_SERIAL}, RECEPE_SUB_CATEGORY + " =?",
                    new String[]{dishName}, null, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                do {

                    selection = RECEPIE_SERIAL + " =?";
                    String[] selectionArgs = {String.valueOf(cursor.getInt(cursor.getColumnIndex(RECEPIE_SERIAL)))};

                    int count = db.update(

                            ENG_TABLE_NAME,
                            contentValues,
                            selection,
                            selectionArgs);


                } while (cursor.moveToNext());

            }
            cursor.close();


        }


    }

    /* *************************************************************************************************
    ************************Hindi Database Work**********************************************************
     *************************************************************************************************/

    /* *************************************************************************************************
    ************************get ALL Main categories from database**************************************
     *************************************************************************************************/





    public Cursor getMainCategoriesHindi() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // Same DISTINCT Category query as getMainCategories, but against SpanishTable.
        cursor = db.query(true, SPANISH_TABLE_NAME, new String[]{RECEPE_MAIN_CATEGORY},
                null,
                null,
                null, null, null, null);

        return cursor;
    }


    /* *****************************************************************************************************
    ************************   /*****************get Subcategories of this main categorie                                        **************************************
     *******************************************************************************************************/

    public Cursor getSubCategoryDataHindi() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // Same as getSubCategoryData but reads SpanishTable. It filters on the same
        // GlobalConstants.SelectedMainCategory, so that value must be a category name as stored in
        // SpanishTable.
        cursor = db.query(SPANISH_TABLE_NAME, new String[]{RECEPE_SUB_CATEGORY, RECEPE_TIME},
                RECEPE_MAIN_CATEGORY + " =? ",
                new String[]{GlobalConstants.SelectedMainCategory},
                null,
                null,
                null,
                null);

        return cursor;
    }


    /* *************************************************************************************************
    ************************get Details OF this Recepie*************
     ***************************************************************************************************/


    public Cursor getDetailOfThisDish_Hindi() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // Returns the same six columns, in the same order, as getDetailOfThisDish, read from
        // SpanishTable. The Favorites value in this table is never written by this class.
        cursor = db.query(SPANISH_TABLE_NAME,
                new String[]{RECEPIE_SERIAL, RECEPE_SUB_CATEGORY, RECEPE_TIME, RECEPIE_INGREDIET, RECEPIE_FAV, RECEPIE_DETAIL},
                RECEPE_SUB_CATEGORY + " =? ",
                new String[]{GlobalConstants.SelectedDish},
                null,
                null,
                null,
                null);

        return cursor;
    }

    /* *************************************************************************************************
    ************************getting All Favorites to favorite Fragment ********************************
     ************************************************************************************************/
    public Cursor getFavoritesFromEnglishTable() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // Runs the same query as getAllFavorites. Every English_dish row with Favorites equal to 1
        // is returned with all its columns.
        String select = "SELECT * from " + ENG_TABLE_NAME + " where " + RECEPIE_FAV + " ='1'";
        cursor = db.rawQuery(select, null);

        return cursor;
    }


    /*****getting All Favorites to favorite Fragment for Hindi Language ********************************************/
    public int[] getFavoritesFromHindiTable() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // Reads English_dish, the only table whose Favorites column this class writes. Only the
        // Serial of each favorite row is kept.
        String select = "SELECT * from " + ENG_TABLE_NAME + " where " + RECEPIE_FAV + " ='1'";
        cursor = db.rawQuery(select, null);

        // Stays a zero-length array when there are no favorites, so the method returns an empty
        // array and never null.
        int[] Serials = new int[0];


        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            Serials = new int[cursor.getCount()];
            // Reads one Serial per row, then advances the cursor. For example, three favorite rows
            // with serials 4, 9 and 20 give {4, 9, 20}, in the order the cursor returns them.
            for (int i = 0; i < cursor.getCount(); i++) {


                int s = cursor.getInt(cursor.getColumnIndex(RECEPIE_SERIAL));

                Serials[i] = s;
                cursor.moveToNext();
            }
        }
        cursor.close();


        return Serials;
    }



    /* *************************************************************************************************
    ********************To get hindi dish name according to serial in that hindi data base**********************************************************
     **************************************************************************************************/

    public String getHindiDishName(int serial) {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();

        // For example, serial 9 builds: SELECT Recipe_Name from SpanishTable where Serial ='9'.
        // This pairs with the serials returned by getFavoritesFromHindiTable.
        String query = "SELECT  " + RECEPE_SUB_CATEGORY + "  from " + SPANISH_TABLE_NAME +

                " where " + RECEPIE_SERIAL + " ='" + serial + "'";

        cursor = db.rawQuery(query, null);

        // A row with this serial must exist. If none does, moveToFirst returns false and getString
        // on the empty cursor throws.
        cursor.moveToFirst();

        String DishName = cursor.getString(0);
        cursor.close();

        return DishName;

    }



    /* *************************************************************************************************
    **************************get details of selected dish *******Favorite Fragment ******************** *
     **************************************************************************************************/

    public Cursor getFavoriteDetailDishEnglish() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // Filters on GlobalConstants.SelectedFavDish. Unlike getDetailOfThisDish, this puts Serial
        // last in the column list, so callers reading by index must follow this order.
        cursor = db.query(ENG_TABLE_NAME,
                new String[]{RECEPE_SUB_CATEGORY, RECEPE_TIME, RECEPIE_INGREDIET, RECEPIE_FAV, RECEPIE_DETAIL, RECEPIE_SERIAL},
                RECEPE_SUB_CATEGORY + " =? ",
                new String[]{GlobalConstants.SelectedFavDish},
                null,
                null,
                null,
                null);

        return cursor;
    }

    /*******  **************************************************************************************************
    **************************get details of selected dish *for Hindi Fragment ******************** *
     **************************************************************************************************/
    public Cursor getFavoriteDetailDishHindi() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // Same columns and order as getFavoriteDetailDishEnglish, read from SpanishTable, with the
        // same SelectedFavDish used as the filter.
        cursor = db.query(SPANISH_TABLE_NAME,
                new String[]{RECEPE_SUB_CATEGORY, RECEPE_TIME, RECEPIE_INGREDIET, RECEPIE_FAV, RECEPIE_DETAIL, RECEPIE_SERIAL},
                RECEPE_SUB_CATEGORY + " =? ",
                new String[]{GlobalConstants.SelectedFavDish},
                null,
                null,
                null,
                null);

        return cursor;
    }




    /* *************************************************************************************************
    ************************for adding recepie to fvaorites**************************************
     **************************************************************************************************/

    public void AddToFromFavoritesFromFavorites(String DishName) {
        Cursor cursor;

        String selection;
        SQLiteDatabase db = DBHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(RECEPIE_FAV, 1);

        SharedPref sharedPref = new SharedPref(context);

        // Takes the dish name as an argument. Position 0 marks English_dish rows by Recipe_Name,
        // and any other position goes through the SpanishTable Serial lookup below.
        if (sharedPref.getCheckPosition() == 0) {


            //English Dish
            selection = RECEPE_SUB_CATEGORY + " =?";
            String[] selectionArgs = {DishName};

            int count = db.update(
                    ENG_TABLE_NAME,
                    contentValues,
                    selection,
                    selectionArgs);

        } else {


            // Collects the Serial values of SpanishTable rows with this name, then sets Favorites
            // to 1 on the English_dish rows with those serials.
            cursor = DBHelper.getReadableDatabase().query(SPANISH_TABLE_NAME, new String[]{RECEPIE_SERIAL}, RECEPE_SUB_CATEGORY + " =?",
                    new String[]{DishName}, null, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                do {

                    selection = RECEPIE_SERIAL + " =?";
                    String[] selectionArgs = {String.valueOf(cursor.getInt(cursor.getColumnIndex(RECEPIE_SERIAL)))};

                    int count = db.update(

                            ENG_TABLE_NAME,
                            contentValues,
                            selection,
                            selectionArgs);


                } while (cursor.moveToNext());

            }
            cursor.close();


        }


    }


    /* *************************************************************************************************
    ************************for Remove From Favorite Click in Details Dish ****************************
     ***************************************************************************************************/



    public void RemoveFromFavoritesFromFavorites(String DishName) {
        SharedPref sharedPref = new SharedPref(context);
        Cursor cursor;
        String selection;
        SQLiteDatabase db = DBHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(RECEPIE_FAV, 0);

        // Position 0 clears Favorites by Recipe_Name using the argument. Any other value clears it
        // on the English_dish rows whose Serial matches a SpanishTable row with this name.
        if (sharedPref.getCheckPosition() == 0) {


            // Which rows to update
            selection = RECEPE_SUB_CATEGORY + " =?";
            String[] selectionArgs = {DishName};

            int count = db.update(
                    ENG_TABLE_NAME,
                    contentValues,
                    selection,
                    selectionArgs);


        } else {

            // The lookup cursor is closed after the loop whether or not any row matched.
            cursor = DBHelper.getReadableDatabase().query(SPANISH_TABLE_NAME, new String[]{RECEPIE_SERIAL}, RECEPE_SUB_CATEGORY + " =?",
                    new String[]{DishName}, null, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                do {

                    selection = RECEPIE_SERIAL + " =?";
                    String[] selectionArgs = {String.valueOf(cursor.getInt(cursor.getColumnIndex(RECEPIE_SERIAL)))};

                    int count = db.update(

                            ENG_TABLE_NAME,
                            contentValues,
                            selection,
                            selectionArgs);


                } while (cursor.moveToNext());

            }
            cursor.close();

        }
    }

    //                                    **********************DATABASE OF CONVERSATIONS *****************


    /*_______________________________Getting the Conversation Types from Database ______________*/

    public Cursor getConverstaions() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // DISTINCT over ConversationType gives one row per conversation type.
        cursor = db.query(true, ConversationTABLE, new String[]{ConversationType},
                null,
                null,
                null, null, null, null);

        return cursor;
    }


    /*_______________________________Getting the Conversation Details from Database ______________*/


    public Cursor getConverstaionDetail() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // Returns the same DISTINCT ConversationType column as getConverstaions. Full rows for one
        // type come from getDataSubCategory.
        cursor = db.query(true, ConversationTABLE, new String[]{ConversationType},
                null,
                null,
                null, null, null, null);

        return cursor;
    }


    //                                    **********************DATABASE OF Facts *****************


    public Cursor getFacts() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // DISTINCT over the single Facts_about_China column, so identical fact texts appear only
        // once.
        cursor = db.query(true, FACTSTABLE, new String[]{FACTSINFORMATION},
                null,
                null,
                null, null, null, null);

        return cursor;
    }


//                                    *************************DataBase of INFO**************************




    public Cursor getInfoTableContent() {

        Cursor cursor;

        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // DISTINCT across all 17 columns, so only rows that match on every column are merged.
        cursor = db.query(true, INFOTABLE, InfoTable_Columns,
                null,
                null,
                null, null, null, null);

        return cursor;
    }



//            *********************GET PLACE CATEGORY FROM DATABASE*************************



    public Cursor getPlaceInfo() {

        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // Returns each distinct value in the Places column of the English table, one row per place
        // category.
        cursor = db.query(true, PLACETABLE, new String[]{PLACECOLUMN},
                null,
                null,
                null, null, null, null);

        return cursor;
    }



//            *********************GET PLACE interesting PLACES TO VISIT AND PLACE NAME*************************



    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public Cursor getPlaceDetails() {
        Cursor cursor;
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        // Filters on GlobalClass.SelectedPlace, which must be set first. DISTINCT drops duplicate
        // Name and Details pairs within that place category.
        cursor = db.query(true, PLACETABLE,
                new String[]{PLACENAME, PLACEDETAILS},
                PLACECOLUMN + " =? ",
                new String[]{GlobalClass.SelectedPlace},
                null, null, null, null);
        return cursor;
    }




    //    *******************Get Data of each Conversation Type **************************

    public Cursor getDataSubCategory(String category) {
        Cursor cursor;
        String query = "SELECT * from " + ConversationTABLE + " where " + ConversationType + " =?";
        // Uses the db field rather than the helper, so open() must have been called first, or db
        // is null. Returns every column of the conversation rows of the given type.
        cursor = db.rawQuery(query, new String[]{String.valueOf(category)});

        return cursor;
    }




    //---opens the database---
    public DBManager open() throws SQLException {
        // Stores the helper's writable database in the db field and returns this instance, so a
        // call can be chained, as in new DBManager(ctx).open().
        db = DBHelper.getWritableDatabase();; return this;
    }

    //---closes the database----
    public void close() {
        // Closes whatever database the helper has open. A later call that asks the helper for a
        // database reopens it, but the db field keeps the closed one until open() runs again.
        DBHelper.close();
    }



    //    *************************DataBase File Check and DataBase Update.....***************




    public void createDataBase() throws IOException
    {

        // The saved version in SharedPref decides whether an existing file is overwritten. After
        // each copy, 3 is saved, which is higher than DATABASE_VERSION.
        SharedPref sharedPref = new SharedPref(context);
        boolean dbExist = checkDataBase();
        int dbVersion=sharedPref.getDbVersion();
        // Trace: on first install the file is missing, so the else branch copies it and saves 3.
        // On a later launch the file exists, and 3 is not at most 2, so no copy is made. A saved
        // value of 2 or less copies the asset over the existing file.
        if(dbExist) {

            if(dbVersion<=DATABASE_VERSION) {
                copyDataBase();
                sharedPref.setDbVersion(3);

            }
            else if(DATABASE_VERSION>dbVersion)
            {
                sharedPref.setDbVersion(3);
            }
        }

        else{
            //By calling this method and empty database will be created into the default system path
            //of your application so we are gonna be able to overwrite that database with our database.

            DBHelper.getReadableDatabase();
            // getReadableDatabase above makes the helper create an empty file at the database
            // path, which copyDataBase then overwrites with the asset's bytes.
            try {

                copyDataBase();
                sharedPref.setDbVersion(3);

            } catch (IOException e) {

                // The IOException is wrapped in an unchecked Error, so this path does not surface
                // through the method's IOException clause. The copy on the existing-file path does
                // throw IOException.
                throw new Error("Error copying database");

            }
        }

    }

    private boolean checkDataBase(){

        SQLiteDatabase checkDB = null;

        try{
            // This is the same path that the helper opens and that copyDataBase writes to, so all
            // three refer to one file.
            String myPath = context.getDatabasePath(DATABASE_NAME).getPath().toString();
            // Opening read-only with no factory only tests whether a readable database exists. A
            // missing or unopenable file raises SQLiteException, which leaves checkDB null.
            checkDB = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READONLY);

        }catch(SQLiteException e){

            //database doesn't exist yet.

        }

        if(checkDB != null){

            checkDB.close();

        }

        // Returns true only when the open succeeded. The handle is closed above so this check
        // holds no database open.
        return checkDB != null ? true : false;

    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * @throws IOException
     */


    public void copyDataBase() throws IOException{


        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DATABASE_NAME);

        // Path to the just created empty db
        String outFileName = context.getDatabasePath(DATABASE_NAME).getPath().toString();

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        //Transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        // Holds how many bytes the last read returned. For example, an asset of 2500 bytes is
        // written as chunks of 1024, 1024 and 452.
        int length;
        // The loop stops when read returns -1 at the end of the stream. The output file is created
        // or truncated by FileOutputStream, so any old contents are replaced.
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        // The output is flushed and closed before the input, so the full copy is written to disk
        // before the method returns.
        myOutput.close();
        myInput.close();

    }



}
