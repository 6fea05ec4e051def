/*
 * Tab choices for ScrollToTabState, where NOTHING is the default value.
 */
package ru.valvonex.models.screen.state.contentcard

enum class TabToFocus {
    NOTHING,
    SEASONS,
    WATCH_ALSO
}
