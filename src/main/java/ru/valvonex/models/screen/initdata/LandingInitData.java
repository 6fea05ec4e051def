/*
 * Init data for the products landing. It records where the landing was opened from and which
 * content or subscription it concerns. It also holds the TV waiting flags and a renew period, a
 * site section and optional vertical series data. create fills only the origin, and every other
 * field keeps its default.
 */
package ru.valvonex.models.screen.initdata;

import ru.valvonex.constants.NavigationContext;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.processor.Value;

/**
 * Данные для лендинга продуктов
 */
public class LandingInitData extends PopupScreenInitData {
    @Value public NavigationContext openedFrom;
    @Value public boolean isStartPopup = false;

    @Value public int contentId;
    @Value public ObjectType contentType;
    @Value public int subscriptionId;

    @Value public boolean tvWaitingAuth = false;
    @Value public boolean tvWaitingPayment = false;
    @Value public boolean tvWaitingTrial = false;
    @Value public int tvRenewPeriod;

    /**
     * Defaults to 240 unless a caller overrides it.
     */
    @Value public int siteSection = 240;

    /** The vertical series player's rocket data, when the landing is opened from it. */
    @Value public VerticalSeriesData verticalSeriesData;

    public static LandingInitData create(NavigationContext openedFrom) {
        LandingInitData data = new LandingInitData();
        data.openedFrom = openedFrom;

        return data;
    }

    /**
     * All three conditions must hold. For example, contentId 0, or a contentType of SUBSCRIPTION,
     * gives false.
     */
    public final boolean isLandingFromContent() {
        return contentId != 0 && contentType != null && contentType != ObjectType.SUBSCRIPTION;
    }

}
