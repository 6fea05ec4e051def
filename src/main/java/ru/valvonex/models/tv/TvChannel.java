/*
 * Holds one TV channel as mapped from JSON by the keys on its @Value fields: id, title, thumbs and
 * logo images, category, priority, paid flag and subscription names. currentCast has no @Value
 * key, unlike the other fields. Equality and hash depend on the id alone, so two copies of a
 * channel with different casts or titles still match in sets and maps.
 */
package ru.valvonex.models.tv;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.subscription.SubscriptionName;
import ru.valvonex.processor.Value;

public final class TvChannel extends BaseValue {
    @Value(jsonKey = "id")
    public int id;

    @Value(jsonKey = "title")
    public String title;

    @Value(jsonKey = "thumbs")
    public TvImage[] thumbs;

    @Value(jsonKey = "logo")
    public TvImage[] logo;

    @Value(jsonKey = "category_id")
    public int category_id;

    @Value(jsonKey = "priority")
    public int priority;

    @Value(jsonKey = "is_paid")
    public boolean is_paid;

    public TvChannelCast currentCast;

    @Value(jsonKey = "subscription_names")
    public SubscriptionName[] subscription_names;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TvChannel.class != o.getClass()) return false;
        final TvChannel channel = (TvChannel) o;
        return id == channel.id;
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, which keeps hashCode consistent with equals comparing only
        // ids.
        return id;
    }
}
