/*
 * Holds the filters and paging state of one catalog listing, together with the items loaded so
 * far. An instance is built blank, copied from another, or filled from promo filters. Custom
 * serialization covers only the item list, which it stores as an array under the key
 * "CatalogInfo.items". The paging fields are volatile so that writes are visible across threads.
 */
package ru.valvonex.client.model.value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import junit.framework.Assert;

import ru.valvonex.framework.model.ContentPaidType;
import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.CustomSerializable;
import ru.valvonex.framework.model.value.PromoCatalogFilters;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Value;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.SerializableReader;
import ru.valvonex.framework.utils.SerializableWriter;
import ru.valvonex.framework.utils.TokenizedEnum;

public class CatalogInfo extends BaseValue implements CustomSerializable
{
    /**
     * The key is the simple class name plus ".items", which gives "CatalogInfo.items".
     */
    private static final String CONTENT_INFOS = CatalogInfo.class.getSimpleName() + ".items";

    public static final String KEY_CATALOG_TYPE = "catalog_type";
    public static final String KEY_CATALOG_INFO = "catalog_info";

    @Value
    public String sort = "pop";
    @Value
    public int startYear;
    @Value
    public int endYear;
    @Value
    public int countryId;
    @Value
    public int genre;
    /* Нужно ли отображать кнопку жанра. */
    @Value
    public boolean showGenre = true;
    @Value
    public boolean isIviPlus = false;
    @Value
    public CatalogType catalogType = CatalogType.MAIN;
    /**
     *Флаг для определения, показывать иконку сортировки, или нет
     */
    @Value
    public boolean showSort = true;

    @Value
    public int category;
    /**
     * Мета-жанр колонки, CONTENT_TYPE_25_1
     */
    @Value
    public int metaGenre = 0;
    /**
     * Пол колонки, CONTENT_TYPE_25_2
     */
    @Value
    public int gender = 0;
    /**
     * Доступно в HD, CONTENT_TYPE_25_3
     */
    @Value
    public int hdAvailable = 1;
    /**
     * Возраст(до 12лет, 12-16, 16+, 25_4
     */
    @Value
    public int age = 0;

    @Value
    public String title;
    @Value
    public String fullTitle;
    @Value
    public boolean isRecommendation;

    /**
     * volatile gives visibility only. A check of isLoading followed by setting it is not atomic.
     */
    @Value
    public volatile boolean isLoading = false;
    @Value
    public volatile boolean canLoadingElse = true;
    /**
     * -1 means no page has been requested or loaded yet.
     */
    @Value
    public volatile int loadingPage = -1;
    @Value
    public volatile int lastLoadedPage = -1;

    @Value
    public boolean isOpenFromUrlScheme = false;

    /* Список типов платного контента, которые нужно отображать.
     * Если передать массив нулевой длины, типы платного контента не будут играть роли
     * (отобразятся все типы.). */
    @Value
    public ContentPaidType[] paidTypes = new ContentPaidType[0];

    public List<ShortContentInfo> contentInfos = new ArrayList<>();

    public CatalogInfo()
    {
    }

    /**
     * Copies the filter fields only. title, fullTitle, the loading fields and contentInfos start
     * from their defaults, so the copy has an empty list and page -1. paidTypes is shared by
     * reference, so changing an element affects both objects.
     */
    public CatalogInfo(final CatalogInfo source)
    {
        this.sort = source.sort;
        this.startYear = source.startYear;
        this.endYear = source.endYear;
        this.countryId = source.countryId;
        this.genre = source.genre;
        this.showGenre =  source.showGenre;
        this.category = source.category;
        this.isIviPlus = source.isIviPlus;
        this.catalogType = source.catalogType;
        this.showSort = source.showSort;
        this.metaGenre = source.metaGenre;
        this.gender = source.gender;;
        this.hdAvailable = source.hdAvailable;
        this.age = source.age;
        this.paidTypes = source.paidTypes;
        this.isRecommendation = source.isRecommendation;
        this.isOpenFromUrlScheme = source.isOpenFromUrlScheme;
    }

    /**
     * Fields that PromoCatalogFilters does not supply keep their defaults: showGenre and showSort
     * stay true, catalogType stays MAIN and isRecommendation stays false.
     */
    public CatalogInfo(PromoCatalogFilters filters) {
        this.countryId = filters.country;
        this.startYear = filters.year_from;
        this.endYear = filters.year_to;
        this.category = filters.category;
        this.genre = filters.genre;
        this.metaGenre = filters.meta_genre;
        this.age = filters.age;
        this.gender = filters.gender;
        this.paidTypes = filters.paid_types;
        this.sort = filters.sort;
        this.hdAvailable = filters.hd_available;
        this.title = filters.title;
        this.fullTitle = filters.full_title;
    }

    @Override
    public void read(SerializableReader reader) {
        // The array must be non-null. It is turned into a modifiable list so that later pages can
        // be appended.
        final ShortContentInfo[] items = reader.readObjectArray(CONTENT_INFOS, ShortContentInfo.class);
        Assert.assertNotNull(items);

        this.contentInfos = ArrayUtils.asModifiableList(items);
    }

    @Override
    public void write(SerializableWriter writer) {
        // Copies the list into a correctly sized array for the writer.
        writer.writeObjectArray(CONTENT_INFOS, contentInfos.toArray(new ShortContentInfo[contentInfos.size()]));
    }

    /**
     * Fixed at 20 items per page, the same value as MoreInfo.getPageSize.
     */
    public static int getPageSize()
    {
        return 20;
    }

    @Override
    public String toString()
    {
        // Includes only the size of contentInfos, and ends with a trailing ", ".
        return "sort:" + sort + ", startYear:" + startYear + ", endYear:" + endYear + ", countryId:" + countryId + ", genre:" + genre + ", showGenre:" + showGenre +
                ", category:" + category + ", isIviPlus:" + isIviPlus + ", catalogType:" + catalogType + ", showSort:" + showSort + ", metaGenre:" + metaGenre + ", gender:" + gender +
                ", hdAvailable:" + hdAvailable + ", age:" + age + ", paidTypes:" + Arrays.toString(paidTypes) + ", title:" + title + ", fullTitle:" + fullTitle +
                ", isRecommendation:" + isRecommendation + ", isLoading:" + isLoading + ", canLoadingElse:" + canLoadingElse + ", loadingPage:" + loadingPage +
                ", lastLoadedPage:" + lastLoadedPage + ", isOpenFromUrlScheme:" + isOpenFromUrlScheme + ", contentInfos.size:" + contentInfos.size() + ", ";
    }

    /**
     * Each constant's token is its own name, so MAIN serializes as "MAIN". The default is the
     * first declared constant, MAIN, so reordering the constants changes it.
     */
    public enum CatalogType implements TokenizedEnum<CatalogType>
    {
        MAIN,
        BLOCKBUSTERS,
        SUBSCRIPTION;

        @Override
        public String getToken()
        {
            return name();
        }

        @Override
        public CatalogType getDefault()
        {
            return values()[0];
        }
    }
}
