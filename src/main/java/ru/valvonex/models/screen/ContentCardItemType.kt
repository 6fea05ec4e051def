/*
 * Lists the kinds of rows and blocks a content card shows, plus EMPTY.
 */
package ru.valvonex.models.screen

enum class ContentCardItemType {
    PERSONS_ROW,
    SEASONS_ROW,
    NEW_SEASONS_ROW,
    WATCH_ALSO_ROW,
    ADDITIONAL_MATERIALS_ROW,
    DETAILS,
    TABS, MAIN_BLOCK,
    EMPTY,
}
