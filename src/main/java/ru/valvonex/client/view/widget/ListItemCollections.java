/*
 * Wraps a grid of collections as a single list row, with the row type and the number of cells per
 * grid given by the caller. setCollections only stores the array, and getView pushes it into the
 * grid along with the Groot block id. The grid view is built once per row and then rebound. The
 * static getFilmsText picks one of three plural string resources for a film count.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.view.ViewCollectionsGrid;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.framework.view.BaseFragment;

public class ListItemCollections extends BaseListItem {

    private ViewCollectionsGrid mCollectionsView;
    private CollectionInfo[] mCollections;
    private final BaseFragment mFragment;
    private final int mType;
    private final int mCount;

    public ListItemCollections(BaseFragment fragment, int type, int count) {
        mFragment = fragment;
        mType = type;
        mCount = count;
    }

    /**
     * Takes effect on the next getView call, which hands this array to the grid.
     */
    public void setCollections(CollectionInfo[] collections) {
        mCollections = collections;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isLast) {
        // The grid is built with mCount cells only when there is no row to recycle; a recycled
        // grid keeps the cell count it was first built with.
        if (convertView == null) {
            convertView = new ViewCollectionsGrid(mFragment, mCount);
        }

        mCollectionsView = (ViewCollectionsGrid) convertView;
        mCollectionsView.setGrootBlockId(getGrootBlockId());
        mCollectionsView.setCollections(mCollections);
        return convertView;
    }

    /**
     * Chooses the plural form from the last digit and the last two digits; if anything throws, an
     * empty string is returned.
     */
    public static String getFilmsText(int count, Context context) {
        try {
            // Worked cases: 1 and 21 use films_one; 3 and 24 use films_two; 5, 25 and 0 use
            // films_many.
            int remainder = count % 10;
            boolean two = remainder > 0 && remainder < 5;
            boolean many = !two;
            boolean one = remainder == 1;

            if (one) {
                many = false;
                two = false;
            }

            // Counts whose last two digits are 11 to 19 always use the many form, so 12 uses
            // films_many even though its last digit is 2.
            if (count % 100 > 10 && count % 100 < 20) {
                many = true;
                two = false;
            }

            return many ? context.getString(R.string.films_many, String.valueOf(count)) : two ? context.getString(
                    R.string.films_two, String.valueOf(count)) : context.getString(R.string.films_one,
                    String.valueOf(count));
        } catch (Exception ex) {
            return "";
        }
    }
}
