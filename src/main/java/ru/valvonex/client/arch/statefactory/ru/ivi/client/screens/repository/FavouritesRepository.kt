/*
 * Wraps favourites requests to the Sheldon requester so each one first takes version data from the
 * version provider and sends its appVersion as headersId. Flow methods chain through flatMapConcat
 * and Rx methods through flatMap, so no request starts before version data arrives, and each
 * version emission starts one request. Check methods reduce the response to whether the given id
 * is in favouriteIdsSet. Change methods reduce the result to true only for a SuccessResult. The
 * LightContent and Content overloads sort ids by kind before building the request.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.valvonex.mapi.FlowUtils.filterAndMapNotNull
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.CheckFavouritesResponse
import ru.valvonex.pivi.SheldonPiviRequester

class FavouritesRepository @Inject constructor(
    val versionInfoProvider: VersionInfoProvider.Runner,
    val sheldonPiviRequester: SheldonPiviRequester,
) {
    /**
     * If both arrays are empty, no request is sent and the flow emits a single null for that
     * version emission.
     */
    fun checkFavourites(contentIds: IntArray, compilationIds: IntArray) =
        versionInfoProvider.fromVersionFlow().flatMapConcat { versionData ->
            if (contentIds.isEmpty() && compilationIds.isEmpty()) {
                flowOf(null)
            } else {
                sheldonPiviRequester.checkFavourites(
                    contentIds = contentIds,
                    compilationIds = compilationIds,
                    headersId = versionData.appVersion
                ).map { it.get() }
            }
        }

    /**
     * isVideo decides whether the id goes in contentIds or compilationIds. The answer is false
     * when get() gives null or when favouriteIdsSet lacks the id.
     */
    fun checkFavourites(contentId: Int, isVideo: Boolean) =
        versionInfoProvider.fromVersionFlow().flatMapConcat { versionData ->
            if (isVideo) sheldonPiviRequester.checkFavourites(
                contentIds = intArrayOf(contentId),
                headersId = versionData.appVersion,
            )
            else sheldonPiviRequester.checkFavourites(
                compilationIds = intArrayOf(contentId),
                headersId = versionData.appVersion,
            )
        }.map { result ->
            result.get()?.favouriteIdsSet?.contains(contentId) ?: false
        }

    fun checkFavouritesRx(contentId: Int, isVideo: Boolean) =
        versionInfoProvider.fromVersion().flatMap { versionData ->
            (if (isVideo) sheldonPiviRequester.checkFavouritesRx(
                contentIds = intArrayOf(contentId),
                headersId = versionData.appVersion,
            )
            else sheldonPiviRequester.checkFavouritesRx(
                compilationIds = intArrayOf(contentId),
                headersId = versionData.appVersion,
            )).compose(RxUtils.betterErrorStackTrace<RequestResult<CheckFavouritesResponse>>())
        }.map {
            // True only when the response's favouriteIdsSet holds contentId; the error-stack
            // transformer is applied to the request before this mapping.
            it.get().favouriteIdsSet.contains(contentId)
        }

    /**
     * takeIf puts the id in exactly one of the two parameters and leaves the other null, e.g.
     * contentId 5 with isVideo false sends contentId null and compilationId 5.
     */
    fun changeFavourite(contentId: Int, isAdd: Boolean, isVideo: Boolean) =
        versionInfoProvider.fromVersionFlow().flatMapConcat { versionData ->
            sheldonPiviRequester.changeFavourite(
                isAdd = isAdd,
                contentId = contentId.takeIf { isVideo },
                compilationId = contentId.takeIf { !isVideo },
                headersId = versionData.appVersion,
            )
        }.map { it is SuccessResult }

    /**
     * Uses the same id routing as changeFavourite, on the Rx version source.
     */
    fun changeFavouriteRx(contentId: Int, isAdd: Boolean, isVideo: Boolean) =
        versionInfoProvider.fromVersion().flatMap { versionData ->
            sheldonPiviRequester.changeFavouriteRx(
                isAdd = isAdd,
                contentId = contentId.takeIf { isVideo },
                compilationId = contentId.takeIf { !isVideo },
                headersId = versionData.appVersion,
            )
        }.map {
            it is SuccessResult
        }

    fun checkFavourites(contents: Array<LightContent>): Flow<CheckFavouritesResponse?> {
        // Ids of any kind other than 1 or 2 are dropped. E.g. kinds 1, 2, 3 with ids 10, 20, 30
        // give contentIds [10] and compilationIds [20]. If nothing remains, the array overload
        // emits null without a request.
        val contentsIds = ArrayList<Int>()
        val compilationIds = ArrayList<Int>()
        // kind 1 is a video, kind 2 is a compilation
        for (content in contents) {
            when (content.kind) {
                1 -> {
                    contentsIds.add(content.id)
                }

                2 -> {
                    compilationIds.add(content.id)
                }
            }
        }
        return checkFavourites(contentsIds.toIntArray(), compilationIds.toIntArray())
    }

    /**
     * The request always passes withFinished false. Its results then go through the server-error
     * check, the no-result check and filterAndMapNotNull, in that order.
     */
    fun getFavourites(limit: Int, pageToken: String = "") =
        versionInfoProvider
            .fromVersionFlow()
            .flatMapConcat { data ->
                sheldonPiviRequester.getFavourites(data.appVersion, limit, pageToken, false)
            }
            .throwApiExceptionIfServerError()
            .throwApiExceptionIfNoResult()
            .filterAndMapNotNull()

    /**
     * For a null content or an unknown kind, no request is sent. A ServerAnswerError carrying "not
     * valid content" is emitted instead and goes through the same SuccessResult test.
     */
    fun changeFavourite(content: Content?, isAdd: Boolean) =
        versionInfoProvider.fromVersionFlow().flatMapConcat { versionData ->
            // kind 1 is a video, kind 2 is a compilation
            when (content?.kind) {
                1 -> {
                    sheldonPiviRequester.changeFavourite(
                        headersId = versionData.appVersion,
                        contentId = content.id,
                        isAdd = isAdd,
                    )
                }

                2 -> {
                    sheldonPiviRequester.changeFavourite(
                        headersId = versionData.appVersion,
                        compilationId = content.id,
                        isAdd = isAdd,
                    )
                }

                else -> flowOf(ServerAnswerError<String>("not valid content"))
            }
        }.map { it is SuccessResult }
}
