package ru.valvonex.models.screen.state;

/**
 * HtmlTextState as its object map (ru.valvonex.processor.HtmlTextStateObjectMap) reads and writes it.
 */
public class HtmlTextState extends ScreenState {
    public String description;
    public String htmlImageBaseUrl;
    public String title;
}
