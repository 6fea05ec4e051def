/*
 * Turns a click on a Promo into navigation: the constructor registers handlePromoClick for Promo
 * inputs with the base navigation interactor, and the handler picks one destination from the
 * promo's fields. Content and season promos are routed through the ScreenPresenterCallbacks given
 * to setOnSafeShowAdultContent, so that callback has to be set before such promos are clicked.
 * Each non-null promo sends its click audit afterwards, whichever branch ran.
 */
package ru.valvonex.pages.interactor.old;

import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.mapi.MapiActionEvent;
import ru.valvonex.appcore.events.mapi.MapiActionEventData;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.modelrepository.AuditHelper;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.PromoCatalogFilters;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

@BasePresenterScope
public final class PromoNavigationInteractor extends BaseNavigationInteractor {

    @NonNull
    private final PagesNavigationInteractor mNavigationInteractor;
    @NonNull
    private final AppStatesGraph mAppStatesGraph;
    /**
     * Presenter callback used by openContent for content and season promos; replaced or cleared
     * through setOnSafeShowAdultContent.
     */
    @Nullable
    private PagesInteractor.ScreenPresenterCallbacks mOnSafeShowAdultContent;

    @Inject
    public PromoNavigationInteractor(@NonNull Navigator navigator, @NonNull PagesNavigationInteractor navigationInteractor, @NonNull AppStatesGraph appStatesGraph) {
        super(navigator);
        this.mNavigationInteractor = navigationInteractor;
        this.mAppStatesGraph = appStatesGraph;
        // Binds Promo inputs to handlePromoClick through the base class.
        registerInputHandler(Promo.class, this::handlePromoClick);
    }

    public void setOnSafeShowAdultContent(@Nullable PagesInteractor.ScreenPresenterCallbacks onSafeShowAdultContent) {
        this.mOnSafeShowAdultContent = onSafeShowAdultContent;
    }

    /**
     * Branches are tested in order and only the first match acts: a main action wins over every
     * type check, so a promo that has both a main action and a link only fires the action event.
     */
    private void handlePromoClick(@Nullable final Promo promo) {
        if (promo == null) {
            return;
        }
        if (promo.getMainAction() != null) {
            // The main action is forwarded as an app-state event carrying its action and
            // parameters instead of navigating directly.
            mAppStatesGraph.notifyEvent(new MapiActionEvent(new MapiActionEventData(promo.getMainAction().action, promo.getMainAction().action_params)));

        } else if (promo.isAdvertisement() && !StringUtils.isEmpty(promo.getLink())) {
            // Only http and https links are opened; any other scheme fails the assertion check and
            // the link is not opened.
            final boolean isSupportedLink = URLUtil.isHttpUrl(promo.getLink()) || URLUtil.isHttpsUrl(promo.getLink());
            Assert.assertTrue("link isnt supported", isSupportedLink);

            if (isSupportedLink) {
                mNavigator.openLinkWithAudit(promo.getLink(), false);
            }
        } else if (promo.isContentOrCompilation()) {
            // Autoplay promos start playback of the attached UserlistContent directly instead of
            // opening its card.
            if (promo.getAutoplay()) {
                final UserlistContent userlistContent = promo.objectInfoUserListContent;
                Assert.assertNotNull("object_info_UserlistContent is null", userlistContent);
                mNavigator.continuePlay(new Video(userlistContent));
            } else {
                openContent(promo, mNavigationInteractor, mOnSafeShowAdultContent);
            }
        } else if (promo.isCollection()) {
            final CollectionInfo collectionInfo = promo.objectInfoCollectionInfo;
            Assert.assertNotNull("object_info_CollectionInfo is null", collectionInfo);
            mNavigator.showCollection(collectionInfo);
        } else if (promo.isSeason()) {
            openContent(promo, mNavigationInteractor, mOnSafeShowAdultContent);
        } else if (promo.isMobileCatalogFilters()) {
            final PromoCatalogFilters catalogFilters = promo.getObjectInfoPromoCatalogFilters();
            Assert.assertNotNull("object_info_PromoCatalogFilters is null", catalogFilters);
            mNavigator.showGenresScreen(new CatalogInfo(catalogFilters));
        } else if (promo.isAction() && promo.getObjectId() == 21) {
            // no navigation for this action
        } else if (promo.isAction() && promo.getObjectId() == 22) {
            mNavigator.showTvChannelsScreen();
        } else if (promo.isAction() && promo.getObjectId() == 19) {
            mNavigator.showFlexibleSubscriptionManagement();
        } else if (promo.isAction() && promo.getObjectId() == 24) {
            // The broadcasts and their channels are on the sport screen.
            mNavigator.showSportScreen(false);
        }

        // Runs after every branch, including the ones that navigate nowhere, so unmatched promo
        // types and the no-navigation action still send the click audit.
        AuditHelper.sendAudit(promo.getClickAudit());
    }

    /**
     * Shared by content, compilation and season promos: hands the promo's UserlistContent to the
     * callback together with false and the PagesNavigationInteractor, so the callback decides how
     * it is shown.
     */
    private static void openContent(@NonNull Promo promo, @NonNull BaseNavigationInteractor navigationInteractor,
                                    @Nullable PagesInteractor.ScreenPresenterCallbacks onSafeShowAdultContent) {
        final UserlistContent userlistContent = promo.objectInfoUserListContent;
        Assert.assertNotNull("object_info_UserlistContent is null", userlistContent);
        onSafeShowAdultContent.onSafeShowAdultContent(userlistContent, false, navigationInteractor);
    }
}
