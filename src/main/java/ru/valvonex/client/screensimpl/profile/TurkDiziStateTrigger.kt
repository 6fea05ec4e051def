package ru.valvonex.client.screensimpl.profile

import io.reactivex.rxjava3.functions.Function

internal class TurkDiziStateTrigger(
    private val presenter: ProfileScreenPresenter,
) : Function<Number, Any> {

    /**
     * The number's value is ignored; every emission makes the same call.
     */
    override fun apply(t: Number): Any {
        // The emitted value only triggers a reload of the Turk Dizi state
        return presenter.turkDiziStateInteractor.`doBusinessLogic$4`()
    }
}
