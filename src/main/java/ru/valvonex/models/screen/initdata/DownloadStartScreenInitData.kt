/*
 * Popup start data holding the content to download, defaulting to an empty Content.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.content.Content
import ru.valvonex.models.content.IContent

class DownloadStartScreenInitData(
    var content: IContent = Content()
) : PopupScreenInitData() {
    /**
     * Compares by content alone, so two instances for equal content are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadStartScreenInitData) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return "DownloadStartScreenInitData(content=$content)"
    }
}
