package ru.valvonex.models.screen

enum class FavouriteBlockType {
    CONTINUE, // Continue to view
    WATCH_LATER, // Saved for later
    PURCHASES,
    DOWNLOADS, // Downloaded
    HISTORY,
    WATCH_LATER_MOTIVATION, // Block of motivation in "Saved for later"
    PURCHASES_MOTIVATION,
    DOWNLOADS_MOTIVATION, // Block of motivation in "Downloaded"
    HISTORY_MOTIVATION,
    EMPTY, // Empty block
    ;

    /**
     * A new *_MOTIVATION entry must also be added here, or isMotivation returns false for it.
     */
    val isMotivation: Boolean
        get() = this == WATCH_LATER_MOTIVATION || this == PURCHASES_MOTIVATION || this == DOWNLOADS_MOTIVATION || this == HISTORY_MOTIVATION
}
