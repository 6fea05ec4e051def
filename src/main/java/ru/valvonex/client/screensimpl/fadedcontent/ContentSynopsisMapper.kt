/*
 * A stateless mapper that copies an IContent's synopsis text, unchanged, into a new
 * ContentSynopsisState; other input types fail the cast.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.ContentSynopsisState

internal object ContentSynopsisMapper : Function<Any, Any> {
    override fun apply(o: Any): Any {
        val content = o as IContent
        val synopsisState = ContentSynopsisState()
        synopsisState.synopsis = content.synopsis
        return synopsisState
    }
}
