/*
 * Popup init data holding a watch time (default 0), a video and an offline file, each defaulting
 * to a new instance.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.content.Video
import ru.valvonex.processor.Value

class ContinueWatchInitData : PopupScreenInitData() {
    @JvmField
    @field:Value
    var watchTime: Int = 0

    @JvmField
    @field:Value
    var video: Video = Video()

    @JvmField
    @field:Value
    var offlineFile: OfflineFile = OfflineFile()
}
