/*
 * Audio player init data: compilationId defaults to -1, and the episode, watch time and title
 * default to null.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class AudioPlayerInitData(
    @Value
    var compilationId: Int = -1,
    @Value
    var episodeId: Int? = null,
    @Value
    var watchTime: Int? = null,
    @Value
    var contentTitle: String? = null,
) : ScreenInitData()
