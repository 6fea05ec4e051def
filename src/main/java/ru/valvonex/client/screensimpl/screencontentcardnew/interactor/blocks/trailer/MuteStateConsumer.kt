package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.utils.ThreadUtils

class MuteStateConsumer(private val interactor: TrailerBlockInteractor):
    Consumer<Any> {
    override fun accept(value: Any) {
        val value = value as Boolean
        // Whatever thread delivers the value, the state update always runs on the UI thread.
        ThreadUtils.runOnUiThread(Runnable {
            interactor.stateInteractor.update(MuteStateMapper(interactor).apply(value))
        })
    }

}
