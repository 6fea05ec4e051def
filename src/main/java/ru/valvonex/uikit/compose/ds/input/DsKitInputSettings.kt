/*
 * Holds the content and behaviour options of an input field as one immutable value. Equality,
 * hashing and text form are written out by hand over all twelve properties, which lets Compose
 * compare instances between recompositions. A shared all-default instance is available through the
 * companion.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.custom.WordsMatrixSettings
import ru.valvonex.uikit.utils.SoleaItem

@Immutable
class DsKitInputSettings(
    val placeholder: String = "",
    val caption: String? = null,
    val hasCaption: Boolean = true,
    val icon: SoleaItem? = null,
    val buttonIcon: SoleaItem? = null,
    val hasProgressBar: Boolean = false,
    val isEnabled: Boolean = true,
    val isButtonEnabled: Boolean = true,
    val isRevealEnabled: Boolean = true,
    val withPhoneMask: Boolean = false,
    val onButtonClick: () -> Unit = {},
    /** Words shown in turn in the empty field in place of the placeholder. */
    val wordsMatrixSettings: WordsMatrixSettings? = null,
) {
    companion object {
        /**
         * A single shared instance with every property at its default, created on first access.
         * The default lazy mode synchronizes that first creation.
         */
        val default by lazy { DsKitInputSettings() }
    }

    // Checks all twelve properties in declaration order and returns at the first mismatch.
    // onButtonClick is compared with the function object's own equals, so settings that differ
    // only in a separately created lambda may compare unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DsKitInputSettings) return false

        if (placeholder != other.placeholder) return false
        if (caption != other.caption) return false
        if (hasCaption != other.hasCaption) return false
        if (icon != other.icon) return false
        if (buttonIcon != other.buttonIcon) return false
        if (hasProgressBar != other.hasProgressBar) return false
        if (isEnabled != other.isEnabled) return false
        if (isButtonEnabled != other.isButtonEnabled) return false
        if (isRevealEnabled != other.isRevealEnabled) return false
        if (withPhoneMask != other.withPhoneMask) return false
        if (onButtonClick != other.onButtonClick) return false
        if (wordsMatrixSettings != other.wordsMatrixSettings) return false

        return true
    }

    // Folds the same twelve properties with the factor 31, and null fields add 0. Instances that
    // equals accepts therefore always produce the same hash.
    override fun hashCode(): Int {
        var result = placeholder.hashCode()
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + hasCaption.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (buttonIcon?.hashCode() ?: 0)
        result = 31 * result + hasProgressBar.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isButtonEnabled.hashCode()
        result = 31 * result + isRevealEnabled.hashCode()
        result = 31 * result + withPhoneMask.hashCode()
        result = 31 * result + onButtonClick.hashCode()
        result = 31 * result + (wordsMatrixSettings?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DsKitInputSettings(" +
                "placeholder=$placeholder, " +
                "caption=$caption, " +
                "hasCaption=$hasCaption, " +
                "icon=$icon, " +
                "buttonIcon=$buttonIcon, " +
                "hasProgressBar=$hasProgressBar, " +
                "isEnabled=$isEnabled, " +
                "isButtonEnabled=$isButtonEnabled, " +
                "isRevealEnabled=$isRevealEnabled, " +
                "withPhoneMask=$withPhoneMask, " +
                "onButtonClick=$onButtonClick, " +
                "wordsMatrixSettings=$wordsMatrixSettings" +
                ")"
    }
}
