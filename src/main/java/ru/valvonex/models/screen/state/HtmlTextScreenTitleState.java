package ru.valvonex.models.screen.state;

/**
 * HtmlTextScreenTitleState as its object map (ru.valvonex.processor.HtmlTextScreenTitleStateObjectMap) reads and writes it.
 */
public class HtmlTextScreenTitleState extends ScreenState {
    public String screenTitle = "";
}
