/*
 * Passes only true values; input that is not a Boolean fails the cast.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.functions.Predicate

object IsTruePredicate : Predicate<Any> {

	override fun test(isPresent: Any): Boolean {
		isPresent as Boolean
		return isPresent
	}
}
