/*
 * A VHS control action: an action string plus optional parameters for opening a movie, opening a
 * compilation or handling a user subscription, together with a groot identifier, a caption and an
 * untyped cancel value.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsAction: BaseValue() {

    @JvmField
    @Value
    var action: String? = null

    @JvmField
    @Value
    var movie_open: VhsMovieOpenParams? = null

    @JvmField
    @Value
    var compilation_open: VhsCompilationOpenParams? = null

    @JvmField
    @Value
    var user_subscription: VhsUserSubscriptionParams? = null

    @JvmField
    @Value
    var groot_identifier: String? = null

    @JvmField
    @Value
    var caption: String? = null

    @JvmField
    @Value
    var cancel: Any? = null
}
