/*
 * Screen input for showing HTML text: a title, a screen title, a description, a base URL for HTML
 * images and a link to the HTML.
 */
package ru.valvonex.models.screen;

import ru.valvonex.processor.Value;

public class HtmlTextInitData extends ScreenInitData {
    @Value
    public CharSequence title;
    @Value
    public CharSequence screenTitle;
    @Value
    public CharSequence description;
    @Value
    public CharSequence htmlImageBaseUrl;
    @Value
    public CharSequence htmlLink;
}
