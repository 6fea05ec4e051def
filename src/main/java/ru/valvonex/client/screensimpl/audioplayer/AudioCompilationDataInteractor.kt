/*
 * Picks which content item an audio compilation should start from. It first reads the saved watch
 * times for the compilation and resumes the first unfinished entry at its stored position. Failing
 * that, it loads the compilation, takes its first available season and asks for that season's
 * first video. The watch-time flow drives the result, and each emission it makes can produce a
 * fresh starting point.
 */
package ru.valvonex.client.screensimpl.audioplayer

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils.filterAndMapNotNull
import ru.valvonex.modelrepository.flow.ContentInfoRepository
import ru.valvonex.modelrepository.flow.ContentRepository

@BasePresenterScope
class AudioCompilationDataInteractor @Inject constructor(
    private val contentRepository: ContentRepository,
    private val contentInfoRepository: ContentInfoRepository,
) {

    fun getTheFirstEpisodeAudioDataForStart(compilationId: Int): Flow<AudioDataForStart> {
        return contentInfoRepository.getContentWatchTimes(intArrayOf(compilationId))
            .flatMapMerge { times ->
                val time = times.firstOrNull { time -> !time.finished }
                // An unfinished entry whose id is zero or negative is not resumed either.
                if (time != null && time.id > 0) {
                    flowOf(AudioDataForStart(time.id, time.time))
                } else {
                    // With no available season the season number is -1; with no video returned the
                    // contentId is -1, and the watch time stays null.
                    contentRepository.getContentInfo(compilationId, false)
                        .filterAndMapNotNull()
                        .flatMapMerge { compilation ->
                            val seasonNumber = compilation.seasons?.firstOrNull { it.isAvailable }?.number ?: -1
                            // Only the season's first video is asked for (range 0..1).
                            contentInfoRepository.loadEpisodes(compilation.id, seasonNumber, 0, 1)
                        }
                        .map { videos -> AudioDataForStart(videos.firstOrNull()?.id ?: -1) }

                }
            }
    }
}
