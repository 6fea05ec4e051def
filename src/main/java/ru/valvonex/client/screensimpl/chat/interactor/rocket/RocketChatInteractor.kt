/*
 * Decides which Rocket page element the chat screen reports, based on the scenario currently held
 * in the chat context data. Each scenario type is routed to a dedicated interactor or to
 * RocketUiFactory. provideRocketPage works in two passes: it first primes the payment, link-method
 * and change-payment interactors with data from the scenario, then asks the matching one for its
 * page. shouldWaitForDataBeforeImpression uses the same scenario to answer whether the page
 * impression should wait for data.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Every per-scenario interactor is injected into this presenter-scoped instance, so the values
 * written in the first pass of provideRocketPage sit on the same objects the second pass asks for
 * pages.
 */
@BasePresenterScope
public class RocketChatInteractor @Inject constructor(
    val mChatContextDataInteractor: ChatContextDataInteractor,
    val mRocket: Rocket,
    val mRocketAcceptSubscriptionInvitationInteractor: RocketAcceptSubscriptionInvitationInteractor,
    val mRocketActivateCertificateInteractor: RocketCertificateActivationInteractor,
    val mRocketAuthInteractor: RocketAuthInteractor,
    val mRocketChangePaymentMethodInteractor: RocketChangePaymentMethodInteractor,
    val mRocketCodeLoginInteractor: RocketCodeLoginInteractor,
    val mRocketLinkPaymentMethodInteractor: RocketLinkPaymentMethodInteractor,
    val mRocketPaymentContentInteractor: RocketPaymentContentInteractor,
    val mRocketPaymentSubscriptionInteractor: RocketPaymentSubscriptionInteractor,
    val mRocketPincodeInteractor: RocketPincodeInteractor,
    val mRocketProfilesInteractor: RocketProfilesInteractor,
    val mRocketSendSubscriptionInvitationInteractor: RocketSendSubscriptionInvitationInteractor,
    val mStrings: StringResourceWrapper
) : BaseScreenRocketInteractor<ChatInitData>(mRocket) {


    /**
     * Returns the page for the current scenario, deriving some flags on the way: certificate
     * activation passes true only for the SECRET type, plain CreateProfile passes a null child
     * flag while CreateProfileAdvanced passes its own, EditProfile uses the profile's child flag,
     * and SendSubscriptionInvitation passes true when userId is null or 0, so a userId of 42 gives
     * false.
     */
    public override fun provideRocketPage(): RocketUIElement {
        // First pass: hands scenario data to interactors before their pages are requested below.
        // The three link scenarios share one interactor and the same description text and differ
        // only in the PsMethod, for example LinkSbp sets up PsMethod.SBP. Scenarios not listed
        // need no setup.
        when (val scenario = mChatContextDataInteractor.chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.PaymentContent -> mRocketPaymentContentInteractor.setupPageImpression(
                scenario.purchaseOption, scenario.content
            )
            is ChatContextData.ScenarioType.PaymentSubscription -> mRocketPaymentSubscriptionInteractor.setupPageImpression(
                scenario.subscriptionId, scenario.duration, scenario.isProlongation, scenario.isTrial
            )
            is ChatContextData.ScenarioType.LinkSberPay -> mRocketLinkPaymentMethodInteractor.setupPageImpression(
                PsMethod.SBERPAY, mStrings.getString(R.string.link_payment_method_description)
            )
            is ChatContextData.ScenarioType.LinkSbp -> mRocketLinkPaymentMethodInteractor.setupPageImpression(
                PsMethod.SBP, mStrings.getString(R.string.link_payment_method_description)
            )
            is ChatContextData.ScenarioType.LinkBankCard -> mRocketLinkPaymentMethodInteractor.setupPageImpression(
                PsMethod.CARD, mStrings.getString(R.string.link_payment_method_description)
            )
            is ChatContextData.ScenarioType.ChangePaymentMethod -> with(scenario) {
                // A renew flow only passes on the forced-renew error info; subscriptionId and
                // uiTitle keep whatever values they already had on the shared interactor.
                if (isRenew) {
                    mRocketChangePaymentMethodInteractor.forceRenewErrorInfo = forceRenewErrorInfo
                } else {
                    mRocketChangePaymentMethodInteractor.subscriptionId = subscriptionId
                    // Picks the hint text: isBind true gives the binding variant, false gives the
                    // plain change hint.
                    val title = if (isBind) {
                        R.string.change_payment_method_hint_text_with_binding
                    } else {
                        R.string.change_payment_method_hint_text
                    }
                    // The resource id is resolved through the change-payment interactor's own
                    // resources, not through mStrings.
                    mRocketChangePaymentMethodInteractor.uiTitle =
                        mRocketChangePaymentMethodInteractor.resources.getString(title)
                }
            }
            else -> Unit
        }

        // Reads currentScenario again rather than reusing the first value. Any scenario not listed
        // here, and a page that cannot be built, reports RocketUIElement.EMPTY.
        return when (val scenario = mChatContextDataInteractor.chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.CertificateActivation -> mRocketActivateCertificateInteractor.getCertificateActivationPage(
                scenario.type == CertificateActivationType.SECRET
            )
            is ChatContextData.ScenarioType.AuthInChat -> RocketUiFactory.authRegPage(mRocketAuthInteractor.mPageTitle)
            is ChatContextData.ScenarioType.CodeLogin -> mRocketCodeLoginInteractor.codeLoginPage
            is ChatContextData.ScenarioType.CreateProfile -> mRocketProfilesInteractor.getCreateProfilePage(null as Boolean?)
            is ChatContextData.ScenarioType.CreateProfileAdvanced -> mRocketProfilesInteractor.getCreateProfilePage(scenario.isChild)
            is ChatContextData.ScenarioType.PaymentContent -> mRocketPaymentContentInteractor.getPaymentFormPage()
            is ChatContextData.ScenarioType.PaymentSubscription -> mRocketPaymentSubscriptionInteractor.getPaymentFormPage()
            is ChatContextData.ScenarioType.ChangePaymentMethod -> mRocketChangePaymentMethodInteractor.providePage()
            is ChatContextData.ScenarioType.LinkSberPay -> mRocketLinkPaymentMethodInteractor.getPaymentFormPage()
            is ChatContextData.ScenarioType.LinkSbp -> mRocketLinkPaymentMethodInteractor.getPaymentFormPage()
            is ChatContextData.ScenarioType.LinkBankCard -> mRocketLinkPaymentMethodInteractor.getPaymentFormPage()
            is ChatContextData.ScenarioType.EditProfile -> RocketProfilesInteractor.getEditProfilePage(
                scenario.profile.isChild
            )
            is ChatContextData.ScenarioType.SetPincode -> mRocketPincodeInteractor.setPincodePageImpression()
            is ChatContextData.ScenarioType.EditPincode -> mRocketPincodeInteractor.changePincodePageImpression()
            is ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal,
            is ChatContextData.ScenarioType.AcceptSubscriptionInvitation -> mRocketAcceptSubscriptionInvitationInteractor.getInvitationAcceptPage()
            is ChatContextData.ScenarioType.SendSubscriptionInvitation -> RocketSendSubscriptionInvitationInteractor.getInvitationSendPage(
                scenario.userId == null || scenario.userId == 0L
            )
            else -> RocketUIElement.EMPTY
        } ?: RocketUIElement.EMPTY
    }

    /**
     * Only payment scenarios may defer the impression. PaymentContent waits only while it has no
     * purchase option yet, so a scenario with an option set gives false. PaymentSubscription and
     * ChangePaymentMethod always wait, and every other scenario gives false.
     */
    override fun shouldWaitForDataBeforeImpression(): Boolean =
        when (val scenario = mChatContextDataInteractor.chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.PaymentContent -> scenario.purchaseOption == null
            is ChatContextData.ScenarioType.PaymentSubscription -> true
            is ChatContextData.ScenarioType.ChangePaymentMethod -> true
            else -> false
        }
}
