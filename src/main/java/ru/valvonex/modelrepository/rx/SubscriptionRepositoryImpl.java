/*
 * Wraps billing and landing requests as Observables. Cancel and renew pass their request through
 * throwApiExceptionIfNoResult, keep only SuccessResult items and drop null purchases. getLanding
 * does the same for a landing and also drops one without blocks. getLandingFull maps that landing
 * into a MultiPageLanding, so it emits only when getLanding does.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.billing.BillingRequester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.Control;
import ru.valvonex.models.landing.Landing;
import ru.valvonex.models.landing.LandingBlock;
import ru.valvonex.models.landing.LandingWidget;
import ru.valvonex.models.landing.WidgetType;
import ru.valvonex.models.user.MultiPageLanding;
import ru.valvonex.models.user.MultiPageLandingPage;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StringUtils;

public final class SubscriptionRepositoryImpl implements SubscriptionRepository {
    @Override
    public Observable<IviPurchase> cancelSubscription(int appVersion, int subscriptionId) {
        // A non-success result or a null purchase emits nothing rather than an error, so a
        // subscriber may get no item at all.
        return BillingRequester.cancelSubscriptionRx(appVersion, subscriptionId)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get)
                .filter(purchase -> purchase != null);
    }

    @Override
    public Observable<IviPurchase> renewSubscription(int appVersion, int subscriptionId) {
        // Same chain as cancellation, against the renew request.
        return BillingRequester.renewSubscriptionRx(appVersion, subscriptionId)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get)
                .filter(purchase -> purchase != null);
    }

    @Override
    public Observable<Landing> getLanding(int appVersion, int siteSection) {
        // The only request parameter is site_section as a decimal string, so 12 becomes "12".
        final HashMap<String, String> params = new HashMap<>();
        params.put("site_section", String.valueOf(siteSection));
        // A landing is passed on only when ArrayUtils.isEmpty reports its blocks non-empty, which
        // is the state getLandingFull's loop relies on.
        return Requester.getLanding(appVersion, params)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get)
                .filter(landing -> landing != null && !ArrayUtils.isEmpty(landing.blocks));
    }

    /** The landing of the site section with its blocks as pages, one a block in their order. */
    @Override
    public Observable<MultiPageLanding> getLandingFull(int appVersion, int siteSection) {
        return getLanding(appVersion, siteSection).map(landing -> {
            final MultiPageLanding multiPageLanding = new MultiPageLanding();
            multiPageLanding.grootName = landing.grootIdentifier;
            multiPageLanding.pages = new ArrayList<>();
            // Every block yields one page, in block order, even a null block, which adds a page
            // with nothing set here. For example, blocks [A, null, B] give three pages, the middle
            // one blank.
            for (final LandingBlock block : landing.blocks) {
                final MultiPageLandingPage page = new MultiPageLandingPage();
                if (block != null) {
                    // Image URLs are read only when the image object exists; otherwise they are
                    // null.
                    page.backgroundImage = block.backgroundImage != null ? block.backgroundImage.url : null;
                    page.header = block.title;
                    page.headerImage = block.mainIconImage != null ? block.mainIconImage.url : null;
                    page.subHeader = block.subtitle;
                    page.description = block.mainText;
                    // For each non-null block, features starts as an empty list, whether or not a
                    // CONTENTS widget adds to it.
                    page.features = new ArrayList<>();
                    page.grootPageName = block.grootIdentifier;
                    final LandingWidget contents = block.getWidgetByType(WidgetType.CONTENTS);
                    // Features are copied in order, and only from a CONTENTS widget with a
                    // non-empty features array.
                    if (contents != null && !ArrayUtils.isEmpty(contents.features)) {
                        page.features.addAll(Arrays.asList(contents.features));
                    }
                    final LandingWidget button = block.getWidgetByType(WidgetType.BUTTON);
                    // A BUTTON widget becomes a Control with its action, caption and params, and
                    // turns isShowButton on. Without one, those fields keep the page's defaults.
                    if (button != null) {
                        page.button = new Control();
                        page.button.action = button.action;
                        page.button.caption = button.caption;
                        page.button.action_params = button.actionParams;
                        page.isShowButton = true;
                    }
                    final LandingWidget gallery = block.getWidgetByType(WidgetType.GALLERY);
                    if (gallery != null) {
                        page.hasGalleryWidget = true;
                        page.galleryWidgetCollectionId = gallery.id;
                    }
                    final LandingWidget info = block.getWidgetByType(WidgetType.INFO);
                    // INFO text is parsed by StringUtils.parseLandingText before it is stored, and
                    // isShowInfo is set along with it.
                    if (info != null) {
                        page.info = StringUtils.parseLandingText(info.text);
                        page.isShowInfo = true;
                    }
                }
                multiPageLanding.pages.add(page);
            }
            return multiPageLanding;
        });
    }
}
