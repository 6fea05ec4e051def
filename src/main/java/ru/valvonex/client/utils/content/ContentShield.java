/*
 * Holds a shield's text and its poster block status, set together or both left null.
 */
package ru.valvonex.client.utils.content;

public class ContentShield {
    public String text;
    public PosterBlockStatus posterBlockStatus;

    public ContentShield() {
    }

    public ContentShield(final String text, final PosterBlockStatus posterBlockStatus) {
        this.text = text;
        this.posterBlockStatus = posterBlockStatus;
    }
}
