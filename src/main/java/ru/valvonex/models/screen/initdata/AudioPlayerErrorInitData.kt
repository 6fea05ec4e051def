package ru.valvonex.models.screen.initdata

import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.processor.Value

/** Initial data for the audio player error popup. */
class AudioPlayerErrorInitData(
    @Value
    var errorType: AudioPlayerErrorType = AudioPlayerErrorType.PLAYER,
    @Value
    var title: String = "",
    @Value
    var errorMsg: String? = null,
    @Value
    var contentId: Int = -1,
    @Value
    var compilationId: Int = -1,
    @Value
    var contentPaidTypes: Array<ContentPaidType>? = null,
    @Value
    var isPortrait: Boolean = true,
    @Value
    var contentTitle: String? = null,
    @Value
    var watchId: String? = null,
) : PopupScreenInitData()
