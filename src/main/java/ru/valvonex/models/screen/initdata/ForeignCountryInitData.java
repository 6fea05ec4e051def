package ru.valvonex.models.screen.initdata;

/**
 * ForeignCountryInitData as its object map (ru.valvonex.processor.ForeignCountryInitDataObjectMap) reads and writes it.
 */
public class ForeignCountryInitData extends ScreenInitData {
    public String countryName;
}
