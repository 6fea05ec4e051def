package ru.valvonex.uikit.generated

import androidx.annotation.StyleRes

/**
 * Each constant wraps a style resource id; the raw numbers can shift when resources change.
 */
enum class UiKitPlankTextVariation(@StyleRes val styleRes: Int) {
    TITLE_ONLY(2132019781),
    TITLE_ON_TOP(2132019780),
    EXTRA_ON_TOP(2132019779);

    companion object
}
