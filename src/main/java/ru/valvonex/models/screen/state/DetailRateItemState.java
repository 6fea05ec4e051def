/*
 * Holds one rating row made of an id, a display name, a weight, a value and an enabled flag, plus
 * a background colour and four further colour ints. None of the five values set by the constructor
 * is checked against a range.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;
import ru.valvonex.utils.StringUtils;

public final class DetailRateItemState extends ScreenState {
    @Value
    public int backgroundColor;
    @Value
    public int id;
    @Value
    public int weight;
    @Value
    public int value;
    @Value
    public boolean isEnabled;
    @Value
    public String name;

    public int mColorBerbera;   //TODO NO STATE
    public int mColorVarna;
    public int mColorBerberaOpacity32;
    public int mColorVarnaOpacity32;
    public DetailRateItemState() {
    }


    public DetailRateItemState(final int id,
                               final CharSequence name,
                               final int weight,
                               final int value,
                               final boolean isEnabled) {
        this.id = id;
        // A null name reaches capitalizeFirst as null through the ternary. Any other CharSequence
        // is converted to a String first.
        this.name = StringUtils.capitalizeFirst(name != null ? name.toString() : null);
        this.weight = weight;
        this.value = value;
        this.isEnabled = isEnabled;
    }
}
