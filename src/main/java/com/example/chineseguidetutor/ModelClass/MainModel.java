package com.example.chineseguidetutor.ModelClass;

/**
 * Plain holder for one entry with no checks: strings stay null and index stays 0 until set.
 */
public class MainModel {

    int index;
    String category;

    String urdusound;

    String field;


    String examplepronounciation;

    String french;



    public void setindex(int index) {
        this.index = index;
    }

    public int getindex() {
        return index;
    }
    /**
     * The parameter is named index, but it sets category and leaves index unchanged.
     */
    public void setcategory(String index) {
        this.category = index;
    }

    public String getCategory() {
        return category;
    }

    public void setFrenchword(String title) {
        this.french = title;
    }

    public String getFrenchword() {
        return french;
    }

    public void setUrduSound(String description) {
        this.urdusound = description;
    }

    public String getUrduSound() {
        return urdusound;
    }
    public void setexamplepronounciation(String examplepronounciation) {
        this.examplepronounciation = examplepronounciation;
    }


    public String getexamplepronounciation() {
        return examplepronounciation;
    }

    public void setfield(String field) {
        this.field = field;
    }

    public String getfield() {
        return field;
    }


}
