package ru.valvonex.uikit.generated

import androidx.annotation.StyleRes

/**
 * Holds a single constant, wrapping one style resource id.
 */
enum class UiKitTipGuideRoundingMode(@StyleRes val styleRes: Int) {
    BAVLIAN(2132020449);

    companion object
}
