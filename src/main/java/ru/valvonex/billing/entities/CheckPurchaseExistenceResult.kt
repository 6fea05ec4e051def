/*
 * Enumerates the three outcomes of checking whether a purchase exists.
 */
package ru.valvonex.billing.entities

enum class CheckPurchaseExistenceResult {
	SUCCESS,
	ATTEMPTS_EXCEED,
	FAIL
}
