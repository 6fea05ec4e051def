/*
 * Builds the result page shown after a payment method change, choosing it from the screen's init
 * data. The title is worked out once, lazily, by ChangePaymentMethodResultScreenStateFactory from
 * the init data's type and isBind flag. provideRocketPage then picks a confirmed or error page by
 * type and passes that title in.
 */
package ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.utils.ChangePaymentMethodResultScreenStateFactory
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData.Type.FAIL
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData.Type.SUCCESS
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

class ChangePaymentMethodResultRocketInteractor @Inject constructor(
    private val strings: StringResourceWrapper,
    internal val rocket: Rocket,
) : BaseScreenRocketInteractor<ChangePaymentMethodResultInitData>(
    rocket
) {
    /**
     * Lazy, so initData must already be set when the page is first built. The value is computed
     * once and does not change if initData changes later.
     */
    private val sectionUiTitle: String by lazy {
        ChangePaymentMethodResultScreenStateFactory.getTitle(
            strings,
            initData.type,
            initData.isBind
        )
    }

    /**
     * Only SUCCESS and FAIL get a real page. Both use the "change_card" key and the same title.
     * Any other type yields an empty element.
     */
    override fun provideRocketPage(): RocketUIElement =
        when (initData.type) {
            // For example, SUCCESS with isBind true gives a confirmed page titled with
            // change_payment_success_bind_title.
            SUCCESS -> RocketUiFactory.paymentConfirmedPage(
                "change_card",
                sectionUiTitle,
            )

            FAIL -> RocketUiFactory.paymentErrorPage(
                "change_card",
                sectionUiTitle,
            )

            else -> RocketUIElement.EMPTY
        }
}
