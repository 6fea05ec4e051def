/*
 * Copies the content's synopsis into a new ContentSynopsisState.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.ContentSynopsisState

object ContentSynopsisStateFactory {
    @JvmStatic
    fun create(content: IContent): ContentSynopsisState =
        ContentSynopsisState().also { it.synopsis = content.synopsis }
}
