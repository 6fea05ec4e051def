/*
 * Holds the one rounding mode, bound to its Android style resource.
 */
package ru.valvonex.uikit.generated

import androidx.annotation.StyleRes
import ru.valvonex.uikit.R

enum class UiKitTipGuideRoundingMode(@StyleRes val styleRes: Int) {
    BAVLIAN(R.style.ui_kit_tip_guide_rounding_mode_bavlian);

    companion object
}
