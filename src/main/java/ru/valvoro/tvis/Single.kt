package ru.valvoro.tvis

import kotlinx.coroutines.Deferred

// Awaits the deferreds in order and moves on while the condition holds,
// falling back to the last value that passed when the rest yields nothing.
suspend fun <U> single(iterator : Iterator<Deferred<U?>>, condition : suspend (U?) -> Boolean) : U? {
    if (iterator.hasNext()) {
        val value = iterator.next().await()
        // A value that fails the condition is returned as is. A null, or running out of items,
        // ends the walk and falls back to the last value that passed.
        return if (value != null && condition(value)) { single(iterator, condition) ?: value } else value
    } else return null
}
