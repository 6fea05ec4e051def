/*
 * Reports the content bundle offer's impressions, the clicks on its two price buttons, and cancels
 * to Rocket. init stores the content, kind, season, compilation and the two titles in fields.
 * Every report rebuilds its page and section elements from those fields, so init must run first;
 * otherwise the elements carry zeros and null titles.
 */
package ru.valvonex.client.screensimpl.contentbundle.interactor;

import javax.inject.Inject;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

public class ContentBundleRocketInteractor {
    public final Rocket mRocket;
    public int mContentId;
    public int mContentKind;
    public String mSectionUiTitle;
    public int mSeasonId;
    public String mPageUiTitle;
    public int mCompilationId;

    @Inject
    public ContentBundleRocketInteractor(final Rocket rocket) {
        mRocket = rocket;
    }

    public RocketUIElement page() {
        return RocketUiFactory.contentPage(mContentId, mPageUiTitle, "card");
    }

    public RocketUIElement section() {
        // Kind 1 builds the popup from the title and content id only, while any other kind also
        // passes the season and compilation ids. For example, kind 2 with season 7 and compilation
        // 3 gives a popup built from the title, content id, 7 and 3.
        if (mContentKind == 1) {
            return RocketUiFactory.trialBundleOfferPopup(mSectionUiTitle, mContentId);
        }
        return RocketUiFactory.trialBundleOfferPopup(
                mSectionUiTitle, mContentId, mSeasonId, mCompilationId);
    }

    public void init(int contentId, int contentKind, int seasonId,
                     int compilationId, String pageUiTitle, String sectionUiTitle) {
        mContentId = contentId;
        mContentKind = contentKind;
        mSeasonId = seasonId;
        mCompilationId = compilationId;
        mPageUiTitle = pageUiTitle;
        mSectionUiTitle = sectionUiTitle;
    }

    public void handleSectionImpression() {
        mRocket.sectionImpression(section(), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, page());
    }

    public void handleDefaultButtonClickEvent(final String contentType) {
        // The two click handlers differ only in the literal passed with contentType; both attach
        // the same page and section.
        final RocketUIElement element = RocketUiFactory.contentPriceButton("full_price", contentType);
        mRocket.click(element, page(), section());
    }

    public void handleAccentButtonClickEvent(final String contentType) {
        final RocketUIElement element = RocketUiFactory.contentPriceButton("tvod_sd_trial_bundle", contentType);
        mRocket.click(element, page(), section());
    }

    public void handleCancelClickEvent() {
        mRocket.cancel(section(), page());
    }
}
