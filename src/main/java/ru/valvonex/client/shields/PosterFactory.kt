/*
 * Builds a poster subtitle for unfinished content from its kind, season and episode fields,
 * choosing among resource patterns; content of any other kind gets null.
 */
package ru.valvonex.client.shields

import ru.valvonex.client.R
import ru.valvonex.modelutils.CategoriesGenresHolder
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.tools.StringResourceWrapper

object PosterFactory {

    @JvmStatic
    fun createSubtitle(resources: StringResourceWrapper, content: LightUnfinishedContent): String? {
        var subtitle: String? = null;

        // Kind 1 with a compilation is handled as a series; kind 1 without one falls to the movie
        // branch, since isCompilation is checked first.
        val isCompilation = content.kind == 1 && content.compilation != null;
        val isMovie = content.kind == 1;
        // Season -1 or a virtual season drops the season part; an empty season_title falls back to
        // a numbered season string.
        val existSeason = content.season != -1 && !content.is_virtual_season;
        if (isCompilation && existSeason) {
            var seasonTitle = content.season_title;
            if (seasonTitle.isNullOrEmpty()) {
                seasonTitle = resources.getString(R.string.season_with_season_number, content.season);
            }
            subtitle = resources.getString(R.string.season_with_episode_number, seasonTitle, content.episode);
        } else if (isCompilation) {
            subtitle = resources.getString(R.string.season_or_episode_number_only_pattern, content.episode);
        } else if (isMovie) {
            val year = content.year;
            // Genre comes from the first genre id; an unknown genre puts empty text into the movie
            // pattern.
            val genre = CategoriesGenresHolder.getGenre(content.genres.first().toLong())
            subtitle = genre?.title ?: ""

            subtitle = resources.getString(R.string.subtitle_movie_pattern, year, subtitle)
        }
        return subtitle
    }
}
