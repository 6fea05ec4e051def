/*
 * Full-screen landing screen for a purchase offer, built on BaseIviPlusLandingController, which
 * supplies the product options and click listeners. After the base class binds the layout,
 * setupViews fills three feature texts as HTML, a subtitle showing the non-trial price, and a
 * styled title. The subtitle and title are filled only when their views exist. When a button
 * container is present, it is first lifted so its bottom sits at the screen's bottom edge, then
 * slides back to its place in the layout as the content scrolls. mButtonOffset links the two
 * steps: it is set in the first layout pass and read by the scroll listener.
 */
package ru.valvonex.client.view.landing;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.CurrencyUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.utils.ViewUtils;

public final class IviPlusLandingController extends BaseIviPlusLandingController {
    private final ViewUtils.OnLinkClickListener mLinkClickListener;

    private View mButtonContainer;
    /**
     * Vertical translation in pixels that lifts the button container up to the screen's bottom
     * edge. It is always zero or negative and is computed in the first global layout pass.
     */
    private int mButtonOffset = 0;

    protected IviPlusLandingController(@NonNull final ProductOptions productOptions,
                                       final boolean isFullscreen,
                                       final boolean isCloseButtonVisible,
                                       @Nullable final View.OnClickListener buyClickListener,
                                       @Nullable final View.OnClickListener promoClickListener,
                                       @Nullable final View.OnClickListener freeTrialClickListener,
                                       @Nullable final ViewUtils.OnLinkClickListener linkClickListener,
                                       @Nullable final BaseDialogController.OnDismissListener onDismissListener,
                                       @NonNull VersionInfo versionInfo) {
        super(productOptions, isFullscreen, isCloseButtonVisible, buyClickListener, promoClickListener, freeTrialClickListener, onDismissListener, versionInfo);
        mLinkClickListener = linkClickListener;
    }

    @Override
    protected void bindLayout(@NonNull final View layoutView, final Context context, final LayoutInflater inflater) {
        super.bindLayout(layoutView, context, inflater);
        setupViews(layoutView, context);
    }

    private void setupViews(@NonNull final View layoutView, final Context context) {
        // New full HD
        final TextView tvNewFullHd = (TextView) ViewUtils.findView(layoutView, R.id.tv_fullscreen_ivi_plus_landing_new_full_hd);
        ViewUtils.setTextViewHtml(tvNewFullHd, context.getString(R.string.fullscreen_landing_new_full_hd), null);

        // Films in original
        final TextView tvNewFilmsInOriginal = (TextView) ViewUtils.findView(layoutView, R.id.tv_fullscreen_ivi_plus_landing_new_films_in_original_language);
        ViewUtils.setTextViewHtml(tvNewFilmsInOriginal, context.getString(R.string.fullscreen_landing_new_films_in_original_language), null);

        // Watch offline
        final TextView tvNewWatchOffline = (TextView) ViewUtils.findView(layoutView, R.id.tv_fullscreen_ivi_plus_landing_new_watch_offline);
        ViewUtils.setTextViewHtml(tvNewWatchOffline, context.getString(R.string.fullscreen_landing_new_watch_offline), null);


        final TextView subtitleTV = (TextView) ViewUtils.findView(layoutView, R.id.fullscreen_ivi_plus_landing_new_subtitle);
        // The subtitle also needs a non-trial purchase option. Without one, it keeps the text it
        // has in the layout.
        if (subtitleTV != null) {
            final PurchaseOption notTrial = mProductOptions.getNotTrialPurchaseOption();
            if (notTrial != null) {
                final String price = notTrial.getReadablePrice();
                final String currency = notTrial.currency;

                // Tablets in landscape get the short description and all other devices get the
                // full one. The price is formatted together with its currency by CurrencyUtils.
                subtitleTV.setText(context.getString(BaseUtils.isTablet() && BaseUtils.isLand() ?
                        R.string.fullscreen_landing_new_pay_desc_short :
                        R.string.fullscreen_landing_new_pay_desc,
                        CurrencyUtils.getCurrencyPrice(context.getResources(), price, currency)));
            }
        }

        final TextView titleTV = (TextView) ViewUtils.findView(layoutView, R.id.fullscreen_ivi_plus_landing_new_title);
        if (titleTV != null) {
            // The boolean argument is false only on a tablet in landscape, the same case that
            // picks the short subtitle.
            titleTV.setText(Utils.getIviStylingText(context,
                    context.getString(R.string.fullscreen_landing_new_title),
                    ContextCompat.getColor(context, R.color.corporate_pink),
                    context.getResources().getDimensionPixelSize(R.dimen.fullscreen_ivi_plus_landing_new_title_size),
                    context.getResources().getDimensionPixelSize(R.dimen.fullscreen_ivi_plus_landing_new_subtitle_ivi_size),
                    !BaseUtils.isTablet() || !BaseUtils.isLand(),
                    context.getResources().getDimensionPixelSize(R.dimen.fullscreen_ivi_plus_landing_new_title_image_padding)
            ));
        }

        mButtonContainer = ViewUtils.findView(layoutView, R.id.button_container);
        if (mButtonContainer != null) {
            final NestedScrollView content = (NestedScrollView) ViewUtils.findView(layoutView, R.id.fullscreen_ivi_plus_content);

            // The scroll position drives how far the container stays lifted.
            content.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(final NestedScrollView v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                    // The lift shrinks by the scroll distance and is dropped once it would turn
                    // positive. With an offset of -280, scrollY 100 gives -180, and scrollY 300
                    // gives 20, which is clamped to 0, so the container rests in place.
                    final int translateY = mButtonOffset + scrollY;
                    mButtonContainer.setTranslationY(translateY <= 0 ? translateY : 0);
                }
            });

            mButtonContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    final int[] location = new int[2];
                    mButtonContainer.getLocationOnScreen(location);

                    // This is the distance from the container's bottom to the screen's bottom.
                    // With a screen height of 1920, a top of 2000 and a height of 200, it is 1920
                    // - 2000 - 200 = -280, so the container is raised by 280 px.
                    mButtonOffset = context.getResources().getDisplayMetrics().heightPixels - location[1] - mButtonContainer.getHeight();
                    // A positive value means the container already ends above the screen's bottom,
                    // so it is not moved down.
                    if (mButtonOffset > 0) {
                        mButtonOffset = 0;
                    }

                    mButtonContainer.setTranslationY(mButtonOffset);
                    // The listener is removed after the first pass so later layouts do not
                    // recompute the offset or reset the translation while the user is scrolling.
                    mButtonContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fullscreen_ivi_plus_landing_layout_new;
    }
}
