package ru.valvonex.models.screen.state;

/**
 * GupLoaderState as its object map (ru.valvonex.processor.GupLoaderStateObjectMap) reads and writes it.
 */
public class GupLoaderState extends ScreenState {
    public boolean loading;
    public String message;

    public GupLoaderState() {
    }

    /** The loader shown or hidden, with no message (the subscription management presenter hides it so). */
    public GupLoaderState(final boolean loading) {
        this.loading = loading;
    }

    /** The loader shown or hidden with its message. */
    public GupLoaderState(final boolean loading, final String message) {
        this.loading = loading;
        this.message = message;
    }
}
