package ru.valvonex.uikit

import androidx.annotation.StyleRes

/** The context button's styles (its icon: white for Aran, dublin for Kabini, as DsContextButton colours them). */
object UiKitContextButtonStyle {
    @StyleRes
    val Aran: Int = R.style.UiKitContextButtonStyle_Aran

    @StyleRes
    val Kabini: Int = R.style.UiKitContextButtonStyle_Kabini
}
