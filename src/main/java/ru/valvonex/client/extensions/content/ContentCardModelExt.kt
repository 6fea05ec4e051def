/*
 * Extension flags read straight from a content card's fields, plus a DRM check against the
 * player's capabilities.
 */
package ru.valvonex.client.extensions.content

import ru.valvonex.hasSvod
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker

val ContentCardModel.isVideo: Boolean
    get() = this.kind == 1

/**
 * True only for a fake card that cannot be preordered and whose extra properties flag at least one
 * future offer or soon_ivi; null extra_properties gives false.
 */
fun ContentCardModel.isFutureFake(): Boolean = this.fake && !this.preorderable &&
        (this.extra_properties?.future_avod == true
                || this.extra_properties?.future_svod == true
                || this.extra_properties?.future_est == true
                || this.extra_properties?.soon_ivi == true)

fun ContentCardModel.isUnavailableByDrm(): Boolean = drm_only && !PlayerCapabilitiesChecker.isDrmSupported

/** Cartoons are the content of category 17, as Content.isCartoon reads it. */
val ContentCardModel.isCartoon: Boolean
    get() = categories?.contains(17) == true

/**
 * Java sees this function as isCartoonContent, which keeps it from clashing with the isCartoon
 * property getter.
 */
@JvmName("isCartoonContent")
fun ContentCardModel.isCartoon(): Boolean = isCartoon

fun ContentCardModel.hasSvod(): Boolean = content_paid_types.hasSvod()
