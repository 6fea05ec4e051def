/*
 * Turns a content filter into the details of an analytics event. Each filter field that is set is
 * added under its own key. False flags, zero years and categories, null arrays or sort, and a
 * rating of -1 are left out.
 */
package ru.valvonex.client.utils;

import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Filter;
import ru.valvonex.rocket.RocketBaseEvent;

public class CommonRocketUtils {
    /**
     * genre must not be null, because its fields are read without a check.
     */
    public static RocketBaseEvent.Details createGenreDetails(Filter genre) {
        RocketBaseEvent.Details details = new RocketBaseEvent.Details();

        if (genre.has_localization) {
            details.put(true, "filter_has_localization");
        }
        if (genre.has_subtitles) {
            details.put(true, "filter_has_subtitles");
        }
        if (genre.allow_download) {
            details.put(true, "filter_allow_download");
        }

        if (genre.year_to != 0) {
            details.put(genre.year_to, "filter_year_to");
        }
        if (genre.year_from != 0) {
            details.put(genre.year_from, "filter_year_from");
        }
        if (genre.genre != null && genre.genre.length != 0) {
            // Each genre adds one entry under the same key. For example, genres {3, 7} give two
            // puts to filter_genres.
            for (int i = 0; i < genre.genre.length; i++) {
                details.put(genre.genre[i], "filter_genres");
            }
        }
        if (genre.category > 0) {
            details.put(genre.category, "filter_categories");
        }
        if (genre.country != null) {
            for (int i = 0; i < genre.country.length; i++) {
                details.put(genre.country[i], "filter_countries");
            }
        }
        if (genre.paid_types != null) {
            for (int i = 0; i < genre.paid_types.length; i++) {
                ContentPaidType contentPaidType = genre.paid_types[i];
                // Null paid types are skipped, and each remaining one is reported by its Token.
                if (contentPaidType != null) {
                    details.put(contentPaidType.Token, "filter_paid_types");
                }
            }
        }
        if (genre.sort != null) {
            details.put(genre.sort, "filter_sort");
        }

        // Both quality flags go under filter_qualities as string values.
        if (genre.has_5_1) {
            details.put("has_5_1", "filter_qualities");
        }
        if (genre.uhd_available) {
            details.put("uhd_available", "filter_qualities");
        }

        // The value -1 marks an unset rating, so a rating of 0 is still reported, unlike zero
        // years.
        if (genre.ivi_rating_10_gte != -1) {
            details.put(genre.ivi_rating_10_gte, "filter_ivi_rating_10_gte");
        }

        return details;
    }
}
