/*
 * Carries the parameters of one collection page request as a value object whose thirteen fields
 * are all public final and set once by the constructor. RequestCollectionByOneDataBuilder gathers
 * the values with chained setters and then calls this constructor, and the getters simply mirror
 * the fields.
 */
package ru.valvonex.client.material.presenterimpl.collectionspage;

public class RequestCollectionByOneData {
    public final int mFrom;
    public final int mTo;
    public final int mAppVersion;
    public final String mScenario;
    public final int mCategory;
    /**
     * Final fixes only the reference: the array is stored as given, so later writes to the
     * caller's array show through here.
     */
    public final int[] mGenres;
    public final int mPaidTypesIndex;
    public final CharSequence mCollectionSortType;
    public final String mCatalogSort;
    public final int mPageSize;
    public final int mContentId;
    public final int mCompilationId;
    public final boolean mPurchasable;

    /**
     * Parameter order must match the builder's call; neighbouring ints such as from, to,
     * appVersion or pageSize, contentId, compilationId would swap silently if reordered, since the
     * compiler can't tell them apart.
     */
    public RequestCollectionByOneData(int from, int to, int appVersion, String scenario,
                                      int category, int[] genres, int paidTypesIndex, CharSequence collectionSortType,
                                      String catalogSort, int pageSize, int contentId, int compilationId, boolean purchasable) {
        mFrom = from;
        mTo = to;
        mAppVersion = appVersion;
        mScenario = scenario;
        mCategory = category;
        mGenres = genres;
        mPaidTypesIndex = paidTypesIndex;
        mCollectionSortType = collectionSortType;
        mCatalogSort = catalogSort;
        mPageSize = pageSize;
        mContentId = contentId;
        mCompilationId = compilationId;
        mPurchasable = purchasable;
    }

    public int getAppVersion() {
        return mAppVersion;
    }

    public String getCatalogSort() {
        return mCatalogSort;
    }

    public int getCategory() {
        return mCategory;
    }

    public CharSequence getCollectionSortType() {
        return mCollectionSortType;
    }

    public int getCompilationId() {
        return mCompilationId;
    }

    public int getContentId() {
        return mContentId;
    }

    public int getFrom() {
        return mFrom;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this request too.
     */
    public int[] getGenres() {
        return mGenres;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getPaidTypesIndex() {
        return mPaidTypesIndex;
    }

    public String getScenario() {
        return mScenario;
    }

    public int getTo() {
        return mTo;
    }

    public boolean isPurchasable() {
        return mPurchasable;
    }
}
