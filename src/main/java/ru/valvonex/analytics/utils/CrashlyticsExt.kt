/*
 * Turns each entry's key into a string and passes all pairs in one applyParameter call.
 */
package ru.valvonex.analytics.utils

import ru.valvonex.analytics.FirebaseManager

fun FirebaseManager.applyParameters(parameters: Iterable<Map.Entry<*, *>>) {
    applyParameter(*parameters.map { it.key.toString() to it.value }.toTypedArray())
}
