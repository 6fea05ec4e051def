/*
 * Collects collection-request parameters one setter at a time and turns them into a
 * RequestCollectionByOneData. Each setter stores its value and returns this, so calls chain, and
 * createRequestCollectionByOneData passes the current field values to the constructor in its
 * parameter order. Fields never set keep Java defaults: 0 for the ints, null for scenario, sort
 * type, catalog sort and genres, false for purchasable.
 */
package ru.valvonex.client.material.presenterimpl.collectionspage;

public class RequestCollectionByOneDataBuilder {
    public int mFrom;
    public int mTo;
    public int mAppVersion;
    public String mScenario;
    public int mCategory;
    public int[] mGenres;
    public int mPaidTypesIndex;
    public CharSequence mCollectionSortType;
    public String mCatalogSort;
    public int mPageSize;
    public int mContentId;
    public int mCompilationId;
    public boolean mPurchasable;

    public RequestCollectionByOneDataBuilder() {

    }

    /**
     * May be called more than once; each call builds a new object from the current values, and
     * later setter calls don't change objects already built, except through a shared genres array.
     */
    public RequestCollectionByOneData createRequestCollectionByOneData() {
        return new RequestCollectionByOneData(mFrom, mTo, mAppVersion, mScenario, mCategory, mGenres,
                mPaidTypesIndex, mCollectionSortType, mCatalogSort, mPageSize, mContentId, mCompilationId, mPurchasable);
    }

    public RequestCollectionByOneDataBuilder setAppVersion(int appVersion) {
        mAppVersion = appVersion;
        return this;
    }

    public RequestCollectionByOneDataBuilder setCatalogSort(String catalogSort) {
        mCatalogSort = catalogSort;
        return this;
    }

    public RequestCollectionByOneDataBuilder setCategory(int category) {
        mCategory = category;
        return this;
    }

    public RequestCollectionByOneDataBuilder setCollectionSortType(CharSequence collectionSortType) {
        mCollectionSortType = collectionSortType;
        return this;
    }

    public RequestCollectionByOneDataBuilder setCompilationId(int compilationId) {
        mCompilationId = compilationId;
        return this;
    }

    public RequestCollectionByOneDataBuilder setContentId(int contentId) {
        mContentId = contentId;
        return this;
    }

    public RequestCollectionByOneDataBuilder setFrom(int from) {
        mFrom = from;
        return this;
    }

    /**
     * Keeps the caller's array reference, which every object built afterwards shares uncopied.
     */
    public RequestCollectionByOneDataBuilder setGenres(int[] genres) {
        mGenres = genres;
        return this;
    }

    public RequestCollectionByOneDataBuilder setPageSize(int pageSize) {
        mPageSize = pageSize;
        return this;
    }

    public RequestCollectionByOneDataBuilder setPaidTypesIndex(int paidTypesIndex) {
        mPaidTypesIndex = paidTypesIndex;
        return this;
    }

    /**
     * Unset, purchasable stays false, so a request built without this call is non-purchasable.
     */
    public RequestCollectionByOneDataBuilder setPurchasable(boolean purchasable) {
        mPurchasable = purchasable;
        return this;
    }

    public RequestCollectionByOneDataBuilder setScenario(String scenario) {
        mScenario = scenario;
        return this;
    }

    public RequestCollectionByOneDataBuilder setTo(int to) {
        mTo = to;
        return this;
    }
}
