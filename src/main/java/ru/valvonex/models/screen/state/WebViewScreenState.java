/*
 * Screen state for a web view: a nullable external URL and a back-pressed flag, both set by the
 * two-argument constructor or left at their defaults.
 */
package ru.valvonex.models.screen.state;

import androidx.annotation.Nullable;

import ru.valvonex.processor.Value;

public class WebViewScreenState extends ScreenState {

    @Value
    @Nullable
    public String externalUrl;

    @Value
    public boolean isBackPressed;

    public WebViewScreenState() {
    }

    public WebViewScreenState(final String url, final boolean isBackPressed) {
        externalUrl = url;
        this.isBackPressed = isBackPressed;
    }
}
