/*
 * Picks the video to open for a compilation from its watch-time list. A non-empty list whose first
 * entry has a non-zero id fetches that episode and gives it the entry's saved time. Otherwise the
 * compilation's videos are requested, and the first one is emitted.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.models.content.CompilationWatchtime
import ru.valvonex.models.content.IContent
import ru.valvonex.models.version.VersionData

class CompilationWatchTimeFunction(
        private val controller: ShowPlayerWithoutContentCardControllerImpl,
        private val versionInfo: VersionData, private val content: IContent) : (List<CompilationWatchtime>) -> Observable<out Any>
{
    override fun invoke(compilationWatchtimeList: List<CompilationWatchtime>): Observable<out Any>
    {
        // Continues the last watched episode, otherwise falls back to the first video of the compilation
        return if (compilationWatchtimeList.isNotEmpty() && compilationWatchtimeList[0].id != 0)
        {
            // Only the first entry is read, and the rest are ignored.
            val watchTime: Int = compilationWatchtimeList[0].time
            controller.mMovieDetailsRepository.getVideo(versionInfo.first, compilationWatchtimeList[0].id, false)
                    .flatMap { video ->
                        video.watch_time = watchTime
                        Observable.just(video)
                    }

        }
        else
        {
            // An empty or null result emits false instead of a video, which the Observable<out
            // Any> return type allows.
            controller.mMovieDetailsRepository.videosFromCompilationRx(versionInfo.first, content.contentId, -1, 0, 1, false, true)
                    .map { objects ->
                        if (!objects.isNullOrEmpty()) objects[0]
                        else false
                    }
        }
    }
}
