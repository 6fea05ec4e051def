/*
 * Reports content screen button clicks to Rocket. onClick reads the state of whichever of the two
 * buttons was clicked and picks a matching Rocket UI element. It sends that element together with
 * the content's page and description elements, and adds price details for buy and preorder
 * buttons. The static helpers build these elements from IContent and choose content or compilation
 * variants through isVideo.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import ru.valvonex.client.screensimpl.content.ContentButtonState;
import ru.valvonex.client.screensimpl.content.ContentButtonStateHolder;
import ru.valvonex.client.screensimpl.content.event.BaseContentButtonEvent;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketDetailsCreator;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

public final class ContentRocketInteractor {
    public final Rocket mRocket;
    public volatile boolean mIsNeedSendCastSection = true;

    public ContentRocketInteractor(final Rocket rocket) {
        mRocket = rocket;
    }

    public final void onClick(final IContent content, final ContentButtonStateHolder buttonStateHolder, final BaseContentButtonEvent event) {
        final String buttonType = event.title;

        // The event decides which holder state applies; NONE, or any value outside the listed
        // cases, falls through the switch and sends nothing.
        final int buttonState = event.isFirstButtonClick ? buttonStateHolder.getFirstButtonState() : buttonStateHolder.getSecondButtonState();
        switch (buttonState) {
            case ContentButtonState.WATCH:
            case ContentButtonState.WATCH_WITH_ADV:
            case ContentButtonState.CONTINUE_WATCH:
            case ContentButtonState.CONTINUE_WATCH_WITH_ADV:
                // Only the two ad variants set the ad flag; WATCH and CONTINUE_WATCH send false.
                final boolean isWatchWithAdv = buttonState == ContentButtonState.WATCH_WITH_ADV || buttonState == ContentButtonState.CONTINUE_WATCH_WITH_ADV;
                mRocket.click(RocketUiFactory.goToPlayerButton(-1, buttonType, isWatchWithAdv),
                        getPage(content), getDescriptionUiElement(content));
                break;
            case ContentButtonState.BUY:
                // Purchase clicks carry price details taken from the clicked season's first
                // episode, or from the content itself when no season was clicked.
                mRocket.click(RocketUiFactory.purchaseEstButton(buttonType),
                        getDetails(getContentForDetails(content, event)), getPage(content), getDescriptionUiElement(content));
                break;
            case ContentButtonState.WATCH_WITH_SUBSCRIPTION:
            case ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION:
                mRocket.click(RocketUiFactory.subscriptionButton(buttonType), getPage(content),
                        getDescriptionUiElement(content));
                break;
            // Preorder and cancel-preorder send the same purchase button and details as BUY.
            case ContentButtonState.PREORDER:
            case ContentButtonState.CANCEL_PREORDER:
                mRocket.click(RocketUiFactory.purchaseEstButton(buttonType),
                        getDetails(getContentForDetails(content, event)), getPage(content), getDescriptionUiElement(content));
                break;
        }
    }

    private static IContent getContentForDetails(final IContent content, final BaseContentButtonEvent event) {
        final Season season = event.getClickedSeason();
        // A clicked season is represented by its episode at index 0; with no season, the content
        // itself is used.
        return season != null ? season.getEpisode(0) : content;
    }

    private static RocketBaseEvent.Details getDetails(final IContent content) {
        // The option with the lowest user price supplies both the user price and the price; when
        // there is no option, the details are EMPTY.
        final PaymentOption bestOption = content.getProductOptions().findMinimumUserPrice();
        return bestOption == null ? RocketBaseEvent.Details.EMPTY : RocketDetailsCreator.createForEstButton(bestOption.user_price, bestOption.price);
    }

    private static RocketUIElement getDescriptionUiElement(final IContent content) {
        return content.isVideo() ? RocketUiFactory.descriptionContent(content.getId()) : RocketUiFactory.descriptionCompilation(content.getId());
    }

    public static RocketUIElement getPage(final IContent content) {
        // Preorderable content gets the ui mode "preorder_card" and all other content gets "card",
        // for both content and compilation pages.
        final String uiMode = content.isPreorderable() ? "preorder_card" :  "card";
        return content.isVideo() ? RocketUiFactory.contentPage(content.getId(), content.getTitle(), uiMode) : RocketUiFactory.compilationPage(content.getId(), content.getTitle(), uiMode);
    }
}
