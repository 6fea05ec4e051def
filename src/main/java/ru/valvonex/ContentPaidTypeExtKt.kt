/*
 * Null-safe membership checks over paid-type arrays, where a null array always yields false.
 */
package ru.valvonex

import ru.valvonex.models.content.ContentPaidType

fun Array<ContentPaidType>?.hasAvod(): Boolean = this != null && indexOf(ContentPaidType.AVOD) >= 0

fun Array<ContentPaidType>?.hasSvod(): Boolean = this != null && indexOf(ContentPaidType.SVOD) >= 0

/**
 * True when at least one element is TVOD or EST.
 */
fun Array<ContentPaidType>?.hasTvodOrEst(): Boolean = this?.firstOrNull { it == ContentPaidType.TVOD || it == ContentPaidType.EST } != null
