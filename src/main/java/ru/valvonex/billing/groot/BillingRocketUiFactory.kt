/*
 * Creates BillingRocketUiElement instances, with one function per UI type, and each function sets
 * only the fields that type uses. Fields left unset stay null, so the element reports -1 for the
 * numeric ids and null for the title or object type.
 */
package ru.valvonex.billing.groot

import ru.valvonex.models.profit.ObjectType
import ru.valvonex.rocket.UIType

object BillingRocketUiFactory {
	fun paymentFormPage(uiId: String, notifyId: Int? = null) = BillingRocketUiElement(UIType.payment_form_page).also {
		it.uiIdIn = uiId
		it.uiTitleIn = null
		it.notifyIdIn = notifyId
	}

	/**
	 * Error popups always carry a title and never carry an object or content id.
	 */
	fun errorPopup(uiId: String, uiTitle: String, notifyId: Int? = null) = BillingRocketUiElement(UIType.error_popup).also {
		it.uiIdIn = uiId
		it.uiTitleIn = uiTitle
		it.objectTypeIn = null
		it.objectIdIn = null
		it.notifyIdIn = notifyId
	}

	/**
	 * Price selection is the only element here that carries a content id.
	 */
	fun priceSelection(uiId: String, uiTitle: String? = null, objectType: ObjectType? = null, objectId: Int? = null, contentId: Int? = null) = BillingRocketUiElement(UIType.price_selection).also {
		it.uiIdIn = uiId
		it.uiTitleIn = uiTitle
		it.objectTypeIn = objectType
		it.objectIdIn = objectId
		it.contentIdIn = contentId
	}

	/**
	 * Only the period button records a UI position.
	 */
	fun svodPeriodButton(uiId: String, uiTitle: String? = null, objectType: ObjectType? = null, objectId: Int? = null, uiPosition: Int? = null) =
		BillingRocketUiElement(UIType.svod_period_button).also {
			it.uiIdIn = uiId
			it.uiTitleIn = uiTitle
			it.objectTypeIn = objectType
			it.objectIdIn = objectId
			it.uiPositionIn = uiPosition
		}

	/** The super VPK section: its communication type token as the id, the offer or result title. */
	fun supervpk(uiId: String, uiTitle: String?, notifyId: Int? = null, objectId: Int? = null) =
		BillingRocketUiElement(UIType.supervpk).also {
			it.uiIdIn = uiId
			it.uiTitleIn = uiTitle
			it.notifyIdIn = notifyId
			it.objectIdIn = objectId
		}
}
