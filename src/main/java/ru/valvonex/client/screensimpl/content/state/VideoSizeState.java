/*
 * Carries a video's width and height as ints, set once through the constructor with no units or
 * range checks applied.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class VideoSizeState extends ScreenState {

    @Value public int width;
    @Value public int height;

    public VideoSizeState(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
