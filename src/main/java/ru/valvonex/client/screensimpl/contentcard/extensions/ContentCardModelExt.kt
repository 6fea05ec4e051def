/*
 * Classifies a content card by its paid types and its kind. Kind 2 marks a compilation, kind 1
 * marks a video, and any other value is neither.
 */
package ru.valvonex.client.screensimpl.contentcard.extensions

import ru.valvonex.models.content.ContentCardModel

fun ContentCardModel.hasAvod(): Boolean =
        content_paid_types.hasAvod()

fun ContentCardModel.hasSvod(): Boolean =
        content_paid_types.hasSvod()

fun ContentCardModel.hasSvodTvodEst(): Boolean =
        hasSvod() && hasTvodOrEst()

fun ContentCardModel.hasTvodOrEst(): Boolean =
        content_paid_types.hasTvodOrEst()

val ContentCardModel.isCompilation: Boolean
    get() = kind == 2

/**
 * True only for a fake card that cannot be preordered and has at least one future or soon flag
 * set. Null extra_properties gives false.
 */
val ContentCardModel.isFutureFake: Boolean
    get() = fake && !preorderable &&
            extra_properties?.run { future_avod || future_svod || future_est || soon_ivi } == true

val ContentCardModel.isVideo: Boolean
    get() = kind == 1
