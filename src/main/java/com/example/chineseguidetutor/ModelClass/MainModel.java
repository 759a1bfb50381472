/*
 * Plain mutable holder for one entry, with an int index and five strings: category, english,
 * field, examplepronounciation and chinese. The fields are package-private and have no
 * constructor, so they start as 0 or null until a setter runs. Each getter returns exactly what
 * its setter last stored, with no checks or conversion.
 */
package com.example.chineseguidetutor.ModelClass;

public class MainModel {

    /**
     * Defaults to 0 until setindex is called, so 0 cannot tell an unset index from a real zero.
     */
    int index;
    String category;

    String english;

    String field;


    String examplepronounciation;

    String chinese;



    public void setindex(int index) {
        this.index = index;
    }

    public int getindex() {
        return index;
    }
    public void setcategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    /**
     * The ChineseWord and EnglishWord accessors read and write the fields chinese and english, not
     * fields named after the methods.
     */
    public void setChineseWord(String chinese) {
        this.chinese = chinese;
    }

    public String getChineseWord() {
        return chinese;
    }

    public void setEnglishWord(String english) {
        this.english = english;
    }

    public String getEnglishWord() {
        return english;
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
