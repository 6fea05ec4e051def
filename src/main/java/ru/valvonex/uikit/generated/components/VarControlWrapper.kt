/*
 * Maps each Size entry to four padding values for a wrapper around a control, each one a
 * Size-receiver lambda the caller evaluates. None of the when blocks has an else branch, so a new
 * Size entry must be added to all four.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object VarControlWrapper {

    object ROOT {
        /**
         * Left and right padding match for every size, ranging from 4dp for dem to 16dp for chix.
         */
        val padLeft: Size.() -> Dp = {
            when (this) {
                Size.dem -> 4.dp
                Size.vaq -> 8.dp
                Size.zon -> 12.dp
                Size.chix -> 16.dp
                Size.tel -> 10.dp
                Size.mak -> 8.dp
            }
        }
        val padRight: Size.() -> Dp = {
            when (this) {
                Size.dem -> 4.dp
                Size.vaq -> 8.dp
                Size.zon -> 12.dp
                Size.chix -> 16.dp
                Size.tel -> 10.dp
                Size.mak -> 8.dp
            }
        }
        /**
         * Vertical padding equals horizontal padding except for chix, which has 0dp top and
         * bottom, and mak, which has 12dp top but only 4dp bottom.
         */
        val padTop: Size.() -> Dp = {
            when (this) {
                Size.dem -> 4.dp
                Size.vaq -> 8.dp
                Size.zon -> 12.dp
                Size.chix -> 0.dp
                Size.tel -> 10.dp
                Size.mak -> 12.dp
            }
        }
        val padBottom: Size.() -> Dp = {
            when (this) {
                Size.dem -> 4.dp
                Size.vaq -> 8.dp
                Size.zon -> 12.dp
                Size.chix -> 0.dp
                Size.tel -> 10.dp
                Size.mak -> 4.dp
            }
        }
    }

    enum class Size {
        dem,
        vaq,
        zon,
        chix,
        tel,
        mak,
    }


}
