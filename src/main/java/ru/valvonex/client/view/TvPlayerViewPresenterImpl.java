/*
 * Adapts the shared player presenter for TV. Each rewind and fast-forward press is sized by its
 * own AcceleratedRewindBehavior, whose ceiling follows the content duration. Purchases are
 * reported back to the controller as failed. In introduction mode the player view gets a buy
 * caption built from the cheapest qualifying purchase option. The jump ceilings keep their
 * defaults until onVideoRefresh runs, and each duration change resets both ramps.
 */
package ru.valvonex.client.view;

import android.content.Context;
import android.os.Bundle;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.player.PlayerViewPresenterImpl;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.IContent;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

/**
 * Class contains behavior specific for Tv flavor player
 */
public final class TvPlayerViewPresenterImpl extends PlayerViewPresenterImpl {
    /**
     * Separate instances let rewinding and fast-forwarding each keep their own ramp and throttle
     * timing.
     */
    private final AcceleratedRewindBehavior mRewindBehavior = new AcceleratedRewindBehavior();
    private final AcceleratedRewindBehavior mFastForwardBehavior = new AcceleratedRewindBehavior();
    /**
     * Holds the duration the ceilings were last computed from. It starts at 0, so the first
     * refresh with a non-zero duration recomputes them.
     */
    private int mSavedDuration;

    public TvPlayerViewPresenterImpl(Bundle bundle) {
        super(bundle);
    }

    @Override
    public final void purchaseSubscription() {
        // No purchase flow runs here. The controller is told the purchase failed, on the UI
        // thread, and only when a controller is attached.
        runOnUiThread(() -> {
            if (mPlayerController != null) {
                mPlayerController.processPurchaseFailed();
            }
        });
    }

    @Override
    public final String getSubtitleText(final StringResourceWrapper strings, final IContent content) {
        return ContentUtils.getMetaInfoWithTwoGenresString(strings, content);
    }

    @Override
    public final void onVideoRefresh(PlaybackInfoProvider.PlaybackState playbackState,
                               boolean needToReset, int duration, int progress, int currentPosition, boolean paused) {
        super.onVideoRefresh(playbackState, needToReset, duration, progress, currentPosition, paused);

        if (duration != mSavedDuration) {
            mSavedDuration = duration;
            // The ceiling is 4.2% of the duration: 3,600,000 gives 151,200, while 100,000 gives
            // 4,200, which setMaxInterval lifts to the 10000 minimum. Both behaviors also restart
            // their ramps.
            final int interval = Math.round(duration * 0.042F);
            mRewindBehavior.setMaxInterval(interval);
            mFastForwardBehavior.setMaxInterval(interval);
        }
    }

    @Override
    public final void onRewindButton() {
        if (isReady()) {
            final int interval = mRewindBehavior.getNextInterval();
            // Zero means the press came too soon after the previous one, so it is dropped.
            if (interval > 0) {
                mPlayerController.rewind(interval);
            }
        }
    }

    @Override
    public final void onFastForwardButton() {
        if (isReady()) {
            final int interval = mFastForwardBehavior.getNextInterval();
            if (interval > 0) {
                mPlayerController.fastForward(interval);
            }
        }
    }

    @Override
    public final void onInitialize(final InitializedContentData initializedContentData, final boolean showPurchaseDialog) {
        super.onInitialize(initializedContentData, showPurchaseDialog);
        if (mArguments != null && mArguments.getBoolean("is_introduction", false)) {
            CharSequence priceText = null;
            final ProductOptions productOptions = initializedContentData.getVideoForPlayer().getProductOptions();
            final IContent content = initializedContentData.getVideoForPlayer();
            final Context context = mContext;

            PurchaseOption purchaseOption = null;

            // Starts from the first option whatever its kind, and replaces it only with a strictly
            // cheaper option that is neither a trial nor a subscription. With no options,
            // priceText stays null.
            if (productOptions != null && !ArrayUtils.isEmpty(productOptions.purchase_options)) {
                purchaseOption = productOptions.purchase_options[0];
                for (int i = 1; i < productOptions.purchase_options.length; i++) {
                    if (productOptions.purchase_options[i].getPriceValue() < purchaseOption.getPriceValue()
                            && !productOptions.purchase_options[i].trial
                            && !productOptions.purchase_options[i].isSubscription()) {
                        purchaseOption = productOptions.purchase_options[i];
                    }
                }
            }
            if (purchaseOption != null) {
                final CharSequence priceString = BillingUtils.getDiscountedSpannable(context.getResources(),
                        R.string.tv_guidedstep_price,
                        R.string.tv_guidedstep_price,
                        purchaseOption,
                        false);
                final String contentType;
                if (content.isCartoon()) {
                    contentType = context.getString(R.string.content_type_cartoon);
                } else {
                    contentType = context.getString(R.string.content_type_movie);
                }
                priceText = context.getString(R.string.actions_buy_long, contentType, priceString);

            }

            // Introduction mode is set even when no option was found, with a null caption.
            mPlayerView.setIntroductionMode(priceText);
        }
    }
}
