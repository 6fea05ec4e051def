package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.utils.ArrayUtils

fun Flow<Array<Int>>.toPrimitiveIds(): Flow<IntArray> = map {
    // A null result becomes an empty array, so downstream never sees null.
    ArrayUtils.toPrimitive(it, -1) ?: intArrayOf()
}
