package ru.valvonex.client.material.presenter;

import android.content.Context;
import android.util.Pair;

/**
 * Two filter groups: index 0 holds categories and index 1 holds genres.
 */
public interface IviPlusPageFilterPresenter extends ContentFilterPresenter {
    /**
     * @return index of category ({@link #getTopSelectorData()}) that should be updated
     */
    int getDataCategoryIndex();

    /**
     * @return index of genres groups ({@link #getFilterAdapterData()}) that should be updated
     */
    int getDataGenresIndex();

    /**
     * Returns new genre data for selected category
     */
    Pair<String, String[]> getGenresForCategory(Context context, int selectedCategoryPos);
}
