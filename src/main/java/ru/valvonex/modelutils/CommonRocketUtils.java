/*
 * Turns a content Filter into a RocketBaseEvent.Details object of key/value pairs for analytics
 * events. Only set values are written: a null filter gives the shared EMPTY instance, and false
 * flags, zero years, null arrays and a null sort are left out.
 */
package ru.valvonex.modelutils;

import ru.valvonex.models.content.Filter;
import ru.valvonex.rocket.RocketBaseEvent;

public final class CommonRocketUtils {

    public static RocketBaseEvent.Details createGenreDetails(Filter filter) {
        if (filter == null) return RocketBaseEvent.Details.EMPTY;
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        if (filter.has_localization) details.put(Boolean.TRUE, "filter_has_localization");
        if (filter.has_subtitles) details.put(Boolean.TRUE, "filter_has_subtitles");
        if (filter.year_to != 0) details.put(filter.year_to, "filter_year_to");
        if (filter.year_from != 0) details.put(filter.year_from, "filter_year_from");
        // Genres take precedence over the category: the category is written only when there are no
        // genres and it is not -1. For example, genre [3, 5] with category 2 writes two
        // "filter_genres" entries and no category.
        if (filter.genre != null && filter.genre.length != 0) {
            for (int i = 0; i < filter.genre.length; i++) {
                details.put(filter.genre[i], "filter_genres");
            }
        } else if (filter.category != -1) details.put(filter.category, "filter_categories");
        if (filter.country != null) {
            for (int i = 0; i < filter.country.length; i++) {
                details.put(filter.country[i], "filter_countries");
            }
        }
        // Null slots in paid_types are skipped, and the Token of each remaining entry is written.
        if (filter.paid_types != null) {
            for (int i = 0; i < filter.paid_types.length; i++) {
                if (filter.paid_types[i] != null) details.put(filter.paid_types[i].Token, "filter_paid_types");
            }
        }
        if (filter.sort != null) details.put(filter.sort, "filter_sort");
        return details;
    }
}
