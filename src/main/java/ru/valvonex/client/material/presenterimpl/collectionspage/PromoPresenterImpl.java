/*
 * Holds the promo list for a collections screen and drives its carousel. requestPromos fetches
 * promos through the injected PromoRepository once version info is available, keeps them in
 * mPromos and notifies the registered listener on the UI thread when the list changes. Per-item
 * methods look up a promo through getPromo, so a position out of range, or a list not loaded yet,
 * is ignored. Image loads record which positions show a picture in mLoadedPromos, and
 * canAutoScrollToNextPromo reads that record. Clicks and selections send analytics events tagged
 * with the block id from setGrootBlockId, and handleMessage re-requests promos for a fixed set of
 * message codes.
 */
package ru.valvonex.client.material.presenterimpl.collectionspage;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.widget.ImageView;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.client.material.listeners.PromosUpdatedListener;
import ru.valvonex.client.material.presenter.collectionspage.PromoPresenter;
import ru.valvonex.client.material.presenterimpl.BaseMainActivityPresenter;
import ru.valvonex.client.utils.AuditHelper;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.SuccessResult;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.groot.GrootPromoData;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.OnApplyImageListener;
import ru.valvonex.utils.ArrayUtils;

public final class PromoPresenterImpl extends BaseMainActivityPresenter implements Handler.Callback, PromoPresenter {

    /**
     * Stays null until the first successful non-empty result is accepted, and is then replaced as
     * a whole, not edited in place.
     */
    Promo[] mPromos;
    PromosUpdatedListener mPromosUpdatedListener;
    /**
     * Read when a request is built, so setPromoType only affects requests made after it is called.
     */
    private CatalogType mPromoType = CatalogType.MAIN;
    private String mGrootBlockId;
    /**
     * Positions whose image was applied at least once; a missing key reads as false.
     */
    private final SparseBooleanArray mLoadedPromos = new SparseBooleanArray();
    /**
     * Subscription of the latest promo request, disposed before a new one starts.
     */
    private Disposable mRequest;
    private final PromoRepository mPromoRepository;

    public PromoPresenterImpl(final PromoRepository promoRepository) {
        mPromoRepository = promoRepository;
    }

    @Override
    public final int getPromosCount() {
        return ArrayUtils.getLength(mPromos);
    }

    @Override
    public final void loadPromoItemImage(final Resources resources,
                                         final int position,
                                         final ImageView image,
                                         final OnApplyImageListener onApplyImageListener) {
        final Promo promo = getPromo(position);
        if (promo != null) {
            ImageFetcher.getInstance().loadImage(ContentUtils.getPromoImageUrl(resources, promo), new ApplyImageToViewCallback(image) {
                @Override
                protected final void onImageApplied(final boolean fromMemoryCache, final boolean insertedToScrapView) {
                    super.onImageApplied(fromMemoryCache, insertedToScrapView);
                    // Marks the position as ready for auto-scroll; a failed load never adds it.
                    mLoadedPromos.append(position, true);
                    if (onApplyImageListener != null) {
                        onApplyImageListener.onImageApplied(true);
                    }
                }

                @Override
                public final void onLoadFailed() {
                    super.onLoadFailed();
                    if (onApplyImageListener != null) {
                        onApplyImageListener.onImageApplied(false);
                    }
                }
            });
        }
    }

