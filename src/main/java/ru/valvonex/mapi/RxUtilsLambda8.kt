/*
 * For one value, builds a stream that emits that value once; whichever branch delivers first wins.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableTakeUntil

/**
 * Emits the value right away unless [beforeCondition] emits first; in that case waits for [condition].
 */
internal class RxUtilsLambda8(
    val beforeCondition: Observable<Any?>,
    val condition: Observable<Any?>
) : Function<Any?, Observable<Any?>> {
    @Throws(Exception::class)
    override fun apply(value: Any?): Observable<Any?> {
        val just: Observable<Any?> = Observable.just<Any?>(value)
        val take: Observable<Any?> = beforeCondition.take(1)
        // takeUntil subscribes to beforeCondition before the just, so a beforeCondition that emits
        // on subscription cuts off the immediate value.
        val untilBValueProduced: ObservableTakeUntil<Any?, Any?> =
            ObservableTakeUntil<Any?, Any?>(just, take)
        val take1: Observable<Any?> = beforeCondition.take(1)
        // This branch emits value once both beforeCondition and condition have emitted,
        // subscribing to beforeCondition a second time.
        val zip: Observable<Any?> = Observable.zip<Any?, Any?, Any?>(
            take1, condition, BiFunction { beforeConditionResult: Any?, conditionResult: Any? -> value })
        val merge: Observable<Any?> = Observable.merge<Any?>(untilBValueProduced, zip)
        // take(1) disposes the other branch once value is out.
        return merge.take(1)
    }
}
