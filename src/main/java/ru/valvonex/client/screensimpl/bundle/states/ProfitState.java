/*
 * Savings figures for a bundle, with one visibility flag for each figure.
 */
package ru.valvonex.client.screensimpl.bundle.states;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class ProfitState extends ScreenState {
    @Value
    public int percent;
    @Value
    public String hdProfit;
    @Value
    public String sdProfit;
    @Value
    public boolean isPercentVisible = false;
    @Value
    public boolean isHdProfitVisible = false;
    @Value
    public boolean isSdProfitVisible = false;

    private ProfitState(int percent, String hdProfit, String sdProfit) {
        // Each value is stored and shown only when present. A percent of 0 or less stays 0 and
        // hidden, so create(15, null, "x") shows the percent and the SD profit but hides the HD
        // profit.
        if (percent > 0) {
            this.percent = percent;
            isPercentVisible = true;
        }
        if (hdProfit != null) {
            this.hdProfit = hdProfit;
            isHdProfitVisible = true;
        }
        if (sdProfit != null) {
            this.sdProfit = sdProfit;
            isSdProfitVisible = true;
        }
    }

    public static ProfitState create(int percent, String hdProfit, String sdProfit) {
        return new ProfitState(percent, hdProfit, sdProfit);
    }
}
