package ru.valvonex.client.tv.presentation.model.player

import android.content.res.Resources
import ru.valvonex.models.content.Quality

/**
 * The settings screen that built a quality row. Its controller applies a quality chosen on the row
 * itself (left and right on a modification row) to the playing video.
 */
interface PlayerQualityContext {
    val controller: Controller?

    interface Controller {
        /**
         * Plays the inner quality at selectedInnerQualityPos when the row has inner qualities,
         * else quality.
         */
        fun setQuality(
            quality: Quality?,
            selectedInnerQualityPos: Int,
            innerQualities: Array<Quality>,
            resources: Resources
        )

        /** Pauses playback while a modification that must be unlocked is offered. */
        fun pauseForUnlockQuality()
    }
}
