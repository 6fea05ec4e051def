@file:JvmName("SoleaItemKt")

package ru.valvonex.uikit.utils

import ru.valvonex.dskt.generated.solea.ALL_GRAPHICS
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.tools.Trie

/**
 *  ключ - [SoleaTypedItem.nameAndSize] в нижнем регистре
 *  значение - элемент из [SoleaTypedItem]
 */
@Suppress("SpellCheckingInspection")
val graphicNameToItem: Map<String, SoleaTypedItem.Graphic> by lazy {
    // Built on first access. If two graphics share a lowercase name, the later one wins.
    ALL_GRAPHICS.associateBy { it.nameAndSize.lowercase() }
}

private val trie = Trie()

/**
 * The kit graphic called this name (case ignored, [graphicNameToItem]); a name the kit lacks
 * stands as an unknown graphic of that name, as [SoleaItem.iconOf] makes it.
 */
fun String.forDsKitIcon(): SoleaTypedItem =
    graphicNameToItem[lowercase()] ?: SoleaTypedItem.UnknownGraphic(this)
