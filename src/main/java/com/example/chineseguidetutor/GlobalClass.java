/*
 * Application subclass holding process-wide static state shared between screens: the current
 * selections (city, place, categories, positions) and the category titles with matching drawable
 * arrays. onCreate runs once per process before any activity and creates the PreLoadIntersitial
 * instance, which any class can then read through the static field. Static values last only as
 * long as the process, so the selections are lost when the system kills it.
 */
package com.example.chineseguidetutor;

import android.app.Application;

import com.example.chineseguidetutor.Ads.PreLoadIntersitial;

public class GlobalClass extends Application {
  public static   String selectedCity;
  public static   String SelectedPlace;
    public static int SecondPosition;

    /**
     * Six titles; the i-th title pairs with the i-th drawable array below in declaration order,
     * and each array's length equals the count in its title (10, 10, 10, 10, 7, 6).
     */
    public static    String[] PlaceFactor={
            "The 10 Most Popular Tourist Destinations in China",
            "Top 10 Attractions in China",
            "The 10 Most Beautiful Places in China",
            "China's Top 10 LARGEST Cities by population",
            "The 7 Natural Wonders of China",
            "Top 6 China Photography Destinations",
    };
    public static String SelectedSubCategory;
    public static String MainSelectedCategory;
    public static int MainPosition;




    /**
     * Ten drawables, matching the "10" in PlaceFactor[0].
     */
    public static    int[] TenMosePupularTouristDestinations={
            R.drawable.tourist_1,
            R.drawable.tourist_2,
            R.drawable.tourist_3,
            R.drawable.tourist_4,
            R.drawable.tourist_5,
            R.drawable.tourist_6,
            R.drawable.tourist_7,
            R.drawable.tourist_8,
            R.drawable.tourist_9,
            R.drawable.tourist_10
    };

    public static    int[] tenMostAttractions={
            R.drawable.attraction_1,
            R.drawable.attraction_2,
            R.drawable.attraction_3,
            R.drawable.attraction_4,
            R.drawable.attraction_5,
            R.drawable.attraction_6,
            R.drawable.attraction_7,
            R.drawable.attraction_8,
            R.drawable.attraction_9,
            R.drawable.attraction_10

    };


    public static    int tenMostBeautifulPlaces[]={
            R.drawable.beautiful_1,
            R.drawable.beautiful_2,
            R.drawable.beautiful_3,
            R.drawable.beautiful_4,
            R.drawable.beautiful_5,
            R.drawable.beautiful_6,
            R.drawable.beautiful_7,
            R.drawable.beautiful_8,
            R.drawable.beautiful_9,
            R.drawable.beautiful_10

    };

    public static     int top10LargestCities[]={
            R.drawable.largest_city_population_1,
            R.drawable.largest_city_population_2,
            R.drawable.largest_city_population_3,
            R.drawable.largest_city_population_4,
            R.drawable.largest_city_population_5,
            R.drawable.largest_city_population_6,
            R.drawable.largest_city_population_7,
            R.drawable.largest_city_population_8,
            R.drawable.largest_city_population_9,
            R.drawable.largest_city_population_10

    };
    /**
     * Seven drawables, matching PlaceFactor[4].
     */
    public static     int[] sevenNaturalWonders={
            R.drawable.natural_wonder_1,
            R.drawable.natural_wonder_2,
            R.drawable.natural_wonder_3,
            R.drawable.natural_wonder_4,
            R.drawable.natural_wonder_5,
            R.drawable.natural_wonder_6,
            R.drawable.natural_wonder_7,

    };
    /**
     * Six drawables, matching PlaceFactor[5].
     */
    public static     int[] Photography
            ={
            R.drawable.photography_1,
            R.drawable.photography_2,
            R.drawable.photography_3,
            R.drawable.photography_4,
            R.drawable.photography_5,
            R.drawable.photography_6,
    };



    public static String cityDetail;
    /**
     * Holds this Application itself, which is passed to PreLoadIntersitial as its Context.
     */
    Application context;
   public static PreLoadIntersitial preLoadIntersitial;
    @Override
    public void onCreate()
    {
        super.onCreate();
        context=this;
        // preLoadIntersitial stays null until this line runs, so readers must come after
        // application start.
        preLoadIntersitial=new PreLoadIntersitial(context);
    }

}
