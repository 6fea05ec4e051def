/*
 * Applies the mute flag carried by each trailer mute event to the presenter's embedded player.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.TrailerMuteEvent

internal class TrailerMuteConsumer(
    private val presenter: FadingContentScreenPresenter
) : Consumer<TrailerMuteEvent> {
    override fun accept(event: TrailerMuteEvent) {
        presenter.mEmbeddedPlayer.setMuted(event.isMuted)
    }
}
