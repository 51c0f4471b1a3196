/*
 * Keeps the latest search result in one shared instance; setResult replaces the whole list, and
 * callers such as the test poll until it stops being null.
 */
package indi.etern.musichud.client.ui.pages;

import indi.etern.musichud.beans.music.MusicDetail;

import java.util.List;

public class SearchView {
    private static final SearchView INSTANCE = new SearchView();
    /** The songs the search page shows; null before any search. */
    private volatile List<MusicDetail> result;

    public static SearchView getInstance() {
        return INSTANCE;
    }

    public void setResult(List<MusicDetail> result) {
        this.result = result;
    }

    public List<MusicDetail> getResult() {
        return result;
    }
}
