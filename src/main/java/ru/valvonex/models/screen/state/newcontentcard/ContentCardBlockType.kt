/*
 * Kinds of content card blocks. Each block state reports one as its type, and UNKNOWN is the
 * base-class fallback.
 */
package ru.valvonex.models.screen.state.newcontentcard

enum class ContentCardBlockType {
    UNKNOWN,
    ACTIONS,
    MAIN,
    BUTTONS,
    EPISODES,
    CREATORS,
    WATCH_ALSO,
    RATING_INFO,
    ADDITIONAL_MATERIALS,
    BANNER,
    TRAILER,
    BROADCAST,
    COLLECTIONS,
    MAIN_AUDIO,
    ABOUT,
    SIMILAR
}
