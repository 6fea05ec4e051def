/*
 * Maps a numeric display code to a rating style, so for example 2 gives Like.
 */
package com.zenviren.pyrusservicedesk.sdk.data

internal enum class SatisfactionDisplayType(val value: Int) {
    None(0),
    Emoji(1),
    Like(2),
    Text(3);

    companion object {
        fun fromInt(integer: Int?): SatisfactionDisplayType? {
            if (integer == null) {
                return null
            }
            // A code outside 0–3, such as 5, yields null.
            return entries.firstOrNull { it.value == integer }
        }
    }

}
