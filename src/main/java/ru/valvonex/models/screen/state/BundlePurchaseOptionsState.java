/*
 * Bundle purchase options state: loaded, unbought, validity and enabled flags, plus a title and a
 * visibility flag for each of an SD and an HD button.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class BundlePurchaseOptionsState extends ScreenState {

    @Value public boolean isLoaded;

    @Value public boolean isUnBought;
    @Value public boolean isProductOptionsValid;

    @Value public String sdButtonTitle;
    @Value public String hdButtonTitle;

    @Value public boolean isSdButtonVisible;
    @Value public boolean isHdButtonVisible;
    @Value public boolean isEnabled;
}
