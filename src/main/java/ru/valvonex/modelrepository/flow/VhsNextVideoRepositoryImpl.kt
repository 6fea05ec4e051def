/*
 * Loads the next video to play after a content item. For each app version the version provider
 * emits, it requests the next-video data, turns server errors and missing results into exceptions,
 * and picks one entry from the result list. It then fills that entry with the timer, a converted
 * video, the full recommendation list and the unavailable-episode data. flatMapMerge lets requests
 * started for successive versions run at once.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map

import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.Action
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.models.vhs.toVideo
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.VhsPiviRequester

class VhsNextVideoRepositoryImpl @Inject constructor(
    val vhsPiviRequester: VhsPiviRequester,
    val versionProvider: VersionInfoProvider.Runner
) : VhsNextVideoRepository {

    override fun loadNextVideo(contentId: Int?): Flow<VhsNextVideo?> {
        return versionProvider.fromVersionFlow().flatMapMerge { v ->

            with(FlowUtils) {
                // A null contentId is sent as -1.
                vhsPiviRequester.getNextVideo(v.appVersion, contentId ?: -1)
                    .betterErrorStackTrace()
                    .throwApiExceptionIfServerError()
                    .throwApiExceptionIfNoResult()
                    .filterAndMapNotNull()
                    .map { pivi ->
                        val recommendedVideos = pivi.result
                        // Prefer the entry whose main control opens and plays a movie, else take the first one
                        val nextVideo = pivi.result.firstOrNull {
                            // An entry with no main control gives false here, so it is never
                            // preferred.
                            it.controls?.main.let { c ->
                                c?.action == Action.MOVIE_OPEN.Token && c.movie_open?.play == true
                            }
                        } ?: pivi.result.firstOrNull()

                        // An empty result leaves nextVideo null, so the flow emits null. Otherwise
                        // the chosen entry is changed in place and also stays an element of its
                        // own recommendedVideos copy.
                        nextVideo?.apply {
                            // A missing timer becomes 0.
                            this.timer = (pivi.timer ?: 0)
                            this.video = this.toVideo()
                            this.recommendedVideos = recommendedVideos.toList()
                            this.unavailableEpisode = pivi.unavailable_episode
                        }
                    }
            }
        }
    }
}
