/*
 * Records the subscription selection event from the given track params and sets object_type to the
 * lowercased string of SUBSCRIPTION.
 */
package ru.valvonex.models.groot.payment;

import java.util.Map;

import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.groot.BaseGrootTrackData;

public final class SvodSelectionGrootData extends BaseGrootTrackData {
    public SvodSelectionGrootData(Map<String, Object> trackParams) {
        super("svod_selection", trackParams);

        putPropsParam("object_type", ObjectType.SUBSCRIPTION.toString().toLowerCase());
    }
}
