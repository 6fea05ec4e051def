@file:JvmName("SoleaTypedItemKt")

package ru.valvonex.dskt.generated.solea

/**
 * allGraphics() runs only once, on first access, and the list is then reused.
 */
internal val ALL_GRAPHICS: List<SoleaTypedItem> by lazy { allGraphics() }
