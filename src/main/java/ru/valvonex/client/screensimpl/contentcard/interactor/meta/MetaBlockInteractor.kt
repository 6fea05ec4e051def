/*
 * Builds the meta block state for a content card from the item that ContentCardInfoInteractor
 * loads for the given params. Each loaded item becomes two text lines inside a visible state made
 * by MetaStateInteractor, and its string resources supply the duration texts. The stream first
 * emits a loading state, then the built state, or an invisible state when the source fails or
 * completes without items. The first line holds the year or year range, the duration and the age
 * rating; the second holds origin country titles, then genre titles, joined by bullets.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.meta

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlin.math.min
import ru.valvonex.client.extensions.content.isVideo
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.utils.content.MetaInfoUtils
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.MetaBlockState
import ru.valvonex.modelutils.CategoriesGenresHolder
import ru.valvonex.modelutils.CountriesHolder
import ru.valvonex.utils.appendDoubleSpaceWithText
import ru.valvonex.utils.appendNotNullText

/**
 *  Основной контейнер для всех метаданных
 */
@BasePresenterScope
class MetaBlockInteractor @Inject constructor(
        private val mContentCardInfoInteractor: ContentCardInfoInteractor,
        private val mStateInteractor: MetaStateInteractor,
        contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<MetaBlockState>(contentParamsHolder){

    override fun requestState(contentParams: ContentParams): Observable<MetaBlockState> =
            mContentCardInfoInteractor.fireObservable(contentParams, true)
                    .map { movie ->
                        val strings = mStateInteractor.mStrings
                        mStateInteractor.createVisibleState {
                            firstLine = with(StringBuilder()) {
                                // Year text: a video with a nonzero year shows that year. Kind 2
                                // with one entry in years shows that entry, and with several shows
                                // the first and last joined by a dash, so [2019, 2020, 2022] gives
                                // "2019–2022". Any other case yields null.
                                val text = when {
                                    movie.isVideo && movie.year != 0 -> movie.year.toString()
                                    movie.kind == 2 && movie.years?.size == 1 ->
                                        movie.years!!.first().toString()
                                    movie.kind == 2 && (movie.years?.size ?: 0) > 1 ->
                                        "${movie.years!!.first()}–${movie.years!!.last()}"
                                    else -> null
                                }
                                appendDoubleSpaceWithText(text)
                                appendDoubleSpaceWithText(when {
                                    // Kind 1 takes its duration from the first localization, if
                                    // any, and kind 2 derives it from its seasons. Every other
                                    // kind passes null.
                                    movie.kind == 1 -> {
                                        val duration = movie.localizations?.firstOrNull()?.duration
                                        MetaInfoUtils.getDurationForVideo(duration, strings)
                                    }
                                    movie.kind == 2 -> MetaInfoUtils.getDurationForCompilation(movie.seasons, strings)
                                    else -> null
                                })
                                // The age restriction gets a plus suffix, so 16 becomes "16+". A
                                // null restriction passes null.
                                appendDoubleSpaceWithText(movie.restrict?.let { "$it+" })
                                toString()
                            }

                            secondLine = with(StringBuilder()) {
                                val maxOriginCountries = 2
                                val countriesSize = movie.origin_countries?.size ?: 0

                                // At most two countries are read. A null country id falls back to
                                // 0 before the lookup, and a title that is missing or blank is
                                // skipped without adding a bullet.
                                for (i in 0 until min(countriesSize, maxOriginCountries)) {
                                    (movie.origin_countries?.getOrNull(i)?.id ?: 0).let {
                                        CountriesHolder.getCountry(it.toLong())?.title
                                    }?.let {
                                        if (!it.isBlank()) {
                                            // A bullet goes only before an item that follows
                                            // earlier text, so the line never starts with one. A
                                            // genre after any country still gets one.
                                            if (this.isNotEmpty()) this.append('•')
                                            this.appendNotNullText(it)
                                        }
                                    }
                                }

                                val genresSize = movie.genres?.size ?: 0
                                // The genre limit keeps the total near four: no countries allow 4
                                // genres, one allows 3, and two or more allow 2. The limit uses
                                // the list size, so countries skipped for blank titles still use
                                // up slots.
                                val maxGenres = when {
                                    countriesSize >= maxOriginCountries -> 2
                                    else -> 4 - countriesSize
                                }

                                for (i in 0 until min(genresSize, maxGenres)) {
                                    (movie.genres?.getOrNull(i) ?: 0).let {
                                        CategoriesGenresHolder.getGenre(it.toLong())?.title
                                    }?.let {
                                        if (!it.isBlank()) {
                                            if (this.isNotEmpty()) this.append('•')
                                            this.appendNotNullText(it)
                                        }
                                    }
                                }

                                toString()
                            }
                        }
                    }
                    .onErrorReturnItem(mStateInteractor.createInvisibleState())
                    .switchIfEmpty(Observable.fromCallable {
                        // An empty source still produces an invisible state, created only when
                        // emptiness occurs. A failure is mapped to the invisible state by
                        // onErrorReturnItem just above.
                        mStateInteractor.createInvisibleState()
                    })
                    .startWithItem(mStateInteractor.createLoadingState(null))

    override fun clearData() {
        // Clears the shared info interactor's data, which is what requestState reads through.
        mContentCardInfoInteractor.clearData()
    }

}
