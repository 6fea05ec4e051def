/*
 * Holds one mapped subscription offer for a landing: its group data, titles, badges, tags, page
 * elements, flags and background images. It has no methods. Every field is filled from the JSON
 * key named on it.
 */
package ru.valvonex.models.landing.subscriptions;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.subscription.PageElement;
import ru.valvonex.models.landing.LandingImage;
import ru.valvonex.processor.Value;

public class LandingSubscription extends BaseValue {
    /**
     * id, groupId, subscriptionId and svodId come from separate keys and are kept as independent
     * integers.
     */
    @Value(jsonKey = "id")
    public int id;
    @Value(jsonKey = "group_title")
    public String groupTitle;
    /**
     * The group priority is held as a string, so ordering by it would compare text, not numbers.
     */
    @Value(jsonKey = "group_priority")
    public String groupPriority;
    @Value(jsonKey = "badges")
    public SubscriptionBadge[] badges;
    @Value(jsonKey = "title")
    public String title;
    @Value(jsonKey = "alternative_description")
    public String alternativeDescription;
    @Value(jsonKey = "group_description")
    public String groupDescription;
    @Value(jsonKey = "icon")
    public String icon;
    @Value(jsonKey = "group_id")
    public int groupId;
    @Value(jsonKey = "subscription_id")
    public int subscriptionId;
    @Value(jsonKey = "subscription_active")
    public boolean subscriptionActive;
    @Value(jsonKey = "is_bundle")
    public boolean isBundle;
    @Value(jsonKey = "is_affiliate")
    public boolean isAffiliate;
    @Value(jsonKey = "tags")
    public String[] tags;
    @Value(jsonKey = "page_elements")
    public PageElement[] pageElements;
    @Value(jsonKey = "svod_id")
    public int svodId;
    @Value(jsonKey = "purchasable")
    public boolean purchasable;
    @Value(jsonKey = "background_image")
    public LandingImage backgroundImage;
    /**
     * The wide background is read from "gup_background_wide" and the narrow one from
     * "gup_background_narrow".
     */
    @Value(jsonKey = "gup_background_wide")
    public LandingImage gupBackground;
    @Value(jsonKey = "gup_background_narrow")
    public LandingImage gupBackgroundNarrow;
}
