/*
 * Gives each right-side variant a fixed integer code, 0 to 7, and maps codes back to constants.
 */
package ru.valvonex.uikit.compose.ds

import kotlin.jvm.JvmStatic

enum class RightVariation(@JvmField val mValue: Int) {

    None    (0),

    ProceedIcon (1),

    DropDownIcon (2),

    AsideText (3),

    Switcher  (4),

    Sidenote (5),

    Avatar (6),

    AuxIcon (7);

    val value: Int
        get() = mValue

    companion object {
        /**
         * Linear scan over all constants: 3 yields AsideText, 9 yields null.
         */
        @JvmStatic
        fun getByValueOrNull(value: Int): RightVariation? =
            values().firstOrNull { it.mValue == value }
    }
}
