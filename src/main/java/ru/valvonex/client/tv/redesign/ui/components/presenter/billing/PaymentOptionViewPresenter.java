/*
 * Binds non-card payment options to a PaymentOptionCardView. It sets an icon or picture drawable
 * from a resource id, the title, the caption and an optional caption color. Unbind clears the
 * drawables and texts.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.billing;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.presentaion.model.billing.LocalPaymentModel;
import ru.valvonex.client.tv.redesign.ui.components.card.billing.PaymentOptionCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class PaymentOptionViewPresenter extends BaseCardPresenter {

    public PaymentOptionViewPresenter(final Context context) {
        super(context);
    }

    @Override
    public final void onBindViewHolder(final Object item, final ViewGroup cardView) {
        final LocalPaymentModel model = (LocalPaymentModel) item;
        final PaymentOptionCardView view = (PaymentOptionCardView) cardView;

        final Context context = view.getContext();
        // A resource id of 0 counts as absent, and the icon takes precedence: the picture is used
        // only when mIcon is 0. With both at 0, neither is set here.
        if (model.mIcon != 0) {
            view.setIcon(context.getResources().getDrawable(model.mIcon));
        } else if (model.mPicture != 0) {
            view.setPicture(context.getResources().getDrawable(model.mPicture));
        }
        view.setTitle(model.mTitle);
        view.setCaption(model.mCaption);
        // A caption color of 0 is treated as unset, and the view keeps whatever caption color it
        // already has.
        if (model.mCaptionColor != 0) {
            view.setCaptionColor(model.mCaptionColor);
        }
    }

    @Override
    public final ViewGroup onCreateView() {
        return new PaymentOptionCardView(mContext);
    }

    @Override
    public final void onUnbindViewHolder(final ViewGroup cardView) {
        final PaymentOptionCardView view = (PaymentOptionCardView) cardView;

        // The caption color is not reset here, so the next bind only changes it when its model has
        // a nonzero color.
        view.setIcon(null);
        view.setPicture(null);
        view.setTitle(null);
        view.setCaption(null);
    }
}
