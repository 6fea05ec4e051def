/*
 * Maps the strings "start", "center" and "end" onto Android view Gravity flags for each axis, and
 * onto a Compose horizontal alignment. Every parser goes through fromString, so a null string
 * falls back to a default but an unknown string throws.
 */
package ru.valvonex.dskt

import android.view.Gravity
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

enum class DsGravity(val value: String) {
    START("start"),
    CENTER("center"),
    END("end");

    companion object {
        @JvmStatic
        fun fromString(value: String): DsGravity {
            return when (value) {
                START.value -> START
                CENTER.value -> CENTER
                END.value -> END
                else -> throw Exception("Invalid value `$value`, available values are ${values().map { it.value }}")
            }
        }

        @JvmStatic
        fun parseGravity(gravityX: String?, gravityY: String?) = parseGravityX(gravityX) or parseGravityY(gravityY)

        @JvmStatic
        fun parseGravityX(gravity: String?) = gravity?.let {
            when (fromString(it)) {
                START -> Gravity.START
                CENTER -> Gravity.CENTER_HORIZONTAL
                END -> Gravity.END
            }
        } ?: Gravity.CENTER_HORIZONTAL

        @JvmStatic
        fun parseGravityY(gravity: String?) = gravity?.let {
            when (fromString(it)) {
                START -> Gravity.TOP
                CENTER -> Gravity.CENTER_VERTICAL
                END -> Gravity.BOTTOM
            }
        } ?: Gravity.CENTER_VERTICAL

        /**
         * Unlike the view parsers, null here defaults to Alignment.Start rather than the centre.
         */
        fun parseAlignmentX(gravity: String?): Alignment.Horizontal {
            return gravity?.let {
                when (fromString(it)) {
                    START -> Alignment.Start
                    CENTER -> Alignment.CenterHorizontally
                    END -> Alignment.End
                }
            } ?: Alignment.Start
        }
    }
}
