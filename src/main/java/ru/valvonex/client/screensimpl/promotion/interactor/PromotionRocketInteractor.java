/*
 * Holds the title, promotion id and action button id and title for one promotion screen. It turns
 * back, cancel, impression and click calls into calls on the injected Rocket, and tags each one
 * with a page element built from the title and id. init has to run first, because until then
 * mTitle and the button fields are null and mPromotionId is 0.
 */
package ru.valvonex.client.screensimpl.promotion.interactor;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

public class PromotionRocketInteractor {
    final public Rocket mRocket;
    public String mTitle;
    public int mPromotionId;
    public String mActionButtonUiId;
    public String mActionButtonUiTitle;

    @Inject
    public PromotionRocketInteractor(Rocket rocket) {
        mRocket = rocket;
    }

    /**
     * Overwrites all four fields on every call. actionButtonUiId may be null and is passed to
     * primaryButton unchanged.
     */
    public void init(String title, int promotionId, @Nullable String actionButtonUiId, String actionButtonUiTitle) {
        mTitle = title;
        mPromotionId = promotionId;
        mActionButtonUiId = actionButtonUiId;
        mActionButtonUiTitle = actionButtonUiTitle;
    }


    public void handleBackClickEvent() {
        mRocket.back(page());
    }

    public void handlePageImpression() {
        mRocket.pageImpression(page());
    }

    public void handleCancelClickEvent() {
        mRocket.cancel(page());
    }

    public void handleActionClickEvent() {
        mRocket.click(RocketUiFactory.primaryButton(
                mActionButtonUiId,
                mActionButtonUiTitle
        ), page());

    }

    public void handleSubscriptionActionClickEvent(String buttonUiId, int buttonId) {
        mRocket.click(RocketUiFactory.subscriptionButton(buttonId, buttonUiId, "subscription"), page());
    }

    /**
     * Builds a new page element on every call, so a later init changes every report that follows
     * it.
     */
    public RocketUIElement page() {
        return RocketUiFactory.discountCardPage(mTitle, "discount_section_object", mPromotionId);
    }
}
