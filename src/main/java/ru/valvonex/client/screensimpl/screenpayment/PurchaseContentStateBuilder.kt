/*
 * Builds the payment screen state for buying a single piece of content once its purchase option
 * arrives. It records the option on the presenter and fills a new PaymentState with texts, poster
 * and payment menus. It then stores that state in the shared reference and passes it to
 * presenter.handleActions. PurchaseContentStateMapper later reads the same reference, so this
 * builder has to run before it.
 */
package ru.valvonex.client.screensimpl.screenpayment

import kotlin.jvm.internal.Ref
import ru.valvonex.billing.payment.ExistingPsMenuFactory
import ru.valvonex.billing.payment.PsMenuFactory
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.R
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.billing.payment.GooglePlayMenuItemState
import ru.valvonex.models.screen.state.payment.PaymentState

internal class PurchaseContentStateBuilder(
    private val presenter: PaymentScreenPresenter,
    private val stateRef: Ref.ObjectRef<PaymentState>
) : Function1<PurchaseOption?, Unit> {

    override fun invoke(purchaseOption: PurchaseOption?) {
        // A null option does nothing, so the presenter and the reference keep whatever values they
        // held before.
        if (purchaseOption != null) {
            presenter.screenPurchaseOption = purchaseOption
            stateRef.element = PaymentState().apply {
                val strings = presenter.strings
                // This cast throws ClassCastException if the presenter's init data is not a
                // PaymentInitData.
                val initData = presenter.initData as PaymentInitData
                @Suppress("SpellCheckingInspection")
                type = initData.type
                // This is an identity check on the enum. trial is true only for the TVOD paid
                // type, and it switches the FILM and CARTOON titles and the description.
                val trial = purchaseOption.paidType === ContentPaidType.TVOD
                // Every listed title embeds the cheapest payment option's user price together with
                // the currency symbol. Only FILM and CARTOON choose their text by trial, and any
                // unlisted type gets an empty title.
                title = when (initData.type) {
                    PaymentInitData.Type.FILM -> {
                        val string = strings.getString(
                            if (trial) R.string.string_7f1409aa else R.string.string_7f1409a6,
                            CurrencyUtils.getPriceWithCurrency(
                                purchaseOption.getCheapestPaymentOption()?.user_price,
                                purchaseOption.currency_symbol
                            )
                        )
                        string
                    }

                    PaymentInitData.Type.COLLECTION -> strings.getString(
                        R.string.string_7f1409a5,
                        CurrencyUtils.getPriceWithCurrency(
                            purchaseOption.getCheapestPaymentOption()?.user_price,
                            purchaseOption.currency_symbol
                        )
                    )

                    PaymentInitData.Type.SEASON -> strings.getString(
                        R.string.string_7f1409a7,
                        CurrencyUtils.getPriceWithCurrency(
                            purchaseOption.getCheapestPaymentOption()?.user_price,
                            purchaseOption.currency_symbol
                        )
                    )

                    PaymentInitData.Type.CARTOON -> {
                        val string = strings.getString(
                            if (trial) R.string.string_7f1409a9 else R.string.string_7f1409a4,
                            CurrencyUtils.getPriceWithCurrency(
                                purchaseOption.getCheapestPaymentOption()?.user_price,
                                purchaseOption.currency_symbol
                            )
                        )
                        string
                    }

                    PaymentInitData.Type.BROADCAST -> strings.getString(
                        R.string.string_7f1409a8,
                        CurrencyUtils.getPriceWithCurrency(
                            purchaseOption.getCheapestPaymentOption()?.user_price,
                            purchaseOption.currency_symbol
                        )
                    )

                    else -> ""
                }
                // A missing quality or content title is replaced by an empty string rather than
                // passed as null into the format.
                subtitle = strings.getString(
                    R.string.string_7f1409a3, initData.displayedContentQuality
                        ?: "", initData.displayedContentTitle ?: ""
                )
                contentUrl = initData.posterUrl
                // BROADCAST takes precedence over trial, so a TVOD broadcast still gets the
                // broadcast text. Other non-trial content has no description.
                description = if (initData.type === PaymentInitData.Type.BROADCAST) {
                    strings.getString(R.string.string_7f140961)
                } else if (trial) {
                    strings.getString(R.string.string_7f140962)
                } else null
                linkTitle = strings.getString(R.string.string_7f1409d0)
                termOfUse = strings.getString(R.string.string_7f1409eb)
                // The payment system menu receives null as its second argument, while the
                // existing-method menu is built from the same option.
                psMenuItems = PsMenuFactory.create(strings, null, purchaseOption)
                @Suppress("SpellCheckingInspection")
                existingPsMenuItems = ExistingPsMenuFactory.create(strings, purchaseOption)
                googlePlayMenuItem = GooglePlayMenuItemState().apply {
                    caption = strings.getString(R.string.string_7f1409ae)
                }
            }
            // The state is stored in the reference before handleActions runs, so anything that
            // reads the reference during that call sees the new state.
            presenter.handleActions(stateRef.element!!)
        }
    }
}
