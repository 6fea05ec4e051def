/*
 * Groups the TvCast broadcasts of one channel under its tvchannel_id.
 */
package ru.valvonex.models.tv;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

@SuppressWarnings("unused")
public final class TvChannelCast extends BaseValue {
    @Value(jsonKey = "tvchannel_id") public int tvchannel_id;
    @Value(jsonKey = "telecasts")    public TvCast[] telecasts;
}
