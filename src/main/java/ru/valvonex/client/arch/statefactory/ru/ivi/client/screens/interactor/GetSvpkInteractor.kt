/*
 * Opens the SuperVpk flow for an action. If the player is showing, it goes to the main page
 * instead. A scenario key that begins with "unsubscribe_flow" switches on unsubscribe mode: a
 * short timeout, no device request, the key's numeric suffix passed on as the subscription id, and
 * non-success results reported through the fail-handle interactor.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import java.time.Duration
import java.util.regex.Pattern
import javax.inject.Inject
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.SuperVpkResultType
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.models.ActionParams

class GetSvpkInteractor @Inject constructor(
    private val navigator: Navigator,
    private val superVpkController: SuperVpkController,
    private val unsubscribeFlowFailHandleInteractor: UnsubscribeFlowFailHandleInteractor,
) {

    fun doBusinessLogic(params: ActionParams?) {
        // While in the player, only the main page is shown and nothing else runs.
        if (navigator.isInPlayer()) {
            navigator.showMainPage()
            return
        }

        // Null params or a null key count as not an unsubscribe flow; any key with this prefix
        // counts, even one without a numeric suffix.
        val isUnsubscribeFlow = params?.scenario_key?.startsWith("unsubscribe_flow") ?: false

        // Unsubscribe flows wait 2 seconds, while other flows get Long.MAX_VALUE seconds, which is
        // in effect no limit.
        val timeout =
            if (isUnsubscribeFlow) Duration.ofSeconds(2L)
            else Duration.ofSeconds(Long.MAX_VALUE)

        // "unsubscribe_flow_42" gives 42; "unsubscribe_flow" or a null key gives -1; digits too
        // large for Int make toInt throw, which is caught and also gives -1.
        val flowExtra = Pattern.compile("unsubscribe_flow_(\\d+)$")
            .matcher(params?.scenario_key ?: "")
            .let {
                try {
                    if (it.matches()) it.group(1)?.toInt() ?: -1
                    else -1
                } catch (e: Exception) {
                    -1
                }
            }

        superVpkController.showSuperVpkWithParams(
            scenarioKey = params?.scenario_key,
            params = params?.action_params_map,
            subscriptionId = flowExtra,
            maxTimeout = timeout,
            needDeviceRequest = !isUnsubscribeFlow
        ) {
            // Only unsubscribe flows react to the result, and then only when it is not SUCCESS;
            // other flows ignore it.
            if (isUnsubscribeFlow && it != SuperVpkResultType.SUCCESS) {
                val type = when (it) {
                    SuperVpkResultType.TIMEOUT -> "fantomas_timeout"
                    SuperVpkResultType.NULL -> "fantomas_null_response"
                    else -> "other_error"
                }

                unsubscribeFlowFailHandleInteractor.showError(type)
            }
        }
    }
}
