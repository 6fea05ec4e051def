package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.models.promo.Promo

/**
 * Runs from the channels worker, outside the app's graph, so nothing is cached; each observable
 * gives the successful answers only.
 */
class LeanbackChannelsRepositoryImpl : LeanbackChannelsRepository {

    /** The main page's recommendations, as the catalogue asks for them. */
    override fun getRecommendations(appVersion: Int, count: Int): Observable<Array<CardlistContent>> =
        Requester.getHydraRecommendationsRx(appVersion, "MAIN_PAGE", 0, false, count, null, null)

    /** The first count promos. */
    override fun getPromoBlock(appVersion: Int, count: Int): Observable<Array<Promo>> =
        RxRequests.successValues(RequesterWithExtendParams.getPromoItems(appVersion, null, 0, count - 1, null))

    /** All the unfinished videos. */
    override fun getLastWatchedVideo(appVersion: Int): Observable<Array<LastWatchedVideo>> =
        RxRequests.successValues(
            RxRequests.array(Requester.GENERAL_API.getUnfinishedVideo(null, null, DefaultParams(appVersion)), null, LastWatchedVideo::class.java)
        )
}
