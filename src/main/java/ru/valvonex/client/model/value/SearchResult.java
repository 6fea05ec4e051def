/*
 * Builds a heading for a group of search hits in one category. getTitle looks up the category by
 * categoryId and picks a label from string resources based on how many items contentInfos holds.
 * The Resources are taken once from the context given to the constructor.
 */
package ru.valvonex.client.model.value;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.value.Category;
import ru.valvonex.framework.model.value.ShortContentInfo;

public class SearchResult {
    public int categoryId;
    public final Collection<ShortContentInfo> contentInfos = new ArrayList<ShortContentInfo>();

    private final Resources resources;

    public SearchResult(Context context) {
        resources = context.getResources();
    }

    public String getTitle() {
        String title = "";

        // An id with no category yields an empty title.
        final Category category = ContentUtils.getCategory(categoryId);
        if (category != null) {
            title = getTitle(category.title, contentInfos.size());
        }
        return title;
    }

    /**
     * The category title is matched case-insensitively against four known category names. With
     * more than one item, the category title itself is returned in upper case; with a count of 0
     * or 1, the matching singular resource string is used. For example, a movie category with 3
     * items returns its own title upper-cased, and with 1 item it returns the search_movie string
     * upper-cased. An unmatched title returns an empty string.
     */
    private String getTitle(String categoryTitle, int count) {
        String res = "";

        if (categoryTitle.equalsIgnoreCase(resources.getString(R.string.main_menu_item_movie))) {
            if (count > 1) {
                res = categoryTitle.toUpperCase();
                return res;
            } else {
                res = resources.getString(R.string.search_movie);
            }
        }
        if (categoryTitle.equalsIgnoreCase(resources.getString(R.string.main_menu_item_serials))) {
            if (count > 1) {
                res = categoryTitle.toUpperCase();
                return res;
            } else {
                res = resources.getString(R.string.search_serial);
            }
        }
        if (categoryTitle.equalsIgnoreCase(resources.getString(R.string.category_item_programms))) {
            if (count > 1) {
                res = categoryTitle.toUpperCase();
                return res;
            } else {
                res = resources.getString(R.string.search_programm);
            }
        }
        if (categoryTitle.equalsIgnoreCase(resources.getString(R.string.main_menu_item_cartoons))) {
            if (count > 1) {
                res = categoryTitle.toUpperCase();
                return res;
            } else {
                res = resources.getString(R.string.search_cartoon);
            }
        }

        return res.toUpperCase();
    }
}
