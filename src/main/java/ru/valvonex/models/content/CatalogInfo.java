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
    public boolean uhd_available;
}
