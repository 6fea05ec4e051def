package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.utils.ThreadUtils

class MuteStateConsumer(private val interactor: TrailerBlockInteractor):
    Consumer<Any> {
    override fun accept(value: Any) {
        val value = value as Boolean
        // Whatever thread delivers the value, the player is muted or unmuted on the UI thread;
        // the mute button's state is mapped separately by MuteStateMapper.
        ThreadUtils.runOnUiThread(Runnable {
            interactor.embeddedPlayer.setMuted(value)
        })
    }

}
