/*
 * Shows a purchase step for a content item passed in serialized form through the arguments,
 * grouping its purchase options into a buy section and a rent section, each under a header. If the
 * options are not loaded yet, onStart requests full info with message 2153. The 2154 reply
 * replaces the cached info, writes it back into the arguments and rebuilds the buttons. Each
 * option action uses the hashCode of its product identifier as its id, and a click maps that hash
 * back to an option and starts the purchase through the activity's billing helper; a successful
 * purchase closes the step.
 */
package ru.valvonex.client.tv.fragment.guide;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.billing.PurchaseError;
import ru.valvonex.client.tv.model.ActionBinder;
import ru.valvonex.client.tv.ui.AsyncPosterGuidanceStylist;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.BaseMainActivity;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.billing.ProductQuality;
import ru.valvonex.framework.billing.PurchaseOption;
import ru.valvonex.framework.model.IPurchaseItem;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.model.value.FullContentInfo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.Serializer;

public class BuyContentStepFragment extends CustomizedStepFragment implements OnPurchasedListener {

    private static final String BUNDLE_KEY_SHORT_CONTENT_INFO = "KEY_SHORT_CONTENT_INFO";

    /**
     * Ids of the two non-focusable section headers.
     */
    private static final int HEADER_1_ID = 0;
    private static final int HEADER_2_ID = 1;

    /**
     * Cached content info, deserialized lazily by getContentInfo and replaced when message 2154
     * arrives.
     */
    private ShortContentInfo mContentInfo;

    public static BuyContentStepFragment create(ShortContentInfo shortContentInfo) {
        final Bundle bundle = new Bundle();
        // The content info is stored as bytes so that it can live in the Bundle.
        bundle.putByteArray(BUNDLE_KEY_SHORT_CONTENT_INFO, Serializer.toBytes(shortContentInfo));
        final BuyContentStepFragment fragment = new BuyContentStepFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Deserializes only on the first call; later calls return the cached object, which
     * handleMessage may since have replaced.
     */
    private ShortContentInfo getContentInfo() {
        if (mContentInfo == null) {
            mContentInfo = (ShortContentInfo) Serializer.read(getArguments().getByteArray(BUNDLE_KEY_SHORT_CONTENT_INFO));
        }
        return mContentInfo;
    }

    @Override
    public void onStart() {
        super.onStart();
        final ShortContentInfo contentInfo = getContentInfo();
        // Only when options are missing: sets needReloadPaidType on the object and asks the model
        // for full info wrapped in FullContentInfo.
        if (contentInfo.productOptions == null) {
            contentInfo.needReloadPaidType = true;
            Presenter.getInst().sendModelMessage(2153, new FullContentInfo(contentInfo));
        }
    }

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        final ShortContentInfo contentInfo = getContentInfo();
        return new GuidanceStylist.Guidance(contentInfo.title, contentInfo.titleString, "", null);
    }

    @Override
    public GuidanceStylist onCreateGuidanceStylist() {
        // Poster stylist that loads the poster URL from the content info and reports whether the
        // fragment is still attached.
        return new AsyncPosterGuidanceStylist() {
            @Override
            protected String onProvidePosterUrl() {
                return getContentInfo().getPosterTv();
            }

            @Override
            protected boolean hasActivity() {
                return getActivity() != null;
            }
        };
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();
        final ProductOptions productOptions = getContentInfo().productOptions;
        // Without options no option actions are added here; handleMessage calls
        // updateActionsButtons once they arrive.
        if (productOptions != null) {
            final List<PurchaseOption> buyOptions = new ArrayList<>(productOptions.purchase_options.length);
            final List<PurchaseOption> rentOptions = new ArrayList<>(productOptions.purchase_options.length);

            for (PurchaseOption option : productOptions.purchase_options) {
                // hasAndroidPsOption is checked on the whole ProductOptions for each option, so
                // either every option is sorted into a list or none is, and both sections then
                // stay empty.
                if (productOptions.hasAndroidPsOption()) {
                    // Temporal options go to rent, all others go to buy.
                    if (option.isTemporal()) {
                        rentOptions.add(option);
                    } else {
                        buyOptions.add(option);
                    }
                }
            }

            // A header is added only for a non-empty section and is followed by that section's
            // options.
            if (!buyOptions.isEmpty()) {
                addAction(HEADER_1_ID).setLayoutId(R.layout.tv_buy_ivi_plus_guide_actions_header_1).setFocusable(false).setActionBinder(
                        new CustomHeaderBinder(R.drawable.wallet, R.string.tv_guidedstep_header_1, R.string.tv_guidedstep_desc_1));
                addOptions(buyOptions);
            }
            if (!rentOptions.isEmpty()) {
                addAction(HEADER_2_ID).setLayoutId(R.layout.tv_buy_ivi_plus_guide_actions_header_1).setFocusable(false).setActionBinder(
                        new CustomHeaderBinder(R.drawable.ic_rent_grey, R.string.tv_guidedstep_header_2, R.string.tv_guidedstep_desc_2));
                addOptions(rentOptions);
            }
        }
    }

