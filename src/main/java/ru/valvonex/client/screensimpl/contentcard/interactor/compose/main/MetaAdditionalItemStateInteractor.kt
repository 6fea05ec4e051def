/*
 * Builds the extra meta line for a content card: a length text, a year or year range, an age mark,
 * and a combined string of the year, the first origin country and the age mark. For videos, the
 * length comes from the first localization. For kind 2, it is a season count, falling back to an
 * episode count. Kind 2 years span the list's first and last entries in list order, so [2019,
 * 2020, 2022] gives 2019–2022.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.extensions.content.isAvailable
import ru.valvonex.client.extensions.content.isVideo
import ru.valvonex.client.extensions.content.isVirtualSeason
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.content.MetaInfoUtils
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.state.contentcard.main.MetaAdditionalItemState
import ru.valvonex.modelutils.CountriesHolder
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.appendSepWithText

@BasePresenterScope
class MetaAdditionalItemStateInteractor @Inject constructor(private val mStrings: StringResourceWrapper) {

    fun createBlockState(model: ContentCardModel): MetaAdditionalItemState {
        return MetaAdditionalItemState().apply {
            duration = when {
                model.isVideo -> {
                    val duration = model.localizations?.firstOrNull()?.duration
                    MetaInfoUtils.getDurationForVideo(duration, mStrings)
                }
                // kind 2: serial with seasons
                model.kind == 2 -> {
                    model.seasons?.let {
                        // Consider two available seasons: A, real, with 10 episodes, and B,
                        // virtual, with 8. They give seasonsCount 1 and episodesCount 18, so the
                        // season plural is used. With only B, it falls back to 8 episodes.
                        val episodesCount = it.fold(0) { episodesCount, season -> episodesCount + if (season.isAvailable()) season.episode_count else 0 }
                        val seasonsCount = it.count { season -> season.isAvailable() && !season.isVirtualSeason() }

                        when {
                            seasonsCount > 0 -> mStrings.getQuantityString(R.plurals.seasoncount, seasonsCount, seasonsCount)
                            episodesCount > 0 -> mStrings.getQuantityString(R.plurals.seriescount, episodesCount, episodesCount)
                            else -> null
                        }
                    }
                }
                else -> null
            }

            // kind 1 has a single year, kind 2 has a list of years
            year =
                if (model.kind == 1 && model.year != 0) model.year.toString()
                else if (model.kind == 2 && model.years?.size == 1) model.years!!.first().toString()
                else if (model.kind == 2 && (model.years?.size ?: 0) > 1) "${model.years?.first()}–${model.years?.last()}"
                else null

            // A restrict of 16 becomes "16+"; a null restrict stays null.
            restrict = model.restrict?.let { "$it+" }

            val country: String? = model.origin_countries?.firstOrNull()?.let {
                CountriesHolder.getCountry(it.id.toLong())?.title
            }

            // These are copied into vals so the null check can smart-cast, because year and
            // restrict are mutable properties of the state.
            val localYear = year
            val localRestrict = restrict

            fullMetaAdditional = buildString {
                if (localYear != null) append(localYear)

                appendSepWithText(country)
                appendSepWithText(localRestrict)
            }
        }
    }
}
