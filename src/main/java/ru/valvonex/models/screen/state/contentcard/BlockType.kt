/*
 * Names the kinds of blocks a content card can be built from.
 */
package ru.valvonex.models.screen.state.contentcard

enum class BlockType {
    AdditionalMaterials,
    ButtonsRow,
    Details,
    Persons,
    Empty,
    Main,
    Episodes,
    WatchAlso,
    Seasons,
    NewSeasons,
}
