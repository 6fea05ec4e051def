/*
 * Maps each emitted request result to its content array, substituting an empty array whenever
 * result.get() returns null.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.top10

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.Content

internal fun Flow<RequestResult<Array<Content>>>.mapResultOrEmpty(): Flow<Array<Content>> {
    return map { result -> result.get() ?: emptyArray() }
}
