/*
 * Defines the events that the vertical series player screen sends, each a subclass of ScreenEvent.
 * Data classes carry a payload, often an Int index, and get value-based equality from their
 * fields. Singleton objects carry no data and compare by identity.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.arch.event.ScreenEvent

object VerticalSeriesPlayerScreenEvents {
    data class PlayerSeekToEvent(val position: Int) : ScreenEvent()

    data class PictureInPictureEvent(val isInPip: Boolean) : ScreenEvent()

    data class OnPageSelected(val index: Int) : ScreenEvent()

    data class ShowOverlayEvent(val index: Int, val title: String?) : ScreenEvent()

    data class ShowFavoritesEvent(val compilationId: Int) : ScreenEvent()

    data class AddRemoveFavouritesClickEvent(val index: Int) : ScreenEvent()

    data class ShareClickEvent(val index: Int) : ScreenEvent()

    data class SettingsClickEvent(val index: Int) : ScreenEvent()

    /**
     * Both strings default to null, so a caller can build the event from an index alone.
     */
    data class SeriesClickEvent(
        val index: Int,
        val title: String? = null,
        val bottomButtonTitle: String? = null,
    ) : ScreenEvent()

    data class FastSeekEvent(val isForward: Boolean) : ScreenEvent()

    /**
     * This is a single shared instance with no fields, so every emission of it is equal to every
     * other.
     */
    object GoToMainVerticalsPage : ScreenEvent()

    data class GoToMainPageFromLanding(val homerButtonTitle: String?, val title: String?) : ScreenEvent()

    /**
     * Every field must be passed explicitly, because none has a default. Any nullable field may be
     * passed as null.
     */
    data class WatchWithSubscriptionClickEvent(
        val index: Int,
        val homerButtonTitle: String?,
        val title: String?,
        val subsciptionId: Int?,
    ) : ScreenEvent()

    object PipInformerTryClickEvent : ScreenEvent()

    object SettingsSpeedInformerOpenClickEvent : ScreenEvent()

    object EnterPipClick : ScreenEvent()

    data class PipVisibilityChanged(val isVisible: Boolean) : ScreenEvent()

    data class CardClick(val index: Int) : ScreenEvent()

    data class InformerShown(val informerType: VerticalSeriesInformer) : ScreenEvent()
    /**
     * When the caller does not say how the informer was closed, closedBy falls back to
     * InteractionType.OTHER.
     */
    data class InformerClose(
        val informerType: VerticalSeriesInformer,
        val closedBy: InteractionType = InteractionType.OTHER,
    ) : ScreenEvent()
}
