package androidx.compose.foundation.text

import androidx.compose.ui.unit.Density

/**
 * Defines the scope that is used to perform a search for an appropriate font size.
 */
internal interface FontSizeSearchScope : Density {
    /**
     * Layout the content with the given constraints and return whether the content is overflowing
     */
    fun performLayoutAndGetOverflow__R2X_6o(constraints: Long): Boolean
}
