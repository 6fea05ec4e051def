/*
 * Turns a clicked Promo into navigation. The constructor registers handlePromoClick with the base
 * class for Promo input, and the handler checks the promo's kind in a fixed order, so the first
 * match wins. Advertisements with a link start a click-audit task. Content and seasons open
 * through the screen presenter or the preorder screen. Collections, catalog filters and some
 * action promos open their screens through the Navigator. Whichever branch runs, the promo's click
 * audit is sent afterwards.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.URLUtil;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.main.PagesInteractor;
import ru.valvonex.modelrepository.AuditHelper;
import ru.valvonex.modelrepository.AuditSendTaskClick;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

public final class PromoNavigationInteractor extends BaseNavigationInteractor {

    private final Context mContext;
    private final UserController mUserController;
    private final PagesNavigationInteractor mNavigationInteractor;
    private final DialogsController mDialogsController;

    /**
     * Must be set before a content or season promo without autoplay is clicked, because
     * openContent calls it without a null check.
     */
    public PagesInteractor.ScreenPresenterCallbacks mScreenPresenter;

    public PromoNavigationInteractor(Navigator navigator,
                                     Activity context,
                                     DialogsController dialogsController,
                                     UserController userController,
                                     PagesNavigationInteractor pagesNavigationInteractor) {
        super(navigator);

        // Used only to build the click-audit task for advertisement links.
        mContext = context;
        mDialogsController = dialogsController;
        mUserController = userController;
        mNavigationInteractor = pagesNavigationInteractor;
        registerInputHandler(Promo.class, this::handlePromoClick);
    }

    private void handlePromoClick(@Nullable Promo promo) {
        // A null promo returns before any branch and before the audit.
        if (promo == null) return;

        // An advertisement without a link does not stop here; it falls through to the later
        // checks.
        if (promo.isAdvertisement() && !StringUtils.isEmpty(promo.getLink())) {
            final Context context = mContext;
            // Only http and https links start the AuditSendTaskClick; other schemes are skipped.
            final boolean isSupportedUrl = URLUtil.isHttpUrl(promo.getLink()) || URLUtil.isHttpsUrl(promo.getLink());
            Assert.assertTrue("link isnt supported", isSupportedUrl);
            if (isSupportedUrl) {
                final String linkHandled = promo.getLink();
                final AuditSendTaskClick auditSendTaskClick = new AuditSendTaskClick(linkHandled, context);
                auditSendTaskClick.execute();
            }
        } else if (promo.isContentOrCompilation()) {
            // Autoplay promos resume playback from their UserlistContent with the dialogs
            // controller instead of opening the content screen.
            if (promo.getAutoplay()) {
                Assert.assertNotNull("object_info_UserlistContent is null", promo.object_info_UserlistContent);
                mNavigator.continuePlay(promo.object_info_UserlistContent, mDialogsController);
            } else {
                openContent(mNavigator, promo, mNavigationInteractor, mScreenPresenter);
            }
        } else if (promo.isCollection()) {
            Assert.assertNotNull("object_info_CollectionInfo is null", promo.object_info_CollectionInfo);
            mNavigator.showCollection(promo.object_info_CollectionInfo);
        } else if (promo.isSeason()) {
            openContent(mNavigator, promo, mNavigationInteractor, mScreenPresenter);
        } else if (promo.object_info_PromoCatalogFilters != null && "mobile_catalog_filters".equals(promo.getType())) {
            Assert.assertNotNull("object_info_PromoCatalogFilters is null", promo.object_info_PromoCatalogFilters);
            // Reached only when the promo has catalog filter info and its type is
            // "mobile_catalog_filters".
            mNavigator.showGenresScreen(new CatalogInfo(promo.object_info_PromoCatalogFilters));
        } else if (promo.isAction() && promo.object_id == 21) {
            // this action has no navigation
        } else if (promo.isAction() && promo.object_id == 22) {
            mNavigator.showTvChannelsScreen();
        } else if (promo.isAction() && promo.object_id == 19) {
            mNavigator.showFlexibleSubscriptionManagement();
        }

        //аудит отправляем в любом случае
        if (promo != null) {
            // Sent for every non-null promo, including action promos whose object_id is not 21, 22
            // or 19 and so match no branch.
            AuditHelper.sendAudit(promo.getClickAudit());
        }
    }

    /**
     * Preorderable content opens the preorder screen; anything else goes to the presenter's
     * onSafeShowAdultContent together with the pages navigation interactor.
     */
    private static void openContent(Navigator navigator,
                                    Promo promo,
                                    BaseNavigationInteractor navigationInteractor,
                                    @NonNull PagesInteractor.ScreenPresenterCallbacks screenPresenter) {
        final UserlistContent userlistContent = promo.object_info_UserlistContent;

        Assert.assertNotNull("object_info_UserlistContent is null", userlistContent);
        if (userlistContent.isPreorderable()) {
            navigator.openPreorderFragment(userlistContent);
        } else {
            screenPresenter.onSafeShowAdultContent(userlistContent, navigationInteractor);
        }
    }
}