    @Override
    public final void onPromoItemClick(final int position) {
        final Promo promo = getPromo(position);
        if (promo != null) {
            // The same property name goes into both the click event and the content context passed
            // to handlePromoClick.
            final String objectIdPropName = getObjectIdPropName(promo.type);
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    GrootHelper.setCurrentBlockId(mGrootBlockId);
                    GrootHelper.trackGroot(new GrootPromoData("promo_click", appVersion, versionInfo.subsite_id, promo.id, objectIdPropName, promo.object_id, position));
                }
            });
            final GrootContentContext grootContentContext = new GrootContentContext(null, promo.id, position, 1, objectIdPropName, promo.object_id);
            handlePromoClick(promo, grootContentContext, mGrootBlockId);
        }
    }

    @Override
    public final void onPromoSelected(final int position) {
        final Promo promo = getPromo(position);
        if(promo != null) {
            if (promo != null) {
                // The audit value is sent each time the position is selected, before the view
                // event is tracked.
                AuditHelper.sendAudit(promo.px_audit);
            }
            final String objectIdPropName = getObjectIdPropName(promo.type);
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    GrootHelper.setCurrentBlockId(mGrootBlockId);
                    GrootHelper.trackGroot(new GrootPromoData("promo_view", appVersion, versionInfo.subsite_id, promo.id, objectIdPropName, promo.object_id, position));
                }
            });
        }
    }

    /**
     * Maps a promo type to the property name that labels promo.object_id in analytics, e.g.
     * "compilation" gives "compilation_id"; null or any unlisted type gives an empty string.
     */
    private static String getObjectIdPropName(final String promoType) {
        String objectIdPropName = "";
        if (promoType != null) switch (promoType) {
            case "content":
                objectIdPropName = "content_id";
                break;
            case "compilation":
                objectIdPropName = "compilation_id";
                break;
            case "compilation_season_description":
                objectIdPropName = "season_id";
                break;
            case "collection":
                objectIdPropName = "collection_id";
                break;
            case "mobile_catalog_filters":
                objectIdPropName = "\u0441atalog_filter_id";
                break;
            case "mobile_promo":
                objectIdPropName = "mobile_promo_id";
                break;
            case "mobile_promo_action":
                objectIdPropName = "mobile_promo_action_id";
                break;
        }
        return objectIdPropName;
    }

    @Override
    public final void requestPromos() {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                // Disposing first keeps a slower, older response from overwriting promos from a
                // newer request.
                if (mRequest != null) {
                    mRequest.dispose();
                }
                // A new flag for each request, so the error state handed to RxUtils.checkErrors
                // does not carry over between requests.
                final AtomicBoolean isFirstError = new AtomicBoolean(false);
                // Every result goes through checkErrors, but only successful results with a
                // non-empty promo array reach the subscriber.
                mRequest = mPromoRepository.get(appVersion, versionInfo, mPromoType)
                        .doOnNext(r -> RxUtils.checkErrors(r, isFirstError))
                        .filter(r -> r instanceof SuccessResult)
                        .filter(r -> !ArrayUtils.isEmpty(r.get()))
                        .subscribe(promoRequestResult -> {
                            final Promo[] promos = promoRequestResult.get();
                            final boolean promoFromCache = promoRequestResult.fromCache();
                            // The first accepted list always counts as a change. After that,
                            // results from cache are ignored and a fresh result counts only if it
                            // differs from the current list.
                            boolean changed = false;
                            if (mPromos == null) {
                                if (promos != null) {
                                    changed = true;
                                }
                            } else if (promos != null) {
                                if (!promoFromCache) {
                                    // The comparator looks only at ids: current ids [3, 5] against
                                    // fresh [3, 7] give 5 - 7 = -2 at the second element, so the
                                    // list counts as changed.
                                    if (!ArrayUtils.isEqual(mPromos, promos, (data1, data2) -> data1.id - data2.id)) {
                                        changed = true;
                                    }
                                }
                            }
                            if (changed) {
                                mPromos = promos;
                                // URLs are prefetched from the new list before the listener is
                                // told to redraw.
                                prefetchUrls(ContentUtils.getPromoUrls(mPromos), true);
                                // The subscriber thread is not fixed here, so the listener call is
                                // posted to the UI thread.
                                BaseUtils.runOnUiThread(() -> {
                                    if (mPromosUpdatedListener != null) {
                                        mPromosUpdatedListener.onPromosUpdated();
                                    }
                                });
                            }
                        }, Throwable::printStackTrace);
            }
        });
    }

    @Override
    public final void setPromosUpdatedListener(final PromosUpdatedListener promosUpdatedListener) {
        mPromosUpdatedListener = promosUpdatedListener;
    }

    @Override
    public final boolean handleMessage(final Message msg) {
        // Returning false below lets the Handler also run its own handleMessage, as the
        // Handler.Callback contract defines.
        super.handleMessage(msg);
        switch (msg.what) {
            case 1010:
            case 1099:
            case 6206:
            case 6210:
                requestPromos();
                break;
        }
        return false;
    }

    private Promo getPromo(final int position) {
        // Both a missing list and an out-of-range position give null, which every caller checks
        // before use.
        return mPromos != null && position >= 0 && position < mPromos.length ? mPromos[position] : null;
    }

    @Override
    public final void setPromoType(final CatalogType promoType) {
        mPromoType = promoType;
    }

    @Override
    public final void setGrootBlockId(final String grootBlockId) {
        mGrootBlockId = grootBlockId;
    }

    @Override
    public final String getPromoRestrictText(final int position) {
        final Promo promo = getPromo(position);
        // Restrict text comes only from promos that carry object_info_UserlistContent; otherwise
        // null.
        return promo != null && promo.object_info_UserlistContent != null ? promo.object_info_UserlistContent.getRestrictText() : null;
    }

    @Override
    public final boolean canAutoScrollToNextPromo(final int currentPromoPosition) {
        boolean canAutoScroll = false;
        if (mPromos != null && mPromos.length != 0) {
            // The next position wraps around: with 3 promos and current position 2, it is (2 + 1)
            // % 3 = 0, so auto-scroll is allowed only if the first promo's image was applied.
            final int nextPromoPosition = (currentPromoPosition + 1) % mPromos.length;
            canAutoScroll = mLoadedPromos.get(nextPromoPosition);
        }
        return canAutoScroll;
    }
}
