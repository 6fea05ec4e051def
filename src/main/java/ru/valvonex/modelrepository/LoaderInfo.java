/*
 * Immutable settings for loading a content list, including sorting, genre and paid-type choices
 * and optional content or compilation ids. It derives which id to load, checks that the paid-type
 * index is usable, and posts a view message when a collection finishes loading.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.tools.EventBus;

public class LoaderInfo {
    private final String mScenario;
    private final int mCategory;
    private final int mPageSize;
    private final int mContentId;
    private final int mCompilationId;
    private final boolean mIsPurchasable;

    @Deprecated
    private final String mCollectionSortType;
    private final int mPaidTypesIndex;
    /**
     * The array is stored as passed and returned by getGenres without copying, so any change the
     * caller makes to it is visible through this object.
     */
    private final int[] mGenres;
    private final String mCatalogSortType;

    public LoaderInfo(String scenario, int category, int[] genres, int paidTypesIndex, int pageSize,
                      String collectionSortType, String catalogSortType,
                      int contentId, int compilationId, boolean isPurchasable) {
        mScenario = scenario;
        mCategory = category;
        mGenres = genres;
        mPaidTypesIndex = paidTypesIndex;
        mPageSize = pageSize;
        mCollectionSortType = collectionSortType;
        mCatalogSortType = catalogSortType;

        mContentId = contentId;
        mCompilationId = compilationId;
        mIsPurchasable = isPurchasable;
    }

    /**
     * Takes the content id first, then the compilation id, then the category, with -1 meaning the
     * id is absent. For example, contentId -1, compilationId 7 and category 3 give 7.
     */
    public int getCurrentId() {
        return getContentId() != -1 ? getContentId() : getCompilationId() != -1 ? getCompilationId() : getCategory();
    }

    /**
     * Only an index inside COLLECTIONS_PAID_TYPES is accepted. A negative index, or one equal to
     * the array length, returns false.
     */
    public boolean isPaidIndexCorrect(){
        return mPaidTypesIndex >= 0 && mPaidTypesIndex < ContentPaidType.COLLECTIONS_PAID_TYPES.length;
    }

    public int getCategory() {
        return mCategory;
    }

    public String getScenario() {
        return mScenario;
    }

    public String getCatalogSortType() {
        return mCatalogSortType;
    }

    public int[] getGenres() {
        return mGenres;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public boolean isPurchasable() {
        return mIsPurchasable;
    }

    public int getCompilationId() {
        return mCompilationId;
    }

    public int getContentId() {
        return mContentId;
    }

    public int getPaidTypesIndex(){
        return mPaidTypesIndex;
    }

    /**
     * The category and paid-type index go as the message arguments and the loaded collection as
     * its payload.
     */
    public void notifyCollectionLoaded(CollectionInfo collectionInfo){
        // 1203: collection catalog loaded message
        EventBus.getInst().sendViewMessage(1203, mCategory, mPaidTypesIndex, collectionInfo);
    }
}
