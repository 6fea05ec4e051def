/*
 * Lists the poster layouts a search card can use, and DEFAULT is the card's initial value.
 */
package ru.valvonex.models.screen.state.vibesearch

enum class VibeSearchPosterType {
    DEFAULT,
    SQUARE,
    POSTER_WITH_BG,
    TV_CHANNEL_LOGO,
    TURKS_CUSTOM,
}
