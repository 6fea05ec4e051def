package ru.valvonex.player.model;

/**
 * Bottom panel of the player: none, "see also" or the other episodes.
 */
public enum BottomPanelType {
    NONE,
    SEE_ALSO,
    OTHER_EPISODES
}
