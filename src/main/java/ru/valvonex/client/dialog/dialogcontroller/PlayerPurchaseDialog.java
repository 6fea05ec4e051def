/*
 * Player version of the purchase dialog. It fills a blurred background image and the header and
 * description texts from public fields that must be set before the layout is bound, and it
 * rearranges the purchase sections for each combination of available options. bindLayout finds its
 * own views, lets the base class bind the rest, then applies the texts; unbindLayout releases the
 * background bitmap. Each apply* override calls the base version first, then changes colour,
 * visibility or gravity on views the base class holds.
 */
package ru.valvonex.client.dialog.dialogcontroller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.billing.IPurchaseStatistics;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ViewUtils;

public final class PlayerPurchaseDialog extends BasePurchaseDialog {

    /**
     * Target of the blurred thumbnail; bound in bindLayout and cleared in unbindLayout.
     */
    private ImageView mBackgroundThumb;
    /**
     * Container for the est/tvod sections. It may be null when the layout lacks it, and
     * applyLayoutsVisible then hides individual sections instead.
     */
    private LinearLayout mEstTvodLayout;
    /**
     * These public values are read only in bindLayout, so changes made after binding are not
     * shown. PurchaseDialogBuilder.build fills them.
     */
    public String mContentThumb;
    public CharSequence mTitleText;
    public CharSequence mSummaryText;
    public CharSequence mRestrictText;
    public CharSequence mDescriptionTitleText;
    public CharSequence mDescriptionSubtitleText;

    public PlayerPurchaseDialog(@NonNull final Context context, @NonNull final VersionInfo versionInfo,
                                @Nullable final IPurchaseStatistics purchaseStatistics) {
        super(context, versionInfo, purchaseStatistics);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_purchase_player;
    }

    @Override
    public int getStyle() {
        return R.style.MaterialDialog_PlayerPurchase;
    }

    @Override
    public void bindLayout(@NonNull View view, @NonNull Context context, @NonNull LayoutInflater inflater) {
        // Found before the base binding runs, so applyLayoutsVisible already sees mEstTvodLayout
        // if the base class applies the option layouts during binding.
        mBackgroundThumb = view.findViewById(R.id.background_thumb);
        mEstTvodLayout = view.findViewById(R.id.buy_est_tvod_layout);

        super.bindLayout(view, context, inflater);
        View header = view.findViewById(R.id.header);
        // Tapping anywhere on the header closes the dialog.
        header.setOnClickListener(v -> dismiss());

        final ApplyImageToViewCallback callback = new ApplyImageToViewCallback(mBackgroundThumb);
        // The loaded image is drawn with a blur radius of 4 before it goes into the background
        // view.
        callback.setBlurRadius(4);

        ImageFetcher.getInstance().loadImage(mContentThumb, callback);

        TextView title = view.findViewById(R.id.title);
        title.setText(mTitleText);

        TextView summary = view.findViewById(R.id.summary);
        summary.setText(mSummaryText);

        TextView restiction = view.findViewById(R.id.restrict);
        restiction.setText(mRestrictText);

        TextView descTitle = view.findViewById(R.id.desc_title);
        descTitle.setText(mDescriptionTitleText);

        TextView descSubtitle = view.findViewById(R.id.desc_subtitle);
        descSubtitle.setText(mDescriptionSubtitleText);
    }

    @Override
    public void unbindLayout() {
        // Frees the bitmap the blur callback placed in the background view.
        ApplyImageToViewCallback.clearBitmapAndRecycle(mBackgroundThumb);
    }

    @Override
    protected void applyEstButton(boolean visible, PurchaseOption svod, PurchaseOption est, PurchaseOption tvod){
        super.applyEstButton(visible, svod, est, tvod);
        // After the base styling, a missing est option turns the est button to the madrid colour.
        if(est == null){
            mEstButton.setFillColor(R.color.madrid);
        }
    }

    @Override
    protected void applyTvodButton(boolean visible, PurchaseOption svod, PurchaseOption est, PurchaseOption tvod){
        super.applyTvodButton(visible, svod, est, tvod);
        // Uses the same test as the est button: the tvod button is recoloured when est is null.
        if(est == null){
            mTvodButton.setFillColor(R.color.madrid);
        }
    }

    /**
     * The flags do not map to sections of the same name. For example, est=false, tvod=true,
     * svod=false shows mEstLayout and its hint and hides mSvodLayout and mTvodLayout.
     */
    @Override
    protected void applyLayoutsVisible(boolean est, boolean tvod, boolean svod) {
        super.applyLayoutsVisible(est, tvod, svod);
        // Only est: shows the svod section. With the container present, the container is hidden
        // and the svod layout and hint are centred; without it, the est and tvod sections are
        // hidden one by one.
        if (est && !tvod && !svod) {
            ViewUtils.showView(mSvodLayout);
            if(mEstTvodLayout != null) {
                ViewUtils.hideView(mEstTvodLayout);
                mSvodLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                mSvodHint.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                ViewUtils.hideView(mEstLayout);
                ViewUtils.hideView(mTvodLayout);
            }
        } else if (!est && tvod && !svod) {
            ViewUtils.showView(mEstLayout);
            ViewUtils.showView(mEstHint);
            if(mEstTvodLayout != null){
                ViewUtils.showView(mEstTvodLayout);
                mEstLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                mEstHint.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            ViewUtils.hideView(mSvodLayout);
            ViewUtils.hideView(mTvodLayout);
        } else if (!est && !tvod && svod) {
            ViewUtils.showView(mTvodLayout);
            ViewUtils.showView(mTvodHint);
            if(mEstTvodLayout != null){
                ViewUtils.showView(mEstTvodLayout);
                mTvodLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                mTvodHint.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            ViewUtils.hideView(mEstLayout);
            ViewUtils.hideView(mEstHint);
            ViewUtils.hideView(mSvodLayout);
        } else if (!est && tvod && svod) {
            if(mEstTvodLayout != null) {
                ViewUtils.showView(mEstTvodLayout);
            }
            ViewUtils.showView(mEstLayout);
            ViewUtils.showView(mEstHint);
            ViewUtils.showView(mTvodLayout);
            ViewUtils.showView(mTvodHint);
            ViewUtils.hideView(mSvodLayout);
        } else if (est && tvod && !svod) {
            if(mEstTvodLayout != null) {
                ViewUtils.showView(mEstTvodLayout);
            }
            ViewUtils.showView(mEstLayout);
            ViewUtils.showView(mEstHint);
            ViewUtils.showView(mSvodLayout);
            ViewUtils.hideView(mTvodLayout);
        } else {
            if(mEstTvodLayout != null){
                ViewUtils.showView(mEstTvodLayout);
                mEstTvodLayout.setOrientation(LinearLayout.VERTICAL);
                // The divider is turned into a full-width horizontal gap of half the dialog
                // margin, because the container now stacks its children vertically. The cast needs
                // the divider to be a child of a LinearLayout.
                final ViewGroup.LayoutParams params = mEstTvodDivider.getLayoutParams();
                ((LinearLayout.LayoutParams) params).width = ViewGroup.LayoutParams.MATCH_PARENT;
                ((LinearLayout.LayoutParams) params).height = mResources.getDimensionPixelSize(R.dimen.material_dialog_margins_half);
                mEstTvodDivider.setLayoutParams(params);
            }
            ViewUtils.showView(mEstLayout);
            ViewUtils.showView(mTvodLayout);
            ViewUtils.showView(mSvodLayout);
            ViewUtils.hideView(mEstHint);
            ViewUtils.hideView(mTvodHint);
        }
    }

}
