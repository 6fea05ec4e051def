/*
 * Fills the bundle header row from its model: gradient, background image, count badge, title and
 * description. It then shows either a purchased label or HD and SD purchase buttons with price and
 * profit texts. Elements revealed through showViewWithRocket report an impression only when they
 * change from hidden to visible. Clicks go to the public listener fields, and unbinding clears the
 * background image.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.bundles;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitRowBundlesHeaderBinding;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalBundlesHeaderModel;
import ru.valvonex.client.tv.redesign.ui.components.rows.base.BaseRowPresenter;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ViewUtils;

public final class BundlesHeaderRowPresenter extends BaseRowPresenter<UikitRowBundlesHeaderBinding, BundlesHeaderRow> {

    /**
     * Read at click time, not at bind time, so they can be set after binding; null makes the click
     * do nothing.
     */
    public View.OnClickListener mHdButtonClickListener;
    public View.OnClickListener mSdButtonClickListener;

    @Override
    public final int getLayoutID() {
        return R.layout.uikit_row_bundles_header;
    }

    /**
     * Receives a fixed element id and the text shown on that element.
     */
    public interface OnRocketImpressionListener {
        void onRocketImpression(final String id, final String text);
    }

    public OnRocketImpressionListener mOnRocketImpressionListener;

    @Override
    public final void onBindViewHolder(final UikitRowBundlesHeaderBinding binding, final BundlesHeaderRow row) {
        final LocalBundlesHeaderModel model = row.mBundlesModel;
        // A row without a model leaves the recycled view as it was.
        if (model != null) {
            if (model.mGradientColor != null) {
                // Fades from transparent at the top to the model colour at the bottom;
                // Color.parseColor throws IllegalArgumentException for an unparseable string.
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{mContext.getResources().getColor(R.color.transparent),
                        Color.parseColor(model.mGradientColor)});
                binding.gradientView.setBackground(gd);
            }
            if (model.mBackgroundUrl != null) {
                ImageFetcher.getInstance().loadImage(model.mBackgroundUrl, new ApplyImageToViewCallback(binding.backgroundImage));
            }
            final int filmsAmount = model.mContentCount;
            // The badge takes the purchased or the not purchased status style.
            binding.amountBadge.setStatusRes(model.mIsPurchased ? R.style.bundles_header_row_set_status : R.style.bundles_header_row_set_status_2);
            binding.amountBadge.setAmountBadge(filmsAmount);
            // Resources choose the plural form from the count under the current locale's rules.
            binding.amountBadgeTitle.setText(mContext.getResources().getQuantityText(R.plurals.film, filmsAmount));
            // A null title or description keeps the text already in the view, which may belong to
            // an earlier row.
            if (model.mTitle != null) binding.title.setText(model.mTitle);
            if (model.mDescription != null) binding.description.setText(model.mDescription);
            if (model.mIsPurchased) {
                ViewUtils.hideView(binding.sdButton);
                ViewUtils.hideView(binding.hdButton);
                ViewUtils.hideView(binding.sdProfitText);
                ViewUtils.hideView(binding.hdProfitText);
                ViewUtils.hideView(binding.percentProfitBlock);
                ViewUtils.showView(binding.purchasedTitle);
            } else {
                ViewUtils.hideView(binding.purchasedTitle);
                ViewUtils.showView(binding.sdButton);
                ViewUtils.showView(binding.hdButton);
                ViewUtils.showView(binding.sdProfitText);
                ViewUtils.showView(binding.hdProfitText);
                // Zero hides the discount block; any other value is shown.
                if (model.mProfitPercent != 0) {
                    binding.percentProfitBlock.setDiscount(model.mProfitPercent);
                    showViewWithRocket(binding.percentProfitBlock, "bundle_discount", binding.percentProfitBlock.getDiscountText().toString());
                } else {
                    ViewUtils.hideView(binding.percentProfitBlock);
                }
                // With no HD price the whole HD block is hidden; a missing profit price clears the
                // text so an earlier row's text does not remain.
                if (model.mHdPrice != null) {
                    binding.hdButton.setTitle(String.format(mContext.getString(R.string.bundles_hd_button_text), model.mHdPrice));
                    showViewWithRocket(binding.hdButtonBlock, "purchase_collection_hd_button", binding.hdButton.getTitle().toString());
                    if (model.mHdProfitPrice != null) {
                        binding.hdProfitText.setText(String.format(mContext.getString(R.string.bundles_profit_text), model.mHdProfitPrice));
                    } else {
                        binding.hdProfitText.setText(null);
                    }
                } else {
                    ViewUtils.hideView(binding.hdButtonBlock);
                }
                if (model.mSdPrice != null) {
                    binding.sdButton.setTitle(String.format(mContext.getString(R.string.bundles_sd_button_text), model.mSdPrice));
                    showViewWithRocket(binding.sdButtonBlock, "purchase_collection_sd_button", binding.sdButton.getTitle().toString());
                    if (model.mSdProfitPrice != null) {
                        binding.sdProfitText.setText(String.format(mContext.getString(R.string.bundles_profit_text), model.mSdProfitPrice));
                    } else {
                        binding.sdProfitText.setText(null);
                    }
                } else {
                    ViewUtils.hideView(binding.sdButtonBlock);
                }
                binding.hdButton.setOnClickListener(v -> {
                    if (mHdButtonClickListener != null) {
                        mHdButtonClickListener.onClick(v);
                    }
                });
                binding.sdButton.setOnClickListener(v -> {
                    if (mSdButtonClickListener != null) {
                        mSdButtonClickListener.onClick(v);
                    }
                });
            }
        }
    }

    /**
     * Reports only on the change from hidden to visible, so rebinding a view that is already
     * visible reports nothing.
     */
    private void showViewWithRocket(View v, String oiUid, String oiText) {
        if (v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);
            if (mOnRocketImpressionListener != null) {
                mOnRocketImpressionListener.onRocketImpression(oiUid, oiText);
            }
        }
    }

    @Override
    public final void onUnbindRowViewHolder(final UikitRowBundlesHeaderBinding binding) {
        // Pairs with the background load in onBindViewHolder.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.backgroundImage);
    }
}
