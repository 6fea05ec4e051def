package ru.valvonex.models.screen.state;

/**
 * ContentDurationState as its object map (ru.valvonex.processor.ContentDurationStateObjectMap) reads and writes it.
 */
public class ContentDurationState extends ScreenState {
    public String durationBlockText;
    public boolean showDurationBlock;
    public boolean showSerialDurationBlock;
}
