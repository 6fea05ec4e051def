/*
 * Groups search hits by the first category of each item, making one SearchResult per distinct
 * category in first-seen order, each holding its matching items. A first pass creates the empty
 * groups and a second pass fills them.
 */
package ru.valvonex.client.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.model.value.SearchResult;
import ru.valvonex.framework.model.value.ShortContentInfo;

public class FragmentSearchHelper {

    //create list of search results
    public static List<SearchResult> getSearchResults(Context context, ShortContentInfo[] shortContentInfo) {
        // The groups must exist before filling, because fillSearchResult only adds items to groups
        // that are already there.
        List<SearchResult> searchResults=getSearchResultWithCategories(context, shortContentInfo);
        fillSearchResult(searchResults, shortContentInfo);
        return searchResults;
    }

    //Fill SearchResult object with data from ShortContentInfo
    private static void fillSearchResult(List<SearchResult> searchResults, ShortContentInfo[] shortContentInfo) {
        // The nested scan costs groups times items. Items with no categories match no group and
        // are dropped. Example: first categories 3, 5, 3 give group 3 with two items and group 5
        // with one.
        for (SearchResult searchResult : searchResults) {
            for (ShortContentInfo contentInfo : shortContentInfo) {
                if (contentInfo.categories.length > 0 && searchResult.categoryId==contentInfo.categories[0]) {
                    searchResult.contentInfos.add(contentInfo);
                }
            }
        }
    }

    //create SearchResult objects with only categoryId set
    //only the first category of each content is taken
    private static List<SearchResult> getSearchResultWithCategories(Context context, ShortContentInfo[] shortContentInfo) {
        List<SearchResult> searchResults=new ArrayList<>();

        for (ShortContentInfo contentInfo : shortContentInfo) {
            if (contentInfo.categories.length > 0) {
                int category = contentInfo.categories[0];
                // A linear lookup keeps one group per category and preserves first-seen order.
                if (!hasCategory(searchResults, category)) {
                    SearchResult search=new SearchResult(context);
                    search.categoryId=category;
                    searchResults.add(search);
                }
            }
        }
        return searchResults;
    }

    //check if show categories list contains category
    //return true if contains
    private static boolean hasCategory(List<SearchResult> searchResults, int category) {
        for (SearchResult search : searchResults) {
            if (search.categoryId==category) {
                return true;
            }
        }
        return false;
    }

}
