/*
 * Decides how a request for the Svpk screen is handled and then shows it through
 * superVpkController. The public entry point checks, in order, whether the player is open and
 * whether the scenario is the zero-traffic profile button. Otherwise it parses an unsubscribe flow
 * id out of the scenario key. When an id is found, the display waits for versionInfoProvider's
 * callback. In every other case the second doBusinessLogic makes the call directly, flattening the
 * action params into a string map and wiring the button and dismiss callbacks to navigator.
 */
package ru.valvonex.client.screens.interactor

import android.os.Bundle

import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.valvonex.appcore.events.mapi.MapiActionEventData.OnActionPerformedConsumer
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UnsubscribeFlowFailHandleInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ZeroTrafficInteractor
import ru.valvonex.entity.AliveRunner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.ActionParams
import ru.valvonex.rocket.Rocket

class GetSvpkInteractor @Inject constructor(
    private val aliveRunner: AliveRunner,
    private val navigator: Navigator,
    private val rocket: Rocket,
    private val superVpkController: SuperVpkController,
    private val unsubscribeFlowFailHandleInteractor: UnsubscribeFlowFailHandleInteractor,
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val zeroTrafficInteractor: ZeroTrafficInteractor,
) {
    fun doBusinessLogic(
        params: ActionParams?,
        delay: Long = 0L,
        onAnnaButtonActionPerformed: () -> Unit = {},
        onDismissListener: OnActionPerformedConsumer = OnActionPerformedConsumer {},
    ) {
        // Branch order matters: while the player is open only the main page is shown, even for a
        // zero-traffic scenario key.
        when {
            navigator.isInPlayer -> {
                navigator.showMainPage()
            }

            // Compared case-insensitively; a null params or scenario key becomes an empty string
            // and falls to the else branch.
            params?.scenarioKey.orEmpty().equals("zero_traffic_profile_button", ignoreCase = true) -> {
                // Runs in a fresh coroutine scope from aliveRunner, so this method returns without
                // waiting, and the delay and callbacks are not used on this path.
                aliveRunner.newAliveWorkerCoroutineScope().launch {
                    zeroTrafficInteractor.showSubscriptionSvpk()
                }
            }

            else -> {
                val scenarioKey = params?.scenarioKey
                val unsubscribeFlowId = getUnsubscribeFlowId(scenarioKey)
                // For example, scenarioKey "unsubscribe_flow_7" gives id 7 and withProduct true,
                // while "profile" gives -1 and false.
                val withProduct = unsubscribeFlowId != UNSUBSCRIBE_FLOW_ID_NOT_FOUND

                if (withProduct) {
                    // The show call is deferred into versionInfoProvider's callback, whose two
                    // arguments are ignored; without an id it runs right away.
                    versionInfoProvider.withVersion { _, _ ->
                        doBusinessLogic(params, withProduct, unsubscribeFlowId, delay, onAnnaButtonActionPerformed, onDismissListener)
                    }
                } else {
                    doBusinessLogic(params, withProduct, unsubscribeFlowId, delay, onAnnaButtonActionPerformed, onDismissListener)
                }
            }
        }
    }

    /**
     * Both branches of the entry point funnel here, so any change to what superVpkController
     * receives belongs in this method.
     */
    fun doBusinessLogic(
        params: ActionParams?,
        withProduct: Boolean,
        unsubscribeFlowId: Int,
        delay: Long,
        onAnnaButtonActionPerformed: () -> Unit,
        onDismissListener: OnActionPerformedConsumer,
    ) {
        // A null params passes null for the scenario key, the params map and the answers.
        superVpkController.showSuperVpkWithParams(
            params?.scenarioKey,
            params?.withDefaultValue(),
            params?.answers,
            unsubscribeFlowId,
            delay,
            withProductId = withProduct,
            onAnnaButtonActionPerformedRunnable = Runnable {
                // The caller's callback runs before the dismiss listener.
                onAnnaButtonActionPerformed()
                onDismissListener.invoke()
            },
            {
                // With no previous screen the main page is shown instead of closing. Otherwise the
                // current screen is closed only when it is the Svpk or unsubscribe poll screen, so
                // any other screen on top stays open. The dismiss listener runs in every case.
                if (navigator.previous == null) {
                    navigator.showMainPage()
                } else if (navigator.isCurrentScreenSvpk || navigator.isCurrentScreenUnsubscribeSvpkPoll) {
                    navigator.closeCurrent()
                }
                onDismissListener.invoke()
            },
        )
    }

    // Copies the bundled action params into action_params_map (as text, the form the model keeps there), skipping the scenario key and offer name
    private fun ActionParams.withDefaultValue(): Map<String?, Any?>? {
        val bundle = Bundle()
        toBundle(bundle)
        // The map is created on demand and filled in place, so the params object itself changes
        // and repeated calls overwrite the same keys.
        if (action_params_map == null) {
            action_params_map = HashMap()
        }
        for (key in bundle.keySet()) {
            val value = bundle.get(key)
            // Null bundle values are skipped; each other value replaces any earlier entry with
            // that key.
            if (key != "scenario_key" && key != "offer_name" && value != null) {
                action_params_map[key] = value.toString()
            }
        }
        return action_params_map
    }

    private fun getUnsubscribeFlowId(scenarioKey: String?): Int {
        // A null key is matched as an empty string, which never matches.
        val productIdMatcher = PRODUCT_ID_REGEX.matcher(scenarioKey.orEmpty())
        return try {
            var productId = UNSUBSCRIBE_FLOW_ID_NOT_FOUND
            // matches() requires the whole key to fit, so the prefix must start it:
            // "unsubscribe_flow_12_a" yields 12, while "x_unsubscribe_flow_12" yields -1.
            if (productIdMatcher.matches()) {
                productId = productIdMatcher.group(KEY_FULL_GROUP)?.toInt()
                    ?: UNSUBSCRIBE_FLOW_ID_NOT_FOUND
            }
            productId
        } catch (e: IllegalStateException) {
            UNSUBSCRIBE_FLOW_ID_NOT_FOUND
        } catch (e: IndexOutOfBoundsException) {
            UNSUBSCRIBE_FLOW_ID_NOT_FOUND
        }
    }

    companion object {
        private val PRODUCT_ID_REGEX = Pattern.compile("unsubscribe_flow_(\\d+).*")
        /**
         * doBusinessLogic treats any value other than this one as withProduct.
         */
        private const val UNSUBSCRIBE_FLOW_ID_NOT_FOUND = -1
        private const val KEY_FULL_GROUP = 1
    }
}
