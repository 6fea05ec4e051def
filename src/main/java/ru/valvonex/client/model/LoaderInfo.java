/*
 * Immutable bundle of parameters for a loader. The only constructor fixes category and
 * paidTypesIndex at -1, genres at null and pageSize at 10, so those fields carry no caller input.
 * Scenario, both sort types, the content and compilation ids, and the purchasable flag come from
 * the constructor's arguments.
 */
package ru.valvonex.client.model;

/**
 * Позволяет собрать необходимые для лоадера поля в единый описатель загрузчика
 */
public class LoaderInfo {
    public final String scenario;
    public final int category;
    public final int[] genres;
    public final int paidTypesIndex;
    public final int pageSize;
    @Deprecated
    private final String collectionSortType;
    public final String catalogSortType;
    public final int contentId;
    public final int compilationId;
    public final boolean isPurchasable;

    public LoaderInfo(String scenario, String collectionSortType, String catalogSortType, int contentId, int compilationId, boolean isPurchasable) {
        this.scenario = scenario;
        this.category = -1;
        this.genres = null;
        this.paidTypesIndex = -1;
        this.pageSize = 10;
        this.collectionSortType = collectionSortType;
        this.catalogSortType = catalogSortType;
        this.contentId = contentId;
        this.compilationId = compilationId;
        this.isPurchasable = isPurchasable;
    }
}
