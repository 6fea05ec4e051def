/*
 * Popup data carrying one content item, defaulting to a new Content instance.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.content.Content
import ru.valvonex.models.content.IContent

data class RemoteWarningInitData(
    @JvmField val content: IContent = Content(),
) : PopupScreenInitData()
