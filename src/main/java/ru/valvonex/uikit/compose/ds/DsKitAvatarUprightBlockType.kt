/*
 * A fixed set of four block kinds; values() and ordinal follow declaration order.
 */
package ru.valvonex.uikit.compose.ds

enum class DsKitAvatarUprightBlockType {
    AVATAR,
    ADD_MORE,
    STUB,
    TILE
}
