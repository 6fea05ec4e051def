package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.models.screen.initdata.UnsubscribeSvpkFlowResultInitData
import ru.valvonex.tools.StringResourceWrapper

/**
 * Shows the unsubscribe flow's error popup when a scenario fails.
 */
class UnsubscribeFlowFailHandleInteractor @Inject constructor(
    val navigator: Navigator,
    val strings: StringResourceWrapper,
) {
    /**
     * The same error popup, with a confirm button, as a failed auto-prolong cancel; type names the
     * failure and is reported as the popup's error.
     */
    fun showError(type: String) {
        navigator.showUnsubscribeSvpkResult(
            UnsubscribeSvpkFlowResultInitData(
                title = strings.getString(R.string.otkaz_popup_error_m_unsubscribe_error),
                subtitle = strings.getString(R.string.otrkaz_services_error_m_es_some_wrong),
                primaryButtonCaption = strings.getString(R.string.otrkaz_services_error_m_es_continue_button),
                iconStyle = "ardel",
                uiId = "renew_disable_error",
                uiType = "general_popup",
                primaryButtonUiId = "confirm",
                errorMessage = type,
            )
        )
    }
}
