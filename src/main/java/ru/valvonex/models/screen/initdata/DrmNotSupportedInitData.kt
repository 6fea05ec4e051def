/*
 * Data class of a buy-button flag, default false, and a video, default Video().
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.content.Video
import ru.valvonex.processor.Value

data class DrmNotSupportedInitData(
    @field:Value var isBuyButton: Boolean = false,
    @field:Value var video: Video = Video()
) : ScreenInitData()
