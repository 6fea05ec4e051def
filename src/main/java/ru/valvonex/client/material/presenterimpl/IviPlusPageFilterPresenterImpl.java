/*
 * Builds the paid-content page filter: a category selector on top and a genre list below it,
 * translating list positions to numeric ids and back. initData loads category titles and their
 * parallel id keys, using a set without the serial entry when isCommon is false. setCatalogInfo
 * restores the genre and paid-type selection from an incoming CatalogInfo, and
 * getPreparedCatalogInfo turns the chosen positions back into ids. Genre titles and ids sit in the
 * inherited mGenresData, which getGenresForCategory replaces whenever the category changes. Later
 * reads therefore see the genres of the most recently chosen category.
 */
package ru.valvonex.client.material.presenterimpl;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;

import ru.valvonex.client.R;
import ru.valvonex.client.material.presenter.IviPlusPageFilterPresenter;
import ru.valvonex.client.model.value.CatalogInfo;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.framework.utils.ArrayUtils;

public class IviPlusPageFilterPresenterImpl extends ContentFilterPresenterImpl implements IviPlusPageFilterPresenter {

    /**
     * Key arrays run parallel to the category title string arrays and must match them entry for
     * entry. getTopSelectorIndex returns 0 for any non-positive category id, so the catch-all key
     * -1 has to stay at position 0.
     */
    private static final Integer[] CATEGORY_ID_KEYS;
    private static final Integer[] CATEGORY_ID_KEYS_NO_SERIAL;
    /**
     * These two indices fix both the order of groups in getFilterAdapterData and the slots in the
     * positions arrays: slot 0 holds the category and slot 1 the genre.
     */
    private static final int DATA_CATEGORY_INDEX;
    private static final int DATA_GENRES_INDEX;

    static {
        CATEGORY_ID_KEYS = new Integer[]{-1, 14, 15, 17}; //все, фильмы, сериалы, мультфильмы
        CATEGORY_ID_KEYS_NO_SERIAL = new Integer[]{-1, 14, 17};  //все, фильмы, мультфильмы
        DATA_CATEGORY_INDEX = 0;
        DATA_GENRES_INDEX = 1;
    }

    //индекс текущего выбранного жанра
    private int mCurrentGenreIndex;
    //данные сверху страницы
    private Pair<String[], Integer[]> mCategoriesData;
    //список с названиями групп данных для фильтра
    private String[] mFilterGroupNames;

    @Override
    public void setCatalogInfo(Context context, CatalogInfo catalogInfo, boolean isInitialObject) {
        super.setCatalogInfo(context, catalogInfo, isInitialObject);
        // A result that is not above zero, such as a miss, is later treated as genre position 0 by
        // getDefaultSelectedPositions.
        mCurrentGenreIndex = ArrayUtils.indexOf(mGenresData.second, catalogInfo.genre);

        // Index 0 stands for SUBSCRIPTION and 1 for anything else, mirroring the reverse mapping
        // in getPreparedCatalogInfo. For a catalog that is not IviPlus, the paid-type index is
        // left unchanged.
        if (catalogInfo.isIviPlus) {
            setPaidTypeIndex((catalogInfo.catalogType == CatalogInfo.CatalogType.SUBSCRIPTION) ? 0 : 1);
        }
    }

    @Override
    protected void initData(Context context, boolean isCommon) {
        super.initData(context, isCommon);

        final String[] categories;
        final Integer[] categoryKeys;
        // The choice changes the meaning of positions. For example, position 2 maps to key 15 in
        // the common set but to key 17 in the no-serial set.
        if (isCommon) {
            categories = context.getResources().getStringArray(R.array.iviplus_filter_category_titles);
            categoryKeys = CATEGORY_ID_KEYS;
        } else {
            categories = context.getResources().getStringArray(R.array.iviplus_filter_category_titles_no_serial);
            categoryKeys = CATEGORY_ID_KEYS_NO_SERIAL;
        }

        mCategoriesData = new Pair<>(categories, categoryKeys);
        // Group names are read at DATA_CATEGORY_INDEX and DATA_GENRES_INDEX, so this resource
        // needs at least two entries.
        mFilterGroupNames = context.getResources().getStringArray(R.array.iviplus_filter_group_names);
    }

    @Override
    public int getTopSelectorIndex() {
        int index = 0;
        // A non-positive id, including the -1 catch-all, returns 0 without a lookup. An id missing
        // from the active key set, such as 15 in the no-serial set, gets whatever indexOf returns
        // for a miss.
        if (mCategoryId > 0) {
            index = ArrayUtils.indexOf(mCategoriesData.second, mCategoryId);
        }
        return index;
    }

    @Override
    public Pair<String[], Integer[]> getTopSelectorData() {
        return mCategoriesData;
    }

    @Override
    public int[] getDefaultSelectedPositions() {
        // Genre positions of zero or below are clamped to 0, so an unknown genre selects the first
        // entry.
        return new int[]{getTopSelectorIndex(), (mCurrentGenreIndex > 0) ? mCurrentGenreIndex : 0};
    }

    @Override
    public CatalogInfo getPreparedCatalogInfo(int[] positions) {
        final CatalogInfo catalogInfo = super.getPreparedCatalogInfo(positions);
        // positions needs at least two in-range entries. For example, {1, 0} with the common set
        // gives category 14 and the first genre id.
        final int categoryIndex = positions[0];
        final int genreIndex = positions[1];

        catalogInfo.category = mCategoriesData.second[categoryIndex];
        catalogInfo.genre = mGenresData.second[genreIndex];
        catalogInfo.isIviPlus = true;
        // Any paid-type index other than 0, including a negative one, yields BLOCKBUSTERS.
        catalogInfo.catalogType = (mPaidTypeIndex == 0) ? CatalogInfo.CatalogType.SUBSCRIPTION : CatalogInfo.CatalogType.BLOCKBUSTERS;

        // paidTypes is assigned only for an index within COLLECTIONS_PAID_TYPES; otherwise the
        // value from the base preparation is kept.
        if (mPaidTypeIndex >= 0 && mPaidTypeIndex < Constants.COLLECTIONS_PAID_TYPES.length) {
            catalogInfo.paidTypes = Constants.COLLECTIONS_PAID_TYPES[mPaidTypeIndex];
        }

        return catalogInfo;
    }

    @Override
    public ArrayList<Pair<String, String[]>> getFilterAdapterData() {
        // The order of entries must match DATA_CATEGORY_INDEX and DATA_GENRES_INDEX, since callers
        // use those constants to find the group to update.
        final ArrayList<Pair<String, String[]>> pairs = new ArrayList<>();
        pairs.add(new Pair<>(mFilterGroupNames[DATA_CATEGORY_INDEX], mCategoriesData.first));
        pairs.add(new Pair<>(mFilterGroupNames[DATA_GENRES_INDEX], mGenresData.first));
        return pairs;
    }

    @Override
    public int getDataCategoryIndex() {
        return DATA_CATEGORY_INDEX;
    }

    @Override
    public int getDataGenresIndex() {
        return DATA_GENRES_INDEX;
    }

    @Override
    public Pair<String, String[]> getGenresForCategory(Context context, int selectedCategoryPos) {
        final int idKey = mCategoriesData.second[selectedCategoryPos];
        // This replaces mGenresData, so the genre positions used later by getPreparedCatalogInfo
        // refer to the new category's list.
        initGenresForCategory(context, idKey);
        return new Pair<>(mFilterGroupNames[DATA_GENRES_INDEX], mGenresData.first);
    }
}
