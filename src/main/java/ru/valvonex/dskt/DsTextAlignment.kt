/*
 * Maps the strings "start", "center" and "end" onto View text-alignment constants. A null string
 * gives centre, while any unrecognised string makes fromString throw.
 */
package ru.valvonex.dskt

import android.view.View

enum class DsTextAlignment(val value: String) {
    START("start"),
    CENTER("center"),
    END("end");

    companion object {
        @JvmStatic
        fun fromString(value: String): DsTextAlignment {
            return when (value) {
                START.value -> START
                CENTER.value -> CENTER
                END.value -> END
                else -> throw Exception("Invalid value `$value`, available values are ${values().map { it.value }}")
            }
        }

        @JvmStatic
        fun parseTextGravityX(textAlignment: String?) = textAlignment?.let {
            when (fromString(it)) {
                START -> View.TEXT_ALIGNMENT_TEXT_START
                CENTER -> View.TEXT_ALIGNMENT_CENTER
                END -> View.TEXT_ALIGNMENT_TEXT_END
            }
        } ?: View.TEXT_ALIGNMENT_CENTER
    }
}
