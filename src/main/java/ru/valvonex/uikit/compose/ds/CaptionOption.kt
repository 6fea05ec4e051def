/*
 * Option variant whose only data is one non-null caption string.
 */
package ru.valvonex.uikit.compose.ds

data class CaptionOption(
    val caption: String,
) : OptionData
