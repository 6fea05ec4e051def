/*
 * Recyclable banner item that offers subscription purchase buttons. Each bind hides both buttons
 * and asks LoaderUserSubscriptionOptions for the product options. When the options load and the
 * fragment's activity is still alive, the view work moves to the UI thread. There it shows a pay
 * button for a non-trial option and a free-trial button for a trial option, wiring each to the
 * fragment's buy click listener. When a trial button appears, the holder grows to fit it. The
 * Holder measures its own base height once, so every resize starts from that base.
 */
package ru.valvonex.client.view.widget;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;

import ru.valvonex.client.R;
import ru.valvonex.client.model.runnables.LoaderUserSubscriptionOptions;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.FragmentIviPlus;
import ru.valvonex.client.view.IviPlusLandingController;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.billing.PurchaseOption;
import ru.valvonex.framework.model.RequestRetrier;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.utils.BaseUtils;

public class IviPlusBannerListItem extends BaseRecyclableItem<IviPlusBannerListItem.Holder> {

    /**
     * The fragment supplies the activity check, the buy click listeners, the payment title and the
     * purchase callback.
     */
    private final FragmentIviPlus mFragmentIviPlus;

    public IviPlusBannerListItem(FragmentIviPlus fragmentIviPlus) {
        mFragmentIviPlus = fragmentIviPlus;
    }

    @Override
    public Holder inflateView(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(final Holder viewHolder, final LayoutInflater inflater) {
        final Button payButton = viewHolder.getPayButton();
        // INVISIBLE keeps the pay button's space, while GONE removes the trial button from layout.
        // Both are reset on every bind, so a recycled holder starts hidden until the options
        // arrive.
        payButton.setVisibility(View.INVISIBLE);
        final Button freeTrialButton = viewHolder.getFreeTrialButton();
        freeTrialButton.setVisibility(View.GONE);
        LoaderUserSubscriptionOptions.loadSubscriptionOptions(null, true,
            new LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener() {
                @Override
                public void onPurchaseOptionLoadFailed(RequestRetrier.MapiErrorContainer mapiError) {
                }

                @Override
                public void onPurchaseOptionLoaded(@NonNull final ProductOptions productOptions, @NonNull PurchaseOption defaultOption) {
                    // If the fragment has no activity or the activity is finishing, the result is
                    // dropped and no view is touched.
                    final Activity activity = mFragmentIviPlus.getActivity();
                    if(activity == null || activity.isFinishing()) {
                        return;
                    }

                    // All button and layout changes are posted to the UI thread before they touch
                    // the holder's views.
                    BaseUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a non-trial option shows the pay button. It is selected and
                            // gets its price text from IviPlusLandingController.
                            final PurchaseOption purchaseOption = productOptions.getNotTrialPurchaseOption();
                            if (purchaseOption != null) {
                                ViewUtils.showView(payButton);
                                payButton.setSelected(true);
                                payButton.setOnClickListener(
                                        mFragmentIviPlus.new IviPlusBuyClickListener(productOptions, purchaseOption,
                                                null,
                                                GrootConstants.Source.SVOD_PAGE, mFragmentIviPlus.getSubscriptionPaymentTitle(),
                                                mFragmentIviPlus.mOnPurchasedListener, null, false, false));

                                IviPlusLandingController.applyPayButtonPrice(inflater.getContext(), payButton, purchaseOption, true);
                            }

                            final PurchaseOption trialOption = productOptions.getTrialPurchaseOption();
                            if (trialOption != null) {
                                ViewUtils.showView(freeTrialButton);
                                // This runs after the pay block, so when both options exist the
                                // selection moves from pay to free trial.
                                payButton.setSelected(false);
                                freeTrialButton.setSelected(true);
                                freeTrialButton.setOnClickListener(mFragmentIviPlus.new IviPlusBuyClickListener(productOptions, trialOption,
                                        null,
                                        GrootConstants.Source.SVOD_PAGE, mFragmentIviPlus.getSubscriptionPaymentTitle(),
                                        mFragmentIviPlus.mOnPurchasedListener, null, false, false));

                                final Resources res = inflater.getContext().getResources();
                                // The new height is always computed from the measured base, not
                                // from the current height. Example: a base of 300, a button height
                                // of 48 and a half spacing of 4 give 300 + 48 + 2*4 = 356.
                                int newHeight = (int) (viewHolder.mHeight
                                        + res.getDimension(R.dimen.ivi_plus_landing_button_height)
                                        + 2f * res.getDimension(R.dimen.ivi_plus_spacing_small_half));

                                viewHolder.setHeight(newHeight);
                            }
                        }
                    });
                }
            });
    }

    @Override
    public int getType() {
        return ListItemType.IVI_PLUS_BANNER.ordinal();
    }

    /**
     * Inflates the banner layout, finds both buttons and fixes the row height at the layout's
     * measured natural height.
     */
    protected static class Holder implements IRecyclableHolder {
        private final Button mPayButton;
        private final Button mFreeTrialButton;
        /**
         * This is the natural height measured at construction; setHeight calls never change it.
         */
        private final int mHeight;

        public Button getPayButton() {
            return mPayButton;
        }

        public Button getFreeTrialButton() {
            return mFreeTrialButton;
        }

        private final View mLayoutView;

        public Holder(LayoutInflater inflater, ViewGroup parent) {
            mLayoutView = inflater.inflate(R.layout.ivi_plus_banner_layout, parent, false);
            mPayButton = ViewUtils.findView(mLayoutView, R.id.ivi_plus_landing_button_pay);
            mFreeTrialButton = ViewUtils.findView(mLayoutView, R.id.ivi_plus_landing_button_free_trial);
            // Gives the banner its own hardware layer, using a fresh default Paint.
            mLayoutView.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
            // An UNSPECIFIED spec with size 0 lets the layout measure to its natural content
            // height with no limit.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mLayoutView.measure(spec, spec);
            mHeight = mLayoutView.getMeasuredHeight();
            // The background is applied only after the measurement, so it plays no part in
            // mHeight.
            mLayoutView.setBackgroundResource(R.drawable.fullscreen_ivi_plus_background_no_alpha);
            setHeight(mHeight);
        }

        public void setHeight(int height) {
            // Uses AbsListView.LayoutParams, so the parent is expected to be a list-style view.
            // Width always matches the parent.
            mLayoutView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        @Override
        public View getLayoutView() {
            return mLayoutView;
        }
    }
}
