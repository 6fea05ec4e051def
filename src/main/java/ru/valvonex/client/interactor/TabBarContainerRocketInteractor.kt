/*
 * Holds the mini player's current content meta and orientation, and builds Rocket UI elements and
 * event details from them. onEnterMiniPlayer seeds the meta with a bare content id, and
 * contentClosed sends a cancel through the injected Rocket. As a singleton, it shares this state
 * with every caller. The meta is volatile, so reads on other threads see the latest assignment.
 */
package ru.valvonex.client.interactor

import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.models.content.AudioContentMeta
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@Singleton
class TabBarContainerRocketInteractor @Inject constructor(
    val rocket: Rocket
) {

    companion object {

    }

    /**
     * Defaults to portrait and goes into every details object built here.
     */
    var isPortrait = true

    @Volatile
    var contentMeta: AudioContentMeta? = null

    /**
     * Builds a fresh element on each call, using -1 for the content and compilation ids while no
     * meta is set.
     */
    fun getMiniPlayerParent(): RocketUIElement {
        return RocketUiFactory.create(UIType.audio_player).apply {
            mUiTitle = contentMeta?.contentTitle
            mContentId = contentMeta?.contentId ?: -1
            mCompilationId = contentMeta?.compilationId ?: -1
        }
    }

    /**
     * Paid types and watch id are null while no meta is set.
     */
    fun defaultMiniPlayerDetails(): RocketBaseEvent.Details {
        return RocketDetailsCreator.createBaseAudioPlayerDetails(
            contentMeta?.contentPaidTypes,
            contentMeta?.watchId,
            isPortrait
        )
    }

    /**
     * Called when the mini player opens on a content: until the playing meta arrives, the events
     * name that content.
     */
    fun onEnterMiniPlayer(contentId: Int) {
        // Only a different content id resets the meta, so reopening the same content keeps the
        // title, compilation id and other data already stored.
        if (contentMeta?.contentId != contentId) {
            contentMeta = AudioContentMeta(null, -1, contentId, null, null)
        }
    }

    /**
     * The user closed the mini player: a cancel event on the mini player.
     */
    fun contentClosed() {
        rocket.cancel(createMiniPlayerEvent(), defaultMiniPlayerDetails())
    }

    /**
     * Builds the same element as getMiniPlayerParent, from the meta as it stands at the moment of
     * the call.
     */
    fun createMiniPlayerEvent(): RocketUIElement {
        return RocketUiFactory.create(UIType.audio_player).apply {
            mUiTitle = contentMeta?.contentTitle
            mContentId = contentMeta?.contentId ?: -1
            mCompilationId = contentMeta?.compilationId ?: -1
        }
    }
}
