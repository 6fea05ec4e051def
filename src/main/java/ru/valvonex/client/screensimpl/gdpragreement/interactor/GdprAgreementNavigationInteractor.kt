/*
 * Turns the policy and terms-of-use click events from the agreement screen into HTML text popups.
 * Each handler asks the WhoAmI runner for the current WhoAmI. It then uses that WhoAmI's country
 * code to choose a link resource and resolves it with a fixed title string. The result goes to the
 * navigator as popup init data. The handlers are registered in init, so they are in place as soon
 * as the interactor is constructed.
 */
package ru.valvonex.client.screensimpl.gdpragreement.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.screensimpl.gdpragreement.event.PolicyClickEvent
import ru.valvonex.client.screensimpl.gdpragreement.event.UserAgreementClickEvent
import ru.valvonex.client.utils.AgreementLinkUtils
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.screen.initdata.HtmlTextInitData
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.StringResourceWrapper

class GdprAgreementNavigationInteractor @Inject constructor(
    navigator: Navigator,
    strings: StringResourceWrapper,
    whoAmIProvider: VersionInfoProvider.WhoAmIRunner
) : BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(PolicyClickEvent::class.java) {
            // The screen is opened only from inside this callback, because the link choice needs
            // the country code.
            whoAmIProvider.withWhoAmI { whoAmI: WhoAmI ->
                val text = strings.getString(2131954181)
                val serverPath =
                    strings.getString(AgreementLinkUtils.getPrivacyPolicyLinkResId(whoAmI.country_code))
                val initData = HtmlTextInitData.createAgreement(text, serverPath)
                // Both flags are set on the init data before it is passed to the navigator.
                initData.isPopup = true
                initData.hideNavigation = true
                navigator.showHtmlTextScreen(initData)
            }
        }
        // Works the same way as the policy handler, except that it uses the terms-of-use link
        // resource and a different title string.
        registerInputHandler(UserAgreementClickEvent::class.java) {
            whoAmIProvider.withWhoAmI { whoAmI: WhoAmI ->
                val text = strings.getString(2131954806)
                val serverPath = strings.getString(
                    AgreementLinkUtils.getTermOfUseLinkResId(whoAmI.country_code)
                )
                val initData = HtmlTextInitData.createAgreement(text, serverPath)
                initData.isPopup = true
                initData.hideNavigation = true
                navigator.showHtmlTextScreen(initData)
            }
        }
    }

}
