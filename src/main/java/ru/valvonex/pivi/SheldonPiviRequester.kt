package ru.valvonex.pivi

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.kotlinmodels.sheldon.common.SystemListType
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.request.UnfinishedFilters

/**
 * Each operation has a Flow variant and an Rx variant. The Rx variants do not always share a
 * signature: getUnfinishedRx takes no isProtected, and getPurchases has only a Flow variant.
 */
interface SheldonPiviRequester {
    /**
     * The result type is left open as RequestResult<*>, so callers must check the payload type
     * themselves.
     */
    fun getFavourites(appVersion: Int, limit: Int, cursor: String?, isProtected: Boolean): Flow<RequestResult<*>>

    fun getFavouritesRx(appVersion: Int, limit: Int, cursor: String?, isProtected: Boolean): Observable<RequestResult<*>>
    /**
     * userId and profileId are nullable, so implementations must handle requests without them.
     */
    fun changeFavourite(contentId: Int, isFavourite: Boolean, userId: Int?, profileId: Int?): Flow<RequestResult<*>>

    fun changeFavouriteRx(contentId: Int, isFavourite: Boolean, userId: Int?, profileId: Int?): Observable<RequestResult<*>>
    fun getUnfinished(limit: Int, episodeId: Int, isProtected: Boolean, filter: UnfinishedFilters?, seasonFilter: UnfinishedFilters?, withUnfinished: Boolean): Flow<RequestResult<*>>

    fun getUnfinishedRx(limit: Int, episodeId: Int, filter: UnfinishedFilters?, seasonFilter: UnfinishedFilters?, withUnfinished: Boolean): Observable<RequestResult<*>>
    fun deleteWatchHistory(id: Int, isProtected: Boolean, seasonId: Int?, episodeId: Int?, save: Boolean): Flow<RequestResult<*>>

    fun deleteWatchHistoryRx(id: Int, isProtected: Boolean, seasonId: Int?, episodeId: Int?, save: Boolean): Observable<RequestResult<*>>
    fun checkFavourites(id: IntArray, kind: IntArray, userId: Int): Flow<RequestResult<*>>

    fun checkFavouritesRx(id: IntArray, kind: IntArray, userId: Int): Observable<RequestResult<*>>
    fun checkNotification(contentId: Int, systemList: SystemListType, seasonId: Int?, episodeId: Int?): Flow<RequestResult<*>>

    fun checkNotificationRx(contentId: Int, systemList: SystemListType, seasonId: Int?, episodeId: Int?): Observable<RequestResult<*>>
    fun changeNotification(contentId: Int, isNotification: Boolean, systemList: SystemListType, seasonId: Int?, episodeId: Int?): Flow<RequestResult<*>>

    fun changeNotificationRx(contentId: Int, isNotification: Boolean, systemList: SystemListType, seasonId: Int?, episodeId: Int?): Observable<RequestResult<*>>
    fun getPurchases(userId: String, profileId: Int, wType: String, pType: Boolean, days: Int): Flow<RequestResult<*>>

}
