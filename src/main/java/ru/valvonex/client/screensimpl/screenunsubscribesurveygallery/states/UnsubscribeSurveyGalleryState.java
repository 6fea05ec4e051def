/*
 * Carries the poster items, title and subtitle of the unsubscribe survey gallery, plus a flag that
 * says whether they have loaded.
 */
package ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.states;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.client.screens.state.SlimPosterBlockState;
import ru.valvonex.processor.Value;

@SuppressWarnings({"unused", "WeakerAccess"})
public class UnsubscribeSurveyGalleryState extends ScreenState {
    @Value
    public SlimPosterBlockState[] items;
    @Value
    public boolean isLoaded;
    @Value
    public String title;
    @Value
    public String subtitle;

    public UnsubscribeSurveyGalleryState(SlimPosterBlockState[] items) {
        // A null array leaves items null and isLoaded false. Any non-null array counts as loaded,
        // even an empty one. title and subtitle stay null here.
        if (items != null) {
            this.items = items;
            this.isLoaded = true;
        }
    }
}
