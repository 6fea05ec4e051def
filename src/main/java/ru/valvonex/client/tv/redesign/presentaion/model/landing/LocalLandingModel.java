/*
 * Pairs a landing page with an int type and reports whether the page's info block and button
 * should be shown.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.landing;

import ru.valvonex.models.user.MultiPageLandingPage;

public class LocalLandingModel {

    public final int mType;
    public final MultiPageLandingPage mPage;


    public LocalLandingModel(int type, MultiPageLandingPage page) {
        mType = type;
        mPage = page;
    }

    public final boolean hasInfo() {
        return mPage.isShowInfo && mPage.info != null;
    }

    public final boolean hasButton() {
        // The button counts only when it is flagged visible, present, and carries a non-null
        // action.
        return mPage.isShowButton && mPage.button != null && mPage.button.action != null;
    }
}
