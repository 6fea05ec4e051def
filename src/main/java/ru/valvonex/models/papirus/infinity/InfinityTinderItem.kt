/*
 * Tinder item with an id, a title, a catalogue kind and two image arrays; every field is a public
 * Java field through @JvmField.
 */
package ru.valvonex.models.papirus.infinity

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Image
import ru.valvonex.processor.Value

class InfinityTinderItem : BaseValue() {

    @JvmField
    @Value
    var id: Int = 0

    @JvmField
    @Value
    var title: String? = null

    @JvmField
    @Value
    var kind: InfinityCatalogueKind? = null

    @JvmField
    @Value
    var thumbs: Array<Image>? = null

    @JvmField
    @Value(jsonKey = "promo_images")
    var promoImages: Array<Image>? = null

    /**
     * False when kind is null or any value other than VIDEO.
     */
    val isVideo: Boolean
        get() = kind == InfinityCatalogueKind.VIDEO

}
