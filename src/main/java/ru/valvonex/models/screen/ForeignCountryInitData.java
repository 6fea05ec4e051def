/*
 * Screen input holding only the name of a country.
 */
package ru.valvonex.models.screen;

import ru.valvonex.processor.Value;

public class ForeignCountryInitData extends ScreenInitData {
    @Value
    public String countryName;
}
