/*
 * Describes a catalogue filter: category, paid types to include or leave out, genres and meta
 * genres, countries, languages, years, a rating threshold, sort order and feature flags. Fields
 * start at fixed values, which a field left unset keeps: -1 for category, gender and the rating
 * threshold, 0 for both year bounds, false for flags and null for arrays. A filter is built empty
 * or from a CatalogInfo. equals, hashCode and toString each cover all nineteen fields, so filters
 * with the same criteria compare equal and hash alike.
 */
package ru.valvonex.models.content;

import java.util.Arrays;
import java.util.Objects;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class Filter extends BaseValue {
    /**
     * Read from the _id key; neither constructor sets it.
     */
    @Value(jsonKey = "_id")
    public String id = null;

    @Value(jsonKey = "category")
    public int category = -1;

    @Value(jsonKey = "paid_type")
    public ContentPaidType[] paid_types = null;
    @Value(jsonKey = "exclude_paid_type")
    public ContentPaidType[] excluded_paid_types = null;
    @Value(jsonKey = "gender")
    public int gender = -1;
    @Value(jsonKey = "localization")
    public int[] localization = null;
    @Value(jsonKey = "sort")
    public String sort = null;
    @Value(jsonKey = "country")
    public int[] country = null;

    @Value(jsonKey = "genre")
    public int[] genre = null;

    @Value(jsonKey = "meta_genre")
    public int[] meta_genre = null;
    /**
     * Both bounds start at 0; the CatalogInfo constructor overwrites them with its start and end
     * years.
     */
    @Value(jsonKey = "year_from")
    public int year_from = 0;
    @Value(jsonKey = "year_to")
    public int year_to = 0;
    @Value(jsonKey = "allow_download")
    public boolean allow_download = false;
    @Value(jsonKey = "has_localization")
    public boolean has_localization = false;
    @Value(jsonKey = "has_subtitles")
    public boolean has_subtitles = false;
    @Value(jsonKey = "ivi_rating_10_gte")
    public int ivi_rating_10_gte = -1;
    @Value(jsonKey = "language")
    public int[] languages;
    @Value(jsonKey = "uhd_available")
    public boolean uhd_available;
    @Value(jsonKey = "has_5_1")
    public boolean has_5_1;

    /**
     * Leaves every field at its declared default.
     */
    public Filter() {
    }

    /**
     * Copies the catalogue selection into the filter; info must not be null, since its fields are
     * read directly. id, gender, localization and excluded_paid_types are not assigned, so a
     * filter built from any CatalogInfo has gender -1 and no excluded paid types. Arrays are taken
     * by reference, so later changes to the CatalogInfo arrays show through here.
     */
    public Filter(CatalogInfo info) {
        category = info.category;
        genre = info.genres;
        meta_genre = info.meta_genres;
        country = info.countries;
        year_from = info.startYear;
        year_to = info.endYear;
        has_subtitles = info.allowSubtitles;
        has_localization = info.allowLocalization;
        allow_download = info.allowDownload;
        paid_types = info.paidTypes;
        sort = info.sort;
        languages = info.languages;
        uhd_available = info.uhd_available;
        has_5_1 = info.has_5_1;
        ivi_rating_10_gte = info.ivi_rating_10_gte;
    }

    /**
     * Requires exactly the same class, then compares every field. Primitives are compared with !=,
     * and id and sort by value, where null equals only null. Arrays are compared element by
     * element through Arrays.equals, so two separately built genre arrays {1, 2} match, while {1,
     * 2} and {2, 1} do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Filter filter = (Filter) o;

        if (this.category != filter.category) return false;
        if (this.gender != filter.gender) return false;
        if (this.year_from != filter.year_from) return false;
        if (this.year_to != filter.year_to) return false;
        if (this.allow_download != filter.allow_download) return false;
        if (this.has_localization != filter.has_localization) return false;
        if (this.has_subtitles != filter.has_subtitles) return false;
        if (this.id != null ? !this.id.equals(filter.id) : filter.id != null) return false;
        if (!Arrays.equals(this.paid_types, filter.paid_types)) return false;
        if (!Arrays.equals(this.excluded_paid_types, filter.excluded_paid_types)) return false;
        if (!Arrays.equals(this.localization, filter.localization)) return false;
        if (!Objects.equals(this.sort, filter.sort)) return false;
        if (!Arrays.equals(this.country, filter.country)) return false;
        if(!Arrays.equals(this.languages, filter.languages)) return false;
        if (this.has_5_1 != filter.has_5_1) return false;
        if (this.uhd_available != filter.uhd_available) return false;
        if (this.ivi_rating_10_gte != filter.ivi_rating_10_gte) return false;

        if (!Arrays.equals(this.genre, filter.genre)) return false;
        return Arrays.equals(this.meta_genre, filter.meta_genre);
    }

    /**
     * Uses the same nineteen fields as equals, each folded in as 31 * result + part. Null strings
     * and null arrays add 0, booleans add 1 or 0, and arrays hash by content through
     * Arrays.hashCode, so equal filters always get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = this.id != null ? this.id.hashCode() : 0;
        result = 31 * result + this.category;
        result = 31 * result + Arrays.hashCode(this.paid_types);
        result = 31 * result + Arrays.hashCode(this.excluded_paid_types);
        result = 31 * result + this.gender;
        result = 31 * result + Arrays.hashCode(this.localization);
        result = 31 * result + (this.sort != null ? this.sort.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(this.country);
        result = 31 * result + Arrays.hashCode(this.genre);
        result = 31 * result + Arrays.hashCode(this.meta_genre);
        result = 31 * result + this.year_from;
        result = 31 * result + this.year_to;
        result = 31 * result + (this.allow_download ? 1 : 0);
        result = 31 * result + (this.has_localization ? 1 : 0);
        result = 31 * result + (this.has_subtitles ? 1 : 0);
        result = 31 * result + Arrays.hashCode(this.languages);
        result = 31 * result + (this.has_5_1 ? 1 : 0);
        result = 31 * result + (this.uhd_available ? 1 : 0);
        result = 31 * result + this.ivi_rating_10_gte;
        return result;
    }

    /**
     * Prints arrays through Arrays.toString so their contents appear, for example genre=[1, 2],
     * and a null array as null. Only sort is wrapped in quotes.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Filter");
        sb.append("{id=").append(this.id);
        sb.append(", category=").append(this.category);
        sb.append(", paid_types=").append(Arrays.toString(this.paid_types));
        sb.append(", excluded_paid_types=").append(Arrays.toString(this.excluded_paid_types));
        sb.append(", gender=").append(this.gender);
        sb.append(", localization=").append(Arrays.toString(this.localization));
        sb.append(", sort='").append(this.sort).append('\'');
        sb.append(", country=").append(Arrays.toString(this.country));
        sb.append(", genre=").append(Arrays.toString(this.genre));
        sb.append(", meta_genre=").append(Arrays.toString(this.meta_genre));
        sb.append(", year_from=").append(this.year_from);
        sb.append(", year_to=").append(this.year_to);
        sb.append(", allow_download=").append(this.allow_download);
        sb.append(", has_localization=").append(this.has_localization);
        sb.append(", has_subtitles=").append(this.has_subtitles);
        sb.append(", languages=").append(Arrays.toString(languages));
        sb.append(", has_5_1=").append(has_5_1);
        sb.append(", uhd_available=").append(uhd_available);
        sb.append(", ivi_rating_10_gte=").append(ivi_rating_10_gte);
        sb.append('}');
        return sb.toString();
    }
}
