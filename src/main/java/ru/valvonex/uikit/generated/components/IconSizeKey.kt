/*
 * Gives the size key "32" for amin, momo and ardel, and null for any other style.
 */
package ru.valvonex.uikit.generated.components

private class IconSizeKey : (VarIconContainer.Style) -> String? {
    override fun invoke(style: VarIconContainer.Style): String? =
        if (style != VarIconContainer.Style.amin && style != VarIconContainer.Style.momo &&
            style != VarIconContainer.Style.ardel
        ) {
            // Only jovan reaches this branch, and its iconRef is NOTHING.
            null
        } else {
            "32"
        }
}
