package ru.valvonex.actions.content;

/**
 * Opens the content card and plays the given trailer.
 */
public class PlayTrailerAction extends ContentAction {
    public final int trailerId;

    public PlayTrailerAction(final int trailerId) {
        this.trailerId = trailerId;
    }
}
