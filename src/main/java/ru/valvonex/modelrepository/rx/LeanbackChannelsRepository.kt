package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.models.promo.Promo

/**
 * What the TV launcher's channels show: the user's recommendations, or the promo block for the
 * rest, and the videos to continue watching.
 */
interface LeanbackChannelsRepository {
    fun getRecommendations(appVersion: Int, count: Int): Observable<Array<CardlistContent>>

    fun getPromoBlock(appVersion: Int, count: Int): Observable<Array<Promo>>

    fun getLastWatchedVideo(appVersion: Int): Observable<Array<LastWatchedVideo>>
}
