/*
 * Error handler for stopShow: casts the error to Throwable and passes it to
 * RxUtils.assertOnError().
 */
package ru.valvonex.client.activity

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.mapi.RxUtils

internal object StopShowErrorConsumer : Consumer<Any> {
    @Throws(Throwable::class)
    override fun accept(throwable: Any) {
        RxUtils.assertOnError().accept(throwable as Throwable)
    }
}
