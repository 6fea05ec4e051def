/*
 * Enumerates the three plank text variations, each bound to the Android style resource that
 * defines its look.
 */
package ru.valvonex.uikit.generated

import androidx.annotation.StyleRes
import ru.valvonex.uikit.R

enum class UiKitPlankTextVariation(@StyleRes val styleRes: Int) {
    TITLE_ONLY(R.style.ui_kit_plank_text_variation_title_only),
    TITLE_ON_TOP(R.style.ui_kit_plank_text_variation_title_on_top),
    EXTRA_ON_TOP(R.style.ui_kit_plank_text_variation_extra_on_top);

    companion object
}
