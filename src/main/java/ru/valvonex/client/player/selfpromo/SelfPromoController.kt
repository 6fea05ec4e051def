/*
 * Extends the controls-visibility callback and nests a listener interface for six user actions on
 * the promo.
 */
package ru.valvonex.client.player.selfpromo

interface SelfPromoController: SelfPromoControlsVisibility {
    interface SelfPromoListener {
        fun onVolumeClick()

        fun onFavoriteClick(actionButtonTitle: String, isPostroll: Boolean)

        fun onWatchClick(movieId: Int, liveChannelId: String, isRecord: Boolean)

        fun onSkipClick(actionButtonTitle: String)

        fun onPlayPauseClick()

        fun onFullscreenClick()
    }
}
