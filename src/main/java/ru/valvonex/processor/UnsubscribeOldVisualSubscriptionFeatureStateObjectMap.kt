/*
 * Maps UnsubscribeOldVisualSubscriptionFeatureState, which has the one String field title, to and
 * from a Parcel and JSON, and supplies copying, equality and hashing over that field. It uses no
 * Serializer, Copier or JacksonJsoner helpers: the Parcel and JsonParser string methods do all the
 * work.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.unsubscription.oldvisual.UnsubscribeOldVisualSubscriptionFeatureState

@StabilityInferred(parameters = 0)
class UnsubscribeOldVisualSubscriptionFeatureStateObjectMap : ObjectMap<UnsubscribeOldVisualSubscriptionFeatureState> {
	override fun getFieldsParameter(): String? = null

	override fun read(object_: Any, parcel: Parcel) {
	    object_ as UnsubscribeOldVisualSubscriptionFeatureState
		// The parcel holds only title, so read and write each consume exactly one string and must
		// stay that way together.
		object_.title = parcel.readString()
	}

	override fun clone(object_: Any): Any {
	    object_ as UnsubscribeOldVisualSubscriptionFeatureState
		val cloneObject: UnsubscribeOldVisualSubscriptionFeatureState =
			UnsubscribeOldVisualSubscriptionFeatureState()
		// Strings are immutable, so assigning the same reference is enough for the copy.
		cloneObject.title = object_.title
		return cloneObject
	}

	override fun equals(value1: BaseValue, object1: Any?): Boolean {
		val object_: UnsubscribeOldVisualSubscriptionFeatureState = value1 as UnsubscribeOldVisualSubscriptionFeatureState
		val object_2: UnsubscribeOldVisualSubscriptionFeatureState = object1 as UnsubscribeOldVisualSubscriptionFeatureState
		// Objects.equals makes two null titles equal.
		return Objects.equals(object_.title, object_2.title)
	}

	override fun createArray(size: Int): Array<out Any?> =
			arrayOfNulls<UnsubscribeOldVisualSubscriptionFeatureState>(size)

	override fun create(): Any = UnsubscribeOldVisualSubscriptionFeatureState()

	override fun write(object_: Any, parcel: Parcel) {
	    object_ as UnsubscribeOldVisualSubscriptionFeatureState
		parcel.writeString(object_.title)
	}

	override fun hashCode(value: BaseValue?): Int {
		val object_: UnsubscribeOldVisualSubscriptionFeatureState = value as UnsubscribeOldVisualSubscriptionFeatureState
		// A null title gives 31; otherwise the result is 31 plus String.hashCode, truncated to
		// Int.
		var `result`: Long = 31L + (object_.title?.hashCode() ?: 0)
		return `result`.toInt()
	}

	override fun read(
		fieldName: String?,
		`object`: Any,
		parser: JsonParser,
		field: JsonNode?
	): Boolean {
	    `object` as UnsubscribeOldVisualSubscriptionFeatureState
		var `result`: Boolean = false
		// Only title is accepted and is taken as text with getValueAsString. Any other name
		// returns false and leaves the object unchanged.
		when (fieldName) {
			"title" -> {
				`object`.title = parser.getValueAsString()
				`result` = true
			}
			else -> {}
		}
		return `result`
	}

	override fun getCurrentVersion(): Int = 366142910
}
