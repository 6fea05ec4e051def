/*
 * Bundles a content card's content, its params, an array of context params, an action and optional
 * preview data, each mutable and given a default. isAudio reads contentParams on every call, so
 * reassigning contentParams changes what isAudio returns.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.actions.content.ContentAction
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.PreviewData

data class ContentCardScreenInitData(
    @JvmField var content: IContent = Content(),
    @JvmField var contentParams: ContentParams = ContentParams.default,
    @JvmField var contentContext: Array<ContentParams> = arrayOf(),
    @JvmField var contentAction: ContentAction = ContentAction(),
    @JvmField var previewData: PreviewData? = null,
) : ScreenInitData() {
    /** Whether the card is of audio content, as its content params say. */
    val isAudio: Boolean
        get() = contentParams.isAudio
}
