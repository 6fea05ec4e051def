package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.mapi.Requester
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.VideoWatchtime
import ru.valvonex.models.version.VersionData
import ru.valvonex.utils.ArrayUtils

/**
 * classId 0 maps a VideoWatchtime to a Video. Any other value expects the VersionData that
 * VersionInfoProvider.Runner.fromVersion emits and returns an
 * Observable of recommendations that the caller must flatten.
 */
class ShowPlayerWithoutContentCardFunction(private val content: IContent, private val classId: Int) : Function<Any, Any>
{
    override fun apply(obj: Any): Any
    {
        when (classId)
        {
            0 ->
            {
                // Builds a video that starts from the saved watch time, or from the beginning if finished
                val watchtime: VideoWatchtime = obj as VideoWatchtime
                val video: Video = Video(content)
                if (watchtime.finished)
                {
                    video.watch_time = 0
                }
                else
                {
                    video.watch_time = watchtime.watch_time
                }
                return video
            }
            else ->
            {
                val versionInfo = obj as VersionData
                // Requests up to 24 recommendations, drops empty arrays and suppresses arrays
                // whose contents hash the same as one already emitted.
                return Requester.getHydraRecommendationsRx(versionInfo.first, "ITEM_PAGE",
                        content.id, content.isVideo, 24, null, null)
                        .filter { ArrayUtils.notEmpty(it) }
                        .distinct { it.contentHashCode() }
            }
        }
    }
}
