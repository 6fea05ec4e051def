/*
 * Sets out the contract for requests to the Sheldon services: favourites, unfinished watch
 * history, notifications and purchases. Every result is a RequestResult, delivered through a
 * coroutine Flow or an RxJava Observable. Callers choose the variant that matches their code, and
 * both variants share the same parameters except where noted on a member.
 */
package ru.valvonex.pivi

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.sheldon.common.SystemListType
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.CheckFavouritesResponse
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.GetFavouritesResponse
import ru.valvonex.models.kotlinmodels.sheldon.notifications.response.CheckNotificationsResponse
import ru.valvonex.models.kotlinmodels.sheldon.purchases.response.GetPurchasesResponse
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.request.UnfinishedFilters
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.GetUnfinishedResponse

/**
 * Each operation has a Flow variant and an Rx variant; getPurchases has only a Flow variant. The
 * first Int of most calls is the app version, which selects the header set.
 */
interface SheldonPiviRequester {
    /**
     * limit caps the page size, and pageToken, when non-null, continues from an earlier page.
     */
    fun getFavourites(appVersion: Int, limit: Int, pageToken: String?, withFinished: Boolean): Flow<RequestResult<GetFavouritesResponse>>

    /**
     * Rx twin of getFavourites with identical parameters.
     */
    fun getFavouritesRx(appVersion: Int, limit: Int, pageToken: String?, withFinished: Boolean): Observable<RequestResult<GetFavouritesResponse>>

    /**
     * Only one id is sent; contentId takes precedence over compilationId.
     */
    fun changeFavourite(headersId: Int, isAdd: Boolean, contentId: Int? = null, compilationId: Int? = null): Flow<RequestResult<EmptyResponse>>

    /**
     * Takes headersId where most calls take appVersion, with the same defaults as the Flow
     * variant.
     */
    fun changeFavouriteRx(headersId: Int, isAdd: Boolean, contentId: Int? = null, compilationId: Int? = null): Observable<RequestResult<EmptyResponse>>

    /**
     * Pages by limit, while the Rx variant takes an offset and has no showUpcomingEpisode flag.
     */
    fun getUnfinished(
        appVersion: Int,
        limit: Int,
        showUpcomingEpisode: Boolean,
        filtersInclude: UnfinishedFilters?,
        filtersExclude: UnfinishedFilters?,
        showNewEpisodesCount: Boolean
    ): Flow<RequestResult<GetUnfinishedResponse>>

    /**
     * Takes offset instead of limit, and its filter parameters carry different names than the Flow
     * variant.
     */
    fun getUnfinishedRx(
        appVersion: Int,
        offset: Int,
        includeFilters: UnfinishedFilters?,
        excludeFilters: UnfinishedFilters?,
        showNewEpisodesCount: Boolean
    ): Observable<RequestResult<GetUnfinishedResponse>>

    /**
     * The result is a Boolean rather than EmptyResponse, and isCompilation travels alongside the
     * two nullable ids.
     */
    fun deleteWatchHistory(appVersion: Int, force: Boolean, contentId: Int?, compilationId: Int?, isCompilation: Boolean): Flow<RequestResult<Boolean>>

    fun deleteWatchHistoryRx(appVersion: Int, force: Boolean, contentId: Int?, compilationId: Int?, isCompilation: Boolean): Observable<RequestResult<Boolean>>

    /**
     * Both id arrays default to empty, and because headersId comes after them, a call that relies
     * on the defaults must pass headersId by name.
     */
    fun checkFavourites(contentIds: IntArray = IntArray(0), compilationIds: IntArray = IntArray(0), headersId: Int): Flow<RequestResult<CheckFavouritesResponse>>

    fun checkFavouritesRx(contentIds: IntArray = IntArray(0), compilationIds: IntArray = IntArray(0), headersId: Int): Observable<RequestResult<CheckFavouritesResponse>>

    /**
     * listType, a SystemListType, picks the list that is checked for the given video or
     * compilation.
     */
    fun checkNotification(appVersion: Int, listType: SystemListType, videoId: Int?, compilationId: Int?): Flow<RequestResult<CheckNotificationsResponse>>

    fun checkNotificationRx(appVersion: Int, listType: SystemListType, videoId: Int?, compilationId: Int?): Observable<RequestResult<CheckNotificationsResponse>>

    /**
     * isAdd chooses between adding the item to the given list and removing it from that list.
     */
    fun changeNotification(appVersion: Int, isAdd: Boolean, list: SystemListType, videoId: Int?, compilationId: Int?): Flow<RequestResult<EmptyResponse>>

    fun changeNotificationRx(appVersion: Int, isAdd: Boolean, list: SystemListType, videoId: Int?, compilationId: Int?): Observable<RequestResult<EmptyResponse>>

    /**
     * pageToken comes before appVersion here, unlike the other calls, and there is no Rx variant.
     */
    fun getPurchases(pageToken: String?, appVersion: Int, contentSale: String?, collapseSeasons: Boolean, count: Int): Flow<RequestResult<GetPurchasesResponse>>
}
