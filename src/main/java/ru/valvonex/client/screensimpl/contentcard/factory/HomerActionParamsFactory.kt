/*
 * Maps a button's Action and its ButtonAction payload to an ActionParams by copying fields from
 * the one nested payload that matches the action. Any action outside the four handled cases, or a
 * missing matching payload, yields null.
 */
package ru.valvonex.client.screensimpl.contentcard.factory

import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.kotlinmodels.homer.ButtonAction

object HomerActionParamsFactory {
    fun createActionParams(action: Action, buttonAction: ButtonAction): ActionParams? {
        var actionParams: ActionParams? = null
        when (action) {
            // The ?.apply block runs only when the matching payload is non-null. Inside it the
            // bare names resolve to the payload's fields, and the movie's timestamp becomes the
            // resume time.
            Action.MOVIE_OPEN -> buttonAction.movie_open?.apply {
                actionParams = ActionParams()
                actionParams!!.id = id
                actionParams!!.play = play
                actionParams!!.purchase_options = purchase_options
                actionParams!!.resumeTime = timestamp
            }
            Action.USER_SUBSCRIPTION -> buttonAction.user_subscription?.apply {
                actionParams = ActionParams()
                actionParams!!.subscription_id = subscription_id
                actionParams!!.purchase_options = purchase_options
            }

            Action.USER_CERTIFICATE -> buttonAction.user_certificate?.apply {
                actionParams = ActionParams()
                actionParams!!.certificate_key = certificate_key
                actionParams!!.auto = auto
                actionParams!!.secret_activate = secret_activate
            }

            Action.USER_SUBSCRIPTION_FORCE_RENEW -> buttonAction.user_subscription_force_renew?.apply {
                actionParams = ActionParams()
                actionParams!!.subscription_id = (subscription_id)
            }

            else -> {}
        }
        // Still null here for unhandled actions or when the matching payload was null.
        return actionParams
    }
}
