/*
 * State holding up to three EST and up to three TVOD purchase option states in fixed numbered
 * slots, plus a count for each group and a loading flag. The no-argument constructor marks loading
 * with zero counts. The array constructor copies elements into the slots in order and then clears
 * loading.
 */
package ru.valvonex.client.screensimpl.purchaseoptions.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class PurchaseOptionsState extends ScreenState {

    @Value
    public boolean isLoading;
    /**
     * Set to the full array length, so the view can tell how many EST slots to show.
     */
    @Value
    public int estOptionCount;
    @Value
    public int tvodOptionCount;
    @Value
    public PurchaseOptionState estState1;
    @Value
    public PurchaseOptionState estState2;
    @Value
    public PurchaseOptionState estState3;
    @Value
    public PurchaseOptionState tvodState1;
    @Value
    public PurchaseOptionState tvodState2;
    @Value
    public PurchaseOptionState tvodState3;

    public PurchaseOptionsState() {
        super();
        isLoading = true;
        estOptionCount = 0;
        tvodOptionCount = 0;
    }

    public PurchaseOptionsState(PurchaseOptionState[] estPurchaseOptionStates, PurchaseOptionState[] tvodPurchaseOptionStates) {
        super();

        // A null array leaves the count at zero and every slot null. For example, a two-element
        // array sets estOptionCount to 2, fills estState1 and estState2, and leaves estState3
        // null.
        if (estPurchaseOptionStates != null) {
            estOptionCount = estPurchaseOptionStates.length;
            // The later checks assign the earlier slots again. For lengths one to three, the net
            // effect is that slot n holds element n minus one.
            if (estOptionCount >= 1) {
                estState1 = estPurchaseOptionStates[0];
            }
            if (estOptionCount >= 2) {
                estState1 = estPurchaseOptionStates[0];
                estState2 = estPurchaseOptionStates[1];
            }
            if (estOptionCount == 3) {
                estState1 = estPurchaseOptionStates[0];
                estState2 = estPurchaseOptionStates[1];
                estState3 = estPurchaseOptionStates[2];
            }
        }

        // TVOD slots are filled by the same rules as the EST group.
        if (tvodPurchaseOptionStates != null) {
            tvodOptionCount = tvodPurchaseOptionStates.length;
            if (tvodOptionCount >= 1) {
                tvodState1 = tvodPurchaseOptionStates[0];
            }
            if (tvodOptionCount >= 2) {
                tvodState1 = tvodPurchaseOptionStates[0];
                tvodState2 = tvodPurchaseOptionStates[1];
            }
            if (tvodOptionCount == 3) {
                tvodState1 = tvodPurchaseOptionStates[0];
                tvodState2 = tvodPurchaseOptionStates[1];
                tvodState3 = tvodPurchaseOptionStates[2];
            }
        }
        // Loading ends even when both arrays are null.
        isLoading = false;
    }
}
