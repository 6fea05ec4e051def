/*
 * Binds a SubscriptionHeaderRow's model into the subscription layout: status and description text,
 * six button and label visibilities, an optional bank card and a payment line with an optional
 * icon. Click listeners are attached once per view holder in onCreateViewHolder and forward to
 * public fields read at click time, so callers may assign them at any point. Unbinding clears the
 * status, description and payment texts.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.subscription;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.Row;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitRowSubscriptionBinding;
import ru.valvonex.client.tv.redesign.presentaion.model.subscription.LocalSubscriptionModel;
import ru.valvonex.client.tv.redesign.ui.components.rows.base.BaseRowPresenter;
import ru.valvonex.models.user.CreditCard;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ViewUtils;

/*
 * Header row with subscription status, actions and payment card
 */
public final class SubscriptionHeaderRowPresenter extends BaseRowPresenter {

    /**
     * Each field is read when its button is clicked; a null field turns that click into a no-op.
     */
    public View.OnClickListener mRenewButtonClickListener;
    public View.OnClickListener mDisableButtonClickListener;
    public View.OnClickListener mBindCardButtonClickListener;
    public View.OnClickListener mChangeCardButtonClickListener;
    public View.OnClickListener mInfoButtonClickListener;

    public SubscriptionHeaderRowPresenter() {
        super();
        // Turns off the row select effect for this presenter.
        setSelectEffectEnabled(false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_row_subscription;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, Row row) {
        UikitRowSubscriptionBinding binding = (UikitRowSubscriptionBinding) dataBinding;
        // The row must be a SubscriptionHeaderRow with a non-null model, or the cast and the reads
        // below throw.
        final LocalSubscriptionModel subscriptionModel = ((SubscriptionHeaderRow) row).mSubscriptionModel;

        binding.status.setText(subscriptionModel.mTitle);

        binding.description.setText(subscriptionModel.mDescription);
        // Zero marks no color resource; only a non-zero id is resolved through ContextCompat and
        // applied.
        if (subscriptionModel.mDescriptionColor != 0) {
            binding.description.setTextColor(ContextCompat.getColor(mContext, subscriptionModel.mDescriptionColor));
        }

        // Each control has its own flag, so any mix of them can be visible at once.
        ViewUtils.setViewVisible(binding.renewButton, subscriptionModel.isNeedShowRenewButton);
        ViewUtils.setViewVisible(binding.disableButton, subscriptionModel.isNeedShowDisableButton);
        ViewUtils.setViewVisible(binding.infoButton, subscriptionModel.mIsNeedShowInfoButton);
        ViewUtils.setViewVisible(binding.bindCardButton, subscriptionModel.mIsNeedShowBindCard);
        ViewUtils.setViewVisible(binding.changeCardButton, subscriptionModel.mIsNeedShowChangeCard);
        ViewUtils.setViewVisible(binding.noCard, subscriptionModel.mIsNeedShowNoCard);

        final CreditCard creditCard = subscriptionModel.mCreditCard;
        // The card shows only when it is both present and flagged: a non-null card with
        // mIsNeedToShowBankCard false stays hidden, as does a flagged model with no card.
        if (creditCard != null && subscriptionModel.mIsNeedToShowBankCard) {
            ViewUtils.setViewVisible(binding.creditCard, true);
            binding.creditCard.setCardNumber(creditCard.cardNumber);
            // The kit card draws the bank's design from its key (an expiring card is still available,
            // and the card's payment system is known only by its display title).
            binding.creditCard.setBankCriterion(creditCard.bankKey);
            binding.creditCard.setExpiryDate(DateUtils.formatCardDate(creditCard.expires));
        } else {
            ViewUtils.setViewVisible(binding.creditCard, false);
        }

        binding.paymentType.setText(subscriptionModel.mPaymentTitle);
        // A zero icon id hides the renew icon; any other value is set as its image and shown.
        if (subscriptionModel.mIcon != 0) {
            ViewUtils.setViewVisible(binding.renewIcon, true);
            binding.renewIcon.setImageResource(subscriptionModel.mIcon);
        } else {
            ViewUtils.setViewVisible(binding.renewIcon, false);
        }
    }

    /**
     * Attached once per view holder rather than per bind; the wrappers reference no row data, so
     * they stay valid across rebinds.
     */
    @Override
    public void onCreateViewHolder(ViewDataBinding dataBinding) {
        UikitRowSubscriptionBinding binding = (UikitRowSubscriptionBinding) dataBinding;
        binding.renewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRenewButtonClickListener != null) {
                    mRenewButtonClickListener.onClick(v);
                }
            }
        });

        binding.disableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDisableButtonClickListener != null) {
                    mDisableButtonClickListener.onClick(v);
                }
            }
        });

        binding.bindCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBindCardButtonClickListener != null) {
                    mBindCardButtonClickListener.onClick(v);
                }
            }
        });

        binding.changeCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChangeCardButtonClickListener != null) {
                    mChangeCardButtonClickListener.onClick(v);
                }
            }
        });

        binding.infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInfoButtonClickListener != null) {
                    mInfoButtonClickListener.onClick(v);
                }
            }
        });

    }

    private String stringOrEmptyIfNull(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        } else {
            return string;
        }
    }

    @Override
    public void onUnbindRowViewHolder(ViewDataBinding dataBinding) {
        // Clears the texts taken from the model so a recycled view shows none of the previous
        // row's status, description or payment title until it is bound again.
        UikitRowSubscriptionBinding binding = (UikitRowSubscriptionBinding) dataBinding;
        binding.status.setText(null);
        binding.description.setText(null);
        binding.paymentType.setText(null);
    }
}
