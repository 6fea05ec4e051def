package ru.valvonex.models.screen.state;

/**
 * The icon at the end of the search field.
 */
public enum SearchQueryIcon {
    CLEAN,
    MIC,
    MIC_WITH_ANIMATION
}
