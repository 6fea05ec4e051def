/*
 * Checkbox option data whose caption defaults to null.
 */
package ru.valvonex.uikit.compose.ds

data class CheckboxOption(
    val caption: String? = null,
) : OptionData
