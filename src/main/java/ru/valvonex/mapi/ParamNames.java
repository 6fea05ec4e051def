/*
 * Maps each ContentPaidType ordinal to its label in a SparseArray filled by an anonymous
 * subclass's initializer; keys come from ordinal(), so they follow the enum's current order.
 */
package ru.valvonex.mapi;

import android.util.SparseArray;

import ru.valvonex.models.content.ContentPaidType;

public final class ParamNames {
    private static final SparseArray<String> PAID_TYPES = new SparseArray<String>() {
        {
            put(ContentPaidType.AVOD.ordinal(), "AVOD");
            put(ContentPaidType.SVOD.ordinal(), "SVOD");
            put(ContentPaidType.TVOD.ordinal(), "TVOD");
            put(ContentPaidType.EST.ordinal(), "EST");
        }
    };
}
