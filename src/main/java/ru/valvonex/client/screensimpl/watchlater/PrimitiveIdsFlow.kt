/*
 * Converts each emitted boxed Int array into a primitive IntArray.
 */
package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<Array<Int>>.toPrimitiveIds(): Flow<IntArray> = map { it.toIntArray() }
