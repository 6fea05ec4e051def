/*
 * Two fill states for a text area, each carrying a lowercase string key.
 */
package ru.valvonex.uikit.compose.ds.textarea

internal enum class TextAreaState(val state: String) {
    Unfilled("unfilled"),
    Filled("filled");
}
