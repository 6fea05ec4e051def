/*
 * Error handler for stopShowWithErrorInformer: casts the error to Throwable and forwards it to
 * RxUtils.assertOnError().
 */
package ru.valvonex.client.activity

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.mapi.RxUtils

internal object StopShowWithErrorInformerErrorConsumer : Consumer<Any> {
    @Throws(Throwable::class)
    override fun accept(throwable: Any) {
        RxUtils.assertOnError().accept(throwable as Throwable)
    }
}
