/*
 * Turns user actions on the content screen into Rocket calls: banner clicks and impressions, the
 * purchase button impression, and clicks on the main content button, chosen by its
 * ContentButtonState. Each call builds a UI element with RocketUiFactory, takes the page and event
 * details from the shared RocketContentPage and sends the result through Rocket. Payment details
 * come from getPaymentDetails. Notify-button states go to AdditionalButtonsRocketInteractor
 * instead. The class's own fields are final and set once by the injected constructor.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.screen.ContentButtonState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketDetailsCreator;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.utils.Assert;

/**
 * Создает события Rocket для кнопок экрана контента.
 */
public class ContentRocketInteractor {
    /**
     * UI position passed along with the notify-button clicks for the FAKE_PULL and FAKE_NOT_PULL
     * states.
     */
    public final static int ADDITIONAL_BUTTONS_UI_POSITION = 2;
    public final Rocket mRocket;
    public final RocketContentPage mRocketContentPage;
    public final AdditionalButtonsRocketInteractor mAdditionalButtonsRocketInteractor;

    /**
     * @param rocket SDK Rocket.
     */
    @Inject
    public ContentRocketInteractor(
            Rocket rocket,
            AdditionalButtonsRocketInteractor additionalButtonsRocketInteractor,
            RocketContentPage rocketContentPage) {
        mRocket = rocket;
        mAdditionalButtonsRocketInteractor = additionalButtonsRocketInteractor;
        mRocketContentPage = rocketContentPage;
    }

    /**
     * Sends nothing when content is null or has no branding. The banner element is keyed by the
     * branding id converted to a string.
     */
    public void bannerClick(IContent content) {
        if (content != null && content.getBranding() != null) {
            mRocket.click(RocketUiFactory.banner(String.valueOf(content.getBranding().id)), mRocketContentPage.getPage(content));
        }
    }

    public void bannerSectionImpression(IContent content) {
        if (content != null && content.getBranding() != null) {
            mRocket.sectionImpression(RocketUiFactory.banner(String.valueOf(content.getBranding().id)), RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY, mRocketContentPage.getPage(content));
        }
    }

    /**
     * Content must not be null. Picks the product option with the lowest user price. With no
     * options, or no option found, it returns the page's plain event details; otherwise it adds
     * EST-button details built from that option's user price and price.
     */
    public RocketBaseEvent.Details getPaymentDetails(IContent content) {
        final ProductOptions options = content.getProductOptions();
        final PaymentOption payment = (options != null) ? options.findMinimumUserPrice() : null;
        return (payment == null) ? mRocketContentPage.getEventDetails(content) : mRocketContentPage.addEventDetails(RocketDetailsCreator.createForEstButton(payment.user_price, payment.price), content);
    }

    public void handlePurchaseEstButtonSectionImpression(String title, IContent content) {
        mRocket.sectionImpression(RocketUiFactory.purchaseEstButton(title),
                RocketUIElement.EMPTY_ARRAY, getPaymentDetails(content),
                mRocketContentPage.getPage(content), RocketUiFactory.contentButtons());
    }

    public void onClick(IContent content, String title, ContentButtonState state, boolean isPull) {
        onClick(content, title, state, null, isPull);
    }

    /**
     * A state not listed in the switch sends nothing, because the switch has no default branch.
     */
    public void onClick(IContent content, String title, ContentButtonState state, @Nullable Season season, boolean isPull) {
        Assert.assertNotNull(state);
        if (state != null) {
            boolean isWithAdv = false;
            // Passed to the UI factory as 1 for a pull action and 2 otherwise.
            final int isPullAction = isPull ? 1 : 2;
            // Stays -1 when content or its product options are missing.
            int subscriptionId = -1;
            switch (state) {
                case PREORDER:
                case CANCEL_PREORDER:
                case BUY:
                    // When a season is given, payment details come from its episode at index 0
                    // instead of from the content. The page still comes from the content.
                    mRocket.click(RocketUiFactory.purchaseEstButton(isPullAction, title), getPaymentDetails(season == null ? content : season.getEpisode(0)), mRocketContentPage.getPage(content), RocketUiFactory.contentButtons());
                    break;
                case BUY_SEASON:
                    mRocket.click(RocketUiFactory.purchaseEstButton(isPullAction, title), getPaymentDetails(season == null ? content : season.getEpisode(0)), mRocketContentPage.getPage(content), RocketUiFactory.contentButtons());
                    break;
                case CONTINUE_WATCH_WITH_SUBSCRIPTION_EPISODE:
                case CONTINUE_WATCH_WITH_SUBSCRIPTION_SEASON:
                case CONTINUE_WATCH_WITH_SUBSCRIPTION:
                case WATCH_WITH_SUBSCRIPTION:
                    if (content != null && content.getProductOptions() != null) {
                        subscriptionId = content.getProductOptions().getCurrentSubscriptionId();
                    }
                    // The subscription id is sent with the subscription object-type token. Payment
                    // details here always come from the content, never from a season.
                    mRocket.click(RocketUiFactory.subscriptionButton(subscriptionId, isPullAction, title, ObjectType.SUBSCRIPTION.getToken()), getPaymentDetails(content), mRocketContentPage.getPage(content), RocketUiFactory.contentButtons());
                    break;
                case CONTINUE_WATCH_WITH_ADV:
                case WATCH_WITH_ADV:
                    // No break: both advertising states fall through to the player button click
                    // with isWithAdv true. The other watch states reach that click with it false.
                    isWithAdv = true;
                case WATCH:
                case CONTINUE_WATCH_EPISODE:
                case CONTINUE_WATCH:
                case CONTINUE_WATCH_SEASON_EPISODE:
                case CONTINUE_WATCH_SEASON:
                    mRocket.click(RocketUiFactory.goToPlayerButton(isPullAction, title, isWithAdv), getPaymentDetails(content), mRocketContentPage.getPage(content), RocketUiFactory.contentButtons());
                    break;
                // Notify-button states send no event here. The additional buttons interactor
                // reports them, with true for FAKE_PULL and false for FAKE_NOT_PULL.
                case FAKE_PULL:
                    mAdditionalButtonsRocketInteractor.clickNotifyButton(content, true, ADDITIONAL_BUTTONS_UI_POSITION);
                    break;
                case FAKE_NOT_PULL:
                    mAdditionalButtonsRocketInteractor.clickNotifyButton(content, false, ADDITIONAL_BUTTONS_UI_POSITION);
                    break;
            }
        }
    }

}
