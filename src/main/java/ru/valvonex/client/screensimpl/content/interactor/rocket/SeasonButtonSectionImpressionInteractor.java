/*
 * Reports a Rocket section impression for one of the two season buttons. doBusinessLogic uses
 * buttonNumber to pick the button state from SeasonButtons, and only a BUY_SEASON or
 * WATCH_WITH_SUBSCRIPTION state produces an event. Any other state, a null SeasonButtons, or a
 * button number other than 1 or 2 sends nothing. The event details are the payment details of the
 * season's first episode when those exist, and otherwise the page's event details.
 * SeasonButtonsSectionImpressionInteractor builds both the button initiator and the block
 * initiator. The returned Observable is always empty, so callers only receive completion.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.client.screensimpl.content.SeasonButtons;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.screen.ContentButtonState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.utils.ArrayUtils;

@BasePresenterScope
public class SeasonButtonSectionImpressionInteractor implements Interactor<Void, SeasonButtonSectionImpressionInteractor.Parameters> {

    public final Rocket mRocket;
    /**
     * Supplies payment details for the season's first episode, which are preferred over the
     * page-level details.
     */
    public final ContentRocketInteractor mContentRocketInteractor;
    public final SeasonButtonsSectionImpressionInteractor mSeasonButtonsSectionImpressionInteractor;
    public final RocketContentPage mRocketContentPage;

    @Inject
    public SeasonButtonSectionImpressionInteractor(final Rocket rocket,
                                                   final ContentRocketInteractor contentRocketInteractor,
                                                   final SeasonButtonsSectionImpressionInteractor seasonButtonsSectionImpressionInteractor,
                                                   final RocketContentPage rocketContentPage) {
        mRocket = rocket;
        mContentRocketInteractor = contentRocketInteractor;
        mSeasonButtonsSectionImpressionInteractor = seasonButtonsSectionImpressionInteractor;
        mRocketContentPage = rocketContentPage;
    }

    @Override
    public Observable<Void> doBusinessLogic(final Parameters parameters) {
        final IContent content = parameters.content;
        final Season season = parameters.season;
        final SeasonButtons buttons = parameters.seasonButtons;
        final int buttonNumber = parameters.buttonNumber;
        final RocketUIElement page = mRocketContentPage.getPage(content);
        final String seasonButtonText = parameters.seasonButtonText;
        final int blockUiPosition = parameters.blockUiPosition;

        // A null SeasonButtons means there is no button block, so no impression is reported.
        if (buttons != null) {
            ContentButtonState button = null;
            // Only button numbers 1 and 2 map to a state. Any other number leaves button null and
            // skips the event; for example, buttonNumber 3 sends nothing.
            if (buttonNumber == 1) {
                button = buttons.firstButton();
            } else if (buttonNumber == 2) {
                button = buttons.secondButton();
            }
            if (button != null) {
                switch (button) {
                    case BUY_SEASON:
                    case WATCH_WITH_SUBSCRIPTION: {
                        RocketBaseEvent.Details details = null;
                        switch (button) {
                            case BUY_SEASON:
                            case WATCH_WITH_SUBSCRIPTION:
                                // An empty episode list leaves details null, which triggers the
                                // fallback below. season itself must not be null, because its
                                // episodes field is read here.
                                if (!ArrayUtils.isEmpty(season.episodes)) {
                                    details = mContentRocketInteractor.getPaymentDetails(season.episodes[0]);
                                }
                                break;
                            default:
                                break;
                        }
                        final RocketUIElement[] epPageUIElements = RocketUIElement.EMPTY_ARRAY;
                        // When no payment details were found, the content page's general event
                        // details are used instead, so the event always carries some details.
                        if (details == null) {
                            details = mRocketContentPage.getEventDetails(content);
                        }
                        // The first initiator describes the button through its season, state, text
                        // and number. The second describes the enclosing block through the content
                        // and blockUiPosition. No element list is sent, because epPageUIElements
                        // is the empty array.
                        mRocket.sectionImpression(mSeasonButtonsSectionImpressionInteractor.createButtonInitiator(season, button, seasonButtonText, buttonNumber), epPageUIElements,
                                details, page,
                                mSeasonButtonsSectionImpressionInteractor.createButtonInitiator(season, content, blockUiPosition));
                    }
                    break;
                }
            }
        }
        return Observable.empty();
    }

    /**
     * Holds the data for one impression request; its fields are public and mutable.
     */
    public static class Parameters {
        public int blockUiPosition;
        public SeasonButtons seasonButtons;
        public int buttonNumber;
        public IContent content;
        public Season season;
        public String seasonButtonText;

        public Parameters(SeasonButtons seasonButtons, int buttonNumber, IContent content, Season season, String seasonButtonText, int blockUiPosition) {
            this.seasonButtons = seasonButtons;
            this.buttonNumber = buttonNumber;
            this.content = content;
            this.season = season;
            this.seasonButtonText = seasonButtonText;
            this.blockUiPosition = blockUiPosition;
        }
    }
}
