/*
 * Maps each unfinished-items result to its array, emitting an empty array whenever result.get()
 * returns null, so collectors never receive null.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.unfinished

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightUnfinishedContent

internal fun Flow<RequestResult<Array<LightUnfinishedContent>>>.mapResultOrEmpty(): Flow<Array<LightUnfinishedContent>> {
    return map { result -> result.get() ?: emptyArray() }
}
