/*
 * Backs a Boolean property with an AtomicBoolean, so reads and writes go through its atomic get
 * and compare-and-set.
 */
package ru.valvonex.utils

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class AtomicBooleanPropertyDelegate(private val atomicBoolean: AtomicBoolean = AtomicBoolean()) :
    ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = atomicBoolean.get()
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // If the current value already equals value, nothing changes.
        atomicBoolean.compareAndSet(!value, value)
    }
}
