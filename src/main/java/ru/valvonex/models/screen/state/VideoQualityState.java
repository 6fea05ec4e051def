/*
 * Holds only a title for a video quality screen; the empty constructor leaves it null.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class VideoQualityState extends ScreenState {

    @Value
    public String title;

    public VideoQualityState() {
    }

    public VideoQualityState(String title) {
        this.title = title;
    }
}
