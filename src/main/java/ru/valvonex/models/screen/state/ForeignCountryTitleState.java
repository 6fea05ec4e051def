package ru.valvonex.models.screen.state;

/**
 * ForeignCountryTitleState as its object map (ru.valvonex.processor.ForeignCountryTitleStateObjectMap) reads and writes it.
 */
public class ForeignCountryTitleState extends ScreenState {
    public String title;
}
