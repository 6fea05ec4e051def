/*
 * Acts as an error Consumer that logs the current call stack through Tracer, with a message naming
 * the step that failed; the Throwable is only cast, never logged.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.utils.Tracer

/**
 * Error consumer whose log message is selected by [classId]; 0 does nothing.
 */
internal class RxUtilsLambda5 : Consumer<Any?> {
    private val classId: Int

    constructor(classId: Int) {
        this.classId = classId
    }

    @Throws(Throwable::class)
    override fun accept(`object`: Any?) {
        // Ids 1 and 3 share the fromServer message, and any id above 4 or below 0 falls through to
        // setRating. Every id except 0 throws ClassCastException for a non-Throwable value.
        when (this.classId) {
            0 -> {
            }
            1 -> {
                val e = `object` as Throwable
                Tracer.logCallStack("error inside fromServer")
            }
            2 -> {
                val e = `object` as Throwable
                Tracer.logCallStack("error inside fromCache")
            }
            3 -> {
                val e = `object` as Throwable
                Tracer.logCallStack("error inside fromServer")
            }
            4 -> {
                val e = `object` as Throwable
                Tracer.logCallStack("error inside checkIsBadAdvice")
            }
            else -> {
                val e = `object` as Throwable
                Tracer.logCallStack("error inside setRating")
            }
        }
    }
}
