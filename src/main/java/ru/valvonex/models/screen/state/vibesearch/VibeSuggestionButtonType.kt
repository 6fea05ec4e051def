/*
 * Kinds of suggestion buttons; a button is DEFAULT unless given another type.
 */
package ru.valvonex.models.screen.state.vibesearch

enum class VibeSuggestionButtonType {
    DEFAULT,
    RETRY,
    GO_TO_LIVESEARCH,
    GO_TO_CATALOG,
}
