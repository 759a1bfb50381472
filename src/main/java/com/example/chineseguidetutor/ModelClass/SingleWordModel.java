package com.example.chineseguidetutor.ModelClass;

/**
 * Mutable record for one word: an id and a favourite counter, three separate strings and a
 * language flag. All fields are private, and the getters return exactly what was stored. Ints
 * default to 0, strings to null and language to false until set.
 */
public class SingleWordModel {
    private int id, favourite;
    private String frenchword,englishword, word;

    private boolean language;


    public int getid() {
        return id;
    }


    public void setid(int id) {
        this.id = id;
    }


    public int getFavourite() {
        return favourite;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }


    public String getEnglishword() {
        return englishword;
    }

    /**
     * The parameter is named word, but it is stored in englishword; only setword writes the word
     * field.
     */
    public void setEnglishword(String word) {
        this.englishword = word;
    }


    public String getFrenchWord() {
        return frenchword;
    }

    /**
     * Writes frenchword, which getFrenchWord returns.
     */
    public void setFrenchWord(String word) {
        this.frenchword = word;
    }

    public String getword() {
        return word;
    }

    public void setword(String word) {
        this.word = word;
    }

    public boolean getLanguage() {
        return language;
    }

    public void setLanguage(boolean language) {
        this.language = language;
    }


}
