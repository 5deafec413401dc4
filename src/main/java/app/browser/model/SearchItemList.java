/*
 * Mutable wrapper around a list of search items. The list starts empty, and the setter replaces
 * the list reference itself, even with null.
 */
package app.browser.model;

import java.util.ArrayList;
import java.util.List;

public class SearchItemList {

    public List<SearchItem> searchItems = new ArrayList<>();

    public SearchItemList(){
    }

    public List<SearchItem> getSearchItems() {
        return searchItems;
    }

    public void setSearchItems(List<SearchItem> searchItems) {
        this.searchItems = searchItems;
    }
}
