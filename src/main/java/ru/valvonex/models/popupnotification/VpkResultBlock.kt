/*
 * Result block: badge, background image and background collection id, title, text, button caption,
 * buttons and collection id, all nullable.
 */
package ru.valvonex.models.popupnotification

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Control
import ru.valvonex.models.VpkBadge
import ru.valvonex.processor.Value

class VpkResultBlock : BaseValue() {

    @Value(jsonKey = "badge")
    @JvmField
    var badge: VpkBadge? = null

    @Value(jsonKey = "background_img")
    var backgroundImg: VpkImage? = null

    @Value(jsonKey = "background_collection_id")
    var backgroundCollectionId: Long? = null

    @Value(jsonKey = "title")
    var title: String? = null

    @Value(jsonKey = "text")
    var text: String? = null

    @Value(jsonKey = "buttons_block_text")
    @JvmField
    var buttonsBlockText: String? = null

    @Value(jsonKey = "buttons")
    var buttons: Array<Control>? = null

    @Value(jsonKey = "collection_id")
    var collectionId: Long? = null
}
