/*
 * Screen init data pairing a watch-history item with a video. The no-argument constructor fills
 * both fields with fresh empty objects, and the secondary constructor replaces them. Equals and
 * hashCode use only these two fields, so two instances match whenever their content and video
 * match.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.content.Video
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.processor.Value

public class ContinueWatchScreenInitData public constructor() : ScreenInitData() {

    @JvmField
    @Value
    public var content: WatchHistoryContent = WatchHistoryContent()

    @JvmField
    @Value
    public var video: Video = Video()

    public constructor(
        watchHistoryContent: WatchHistoryContent,
        video: Video,
    ) : this() {
        this.content = watchHistoryContent
        this.video = video
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContinueWatchScreenInitData) return false

        if (content != other.content) return false
        if (video != other.video) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = content.hashCode()
        // Example: a content hash of 1 and a video hash of 2 give 31*1+2 = 33. Int overflow wraps
        // silently.
        result = 31 * result + video.hashCode()
        return result
    }

    public override fun toString(): String = "ContinueWatchScreenInitData(content=$content, video=$video)"
}
