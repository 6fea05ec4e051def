/*
 * Guided step for buying a subscription. create writes the content, texts and source into the
 * arguments, and readArguments reads them back. The guidance panel shows a content poster card
 * when a poster URL is present and a fixed layout otherwise. The actions are an info row, a buy
 * row priced from the user's minimum subscription option, and three rows that open agreement
 * dialogs. A purchase runs through the billing helper with two listeners: this fragment closes the
 * payment screens on success, and mOnIviPurchasedListener updates navigation, posts a model
 * message or reopens the pay options.
 */
package ru.valvonex.client.tv.presentation.guide.step;

import ru.valvonex.client.R;
import android.os.Bundle;
import android.os.Message;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import ru.valvonex.billing.IviPurchaser;
import ru.valvonex.billing.OnPurchasedListener;
import ru.valvonex.client.tv.presentation.controller.TvAgreementsController;
import ru.valvonex.client.tv.presentation.guide.guidance.ContentGuidanceViewModel;
import ru.valvonex.client.tv.presentation.guide.guidance.IviPlusGuidanceViewModel;
import ru.valvonex.client.tv.presentation.guide.stylist.AsyncGuidanceStylist;
import ru.valvonex.client.tv.presentation.model.ContentGuidance;
import ru.valvonex.client.tv.presentation.ui.view.base.GuidanceViewModel;
import ru.valvonex.client.utils.CurrencyUtils;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.IviContext;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.EventBus;

public final class BuyIviPlusStepFragment extends BaseCustomizedStepFragment implements OnPurchasedListener {
    /**
     * onGuidedActionClicked casts these ids to int for its switch, so they must stay distinct and
     * fit in an int.
     */
    private static final long ACTION_BUY = 0;
    private static final long ACTION_OFERTA = 1;
    private static final long ACTION_AGREEMENT = 2;
    private static final long ACTION_POLICY = 3;
    private static final long ACTION_INFO = 4;

    /**
     * These are read back in readArguments. mSelectedOption is set on each buy click and is passed
     * to showPayOptions if the purchase fails.
     */
    private GrootConstants.From mFrom;
    private IContent mIContent;
    private String mPosterUrl;
    private String mTitle;
    private String mDescription;
    private PurchaseOption mSelectedOption;

