package ru.valvonex.billing.groot

import ru.valvonex.models.profit.ObjectType
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.UIType

/**
 * Mutable holder filled by BillingRocketUiFactory. Unset numeric fields report -1, and unset
 * strings and object type report null.
 */
class BillingRocketUiElement(val uiTypeIn: UIType) : RocketUIElement {
	override fun getContentId(): Int {
		return contentIdIn ?: -1
	}

	override fun getNotifyId(): Int {
		return notifyIdIn ?: -1
	}

	override fun getObjectId(): Int {
		return objectIdIn ?: -1
	}

	override fun getObjectType(): String? {
		return objectTypeIn?.name
	}

	override fun getUiId(): String? {
		return uiIdIn
	}

	override fun getUiPosition(): Int {
		return uiPositionIn ?: -1
	}

	override fun getUiTitle(): String? {
		return uiTitleIn
	}

	override fun getUiType(): String {
		return uiTypeIn.name
	}

	/**
	 * Uses only the identity hash, so two elements with equal fields print differently.
	 */
	override fun toString(): String {
		return "BillingRocketUiElement{" + System.identityHashCode(this) + "}"
	}


	var uiIdIn: String? = null
	var uiTitleIn: String? = null
	var objectTypeIn: ObjectType? = null

	// Имеет смысл, когда выбрана цена, относительно чего - см ObjectType
	var objectIdIn: Int? = null

	// Имеет смысл, когда выбрана цена в модалке с контентом
	var contentIdIn: Int? = null

	/**
	 * Only svodPeriodButton sets this; elsewhere getUiPosition returns -1.
	 */
	var uiPositionIn: Int? = null

	// Имеет смысл, когда показан попап и пр., включая страничку оплаты
	var notifyIdIn: Int? = null
}
