/*
 * Shows a leanback guided step where the user picks a saved bank card, or chooses to add a new
 * one, before paying for a title, a collection or a subscription. A static factory stores the
 * purchase option in the arguments, along with the content, the collection or a paywall flag.
 * onCreate reads these back into fields, and the fields then choose the guidance view model, the
 * guidance texts and the navigation call. onCreateActions adds a header, one action per active
 * card payment option and a final add-card action. It also records each card option by account id
 * so that onGuidedActionClicked can pass the chosen one to the card billing screen.
 */
package ru.valvonex.client.tv.presentation.guide.step;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import android.util.SparseArray;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ResourcesWrapperImpl;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.guide.binder.CardBinder;
import ru.valvonex.client.tv.presentation.guide.binder.CustomHeaderBinder;
import ru.valvonex.client.tv.presentation.guide.guidance.ChooseCardGuidanceViewModel;
import ru.valvonex.client.tv.presentation.guide.guidance.ChoseCardGuidanceSvodViewModel;
import ru.valvonex.client.tv.presentation.guide.stylist.AsyncGuidanceStylist;
import ru.valvonex.client.tv.presentation.model.CardGuidance;
import ru.valvonex.client.tv.presentation.ui.view.base.GuidanceViewModel;
import ru.valvonex.client.tv.utils.BillingViewModelUtils;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.client.utils.CurrencyUtils;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;

public final class ChooseCardGuideStepFragment extends BaseCustomizedStepFragment {
    /**
     * Filled in onCreateActions and read in onGuidedActionClicked. Keys are payment account ids
     * narrowed to int, which are also the ids of the card actions. Values are the card payment
     * options those actions stand for.
     */
    private final SparseArray<PaymentOption> mOptionsBySysAccountIdMap = new SparseArray<>();

    private IContent mContent;
    private CollectionInfo mCollectionInfo;
    private PurchaseOption mPurchaseOption;
    private boolean mIsPaywall;

