package ru.valvonex.uikit.compose.ds

/**
 * Internal to this module; None, List and Description are the only values.
 */
internal enum class OptionalBottomBlockType {
    None,
    List,
    Description,
}
