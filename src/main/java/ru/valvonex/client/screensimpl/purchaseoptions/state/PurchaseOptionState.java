/*
 * Display state for one purchase option: its quality, description, price and ownership type, plus
 * an integer id derived from the barcode.
 */
package ru.valvonex.client.screensimpl.purchaseoptions.state;

import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ObjectUtils;

public class PurchaseOptionState extends ScreenState {
    @Value
    public String quality;
    @Value
    public String description;
    @Value
    public CharSequence price;
    @Value
    public OwnershipType ownershipType;
    @Value
    public int uniqueId;

    public PurchaseOptionState(String quality, String description,
                               CharSequence price, OwnershipType ownershipType, String barcode) {
        this.quality = quality;
        this.description = description;
        this.price = price;
        this.ownershipType = ownershipType;
        // The id is the hash of the barcode, and the barcode itself is not stored. Equal barcodes
        // therefore give equal ids.
        uniqueId = ObjectUtils.hashCode(barcode);
    }
}
