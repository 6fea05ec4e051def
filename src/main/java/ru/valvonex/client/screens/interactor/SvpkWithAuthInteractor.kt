/*
 * Starts a Svpk request that needs a signed-in user, taking its fields as separate arguments. It
 * first sends a tv_qr_user internal event through rocket when a TV user or flow id is present. If
 * isCurrentUserIvi is true, it packs the fields into ActionParams for GetSvpkInteractor, with a
 * fixed delay and an error alert as the button callback. Otherwise it opens the login screen with
 * the same fields in its init data.
 */
package ru.valvonex.client.screens.interactor

import ru.valvonex.client.R
import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.LoginInitDataFactory
import ru.valvonex.models.ActionParams
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.tools.StringResourceWrapper

class SvpkWithAuthInteractor @Inject constructor(
    private val navigator: Navigator,
    private val userController: UserController,
    private val getSvpkInteractor: GetSvpkInteractor,
    private val rocket: Rocket,
    private val strings: StringResourceWrapper,
) {
    fun doBusinessLogic(
        scenarioKey: String?,
        state: String?,
        tvUser: String?,
        unsubscriptionFlowId: Int?,
        purchaseId: Long?,
        certificateKey: String?,
    ) {
        // Either a non-blank tvUser or a non-null flow id is enough to send the event; a blank
        // tvUser alone sends nothing.
        if (tvUser.isNullOrBlank().not() || unsubscriptionFlowId != null) {
            val details = RocketBaseEvent.Details()
            details.putIfNotNull(tvUser, QR_ATTR_TV_USER)
            details.putIfNotNull(unsubscriptionFlowId, QR_ATTR_UNSUBSCRIPTION_FLOW_ID)
            rocket.internalEvent(details, QR_CODE_TV_USER)
        }

        if (userController.isCurrentUserIvi) {
            // unsubscriptionFlowId is not copied into the params; GetSvpkInteractor derives the
            // flow id from scenarioKey instead.
            val params = ActionParams().apply {
                this.scenarioKey = scenarioKey
                this.state = state
                this.tvUser = tvUser
                this.purchaseId = purchaseId
                this.certificateKey = certificateKey
            }
            getSvpkInteractor.doBusinessLogic(
                params,
                delay = DELAY_SVPK,
                onAnnaButtonActionPerformed = this::onAnnaButtonActionPerformed,
            )
        } else {
            // The login init data carries the same fields as the params above, under the
            // LOGIN_FROM_SVPK_WITH_AUTH navigation context.
            val initData = LoginInitDataFactory.createForSvpkWithAuthFlow(
                navigationContext = NavigationContext.LOGIN_FROM_SVPK_WITH_AUTH,
                scenarioKey = scenarioKey,
                state = state,
                tvUser = tvUser,
                purchaseId = purchaseId,
                certificateKey = certificateKey,
            )
            navigator.showLogin(initData)
        }
    }

    /**
     * Passed as the button callback, so GetSvpkInteractor runs it before its own dismiss listener.
     */
    private fun onAnnaButtonActionPerformed() {
        navigator.showAlertError(strings.getString(R.string.failed_to_execute_action_close_tvqr))
    }

    private companion object {
        const val DELAY_SVPK = 2_000L
        /**
         * Event name and attribute keys for the internal event sent at the start of
         * doBusinessLogic.
         */
        const val QR_CODE_TV_USER = "tv_qr_user"
        const val QR_ATTR_TV_USER = "hash_user_id"
        const val QR_ATTR_UNSUBSCRIPTION_FLOW_ID = "rule_id"
    }
}
