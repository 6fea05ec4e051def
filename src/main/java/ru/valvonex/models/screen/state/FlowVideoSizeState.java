package ru.valvonex.models.screen.state;

/**
 * FlowVideoSizeState as its object map (ru.valvonex.processor.FlowVideoSizeStateObjectMap) reads and writes it.
 */
public class FlowVideoSizeState extends ScreenState {
    public int height;
    public int index;
    public int width;

    public FlowVideoSizeState() {
    }

    /** index: the item (or channel) the video plays for. */
    public FlowVideoSizeState(int width, int height, int index) {
        this.width = width;
        this.height = height;
        this.index = index;
    }
}
