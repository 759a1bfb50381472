/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package com.example.chineseguidetutor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE =
                "com.ChinaTravelGuide.ChinaPopularTouristPlaces.LearnChinese.permission.C2D_MESSAGE";
    }
}
