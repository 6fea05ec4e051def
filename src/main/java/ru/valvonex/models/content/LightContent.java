/*
 * Holds a short content record parsed from the answer and widens it into a full Content through
 * toContent; the full model's other fields keep their defaults.
 */
package ru.valvonex.models.content;

import androidx.annotation.Nullable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.subscription.SubscriptionName;
import ru.valvonex.processor.Value;

public final class LightContent extends BaseValue {

    @Value
    public int[] categories;

    @Value
    public ContentPaidType[] content_paid_types;

    @Value
    public ExtraProperties extra_properties;

    @Value
    public boolean fake;

    @Value
    public int[] genres;

    @Value
    public int id;

    @Value
    public ReleaseInfo ivi_release_info;

    @Value
    public int kind;

    @Value
    public Image[] posters;

    @Value
    public boolean preorderable;

    /**
     * Boxed and nullable, unlike the other number fields, so a missing restriction can stay null,
     * and toContent passes that null on.
     */
    @Nullable
    @Value
    public Integer restrict;

    @Value
    public String share_link;

    @Value
    public ContentShield[] shields;

    @Value
    public SubscriptionName[] subscription_names;

    @Value
    public String title;

    @Value
    public int year;

    @Value
    public int[] years;

    /** The running time in minutes (audio books and podcasts show it under the title). */
    @Value
    public int duration_minutes;

    /**
     * Copies each field into a new Content; posters lands in poster_originals, and everything else
     * goes to the field of the same name. Arrays and nested objects are assigned by reference, so
     * the light and full models share them afterwards.
     */
    public final Content toContent() {
        final Content content = new Content();
        content.id = id;
        content.restrict = restrict;
        content.kind = kind;
        content.title = title;
        content.shields = shields;
        content.poster_originals = posters;
        content.preorderable = preorderable;
        content.content_paid_types = content_paid_types;
        content.extra_properties = extra_properties;
        content.ivi_release_info = ivi_release_info;
        content.genres = genres;
        content.fake = fake;
        content.subscription_names = subscription_names;
        content.years = years;
        content.year = year;
        content.duration_minutes = duration_minutes;
        content.categories = categories;
        content.share_link = share_link;

        return content;
    }
}
