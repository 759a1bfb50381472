/*
 * Single-method callback through which an implementer receives a word string as a search result.
 */
package com.example.chineseguidetutor.ModelClass;

public interface SearchListener {
    public void searchResult(String word);
}
