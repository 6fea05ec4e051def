/*
 * Builds the card-choice list from the purchase option's active card payment options and sends the
 * chosen action to the matching billing screen. initialize must run before onActionClicked,
 * because it fills the account-ID map and sets the add-card action ID that the click handler
 * checks. Each saved card becomes a CardGuideAction whose ID is its payment-system account ID,
 * followed by one plain action for adding a new card.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.cardbilling;

import ru.valvonex.client.R;
import android.content.Context;
import androidx.leanback.widget.GuidedAction;

import java.util.HashMap;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.presentation.model.LocalBillingModel;
import ru.valvonex.client.tv.presentation.model.guideaction.CardGuideAction;
import ru.valvonex.client.tv.presentation.model.guideaction.HeaderGuideAction;
import ru.valvonex.client.tv.presentation.ui.fragment.CardBillingFragment;
import ru.valvonex.client.tv.presentation.ui.view.billing.ChooseCardView;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.IContent;

public final class ChooseCardPresenterImpl extends ChooseCardPresenter {
    private final Navigator mNavigator;
    private final Context mContext;

    /**
     * Maps each card action's ID, which is the account ID, back to its payment option, so a click
     * can be resolved without searching the list again.
     */
    private final HashMap<Long, PaymentOption> mOptionsBySysAccountIdMap = new HashMap<>();

    private PurchaseOption mPurchaseOption;
    private IContent mIContent;

    /**
     * ID of the "add new card" action; it equals the number of active card options.
     */
    private int mActionAddCard;

    @Inject
    public ChooseCardPresenterImpl(Navigator navigator, Context context) {
        mNavigator = navigator;
        mContext = context;
    }

    @Override
    public void initialize(LocalBillingModel model) {
        mPurchaseOption = model.mPurchaseOption;
        mIContent = model.mIContent;

        HeaderGuideAction.Builder builder = new HeaderGuideAction.Builder(mContext);
        builder.id(0);
        mView.addHeader(builder.build());

        for (PaymentOption paymentOption : mPurchaseOption.getActivePaymentOptions(PsMethod.CARD)) {
            mOptionsBySysAccountIdMap.put(paymentOption.payment_system_account.id, paymentOption);

            CardGuideAction.Builder cardBuilder = new CardGuideAction.Builder(mContext);
            PaymentSystemAccount paymentSystemAccount = paymentOption.payment_system_account;
            cardBuilder.id(paymentSystemAccount.id);
            final String title = paymentSystemAccount.title;
            // The title is split into groups of four characters with a space after each group. For
            // example, "1234567812345678" becomes "1234 5678 1234 5678 ", and it is then
            // upper-cased.
            String result = title != null ? title.trim().replaceAll(".{4}", "$0 ") : null;
            cardBuilder.title(result != null ? result.toUpperCase() : null);

            String iconType = paymentSystemAccount.ps_type != null ? paymentSystemAccount.ps_type.getToken() : null;
            if (iconType != null) {
                // Any token containing "visa" gets the first icon; all other tokens get the
                // second. When there is no ps_type, no icon is set.
                if (iconType.contains("visa")) {
                    cardBuilder.icon(R.drawable.choose_card_icon);
                } else {
                    cardBuilder.icon(R.drawable.choose_card_icon_2);
                }
            }

            mView.addCard(cardBuilder.build());
        }

        // "add new card" button
        mActionAddCard = mPurchaseOption.getActivePaymentOptions(PsMethod.CARD).size();
        final GuidedAction.Builder builder1 = new GuidedAction.Builder(mContext);
        builder1.id(mActionAddCard);
        builder1.title(builder1.getContext().getString(R.string.choose_card));
        mView.addAction(builder1.build());
    }

    @Override
    public void dispose() {
        // no action
    }


    @Override
    public void onActionClicked(GuidedAction action) {
        // The add-card ID is checked before the map lookup, so an action with this ID always opens
        // the new-card billing flow.
        if (action.getId() == mActionAddCard) {
            mNavigator.showCardBillingFragment(mIContent, mPurchaseOption);
        } else {
            // Any other ID is treated as an account ID, and the matching option is passed to a new
            // CardBillingFragment.
            PaymentOption paymentOption = mOptionsBySysAccountIdMap.get(action.getId());
            CardBillingFragment cardBillingFragment = CardBillingFragment.newInstance(mIContent, mPurchaseOption, paymentOption);
            mNavigator.showFragment(cardBillingFragment, null);
        }
    }
}
