package ru.valvoro.models

/**
 * Where in the content a roll of ads plays; the names are the ones the ad configuration uses.
 */
@Suppress("EnumEntryName")
enum class RollType {
    preroll,
    midroll,
    pauseroll,
    prepauseroll,
    postroll,
    contentroll,
}
