/*
 * Describes what a button does: an action string, plus one nullable parameter object for each kind
 * of action, each of its own type in this package.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonAction : BaseValue() {
    @JvmField @Value var action: String? = null
    /**
     * Movie and compilation favourites share the ButtonActionFavouriteParams type, so only the
     * field they sit in tells them apart.
     */
    @JvmField @Value var movie_favourite: ButtonActionFavouriteParams? = null
    @JvmField @Value var movie_open: ButtonActionMovieOpenParams? = null
    @JvmField @Value var compilation_favourite: ButtonActionFavouriteParams? = null
    @JvmField @Value var user_subscription: ButtonActionUserSubscriptionParams? = null
    @JvmField @Value var user_subscription_force_renew: ButtonActionUserSubscriptionForceRenewParams? = null
    @JvmField @Value var cancel_renewal: ButtonActionSubscriptionCancelAutoRenewal? = null
    @JvmField @Value var user_certificate: ButtonActionUserCertificateParams? = null
    @JvmField @Value var user_subscription_bundle: ButtonActionUserSubscriptionBundleParams? = null
    @JvmField @Value var preorder_cancel: ButtonActionPreorderCancelParams? = null
}