    private void addOptions(List<PurchaseOption> options) {
        // Sorts in place by the natural ordering of PurchaseOption.
        Collections.sort(options);
        for (PurchaseOption option : options) {
            // The id is the product identifier hash that onGuidedActionClicked compares against,
            // and the title is the formatted price.
            final CustomizedStepFragment.ActionBuilder builder = addAction(option.getProductIdentifier().hashCode())
                    .setTitle(
                            getString(R.string.tv_guidedstep_price, option.getPrice())
                    ).setHasNext(true);
            if (option.quality == ProductQuality.HD) {
                builder.setActionBinder(new HdIconBinder());
            }
        }
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        // Reverse lookup: the id is cast back to int and the options are scanned for the same
        // hash; the first match is purchased, and a click with no match, such as on a header, does
        // nothing.
        final int productIdentifierHash = (int) action.getId();
        for (PurchaseOption option : getContentInfo().productOptions.purchase_options) {
            if (option.getProductIdentifier().hashCode() == productIdentifierHash) {
                // Passes this fragment as the listener, so the result arrives in onPurchased or
                // onPurchaseFailed.
                final BaseMainActivity mainActivity = (BaseMainActivity) getActivity();
                mainActivity.getBillingHelper().purchase(option, this, GrootConstants.Source.CONTENT);
                break;
            }
        }
    }

    @Override
    public void onPurchased(final IPurchaseItem addedItem, final boolean justSubscribed) {
        closeFragment();
    }

    /**
     * A failed purchase leaves the step open and does nothing here.
     */
    @Override
    public void onPurchaseFailed(final IPurchaseItem purchase, final PurchaseError purchaseError) {
    }

    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            // Applies only when the ids match; updating the arguments means a recreated fragment
            // reads the fresh info through getContentInfo.
            case 2154:
                final FullContentInfo fullContentInfo = (FullContentInfo) msg.obj;
                if (mContentInfo.id == fullContentInfo.id) {
                    mContentInfo = fullContentInfo.contentInfo;
                    final Bundle args = getArguments();
                    args.putByteArray(BUNDLE_KEY_SHORT_CONTENT_INFO, Serializer.toBytes(mContentInfo));
                    updateActionsButtons();
                }
                break;
        }
        // Every message is also passed on to the superclass, and its result is returned.
        return super.handleMessage(msg);
    }

    /**
     * Puts an HD icon at the right end of the option title.
     */
    private static class HdIconBinder implements ActionBinder {

        @Override
        public void bindAction(GuidedActionsStylist.ViewHolder vh, GuidedAction action, View view) {
            final Resources res = view.getResources();
            final Drawable hdDrawable = res.getDrawable(R.drawable.ic_buy_hd);
            if (hdDrawable != null) {
                final int drawableWidth = (int) res.getDimension(R.dimen.tv_drawable_width);
                final int drawableHeight = (int) res.getDimension(R.dimen.tv_drawable_height);
                // Bounds are set explicitly because setCompoundDrawables draws using the
                // drawable's own bounds.
                hdDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
                vh.getTitleView().setCompoundDrawables(null, null, hdDrawable, null);
            }
        }
    }

    /**
     * Fills the icon, header and description views of the header layout from the three resource
     * ids.
     */
    private static class CustomHeaderBinder implements ActionBinder {

        private final int mIconResId;
        private final int mHeaderResId;
        private final int mDescResId;

        public CustomHeaderBinder(int iconResId, int headerResId, int descResId) {
            mIconResId = iconResId;
            mHeaderResId = headerResId;
            mDescResId = descResId;
        }

        @Override
        public void bindAction(GuidedActionsStylist.ViewHolder vh, GuidedAction action, View view) {
            ((ImageView) ViewUtils.findView(view, R.id.icon)).setImageResource(mIconResId);
            ((TextView) ViewUtils.findView(view, R.id.header)).setText(mHeaderResId);
            ((TextView) ViewUtils.findView(view, R.id.desc)).setText(mDescResId);
        }
    }
}
