/*
 * Presents card payment options. It creates a PaymentCardOptionCardView, copies the bank, card
 * number, expiry, caption and card system from a LocalPaymentModel onto it, and clears the text
 * fields on unbind. It extends the raw BaseCardPresenter, so items and views arrive as Object and
 * ViewGroup and are cast here.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.billing;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.model.billing.LocalPaymentModel;
import ru.valvonex.client.tv.redesign.ui.components.card.billing.PaymentCardOptionCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class PaymentCardOptionViewPresenter extends BaseCardPresenter {

    public PaymentCardOptionViewPresenter(final Context context) {
        super(context);
    }

    @Override
    public final void onBindViewHolder(final Object item, final ViewGroup cardView) {
        // Any item that is not a LocalPaymentModel fails here with ClassCastException.
        final LocalPaymentModel model = (LocalPaymentModel) item;
        final PaymentCardOptionCardView view = (PaymentCardOptionCardView) cardView;

        view.setBank(model.mBank);
        view.setCardNumber(model.mCardNumber);
        view.setExpiryDate(model.mExpiryDate);
        view.setCaption(model.mCaption);
        view.setCardSystem(model.mCardSystem);
        // The caption color is always the fixed valencia color resource and is never read from the
        // model.
        view.setCaptionColor(view.getContext().getResources().getColor(R.color.valencia));
    }

    @Override
    public final ViewGroup onCreateView() {
        return new PaymentCardOptionCardView(mContext);
    }

    @Override
    public final void onUnbindViewHolder(final ViewGroup cardView) {
        final PaymentCardOptionCardView view = (PaymentCardOptionCardView) cardView;

        // The card system and caption color are left as they are, and the next bind sets both
        // again.
        view.setBank(null);
        view.setCardNumber(null);
        view.setExpiryDate(null);
        view.setCaption(null);
    }
}
