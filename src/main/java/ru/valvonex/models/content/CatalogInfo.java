package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.filter.FilterLanguage;

/**
 * CatalogInfo as its object map (ru.valvonex.processor.CatalogInfoObjectMap) reads and writes it.
 */
public class CatalogInfo extends BaseValue {
    public boolean allowDownload;
    public boolean allowLocalization;
    public boolean allowSubtitles;
    public int category;
    public int[] countries;
    public int endYear;
    public FilterLanguage filterLanguage;
    public int[] genres;
    public boolean has_5_1;
    public int ivi_rating_10_gte;
    public int[] languages;
    public int[] meta_genres;
    public ContentPaidType[] paidTypes;
    public String sort;
    public String sortIviRatingModel;
    public String sortIviRatingPart;
    public int startYear;
    public String title;
    /** Which catalogue the query is for (main, downloads, ...); null unless set. */
    public CatalogType catalogType;
    public boolean uhd_available;
    /** The 3D, HDR10 and property (age) presets of the search; no catalogue request sends them yet. */
    public boolean _3DAvailable;
    public boolean hdr10Available;
    public int propertyId;

    public CatalogInfo() {
    }

    /** Only the category set: a cleared filter of that category. */
    public CatalogInfo(int category) {
        this.category = category;
    }

    /** The reverse of Filter(CatalogInfo); a null filter gives an empty info. */
    public CatalogInfo(Filter filter) {
        if (filter == null) {
            return;
        }
        category = filter.category;
        genres = filter.genre;
        meta_genres = filter.meta_genre;
        countries = filter.country;
        startYear = filter.year_from;
        endYear = filter.year_to;
        allowSubtitles = filter.has_subtitles;
        allowLocalization = filter.has_localization;
        allowDownload = filter.allow_download;
        paidTypes = filter.paid_types;
        sort = filter.sort;
        languages = filter.languages;
        uhd_available = filter.uhd_available;
        has_5_1 = filter.has_5_1;
        ivi_rating_10_gte = filter.ivi_rating_10_gte;
    }

    /**
     * The catalogue a "mobile_catalog_filters" promo opens, mapped as CatalogInfo(Filter) maps a
     * filter; the promo names one genre, meta genre and country each (0 where it names none).
     */
    public CatalogInfo(PromoCatalogFilters filters) {
        category = filters.category;
        genres = single(filters.genre);
        meta_genres = single(filters.meta_genre);
        countries = single(filters.country);
        startYear = filters.year_from;
        endYear = filters.year_to;
        paidTypes = filters.paid_types;
        sort = filters.sort;
        title = filters.title;
    }

    private static int[] single(int id) {
        return id > 0 ? new int[]{id} : null;
    }
}
