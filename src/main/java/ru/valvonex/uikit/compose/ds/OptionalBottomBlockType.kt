/*
 * Optional bottom block kinds: none, a list, or a description.
 */
package ru.valvonex.uikit.compose.ds

enum class OptionalBottomBlockType {
    None,
    List,
    Description,
}