    /**
     * Subscription flow: no content or collection is stored, so every later branch falls to the
     * purchase-option-only path. purchaseOption must be non-null, since its getClass() is called
     * here.
     */
    public static ChooseCardGuideStepFragment newInstance(PurchaseOption purchaseOption, boolean isPaywall) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("collection_info", isPaywall);
        PersistCache.writeToArgs(purchaseOption, bundle, purchaseOption.getClass(), "purchase_option");
        final ChooseCardGuideStepFragment fragment = new ChooseCardGuideStepFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Single-title flow. content may be null, in which case neither its class name nor its data is
     * written. The class name is stored so that onCreate can restore the concrete IContent type
     * rather than a base type.
     */
    public static ChooseCardGuideStepFragment newInstance(IContent content, PurchaseOption purchaseOption) {
        final Bundle bundle = new Bundle();
        if (content != null) {
            bundle.putString("content_class", content.getClass().getName());
            PersistCache.writeToArgs(content, bundle, content.getClass(), "content_data");
        }
        PersistCache.writeToArgs(purchaseOption, bundle, purchaseOption.getClass(), "purchase_option");
        final ChooseCardGuideStepFragment fragment = new ChooseCardGuideStepFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Collection flow. Both arguments must be non-null because getClass() is called on each of
     * them.
     */
    public static ChooseCardGuideStepFragment newInstance(CollectionInfo collectionInfo, PurchaseOption purchaseOption) {
        final Bundle bundle = new Bundle();
        PersistCache.writeToArgs(collectionInfo, bundle, collectionInfo.getClass(), "collection_info");
        PersistCache.writeToArgs(purchaseOption, bundle, purchaseOption.getClass(), "purchase_option");
        final ChooseCardGuideStepFragment fragment = new ChooseCardGuideStepFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        Class<? extends IContent> clazz;
        try {
            // If no class name was stored, Class.forName receives null and throws. An unknown name
            // also throws. Both cases are caught, and the code falls back to Content.class.
            clazz = (Class<? extends IContent>) Class.forName(getArguments().getString("content_class"));
        } catch (Exception exception) {
            clazz = Content.class;
        }
        mContent = PersistCache.readFromArgs(args, "content_data", clazz);
        mCollectionInfo = PersistCache.readFromArgs(args, "collection_info", CollectionInfo.class);
        mPurchaseOption = PersistCache.readFromArgs(args, "purchase_option", PurchaseOption.class);
        mIsPaywall = getArguments().getBoolean("collection_info", false);
        // The fields are set before super.onCreate because the leanback step builds its actions
        // during creation, and onCreateActions reads mPurchaseOption.
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public GuidanceStylist onCreateGuidanceStylist() {
        return new AsyncGuidanceStylist() {
            @Override
            public GuidanceViewModel provideViewModel() {
                // The change-card case wins over content or collection, so a change-card option
                // always gets the subscription-style model. Content or a collection gets the card
                // model. Anything else gets the subscription-style model again.
                if (mPurchaseOption != null && mPurchaseOption.isChangeCard) {
                    return new ChoseCardGuidanceSvodViewModel();
                } else if (mContent != null || mCollectionInfo != null) {
                    return new ChooseCardGuidanceViewModel();
                } else {
                    return new ChoseCardGuidanceSvodViewModel();
                }
            }
        };
    }

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        // Single-title case. The subtitle joins the content's title string and its restriction
        // text with a comma. A temporal option uses the rental rule text with the price. Any other
        // option uses the quality token together with the price.
        if (mContent != null) { //tvod
            final String price = CurrencyUtils.getCurrencyPrice(requireContext().getResources(),
                    mPurchaseOption.price,
                    mPurchaseOption.currency);
            final String title = mContent.getTitle();
            final String subTitle = ContentUtils.createTitleString(requireContext().getResources(), mContent) + ", " + mContent.getRestrictText();
            final String poster = mContent.getPosterUrl(ContentUtils.POSTER_SUFFIX_TV);
            final String description;
            if(mPurchaseOption.isTemporal()) {
                description = getString(R.string.billing_tvod_rule, price);
            } else {
                description = getString(R.string.billing_template_content_subtitle, mPurchaseOption.quality.getToken(), price);
            }
            return new CardGuidance(title, subTitle, poster, description);
        } else if (mCollectionInfo != null) { //collection
            final String price = CurrencyUtils.getCurrencyPrice(requireContext().getResources(),
                    mPurchaseOption.price,
                    mPurchaseOption.currency);
            final String title = mCollectionInfo.title;
            final String poster = mCollectionInfo.getPoster();
            final String description = getString(R.string.billing_template_content_subtitle, mPurchaseOption.quality.getToken(), price);
            final String subTitle = getString(R.string.type_collection);
            return new CardGuidance(title, subTitle, poster, description);
        } else {
            // Binding a card for change has no price, so only the fixed bind-card title and
            // subtitle are shown, with no poster or extra text.
            if (mPurchaseOption.isChangeCard) {
                return new GuidanceStylist.Guidance(getString(R.string.billing_bind_card_title),
                        getString(R.string.billing_bind_card_subtitle),
                        null, null);
            } else {
                final String price = CurrencyUtils.getCurrencyPrice(requireContext().getResources(),
                        mPurchaseOption.price,
                        mPurchaseOption.currency);
                final String title;
                final String description;
                if (mPurchaseOption.trial) {
                    // Trial with a long subscription: the month count picks the plural form of the
                    // period word. For example, 3 months gives getQuantityString(month_period, 3),
                    // and the long subtitle is then formatted with the price, 3 and that word.
                    if (mPurchaseOption.isLongSubscription) {
                        final int renewalPeriod = mPurchaseOption.getRenewalInitialPeriodInMonth();
                        final String period = requireContext().getResources().getQuantityString(R.plurals.month_period, renewalPeriod);
                        title = requireContext().getResources().getString(R.string.billing_svod_title);
                        description = String.format(requireContext().getResources().getString(R.string.billing_svod_subtitle_long), price,
                                renewalPeriod, period);
                    } else {
                        if (mPurchaseOption.trial) {
                            // The trial length in days both selects the plural day word and fills
                            // the title template with the number and the word.
                            final int trialPeriod = mPurchaseOption.getRenewalInitialPeriodInDay();
                            final String string = requireContext().getResources().getQuantityString(R.plurals.day_period,
                                    mPurchaseOption.getRenewalInitialPeriodInDay());
                            // The wrapper takes suppliers, so requireContext() is only called when
                            // BillingViewModelUtils actually asks for the context or its
                            // resources.
                            final ResourcesWrapper wrapper = new ResourcesWrapperImpl(() -> requireContext(), () -> requireContext().getResources());

                            // mIsPaywall only changes the texts of this short-trial branch: the
                            // paywall title template and the paywall description helper.
                            if (mIsPaywall) {
                                title = String.format(requireContext().getResources().getString(R.string.billing_trial_title_paywall),
                                        trialPeriod, string);
                                description = BillingViewModelUtils.getTrialPricePaymentDescriptionPaywall(mPurchaseOption, wrapper);
                            } else {
                                title = String.format(requireContext().getResources().getString(R.string.billing_trial_title),
                                        trialPeriod, string);
                                description = BillingViewModelUtils.getTrialPricePaymentDescription(mPurchaseOption, wrapper);
                            }
                        } else {
                            title = requireContext().getResources().getString(R.string.billing_svod_title);
                            description = String.format(requireContext().getResources().getString(R.string.billing_svod_subtitle), price);
                        }

                    }
                } else {
                    // Not a trial: the title is always the plain subscription title. The
                    // description is the long template, with price, month count and plural word,
                    // or the short template with just the price.
                    title = getString(R.string.billing_svod_title);
                    if (mPurchaseOption.isLongSubscription) {
                        final int renewalPeriod = mPurchaseOption.getRenewalInitialPeriodInMonth();
                        final String period = requireContext().getResources().getQuantityString(R.plurals.month_period, renewalPeriod);
                        description = String.format(requireContext().getResources().getString(R.string.billing_svod_subtitle_long), price,
                                renewalPeriod, period);
                    } else {
                        description = String.format(requireContext().getResources().getString(R.string.billing_svod_subtitle), price);
                    }
                }
                return new GuidanceStylist.Guidance(title, description, null, null);
            }
        }
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();

        // Id 0 is the non-focusable header that shows the card icon and the choose-card title and
        // subtitle.
        final BaseCustomizedStepFragment.ActionBuilder headerBuilder = addAction(0);
        headerBuilder.mLayoutId = R.layout.tv_actions_binder_header_content;
        headerBuilder.mIsFocusable = false;
        headerBuilder.mActionBinder = new CustomHeaderBinder(R.drawable.ic_card_white, R.string.choose_card_header_title, R.string.choose_card_header_subtitle);

        // Only options with the card payment method are listed, in the order
        // getActivePaymentOptions returns them.
        for (PaymentOption activePaymentOption : mPurchaseOption.getActivePaymentOptions(PsMethod.CARD)) {

            PaymentSystemAccount paymentAccount = activePaymentOption.payment_system_account;

            // An icon of 0 means no icon. It is kept when ps_type is null. Otherwise any token
            // containing "visa" gets the Visa icon, and every other token gets the Mastercard one.
            int cardIcon = 0;
            if (paymentAccount.ps_type != null) {
                if (paymentAccount.ps_type.getToken().contains("visa")) {
                    cardIcon = R.drawable.ic_visa_white;
                } else {
                    cardIcon = R.drawable.mastercard;
                }
            }

            // The action id is the account id narrowed to int. The same key is used in the map
            // below, so a click can be matched back to its payment option.
            final BaseCustomizedStepFragment.ActionBuilder cardBuilder = addAction((int) paymentAccount.id);
            cardBuilder.mLayoutId = R.layout.tv_actions_binder_card;
            cardBuilder.mIsFocusable = true;
            cardBuilder.mActionBinder = new CardBinder(paymentAccount.title, cardIcon);

            mOptionsBySysAccountIdMap.put((int) paymentAccount.id, activePaymentOption);
        }

        // Id 1 marks the add-new-card action, which onGuidedActionClicked treats as a request for
        // a new card. Like the cards, it is focusable, but it uses icon 0.
        final BaseCustomizedStepFragment.ActionBuilder addCardBuilder = addAction(1);
        addCardBuilder.mLayoutId = R.layout.tv_actions_binder_card;
        addCardBuilder.mIsFocusable = true;
        addCardBuilder.mActionBinder = new CardBinder(getString(R.string.choose_card_add_new), 0);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        // Both branches pick the navigator overload by the same priority as the guidance: content
        // first, then collection, then the purchase option alone.
        if (action.getId() == 1) {
            if (mContent != null) {
                // A null payment option asks the billing screen for a new card rather than a saved
                // one.
                mNavigator.showCardBillingFragment(mContent, mPurchaseOption, null);
            } else if (mCollectionInfo != null) {
                mNavigator.showCardBillingFragment(mCollectionInfo, mPurchaseOption, null);
            } else {
                mNavigator.showCardBillingFragment(mPurchaseOption, null);
            }
        } else {
            // Any other id is looked up in the card map. An id with no entry, such as the header's
            // 0, makes SparseArray.get return null, so that null is passed on just as for a new
            // card.
            if (mContent != null) {
                mNavigator.showCardBillingFragment(mContent, mPurchaseOption, mOptionsBySysAccountIdMap.get((int) action.getId()));
            } else if (mCollectionInfo != null) {
                mNavigator.showCardBillingFragment(mCollectionInfo, mPurchaseOption, mOptionsBySysAccountIdMap.get((int) action.getId()));
            } else {
                mNavigator.showCardBillingFragment(mPurchaseOption, mOptionsBySysAccountIdMap.get((int) action.getId()));
            }
        }
    }
}
