/*
 * Supplies the analytics page and section for the renew-result popup. The page is the page of the
 * screen beneath the popup, or the main page if there is none. The section is a general popup
 * tagged as success or error. The section is rebuilt from initData on every call, so initData must
 * be set before it is requested.
 */
package ru.valvonex.client.screensimpl.screensubscriptionrenewresult.interactor

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.ResultType
import ru.valvonex.models.profit.ObjectType
import ru.valvonex.models.screen.initdata.SubscriptionRenewResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.client.utils.RocketUiElementUtils
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SubscriptionRenewResultRocketInteractor @Inject constructor(
    private val navigator: Navigator,
    internal val rocket: Rocket,
    internal val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<SubscriptionRenewResultInitData>(mRocket = rocket) {

    /**
     * Lazy, so the page of the screen this popup was opened over is read on first use rather than
     * at construction. A null result is cached too, and the main page is used instead.
     */
    private val parentPageUiElement: RocketUIElement? by lazy {
        navigator.previousFragment?.let { RocketUiElementUtils.getRocketParent(it) }
    }

    /**
     * Falls back to the main page when there is no previous fragment or when that fragment yields
     * no page.
     */
    public override fun provideRocketPage(): RocketUIElement =
        parentPageUiElement ?: RocketUiFactory.justType(UIType.main_page)

    /**
     * The section title uses the same resource as the popup title for the same type. The object id
     * falls back to -1 when there is no subscription data, and it is paired with the subscription
     * object type token.
     */
    public override fun provideRocketSection() = RocketUiFactory.generalPopup(
        when (initData.type) {
            ResultType.SUCCESS -> "renew_enable_success"
            else -> "renew_enable_error"
        },
        strings.getString(
            when (initData.type) {
                ResultType.SUCCESS -> R.string.resume_autoprolongation_subscription_success_title
                else -> R.string.error_title
            }
        ),
        initData.subscriptionData?.subscriptionId ?: -1,
        ObjectType.SUBSCRIPTION.token
    )
}
