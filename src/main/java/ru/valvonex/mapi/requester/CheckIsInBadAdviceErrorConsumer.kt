/*
 * An RxJava Consumer that ignores its argument and only logs the call stack through Tracer.
 */
package ru.valvonex.mapi.requester

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.utils.Tracer

internal class CheckIsInBadAdviceErrorConsumer<T> : Consumer<T> {
    @Throws(Throwable::class)
    override fun accept(throwable: T) {
        Tracer.logCallStack("error inside checkIsInBadAdvice")
    }
}
