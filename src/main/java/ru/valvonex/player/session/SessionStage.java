/*
 * Stages of a playback session; the four ad stages report isAdvStage, and only CONTENT reports
 * isContentStage.
 */
package ru.valvonex.player.session;

public enum SessionStage {
    NONE, PREROLL, PAUSEROLL, MIDROLL, POSTROLL, CONTENT;

    public boolean isAdvStage() {
        // Ordinals 1 to 4 follow declaration order, so reordering the constants changes the
        // result.
        switch (ordinal()) {
            case 1:
            case 2:
            case 3:
            case 4:
                return true;
            default:
                return false;
        }
    }

    public boolean isContentStage() {
        return this == CONTENT;
    }
}
