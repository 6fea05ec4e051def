package ru.valvonex.models.screen.state;

/**
 * ContentTvodDurationState as its object map (ru.valvonex.processor.ContentTvodDurationStateObjectMap) reads and writes it.
 */
public class ContentTvodDurationState extends ScreenState {
    public String tvodDuration;

    /** Shown only when a duration text is set. */
    public final boolean showTvodDuration() {
        return tvodDuration != null && !tvodDuration.isEmpty();
    }
}
