/*
 * Shows a guided-step purchase page for one subscription product and starts its purchase. The
 * static factory packs the serialized product options, poster URL, title and description into the
 * fragment arguments, and lazy getters unpack and cache each one on first use. The guidance panel
 * switches both layout and text on whether a poster URL is present. The action list shows a buy
 * button only when a non-trial purchase option exists, followed by three legal-text entries that
 * open dialogs. The page pops itself off the back stack after a completed purchase, or when one of
 * the listed model messages arrives while the user already has an active subscription.
 */
package ru.valvonex.client.tv.fragment.guide;

import android.os.Bundle;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.billing.PurchaseError;
import ru.valvonex.client.tv.model.ActionBinder;
import ru.valvonex.client.tv.ui.AsyncPosterGuidanceStylist;
import ru.valvonex.client.tv.ui.TvAgreementsController;
import ru.valvonex.client.view.BaseMainActivity;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.billing.PurchaseOption;
import ru.valvonex.framework.model.IPurchaseItem;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.utils.Serializer;

/**
 * Implements the purchase listener so the billing helper can report back to the same page that
 * started the purchase.
 */
public class BuyIviPlusStepFragment extends CustomizedStepFragment implements
        OnPurchasedListener {

    /**
     * Argument keys shared by create and the lazy getters; if a key changes in one place but not
     * the other, the getter reads null.
     */
    private static final String BUNDLE_KEY_PRODUCT_OPTIONS = "KEY_PRODUCT_OPTIONS";
    private static final String BUNDLE_KEY_POSTER_URL = "KEY_POSTER_URL";
    private static final String BUNDLE_KEY_TITLE = "KEY_TITLE";
    private static final String BUNDLE_KEY_DESCRIPTION = "KEY_DESCRIPTION";

    /**
     * Action ids passed to addAction and matched in onGuidedActionClicked, so they must stay
     * distinct within this page; the header row has its own id so it cannot match a clickable
     * case.
     */
    private static final int BUY_ACTION_ID = 0;
    private static final int OFERTA_ACTION_ID = 1;
    private static final int AGREEMENT_ACTION_ID = 2;
    private static final int POLITICS_ACTION_ID = 3;
    private static final int IVI_PLUS_TITLE = 4;

    /**
     * Caches filled lazily from the arguments; null means not read yet, so an argument that is
     * itself null is read again on every call.
     */
    private ProductOptions mProductOptions;
    private String mPosterUrl;
    private String mTitle;
    private String mDescription;

    /**
     * The product options are stored as bytes from Serializer, so getProductOptions must read them
     * back with Serializer.read.
     */
    public static BuyIviPlusStepFragment create(final ProductOptions productOptions, String posterUrl, String title, String description) {
        BuyIviPlusStepFragment fragment = new BuyIviPlusStepFragment();
        Bundle args = new Bundle();
        args.putByteArray(BUNDLE_KEY_PRODUCT_OPTIONS, Serializer.toBytes(productOptions));
        args.putString(BUNDLE_KEY_POSTER_URL, posterUrl);
        args.putString(BUNDLE_KEY_TITLE, title);
        args.putString(BUNDLE_KEY_DESCRIPTION, description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public GuidanceStylist onCreateGuidanceStylist() {
        // Both the poster URL and the activity check are read from the enclosing fragment at call
        // time, so the stylist always sees the current arguments and attachment state.
        return new AsyncPosterGuidanceStylist() {
            @Override
            public int onProvideLayoutId() {
                // With a null or empty poster URL the page uses its own layout; otherwise it keeps
                // the parent stylist's layout.
                return TextUtils.isEmpty(onProvidePosterUrl()) ?
                        R.layout.android_tv_purchase_ivi_plus_guide_page :
                        super.onProvideLayoutId();
            }

            @Override
            protected String onProvidePosterUrl() {
                return BuyIviPlusStepFragment.this.getPosterUrl();
            }

            @Override
            protected boolean hasActivity() {
                return BuyIviPlusStepFragment.this.getActivity() != null;
            }
        };
    }

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        // Mirrors the layout choice: without a poster the parent's default guidance is used, and
        // with one the title and description from the arguments fill it, with an empty breadcrumb
        // and no icon.
        return TextUtils.isEmpty(getPosterUrl()) ?
                super.onCreateGuidance(savedInstanceState) :
                new GuidanceStylist.Guidance(getTitle(), getDescription(), "", null);
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();

        // A non-focusable header row drawn from its own layout, added first so it sits at the top
        // of the list.
        addAction(IVI_PLUS_TITLE).setLayoutId(R.layout.tv_buy_ivi_plus_guide_actions_header_1).setFocusable(false);

        // Without a non-trial option no buy button is added, leaving only the header and the three
        // legal entries.
        PurchaseOption purchaseOption = getProductOptions().getNotTrialPurchaseOption();
        // One binder instance is shared by the three legal entries, which works because it keeps
        // no state.
        ActionBinder smallFontActionBinder = new SmallFontBinder();
        if (purchaseOption != null) {
            addAction(BUY_ACTION_ID)
                    .setTitle(getString(R.string.tv_buy_subscription, purchaseOption.getPrice()));
        }
        addAction(OFERTA_ACTION_ID)
                .setTitle(R.string.tv_oferta_subscription)
                .setActionBinder(smallFontActionBinder);
        addAction(AGREEMENT_ACTION_ID)
                .setTitle(R.string.tv_agreement)
                .setActionBinder(smallFontActionBinder);
        addAction(POLITICS_ACTION_ID)
                .setTitle(R.string.tv_politics)
                .setActionBinder(smallFontActionBinder);
    }

    /**
     * Deserializes the product options once and returns the cached object on later calls.
     */
    private ProductOptions getProductOptions() {
        if (mProductOptions == null) {
            Bundle args = getArguments();
            byte[] raw = args.getByteArray(BUNDLE_KEY_PRODUCT_OPTIONS);
            mProductOptions = (ProductOptions) Serializer.read(raw);
        }
        return mProductOptions;
    }

    private String getPosterUrl() {
        if (mPosterUrl == null) {
            Bundle args = getArguments();
            mPosterUrl = args.getString(BUNDLE_KEY_POSTER_URL);
        }
        return mPosterUrl;
    }

    private String getTitle() {
        if (mTitle == null) {
            Bundle args = getArguments();
            mTitle = args.getString(BUNDLE_KEY_TITLE);
        }
        return mTitle;
    }

    private String getDescription() {
        if (mDescription == null) {
            Bundle args = getArguments();
            mDescription = args.getString(BUNDLE_KEY_DESCRIPTION);
        }
        return mDescription;
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        // The long id is narrowed to int for the switch, which holds because all ids here are
        // small constants; an id with no case, such as the header's, does nothing.
        switch ((int) action.getId()) {
            // Buys the same non-trial option whose price the button showed, passing this page as
            // listener so onPurchased can close it; the activity must be a BaseMainActivity or the
            // cast throws.
            case BUY_ACTION_ID:
                ((BaseMainActivity) getActivity()).getBillingHelper().purchase(getProductOptions().getNotTrialPurchaseOption(), this, GrootConstants.Source.MENU);
                break;
            // Each legal entry opens a dialog built from a fixed address for its text.
            case OFERTA_ACTION_ID:
                new TvAgreementsController("http://www.tvservice.example/pages/oferta/oferta_html.txt")
                        .showDialogFragmentTv(getFragmentManager());
                break;
            case AGREEMENT_ACTION_ID:
                new TvAgreementsController("http://www.tvservice.example/pages/agreement/agreement_html.txt")
                        .showDialogFragmentTv(getFragmentManager());
                break;
            case POLITICS_ACTION_ID:
                new TvAgreementsController("http://www.tvservice.example/pages/policy/policy_html.txt")
                        .showDialogFragmentTv(getFragmentManager());
                break;
        }
    }

    @Override
    public void onPurchased(IPurchaseItem iPurchaseItem, boolean needToReloadData) {
        closeFragment();
    }

    @Override
    public void onPurchaseFailed(IPurchaseItem iPurchaseItem, PurchaseError purchaseError) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Starts as handled and drops to false only for codes that match no case below.
        boolean result = true;
        switch (msg.what) {
            // For these codes the page closes only if the user now has an active subscription;
            // otherwise it stays open.
            case 1010:
            case 1055:
            case 1128:
            case 6210:
                if (UserController.getInstance().hasActiveSubscription()) {
                    closeFragment();
                }
                break;
            // For this code the subscription options are refreshed first, so the
            // active-subscription check runs after the refresh.
            case 6206:
                UserController controller = UserController.getInstance();
                controller.updateCurrentUserSubscriptionOptions();
                if(controller.hasActiveSubscription()){
                    closeFragment();
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * getDimension returns pixels, so the size is applied with the pixel unit to avoid scaling it
     * for density a second time.
     */
    private static class SmallFontBinder implements ActionBinder {
        @Override
        public void bindAction(GuidedActionsStylist.ViewHolder viewHolder, GuidedAction action, View view) {
            viewHolder.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.view.getResources().getDimension(R.dimen.tv_oferta_text_size));
        }
    }
}
