/*
 * Builders for comma- or space-separated text: null or blank text is ignored, and a separator goes
 * before the text only when the builder already holds something. For example,
 * appendSepWithText("a") then appendSepWithText("b") gives "a, b".
 */
package ru.valvonex.utils

public fun StringBuilder.appendSepWithText(text: String?) {
    if (!text.isNullOrBlank()) {
        if (0 < length) {
            append(", ")
        }
        appendNotNullText(text)
    }
}

public fun StringBuilder.appendDoubleSpaceWithText(text: String?) {
    if (!text.isNullOrBlank()) {
        if (0 < length) {
            append("  ")
        }
        appendNotNullText(text)
    }
}

public fun StringBuilder.appendNotNullText(text: String?) {
    if (!text.isNullOrBlank()) {
        append(text)
    }
}
