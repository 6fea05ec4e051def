/*
 * Says who asked for a component: nobody known, a stack frame, or a depending holder, each
 * rendered as readable text.
 */
package ru.valvonex.client.di

sealed class Instigator {

    data object Undefined : Instigator() {
        override fun toReadableString() = "Unknown"
    }

    class CallSite(val frame: StackTraceElement) : Instigator() {

        override fun toReadableString() = frame.toString()
    }

    class DependentHolder(val holder: ComponentHolder<*>) : Instigator() {

        override fun toReadableString() = holder.name
    }

    abstract fun toReadableString(): String
}
