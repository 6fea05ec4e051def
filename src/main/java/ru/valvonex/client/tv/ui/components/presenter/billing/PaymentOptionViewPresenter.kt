/*
 * Binds a generic LocalPaymentModel onto a PaymentOptionCardView, setting the image, title,
 * caption, enabled state and an optional caption color, then clears the image and text on unbind.
 */
package ru.valvonex.client.tv.ui.components.presenter.billing

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.billing.LocalPaymentModel
import ru.valvonex.client.tv.ui.components.card.billing.PaymentOptionCardView
import ru.valvonex.utils.ResourceUtils

class PaymentOptionViewPresenter(context: Context) : BaseCardPresenter<PaymentOptionCardView, Any>(context) {
    override fun onCreateView() = PaymentOptionCardView(context)

    override fun onBindViewHolder(view: ViewGroup, `object`: Any?) {
        `object` as LocalPaymentModel
        view as PaymentOptionCardView

        val context = view.context

        // The icon takes priority over the picture, and when both ids are 0 neither setter is
        // called. For example, mIcon 0 with a nonzero mPicture sets only the picture.
        if (`object`.mIcon != 0) {
            view.setIcon(ResourceUtils.getDrawable(context, `object`.mIcon))
        } else if (`object`.mPicture != 0) {
            view.setPicture(ResourceUtils.getDrawable(context, `object`.mPicture))
        }

        view.setTitle(`object`.mTitle)
        view.setCaption(`object`.mCaption)
        view.setEnabled(`object`.mIsEnabled)
        // Focusability follows the enabled flag, so a disabled option cannot take focus as well as
        // being shown disabled.
        view.setFocusable(`object`.mIsEnabled)
        if (`object`.mCaptionColor != 0) {
            view.setCaptionColor(`object`.mCaptionColor)
        }
    }

    override fun onUnbindViewHolder(view: ViewGroup) {
        view as PaymentOptionCardView

        view.setIcon(null)
        view.setPicture(null)
        view.setTitle(null)
        view.setCaption(null)
    }
}
