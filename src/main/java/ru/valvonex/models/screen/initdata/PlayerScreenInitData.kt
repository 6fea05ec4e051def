/*
 * Carries the video to play into the player screen, with optional related content and a
 * continue-play flag.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video

class PlayerScreenInitData(
    @JvmField val video: Video,
    @JvmField val content: IContent? = null,
    @JvmField val isContinuePlay: Boolean = false
) : ScreenInitData()
