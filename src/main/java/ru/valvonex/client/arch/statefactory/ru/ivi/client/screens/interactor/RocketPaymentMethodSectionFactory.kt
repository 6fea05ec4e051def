/*
 * Turns payment method states into Rocket section names and UI elements for the payment screen's
 * analytics. Every name comes from a single mapping of PaymentMethodType. Row positions are
 * one-based, and the selection element is chosen by whether all methods are new.
 * RocketPaymentContentInteractor builds its click and impression events from these results.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@StabilityInferred(parameters = 0)
object RocketPaymentMethodSectionFactory {

	/**
	 * [pm] Функция получения имени секции в аналитике из [ChatPaymentMethodState]
	 */
	fun getPaymentMethodSectionName(
		state: ChatPaymentMethodState?
	): String {
		// A null state gives a null type and hasSubitems false, which yields "undefined".
		return getPaymentMethodSectionName(
			type = state?.type,
			hasSubitems = state?.subitems?.isNotEmpty() ?: false
		)
	}

	/**
	 * [pm] Функция получения имени секции в аналитике по типу [PaymentMethodType] и флагу
	 * наличия дочерних подсекций
	 */
	fun getPaymentMethodSectionName(
		type: PaymentMethodType?,
		hasSubitems: Boolean
	): String {
		// A null or unlisted type maps to "undefined".
		return when (type) {
			PaymentMethodType.EXISTING_SBERPAY -> "existing_sberpay"
			PaymentMethodType.EXISTING_SBP -> "existing_sbp"
			PaymentMethodType.EXISTING_BANK_CARD -> "existing_card"
			PaymentMethodType.GOOGLE_PLAY -> "google_play"
			PaymentMethodType.NEW_SBERPAY -> "new_sberpay"
			// NEW_SBP is the only type whose name depends on hasSubitems.
			PaymentMethodType.NEW_SBP -> if (hasSubitems) "new_sbp_dropdown"  else "new_sbp"
			PaymentMethodType.NEW_SBP_SBER -> "new_sbp_sber"
			PaymentMethodType.NEW_SBP_TBANK -> "new_sbp_tbank"
			PaymentMethodType.NEW_SBP_VTB -> "new_sbp_vtb"
			PaymentMethodType.NEW_SBP_ALFA -> "new_sbp_alfa"
			PaymentMethodType.NEW_BANK_CARD -> "new_card"
			PaymentMethodType.IVI_ACCOUNT -> "ivi"
			else -> "undefined"
		}
	}

	/**
	 * [pm] Функция получения [RocketUIElement] подсекции способа оплаты для аналитики
	 */
	fun getPaymentMethodSection(
		state: ChatPaymentMethodState?,
		index: Int,
	): RocketUIElement {
		// index is passed through unchanged, and callers pass a one-based position.
		return RocketUiFactory.paymentMethodSection(index, getPaymentMethodSectionName(state))
	}

	fun getPaymentSelectionElement(
		paymentMethods: List<ChatPaymentMethodState>,
	): RocketUIElement {
		// An empty list is reported as "new_card", the same as an all-new list.
		return if (paymentMethods.isNotEmpty()) {
			// A single method with a null type, or with isNew false, turns the selection into
			// "existing_card".
			if (paymentMethods.all { it.type?.isNew == true }) {
				RocketUiFactory.paymentSelection("new_card")
			} else {
				RocketUiFactory.paymentSelection("existing_card")
			}
		} else {
			RocketUiFactory.paymentSelection("new_card")
		}
	}

	fun getRocketPaymentItems(
		paymentMethods: List<ChatPaymentMethodState>,
	): Array<RocketUIElement> {
		// Positions start at 1, so a list of three methods is numbered 1, 2 and 3.
		return paymentMethods.mapIndexed { index, state ->
			getPaymentMethodSection(state, index + 1)
		}.toTypedArray()
	}
}
