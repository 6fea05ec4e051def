/*
 * Membership tests on a nullable paid-type array. A null array answers false to every check, and
 * the TVOD/EST check passes if either value appears.
 */
package ru.valvonex.client.screensimpl.contentcard.extensions

import ru.valvonex.models.content.ContentPaidType

fun Array<ContentPaidType>?.hasAvod(): Boolean =
        this?.contains(ContentPaidType.AVOD) == true

fun Array<ContentPaidType>?.hasSvod(): Boolean =
        this?.contains(ContentPaidType.SVOD) == true

fun Array<ContentPaidType>?.hasTvodOrEst(): Boolean =
        this?.any { it == ContentPaidType.TVOD || it == ContentPaidType.EST } == true
