/*
 * Turns the product options emitted by SubscriptionProductOptionsInteractor into a
 * ProductOptionsState for the chat subscription screen. The first map keeps only paid, non-trial
 * options and sorts them by duration. The second map builds one SubscriptionOptionState per
 * option, with its month count, plural label and formatted price. It adds a discount when the
 * option costs less than the first option's price scaled to the same number of months.
 */
package ru.valvonex.client.screensimpl.chat.interactor.subscription

import io.reactivex.Observable

import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.screens.interactor.SubscriptionProductOptionsInteractor
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.ProductOptionsState
import ru.valvonex.models.screen.state.SubscriptionOptionState
import ru.valvonex.screenchat.R
import ru.valvonex.tools.StringResourceWrapper

class ChatSubscriptionOptionsInteractor constructor(private val mStrings: StringResourceWrapper,
                                                    private val mSubscriptionProductOptionsInteractor: SubscriptionProductOptionsInteractor) {
    fun doBusinessLogic(): Observable<ProductOptionsState> {
        // A null options object or a null entry in purchase_options throws inside map, and the
        // Observable delivers that as an error instead of a state.
        return mSubscriptionProductOptionsInteractor.doBusinessLogic()
                .map { productOptions ->
                    productOptions!!.purchase_options.map { it!! }.filter {
                        !it.trial && it.priceValue > 0
                    }.sortedWith(
                            Comparator<PurchaseOption> { p1, p2 ->
                                if (p1.duration > p2.duration) {
                                    return@Comparator 1
                                } else if (p1.duration < p2.duration) {
                                    return@Comparator -1
                                }
                                0
                            }
                    )

                }.map { purchaseOptions ->
                    val state = ProductOptionsState()
                    val optionStates = ArrayList<SubscriptionOptionState>()
                    for (purchaseOption in purchaseOptions) {
                        // 2592000 seconds is a 30-day month
                        val months = purchaseOption.renewal_initial_period / 2592000
                        val price = purchaseOption.priceValue
                        // first() runs only inside the loop, so an empty list never reaches it.
                        // Example: a baseline of 299 and a 6-month option at 1490 give a
                        // comparePrice of 1794.
                        val comparePrice = purchaseOptions.first()!!.priceValue * (purchaseOption.renewal_initial_period / 2592000).toFloat()
                        val optionState = SubscriptionOptionState(purchaseOption,
                                months.toString(), mStrings.getQuantityString(R.plurals.month_period, months),
                                CurrencyUtils.getCurrencyPrice(mStrings, CurrencyUtils.getRoundPrice(price), purchaseOption.currency),
                                purchaseOption.bonus_info
                        )
                        if (comparePrice - price > 0) {
                            // Continuing the example, (1794 - 1490) * 100 / 1794 is about 16.9,
                            // which toInt truncates to 16 percent.
                            val percent = ((comparePrice - price) * 100 / comparePrice).toInt()
                            optionState.withDiscount(
                                    CurrencyUtils.getCurrencyPrice(mStrings, CurrencyUtils.getRoundPrice(comparePrice), purchaseOption.currency),
                                    mStrings.getString(R.string.gup_discount, percent),
                                    percent
                            )
                        }
                        optionStates.add(optionState)
                    }
                    state.subscriptionOptions = optionStates.toTypedArray()
                    state
                }
    }

}
