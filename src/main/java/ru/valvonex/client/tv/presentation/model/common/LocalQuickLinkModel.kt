/*
 * Wraps a collection as a quick-link item. It is built either as a disabled stub from a list
 * position or as an enabled item from a collection.
 */
package ru.valvonex.client.tv.presentation.model.common

import ru.valvonex.client.R
import ru.valvonex.client.arch.model.LocalBaseModel
import ru.valvonex.models.content.CollectionInfo

class LocalQuickLinkModel : LocalBaseModel<CollectionInfo> {
    val title: String?
    val icon: Int
    val isNeedPadding: Boolean

    // Stub placeholder shown while the real links are loading
    constructor(position: Int) : super(false, true, null) {
        title = " "
        icon = 0
        // Only the stub at position 0 is padded, which matches the id 0 rule for real items.
        isNeedPadding = position == 0
    }

    constructor(collectionInfo: CollectionInfo) : super(true, false, collectionInfo) {
        title = collectionInfo.title
        val id = collectionInfo.id
        // Only the collection with id 0 gets the drawable; every other id gets 0.
        icon = if (id == 0) {
            R.drawable.local_quick_link_model_icon
        } else {
            0
        }
        isNeedPadding = id == 0
    }
}
