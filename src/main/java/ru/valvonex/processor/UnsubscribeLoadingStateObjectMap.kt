/*
 * Maps UnsubscribeLoadingState, whose one field is the currentStage enum of type
 * UnsubscribeLoadingState.Stage, to and from a Parcel and JSON, and provides copying, equality and
 * hashing over that field. Parcel storage goes through Serializer.readEnum and writeEnum, and JSON
 * goes through JacksonJsoner.readEnum applied to the value's text.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.upsale.UnsubscribeLoadingState

@StabilityInferred(parameters = 0)
class UnsubscribeLoadingStateObjectMap : ObjectMap<UnsubscribeLoadingState> {
	override fun getFieldsParameter(): String? = null

	override fun read(object_: Any, parcel: Parcel) {
	    object_ as UnsubscribeLoadingState
		object_.currentStage = Serializer.readEnum(parcel, UnsubscribeLoadingState.Stage::class.java)
	}

	override fun clone(object_: Any): Any {
	    object_ as UnsubscribeLoadingState
		val cloneObject: UnsubscribeLoadingState = UnsubscribeLoadingState()
		// The enum constant is assigned directly. Enum constants are singletons, so sharing one
		// with the source is the same as copying it.
		cloneObject.currentStage = object_.currentStage
		return cloneObject
	}

	override fun equals(value1: BaseValue, object1: Any?): Boolean {
		val object_: UnsubscribeLoadingState = value1 as UnsubscribeLoadingState
		val object_2: UnsubscribeLoadingState = object1 as UnsubscribeLoadingState
		// Objects.equals treats two null stages as equal.
		return Objects.equals(object_.currentStage, object_2.currentStage)
	}

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UnsubscribeLoadingState>(size)

	override fun create(): Any = UnsubscribeLoadingState()

	override fun write(object_: Any, parcel: Parcel) {
	    object_ as UnsubscribeLoadingState
		Serializer.writeEnum(parcel, object_.currentStage)
	}

	override fun hashCode(value: BaseValue?): Int {
		val object_: UnsubscribeLoadingState = value as UnsubscribeLoadingState
		// A null currentStage gives 31; otherwise the result is 31 plus the enum's hashCode,
		// truncated to Int.
		var `result`: Long = 31L + (object_.currentStage?.hashCode() ?: 0)
		return `result`.toInt()
	}

	override fun read(
		fieldName: String?,
		`object`: Any,
		parser: JsonParser,
		field: JsonNode?
	): Boolean {
	    `object` as UnsubscribeLoadingState
		var `result`: Boolean = false
		// Only currentStage is recognised, and the current token's text is passed to
		// JacksonJsoner.readEnum. Any other name returns false without touching the object.
		when (fieldName) {
			"currentStage" -> {
				`object`.currentStage = JacksonJsoner.readEnum(UnsubscribeLoadingState.Stage::class.java,
						parser.getValueAsString())
				`result` = true
			}
			else -> {}
		}
		return `result`
	}

	override fun getCurrentVersion(): Int = 1474048386
}
