/*
 * Loads the video to play after a given one. A coroutine asks the requester for a list of next
 * videos, picks one entry, fills in its timer and converted video, and passes it to the listener.
 * If the request fails, the listener gets null. Responses that are not a SuccessResult are
 * filtered out, so the listener never hears about them.
 */
package ru.valvonex.modelrepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.Action
import ru.valvonex.models.content.Video
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.models.vhs.toVideo
import ru.valvonex.pivi.VhsPiviRequester
import ru.valvonex.player.model.NextVideoRepository

class NextVideoRepositoryImpl @JvmOverloads constructor(
    val mAppVersion: Int,
    val vhsPiviRequester: VhsPiviRequester,
    scopeToRunOn: CoroutineScope? = null
) : NextVideoRepository {

    val currentScope = scopeToRunOn ?: CoroutineScope(Dispatchers.IO)

    override fun loadNextVideo(video: Video?, listener: NextVideoRepository.OnNextVideoLoadedListener?) {
        // flowOn(Dispatchers.Main) below moves only the operators above it, including the request
        // and selection, onto Main; collect and the listener call run on currentScope's
        // dispatcher.
        currentScope.launch {
            // A null video sends id -1. catch sees only upstream errors; after reporting null it
            // ends the flow without emitting.
            vhsPiviRequester.getNextVideo(mAppVersion, video?.id ?: -1)
                .throwApiExceptionIfServerError()
                .catch { listener?.onNextVideoLoaded(null) }
                .filter { it is SuccessResult }
                .map { it.get() }
                .map { response ->
                    var nextVideo: VhsNextVideo? = null
                    val results = response?.result
                    if (response != null && results != null) {
                        // В "списке следующих роликов" ищем первый с Action.MOVIE_OPEN и флагом play.
                        // Если ничего не нашли - берем первый в списке.
                        nextVideo = results.firstOrNull { n ->
                            n.controls?.main?.action == Action.MOVIE_OPEN.Token
                                && n.controls?.main?.movie_open?.play == true
                        } ?: results.firstOrNull()
                    }
                    if (nextVideo != null) {
                        // A missing timer becomes 0.
                        nextVideo.timer = response?.timer ?: 0
                        nextVideo.video = nextVideo.toVideo()
                    }
                    // This is null when the response or its list is missing or the list is empty,
                    // and the listener then gets null.
                    nextVideo
                }
                .flowOn(Dispatchers.Main)
                .collect { listener?.onNextVideoLoaded(it) }
        }
    }
}
