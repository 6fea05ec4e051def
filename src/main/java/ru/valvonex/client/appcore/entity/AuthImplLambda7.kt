/*
 * Holds small stateless RxJava conversion steps, with the body picked by classId. Several branches
 * unwrap or normalize RequestResult values. These include error results for Verimatrix login,
 * favourites results and watch-time results. Other branches build CheckableFilterItemState arrays
 * from countries and genres, or pull simple fields out of click events and VersionData. Branches
 * 0, 2, 3 and 5 return Observables for use in flatMap, and the rest return plain values for map.
 * Branch 5 builds a second instance with classId 6 to turn a challenge result into its session.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.anr.AnrHandlerLambda1
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor
import ru.valvonex.client.screens.repository.GetSerialEpisodesRepository
import ru.valvonex.client.screensimpl.bundle.events.BundleScreenOtherBundleClickEvent
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.rx.compilations.LocalSeason
import ru.valvonex.models.ContentRatingData
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.CompilationWatchtime
import ru.valvonex.models.content.Country
import ru.valvonex.models.content.Genre
import ru.valvonex.models.content.GenreIcons
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.VideoWatchtime
import ru.valvonex.models.filter.DynamicFilter
import ru.valvonex.models.filter.FilterType
import ru.valvonex.models.screen.state.CheckableFilterItemState
import ru.valvonex.models.user.VerimatrixChallengeResult
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.models.version.VersionData
import ru.valvonex.utils.ArrayUtils

// Several stateless functions share this class; classId selects which one runs.
class AuthImplLambda7(val classId: Int) : Function<Any, Any?> {

    /**
     * Branches that cast get() to a nullable type return null when the result carries no payload.
     */
    override fun apply(obj: Any): Any? {
        return when (this.classId) {
            0 -> {
                val result = obj as RequestResult<*>
                if (result is ServerAnswerError<*>) {
                    val errorContainer = result.mErrorContainer
                    // A ServerAnswerError that still says NO_ERROR is rewritten to ERROR_UNKNOWN.
                    // A new ServerAnswerError on the same container is then emitted.
                    if (errorContainer.mError == RequestRetrier.MapiError.NO_ERROR) {
                        errorContainer.onError(RequestRetrier.MapiError.ERROR_UNKNOWN, errorContainer.mErrorObject)
                    }
                    Observable.just(ServerAnswerError<Any>(errorContainer))
                } else {
                    Observable.just(result).doOnNext(RxUtils.EMPTY_CONSUMER)
                }
            }
            1 -> (obj as VerimatrixUser).session
            2 -> {
                val result = obj as RequestResult<*>
                if (!result.notEmpty()) {
                    // An empty result is passed to AuthImpl.throwError, labelled with the name of
                    // the flow.
                    AuthImpl.throwError(result, "createAndApplyVerimatrix")
                }
                Observable.just(result.get() as VerimatrixUser)
            }
            3 -> {
                val result2 = obj as RequestResult<*>
                if (!result2.notEmpty()) {
                    AuthImpl.throwError(result2, "loginOrCreateVerimatrixUser")
                }
                Observable.just(result2.get() as VerimatrixUser)
            }
            4 -> (obj as VerimatrixUser).session
            5 -> {
                val result3 = obj as RequestResult<*>
                if (!result3.notEmpty()) {
                    AuthImpl.throwError(result3, "loginOrCreateVerimatrixUser")
                }
                // The challenge result passes through the AnrHandlerLambda1(14) filter before the
                // classId-6 instance maps it to its session. When the filter rejects it, the
                // Observable completes empty.
                Observable.just(result3.get() as VerimatrixChallengeResult).filter(AnrHandlerLambda1(14)).map(AuthImplLambda7(6))
            }
            6 -> (obj as VerimatrixChallengeResult).session
            7 -> {
                val result4 = obj as RequestResult<*>
                if (result4 is SuccessResult<*>) {
                    // A SuccessResult gives a FavouriteModel built from its Boolean mT. An error
                    // gives false plus the container's user message, or an empty string when the
                    // container or the message is missing.
                    AddOrRemoveFavouriteInteractor.FavouriteModel((result4.mT as Boolean))
                } else {
                    val errorContainer = (result4 as ServerAnswerError<*>).mErrorContainer
                    val userMessage: String? = if (errorContainer != null) errorContainer.getUserMessage() else null
                    AddOrRemoveFavouriteInteractor.FavouriteModel(false, userMessage ?: "")
                }
            }
            // Ignores the input and always yields an empty string.
            8 -> ""
            9 -> (obj as RequestResult<*>).get() as ContentRatingData?
            10 -> (obj as RequestResult<*>).get() as DynamicFilter?
            11 -> {
                val countryArr = obj as Array<Country>
                val checkableFilterItemStateArr = arrayOfNulls<CheckableFilterItemState>(countryArr.size)
                // Builds one CHECKBOX item of type COUNTRIES per country, at the same index. An
                // empty array gives an empty array.
                for (i in countryArr.indices) {
                    val checkableFilterItemState = CheckableFilterItemState()
                    checkableFilterItemState.viewType = CheckableFilterItemState.ViewType.CHECKBOX
                    checkableFilterItemState.type = FilterType.COUNTRIES
                    checkableFilterItemState.title = countryArr[i].title
                    checkableFilterItemState.id = countryArr[i].id
                    checkableFilterItemStateArr[i] = checkableFilterItemState
                }
                checkableFilterItemStateArr
            }
            12 -> {
                val genreArr = obj as Array<Genre>
                val checkableFilterItemStateArr2 = arrayOfNulls<CheckableFilterItemState>(genreArr.size)
                for (i2 in genreArr.indices) {
                    val checkableFilterItemState2 = CheckableFilterItemState()
                    checkableFilterItemState2.viewType = CheckableFilterItemState.ViewType.CHECKBOX
                    checkableFilterItemState2.type = FilterType.GENRES
                    checkableFilterItemState2.title = genreArr[i2].title
                    checkableFilterItemState2.id = genreArr[i2].id
                    checkableFilterItemState2.genre_ids = genreArr[i2].genres_list
                    val genreIcons: GenreIcons? = genreArr[i2].icons
                    // genreIcon is filled only when the genre has icons, and then uses icon_32.
                    if (genreIcons != null) {
                        checkableFilterItemState2.genreIcon = genreIcons.icon_32
                    }
                    checkableFilterItemStateArr2[i2] = checkableFilterItemState2
                }
                checkableFilterItemStateArr2
            }
            13 -> (obj as VersionData).first
            14 -> (obj as List<*>)[0] as Video?
            15 -> {
                val result5 = obj as RequestResult<*>
                if (result5.notEmpty() && result5 is SuccessResult<*>) {
                    val videoWatchtime = result5.get() as VideoWatchtime
                    // Mutates the VideoWatchtime in place. For example, a finished video with
                    // watch_time 1200 is reported with watch_time 0.
                    if (videoWatchtime.finished) {
                        videoWatchtime.watch_time = 0
                    }
                    ContentWatchTimeInteractor.WatchTimeResult(ContentWatchTimeInteractor.ContentWatchTimeModel(videoWatchtime.id, videoWatchtime.watch_time), true)
                } else {
                    // A failed or empty result gives a model with id 0 and time 0, flagged false.
                    ContentWatchTimeInteractor.WatchTimeResult(ContentWatchTimeInteractor.ContentWatchTimeModel(0, 0), false)
                }
            }
            16 -> (obj as RequestResult<*>).get() as VideoWatchtime?
            17 -> {
                val videoWatchtime2 = obj as VideoWatchtime
                if (videoWatchtime2.finished) {
                    videoWatchtime2.watch_time = 0
                }
                videoWatchtime2
            }
            18 -> {
                val videoWatchtime3 = obj as VideoWatchtime
                ContentWatchTimeInteractor.WatchTimeResult(ContentWatchTimeInteractor.ContentWatchTimeModel(videoWatchtime3.id, videoWatchtime3.watch_time), true)
            }
            19 -> {
                val result6 = obj as RequestResult<*>
                val watchtimes: Array<CompilationWatchtime>? = if (result6.notEmpty() && result6 is SuccessResult<*>) {
                    result6.get() as Array<CompilationWatchtime>?
                } else {
                    null
                }
                // The flag tells the cases apart. A successful result with an empty array gives an
                // empty model flagged true, while a failure gives an empty model flagged false.
                // Only the first watchtime is used.
                if (ArrayUtils.isEmpty(watchtimes)) {
                    ContentWatchTimeInteractor.WatchTimeResult(ContentWatchTimeInteractor.ContentWatchTimeModel(), watchtimes != null)
                } else {
                    ContentWatchTimeInteractor.WatchTimeResult(ContentWatchTimeInteractor.ContentWatchTimeModel(watchtimes!![0]), true)
                }
            }
            20 -> (obj as RequestResult<*>).get() as Array<CompilationWatchtime>?
            21 -> {
                val compilationWatchtimeArr = obj as Array<CompilationWatchtime>?
                if (ArrayUtils.isEmpty(compilationWatchtimeArr)) {
                    // Unlike branch 19, the flag is true even when the array is null or empty.
                    ContentWatchTimeInteractor.WatchTimeResult(ContentWatchTimeInteractor.ContentWatchTimeModel(), true)
                } else {
                    ContentWatchTimeInteractor.WatchTimeResult(ContentWatchTimeInteractor.ContentWatchTimeModel(compilationWatchtimeArr!![0]), true)
                }
            }
            22 -> obj as List<*>
            23 -> (obj as RequestResult<*>).get() as GetSerialEpisodesRepository.Result?
            24 -> SuccessResult(obj as GetSerialEpisodesRepository.Result)
            // Wraps a LocalSeason into GetSerialEpisodesRepository.Result, and branch 24 wraps
            // such a Result into a SuccessResult.
            25 -> GetSerialEpisodesRepository.Result(obj as LocalSeason)
            26 -> (obj as BundleScreenOtherBundleClickEvent).position
            27 -> (obj as CollectionItemClickEvent).position
            28 -> (obj as RequestResult<*>).get() as Array<CardlistContent>?
            else -> (obj as RequestResult<*>).get() as CollectionInfo?
        }
    }
}
