package ru.valvonex.models.screen.state;

/**
 * CashbackScreenState as its object map (ru.valvonex.processor.CashbackScreenStateObjectMap) reads and writes it.
 */
public class CashbackScreenState extends ScreenState {
    public int currentPercentPosition;
    public String[] scaleItemsTitles;
    public String[] scaleItemsValues;
}
