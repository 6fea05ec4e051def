/*
 * Screen state holding a width and height given together at construction.
 */
package ru.valvonex.client.screensimpl.fadedcontent.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class VideoSizeState extends ScreenState {
    @Value
    public int width;

    @Value
    public int height;

    /**
     * Accepts any int, including zero or negative sizes, without checks.
     */
    public VideoSizeState(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
