/*
 * Chooses which card presenter draws each item in a payment-method row. One instance of each of
 * the four card presenters is built with the selector and shared by every item it serves.
 * getPresenter picks among them by the item's state type and its isAddCard flag, and getPresenters
 * returns the same four instances.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.presenterselector

import android.content.Context

import androidx.leanback.widget.Presenter

import javax.inject.Inject

import ru.valvonex.client.arch.uicomponent.presenterselector.BasePresenterSelector
import ru.valvonex.client.screensimpl.screenpaymentmethods.cardpresenter.BankCardCardPresenter
import ru.valvonex.client.screensimpl.screenpaymentmethods.cardpresenter.LinkBankCardCardPresenter
import ru.valvonex.client.screensimpl.screenpaymentmethods.cardpresenter.LinkSberPayCardPresenter
import ru.valvonex.client.screensimpl.screenpaymentmethods.cardpresenter.SberPayCardPresenter
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsBankCardState
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsSberPayCardState
import ru.valvonex.tools.StringResourceWrapper

class PaymentOptionPresenterSelector @Inject constructor(
        context: Context,
        strings: StringResourceWrapper,
) : BasePresenterSelector() {

    val mAddBankCardCardPresenter = LinkBankCardCardPresenter(context, strings)
    val mBankCardCardPresenter = BankCardCardPresenter(context)
    val mLinkSberPayCardPresenter = LinkSberPayCardPresenter(context, strings)
    val mSberPayCardPresenter = SberPayCardPresenter(context)

    /**
     * A SberPay state with isAddCard true gets the link-SberPay presenter, and with false the
     * saved-card one. Bank card states split the same way. Any other item, null included, falls
     * back to the add-bank-card presenter.
     */
    override fun getPresenter(item: Any?): Presenter =
            when (item) {
                is PaymentMethodsSberPayCardState -> if (item.isAddCard) mLinkSberPayCardPresenter else mSberPayCardPresenter
                is PaymentMethodsBankCardState -> if (item.isAddCard) mAddBankCardCardPresenter else mBankCardCardPresenter
                else -> mAddBankCardCardPresenter
            }

    /**
     * Lists every instance that getPresenter can return, so a presenter added to one should be
     * added to the other.
     */
    override fun getPresenters() = arrayOf<Presenter>(
            mAddBankCardCardPresenter,
            mBankCardCardPresenter,
            mLinkSberPayCardPresenter,
            mSberPayCardPresenter,
    )
}
