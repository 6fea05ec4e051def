/*
 * Holds per-option display text for a list of product options as parallel arrays, where index i in
 * every array describes option i.
 */
package ru.valvonex.client.screens.state;

import ru.valvonex.processor.Value;

public class ProductOptionsState extends ScreenState {
    @Value
    public String[] titles;

    @Value
    public String[] subtitles;

    @Value
    public String[] prices;

    @Value
    public String[] bonuses;

    @Value
    public String[] strikeOuts;

    @Value
    public String[] discounts;

    @Value
    public int[] discountPercents;

    @Value
    public boolean isEmpty;

    /**
     * All arrays get the same length so indexes line up. Entries start as null or 0 for the caller
     * to fill. Zero options marks the state empty.
     */
    public ProductOptionsState(int optionsLength) {
        titles = new String[optionsLength];
        subtitles = new String[optionsLength];
        prices = new String[optionsLength];
        bonuses = new String[optionsLength];
        strikeOuts = new String[optionsLength];
        discounts = new String[optionsLength];
        discountPercents = new int[optionsLength];
        isEmpty = optionsLength == 0;
    }
}
