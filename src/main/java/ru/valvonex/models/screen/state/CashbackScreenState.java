package ru.valvonex.models.screen.state;

import ru.valvonex.models.cashback.CashbackScaleItem;
import ru.valvonex.models.cashback.CashbackState;

/**
 * CashbackScreenState as its object map (ru.valvonex.processor.CashbackScreenStateObjectMap) reads and writes it.
 */
public class CashbackScreenState extends ScreenState {
    /** The cashback state has a scale to show. */
    public boolean canShowState;
    public int currentPercentPosition;
    public String[] scaleItemsTitles;
    public String[] scaleItemsValues;

    public CashbackScreenState() {
    }

    /**
     * The scale of the given state: each item's message as its title and its percent as its
     * value, with the position of the current percent. Nothing here holds the balance.
     */
    public CashbackScreenState(CashbackState state, int balance) {
        final CashbackScaleItem[] scale = state.cashbackScale;
        canShowState = scale != null && scale.length > 0;
        if (canShowState) {
            currentPercentPosition = state.getCurrentPercentPosition();
            scaleItemsTitles = new String[scale.length];
            scaleItemsValues = new String[scale.length];
            for (int i = 0; i < scale.length; i++) {
                scaleItemsTitles[i] = scale[i].message;
                scaleItemsValues[i] = scale[i].percent + "%";
            }
        }
    }
}
