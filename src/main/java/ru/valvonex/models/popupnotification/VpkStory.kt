/*
 * Holds the content of one story screen: a background image, a badge icon, title, subtitle and
 * text, bullets as VpkBullet, sized lines as VpkText, and buttons as Control values. Every
 * property is nullable and starts as null.
 */
package ru.valvonex.models.popupnotification

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Control
import ru.valvonex.models.SimpleIcon
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.processor.Value

class VpkStory : BaseValue() {
    /**
     * The key here is "background_img", not "background_url" as in the top and bottom blocks.
     */
    @JvmField
    @Value(jsonKey = "background_img")
    var backgroundUrl: SimpleImageUrl? = null

    @JvmField
    @Value(jsonKey = "badge")
    var badge: SimpleIcon? = null

    @JvmField
    @Value(jsonKey = "bullets")
    var bullets: Array<VpkBullet>? = null

    @JvmField
    @Value(jsonKey = "buttons")
    var buttons: Array<Control>? = null

    @JvmField
    @Value(jsonKey = "sub_title")
    var subTitle: String? = null

    @JvmField
    @Value(jsonKey = "text")
    var text: String? = null

    @JvmField
    @Value(jsonKey = "texts")
    var texts: Array<VpkText>? = null

    @JvmField
    @Value(jsonKey = "title")
    var title: String? = null
}
