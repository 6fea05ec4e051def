/*
 * Screen state for the video-quality settings entry, carrying only its title.
 */
package ru.valvonex.client.screensimpl.settings.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class VideoQualityState extends ScreenState {
    @Value public String title;

    public VideoQualityState(String title) {
        this.title = title;
    }
}
