/*
 * Error consumer that passes each Throwable to L.e and does nothing else.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.logging.L

internal object OnEnterErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        L.e(throwable)
    }
}
