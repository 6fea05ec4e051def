/*
 * Screen state holding a title, a description and a base URL for images, all in public fields. The
 * no-argument constructor leaves all three null. The one-argument constructor fills only the
 * description and leaves the title and image base URL null.
 */
package ru.valvonex.client.screensimpl.htmltext.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class HtmlTextState extends ScreenState {
    @Value
    public CharSequence title;
    @Value
    public CharSequence description;
    @Value
    public CharSequence htmlImageBaseUrl;

    public HtmlTextState() {
    }

    public HtmlTextState(CharSequence title, CharSequence description, CharSequence htmlImageBaseUrl) {
        this.title = title;
        this.description = description;
        this.htmlImageBaseUrl = htmlImageBaseUrl;
    }

    public HtmlTextState(CharSequence description) {
        this.description = description;
    }
}
