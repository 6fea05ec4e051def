package ru.valvonex.models.screen.state;

/**
 * ProfitState as its object map (ru.valvonex.processor.ProfitStateObjectMap) reads and writes it.
 */
public class ProfitState extends ScreenState {
    public String hdProfit;
    public boolean isHdProfitVisible;
    public boolean isPercentVisible;
    public boolean isSdProfitVisible;
    public int percent;
    public String sdProfit;
}
