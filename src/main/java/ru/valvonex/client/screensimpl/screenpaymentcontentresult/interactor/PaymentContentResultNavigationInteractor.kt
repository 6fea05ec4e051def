package ru.valvonex.client.screensimpl.screenpaymentcontentresult.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentResultPlayVideoTransaction
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.PurchasedContent
import ru.valvonex.models.screen.initdata.PaymentContentResultInitData
import ru.valvonex.utils.Assert

@BasePresenterScope
internal class PaymentContentResultNavigationInteractor @Inject constructor(
    navigator: Navigator,
) : BaseNavigationInteractor(navigator) {

    /**
     * обработка нажатия на основную кнопку экрана результата оплаты
     *
     */
    fun handlePrimaryButtonClick(
        navigationContext: NavigationContext?,
        paymentContentResultType: PaymentContentResultInitData.Type,
        content: IContent,
        purchasedContent: PurchasedContent?,
        persGoodInfo: String?,
        purchaseOption: PurchaseOption?,
        navigationContextType: NavigationContext?,
    ) {
        // Branch order matters: each early return wins over the checks below it, so playback at
        // the end runs only for a non-broadcast, non-collection, non-preorder purchase made
        // outside the player.
        when (paymentContentResultType) {
            PaymentContentResultInitData.Type.SUCCESS,
            PaymentContentResultInitData.Type.ALREADY_BOUGHT -> {

                if (purchaseOption?.isBroadcast == true
                    || purchaseOption?.isCollection == true
                ) {
                    //когда покупаем тв-трансляцию в ppv скрине, или коробку, то возвращаемся к корневой странице. Или покупаем коробку на экране коробок
                    mNavigator.closeCurrentFragment()
                    return
                }

                if (purchaseOption?.preorder == true) {
                    //когда покупаем предзаказ, то возвращаемся назад до попапа покупки/предзаказа
                    mNavigator.closeCurrentFragmentWithPrevious()
                    return
                }

                // This checks navigationContextType; navigationContext is used only on the FAIL
                // path.
                if (navigationContextType == NavigationContext.PAYMENT_FROM_PLAYER) {
                    // возвращаемся в плеер
                    mNavigator.closeCurrentFragmentWithPrevious()
                    return
                }

                // Prefers the purchased content, then its season, and falls back to the screen's
                // content when purchasedContent is null.
                val content = purchasedContent?.content ?: purchasedContent?.season ?: content

                val video = Video(content)
                // Closes this screen with the previous one and plays the video from its watch time.
                mNavigator.doInOneTransaction(PaymentResultPlayVideoTransaction(0, video))
            }

            PaymentContentResultInitData.Type.FAIL -> {
                // FAIL passes the screen's content and the raw purchase option, not
                // purchasedContent; the payment opens again.
                mNavigator.doInOneTransaction(PaymentContentResultFailTransaction(content, purchaseOption, navigationContext))
            }

            else -> {
                // Any other result type asserts and navigates nowhere.
                Assert.fail("Don't know where to go in PaymentContentResult by UNKNOWN type")
            }
        }
    }
}
