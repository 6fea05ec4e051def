/*
 * Holds a paged list of selections for a genre and category, together with loading flags and a
 * display appearance, and carries it across parcels. getPageSize ties the page length to the
 * appearance.
 */
package ru.valvonex.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.view.MainFragment;
import ru.valvonex.framework.model.value.Selection;

/**
 * List of selections
 */
public class PagerContainerSelection implements Parcelable {

    public static final Creator<PagerContainerSelection> CREATOR = new Creator<PagerContainerSelection>() {
        @Override
        public PagerContainerSelection createFromParcel(Parcel source) {
            return new PagerContainerSelection(source);
        }

        @Override
        public PagerContainerSelection[] newArray(int size) {
            return new PagerContainerSelection[size];
        }
    };

    /**
     * Volatile so that loading state written on one thread is visible on others; page numbers
     * start at -1.
     */
    public volatile boolean isLoading = false;
    public volatile boolean canLoadingElse = true;
    public volatile int loadingPage = -1;
    public volatile int lastLoadedPage = -1;
    public List<Selection> items = new ArrayList<>();
    public int genreId;
    public int categoryId;
    public MainFragment.Appearance appearance = MainFragment.Appearance.GRID;

    public PagerContainerSelection() {
    }

    /**
     * Reads in writeToParcel's order; appearance is not in the parcel, so a restored instance
     * falls back to GRID.
     */
    public PagerContainerSelection(Parcel in) {
        isLoading = in.readInt() == 1;
        canLoadingElse = in.readInt() == 1;
        loadingPage = in.readInt();
        lastLoadedPage = in.readInt();
        items = in.createTypedArrayList(Selection.CREATOR);
        genreId = in.readInt();
        categoryId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isLoading ? 1 : 0);
        dest.writeInt(canLoadingElse ? 1 : 0);
        dest.writeInt(loadingPage);
        dest.writeInt(lastLoadedPage);
        dest.writeTypedList(items);
        dest.writeInt(genreId);
        dest.writeInt(categoryId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * GRID gives 20 items per page and LIST gives 10; any other appearance keeps the initial value
     * of 10.
     */
    public int getPageSize(){
        int pageSize = 10;
        switch (appearance){
            case GRID:
                pageSize = 20;
                break;
            case LIST:
                pageSize = 10;
                break;
        }
        return pageSize;
    }
}