    /**
     * Content is optional: when it is null, no class name or content is written, and readArguments
     * falls back to Content.class. from must not be null, because its ordinal is stored. That
     * ordinal maps back to the right value only while the From enum keeps its order.
     */
    public static BuyIviPlusStepFragment create(final int appVersion, final VersionInfo versionInfo,
                                                final GrootConstants.From from, final String posterUrl, final String title, final String description, final IContent content) {
        final BuyIviPlusStepFragment buyIviPlusStepFragment = new BuyIviPlusStepFragment();
        return (BuyIviPlusStepFragment) buyIviPlusStepFragment.setArguments(appVersion, versionInfo, args -> {
            if (content != null) {
                // The concrete class name is stored so the content can be read back as the same
                // type.
                args.putString("content_class", content.getClass().getName());
                PersistCache.writeToArgs(content, args, content.getClass(), "content_info");
            }
            args.putString("poster_url", posterUrl);
            args.putString("title", title);
            args.putString("description", description);
            args.putInt("key_source", from.ordinal());
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void readArguments(final Bundle args) {
        super.readArguments(args);
        // Class.forName throws when the name is unknown or null, and any such failure falls back
        // to Content.class.
        Class cleass;
        try {
            cleass = Class.forName(args.getString("content_class"));
        } catch (Exception ex) {
            cleass = Content.class;
        }
        mIContent = (IContent) PersistCache.readFromArgs(args, "content_info", cleass);
        mPosterUrl = args.getString("poster_url");
        mTitle = args.getString("title");
        mDescription = args.getString("description");
        // Indexes values() with the stored ordinal; a missing key reads as 0 from Bundle.getInt,
        // which gives the first constant.
        mFrom = GrootConstants.From.values()[args.getInt("key_source")];
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Removes the padding around the actions root view of this step.
        final ViewGroup vGuidance = view.findViewById(R.id.action_fragment_root);
        vGuidance.setPadding(0, 0, 0, 0);
        return view;
    }

    @Override
    public final GuidanceStylist onCreateGuidanceStylist() {
        return new AsyncGuidanceStylist() {
            @Override
            protected final GuidanceViewModel provideViewModel() {
                // Must match onCreateGuidance: an empty or null poster URL gets the fixed-layout
                // model, and any other URL gets the content model that shows the ContentGuidance
                // built there.
                return TextUtils.isEmpty(mPosterUrl) ? new IviPlusGuidanceViewModel() : new ContentGuidanceViewModel();
            }
        };
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance(final Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(mPosterUrl))
            return new ContentGuidance(mTitle, mDescription, mPosterUrl);
        return super.onCreateGuidance(savedInstanceState);
    }

    @Override
    protected final void onCreateActions() {
        super.onCreateActions();

        //info
        final ActionBuilder infoAction = addAction(ACTION_INFO);
        // The info row has its own layout and cannot take focus, so focus skips over it.
        infoAction.mLayoutId = R.layout.guided_action_ivi_plus_info;
        infoAction.mIsFocusable = false;

        // The buy row is added only when getMinSubscriptionOption returns an option; its title
        // shows that option's readable price formatted with the option's currency.
        final PurchaseOption minPurchaseOption = mUserController.getCurrentUser().getMinSubscriptionOption();
        if (minPurchaseOption != null) {
            final ActionBuilder buyAction = addAction(ACTION_BUY);
            buyAction.mTitle = getString(R.string.buy_ivi_plus_step_title,
                    CurrencyUtils.getCurrencyPrice(getResources(), minPurchaseOption.getReadablePrice(), minPurchaseOption.currency));
            buyAction.mHasNext = true;
        }
        addAction(ACTION_OFERTA).mTitleResId = R.string.buy_ivi_plus_step_title_2;
        addAction(ACTION_AGREEMENT).mTitleResId = R.string.buy_ivi_plus_step_title_3;
        addAction(ACTION_POLICY).mTitleResId = R.string.buy_ivi_plus_step_title_4;
    }

    @Override
    public final void onGuidedActionClicked(final GuidedAction action) {
        // Each action runs only while isActionAvailable() returns true; the info row has no case,
        // so clicking it does nothing.
        switch ((int) action.getId()) {
            case (int) ACTION_OFERTA:
                if (isActionAvailable()) {
                    // Each document row opens an agreements dialog selected by a name string:
                    // oferta, agreement or policy.
                    new TvAgreementsController("oferta", getResources(), mVersionInfo, mConnectionController).showTvDialogFragment(getFragmentManager());
                }
                break;

            case (int) ACTION_AGREEMENT:
                if (isActionAvailable()) {
                    new TvAgreementsController("agreement", getResources(), mVersionInfo, mConnectionController).showTvDialogFragment(getFragmentManager());
                }
                break;

            case (int) ACTION_POLICY:
                if (isActionAvailable()) {
                    new TvAgreementsController("policy", getResources(), mVersionInfo, mConnectionController).showTvDialogFragment(getFragmentManager());
                }
                break;

            case (int) ACTION_BUY:
                if (isActionAvailable()) {
                    // The option is read again at click time and kept in mSelectedOption, so the
                    // failure callback can reopen the pay options with the same option.
                    mSelectedOption = mUserController.getCurrentUser().getMinSubscriptionOption();
                    // This fragment is passed as the OnPurchasedListener and
                    // mOnIviPurchasedListener as the second listener; an empty HashMap goes in as
                    // the last argument.
                    mPurchaser.getBillingHelper().purchaseFromIviAccount(mAppVersion, mVersionInfo, mSelectedOption, this, mOnIviPurchasedListener, new HashMap<>());
                }
                break;
        }
    }

    @Override
    public final void onPurchased(final int requestPurchase,
                                  final VersionInfo versionInfo,
                                  final IPurchaseItem purchaseItem,
                                  final boolean purchasedOptionWasActive,
                                  final BillingPurchase billingPurchase) {
        // Every successful purchase closes the payment screens, whatever the request code or
        // purchased item.
        closePaymentFragments();
    }

    @Override
    public final void onPurchaseFailed(final int requestPurchase, final VersionInfo versionInfo, final IPurchaseItem purchaseItem, final PurchaseError error) {
    }

    /**
     * Closes this step with every payment screen opened above it: the back stack is popped to
     * this step's entry inclusively (1), as the report step closes itself.
     */
    private void closePaymentFragments() {
        requireActivity().getSupportFragmentManager().popBackStack(BuyIviPlusStepFragment.class.getCanonicalName(), 1);
    }

    /**
     * Created as a field while the fragment is constructed, but its callbacks read mNavigator,
     * mVersionInfo and the restored fields only when they are called.
     */
    private final IviPurchaser.OnIviPurchasedListener mOnIviPurchasedListener = new IviPurchaser.OnIviPurchasedListener() {

        @Override
        public final void onPurchased() {
            // The second argument is true when this step was created without content.
            mNavigator.removeLandingPage(mVersionInfo.paywall, mIContent == null);
            // Sends model message 1172 with a new IviContext; ManageIviPlusStepFragment sends the
            // same code when it starts.
            EventBus.getInst().sendModelMessage(1172, new IviContext(mAppVersion, mVersionInfo, null));
        }

        @Override
        public final void onPurchaseFailed() {
            // Reopens the pay options with the same content, selected option, source and texts
            // this step was given.
            mNavigator.showPayOptions(mIContent, mSelectedOption, mFrom, mTitle, mDescription, mPosterUrl);
        }

        @Override
        public final void onNetworkError() {
        }
    };

    @Override
    public final boolean handleMessage(final Message msg) {
        // Returns true only for the four codes listed, and each of them pops the back stack; any
        // other code returns false.
        boolean isHandled = true;
        switch (msg.what) {
            case 1010:
            case 1128:
            case 6210:
            case 11055:
                mNavigator.popToBackStack();
                break;

            default:
                isHandled = false;
                break;
        }
        return isHandled;
    }
}
