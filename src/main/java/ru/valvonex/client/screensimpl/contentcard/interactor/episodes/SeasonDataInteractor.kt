/*
 * Loads a content card's seasons as a stream. It fires the content card info request for the given
 * params, keeps only available seasons, and reverses them when the content's episode order is
 * reversed. An emission is dropped when its list hashes the same as the previous one. Clearing
 * this interactor also clears the card info interactor it reads from.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.extensions.content.isAvailable
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseArrayDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.EpisodeSortOrder
import ru.valvonex.models.screen.ContentParams

@BasePresenterScope
class SeasonDataInteractor @Inject constructor(private val mContentCardInfoInteractor: ContentCardInfoInteractor) :
    BaseArrayDataInteractor<ContentParams, ContentCardSeason>() {
    override fun clearData() {
        super.clearData()
        mContentCardInfoInteractor.clearData()
    }

    /**
     * distinctUntilChanged compares only with the last hashCode, so only a list that hashes like
     * the one just before it is dropped.
     */
    override fun load(contentParams: ContentParams): Observable<List<ContentCardSeason>> =
        fireObservable(contentParams, mContentCardInfoInteractor)
            .map { contentCardModel ->
                val seasons = contentCardModel.seasons
                // Missing seasons give an empty list, which is still emitted unless the previous
                // list hashed the same.
                if (seasons == null) emptyList()
                else {
                    // Seasons failing isAvailable are dropped before any reversal.
                    val seasonList = seasons.asSequence().filter(ContentCardSeason::isAvailable).toMutableList()
                    // Example: available seasons 1, 2, 3 come out as 3, 2, 1 when the order is
                    // REVERSED. reversed() returns a new list.
                    if (contentCardModel.episode_sort_order === EpisodeSortOrder.REVERSED) seasonList.reversed() else seasonList
                }
            }.distinctUntilChanged { seasonList -> seasonList.hashCode() }
}
