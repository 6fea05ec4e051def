/*
 * Passes an event only while the navigator is in neither the player nor the cast player; the event
 * itself is ignored.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.functions.Predicate

import ru.valvonex.client.appcore.entity.Navigator

class NotInPlayerPredicate(val navigator: Navigator) : Predicate<Any> {

    override fun test(event: Any): Boolean {
        return !(navigator.isInPlayer || navigator.isInCastPlayer)
    }
}
