/*
 * Three view slots; the empty companion lets code add extension members on ViewSlot.Companion.
 */
package ru.valvonex.uikit.compose.ds

enum class ViewSlot {
    EXTRA_ICON, CAPTION, ARROW_ICON;

    companion object
}
