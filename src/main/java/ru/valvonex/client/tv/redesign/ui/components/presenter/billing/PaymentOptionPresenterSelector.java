/*
 * Picks a presenter for each LocalPaymentModel by payment type. CARD models go to the card
 * presenter, and every other type goes to the generic option presenter. Both presenters are
 * created once in the constructor and reused for every item.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.billing;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import ru.valvonex.client.tv.redesign.presentaion.model.billing.LocalPaymentModel;
import ru.valvonex.client.tv.redesign.presentaion.model.billing.LocalPaymentType;

public final class PaymentOptionPresenterSelector extends PresenterSelector {

    private final PaymentOptionViewPresenter mPaymentOptionViewPresenter;
    private final PaymentCardOptionViewPresenter mPaymentCardOptionViewPresenter;

    public PaymentOptionPresenterSelector(final Context context) {
        mPaymentOptionViewPresenter = new PaymentOptionViewPresenter(context);
        mPaymentCardOptionViewPresenter = new PaymentCardOptionViewPresenter(context);
    }

    @Override
    public final Presenter getPresenter(final Object item) {
        // Items that are not LocalPaymentModel throw ClassCastException. A null item throws
        // NullPointerException on the field read.
        final LocalPaymentModel model = (LocalPaymentModel) item;

        return model.mLocalPaymentType == LocalPaymentType.CARD ? mPaymentCardOptionViewPresenter : mPaymentOptionViewPresenter;
    }

    @Override
    public final Presenter[] getPresenters() {
        // Returns both presenters that getPresenter can pick from.
        return new Presenter[]{mPaymentOptionViewPresenter, mPaymentCardOptionViewPresenter};
    }
}
