package ru.valvonex.client.activity

import io.reactivex.rxjava3.functions.Consumer

// The result of the request is ignored
internal object StopShowResultConsumer : Consumer<Any?> {
    /**
     * stopShow returns nothing, so no caller waits for this outcome.
     */
    @Throws(Throwable::class)
    override fun accept(result: Any?) {
    }
}
