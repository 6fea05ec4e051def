package ru.valvonex.modelutils;

import ru.valvonex.models.content.Filter;
import ru.valvonex.rocket.RocketBaseEvent;

public final class CommonRocketUtils {

    public static RocketBaseEvent.Details createGenreDetails(Filter filter) {
        // A null filter yields the shared EMPTY details, not a new instance.
        if (filter == null) return RocketBaseEvent.Details.EMPTY;
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        if (filter.has_localization) details.put("filter_has_localization", Boolean.TRUE);
        if (filter.has_subtitles) details.put("filter_has_subtitles", Boolean.TRUE);
        // A zero year means unset and is not reported.
        if (filter.year_to != 0) details.put("filter_year_to", filter.year_to);
        if (filter.year_from != 0) details.put("filter_year_from", filter.year_from);
        // Genres take precedence: categories are reported only when no genre is given, and -1
        // means no category.
        if (filter.genre != null && filter.genre.length != 0) {
            for (int i = 0; i < filter.genre.length; i++) {
                details.put("filter_genres", filter.genre[i]);
            }
        } else if (filter.category != -1) details.put("filter_categories", filter.category);
        if (filter.country != null) {
            for (int i = 0; i < filter.country.length; i++) {
                details.put("filter_countries", filter.country[i]);
            }
        }
        if (filter.paid_types != null) {
            for (int i = 0; i < filter.paid_types.length; i++) {
                // Null paid types are skipped and only their Token is reported.
                if (filter.paid_types[i] != null) details.put("filter_paid_types", filter.paid_types[i].Token);
            }
        }
        if (filter.sort != null) details.put("filter_sort", filter.sort);
        return details;
    }
}
