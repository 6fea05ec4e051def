/*
 * Holds purchase item states, a userlist motivation state and a showStub flag.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class PurchasesRecyclerState extends ScreenState {
    @Value
    public PurchaseItemState[] itemStates;
    @Value
    public UserlistMotivationState motivationState;
    @Value
    public boolean showStub;
}
