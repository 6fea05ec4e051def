/*
 * Maps UnsubscribeState to and from a Parcel and JSON, and provides copying, equality and hashing
 * over its six fields. Those fields are three nested landing states (discover, old-visual and
 * recap), a DisplayType enum, grootId and title. Each nested state is delegated to Serializer,
 * Copier and JacksonJsoner with its concrete class, the enum goes through the enum helpers, and
 * the two strings are handled directly. read and write share one field order, which both must
 * keep.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.DisplayType
import ru.valvonex.models.screen.state.unsubscription.UnsubscribeState
import ru.valvonex.models.screen.state.unsubscription.discover.DiscoverUnsubscribeLandingState
import ru.valvonex.models.screen.state.unsubscription.oldvisual.OldVisualUnsubscribeLandingState
import ru.valvonex.models.screen.state.unsubscription.recap.RecapUnsubscribeLandingState

@StabilityInferred(parameters = 0)
class UnsubscribeStateObjectMap : ObjectMap<UnsubscribeState> {
	override fun getFieldsParameter(): String? = null

	override fun read(object_: Any, parcel: Parcel) {
	    object_ as UnsubscribeState
		// The order must mirror write: discover state, displayType, grootId, old-visual state,
		// recap state, title. Each nested read consumes whatever its own map wrote, so a mismatch
		// here misaligns every field that follows.
		object_.discoverUnsubscribeLandingState = Serializer.read(parcel, DiscoverUnsubscribeLandingState::class.java)
		object_.displayType = Serializer.readEnum(parcel, DisplayType::class.java)
		object_.grootId = parcel.readString()
		object_.oldVisualUnsubscribeLandingState = Serializer.read(parcel, OldVisualUnsubscribeLandingState::class.java)
		object_.recapUnsubscribeLandingState = Serializer.read(parcel, RecapUnsubscribeLandingState::class.java)
		object_.title = parcel.readString()
	}

	override fun clone(object_: Any): Any {
	    object_ as UnsubscribeState
		val cloneObject: UnsubscribeState = UnsubscribeState()
		// The three nested states are copied through Copier.cloneObject with their class.
		// displayType, grootId and title are assigned directly, since enum constants and Strings
		// are shared rather than changed in place.
		cloneObject.discoverUnsubscribeLandingState = Copier.cloneObject(DiscoverUnsubscribeLandingState::class.java,
				object_.discoverUnsubscribeLandingState)
		cloneObject.displayType = object_.displayType
		cloneObject.grootId = object_.grootId
		cloneObject.oldVisualUnsubscribeLandingState = Copier.cloneObject(OldVisualUnsubscribeLandingState::class.java,
				object_.oldVisualUnsubscribeLandingState)
		cloneObject.recapUnsubscribeLandingState = Copier.cloneObject(RecapUnsubscribeLandingState::class.java,
				object_.recapUnsubscribeLandingState)
		cloneObject.title = object_.title
		return cloneObject
	}

	override fun equals(value1: BaseValue, object1: Any?): Boolean {
		val object_: UnsubscribeState = value1 as UnsubscribeState
		val object_2: UnsubscribeState = object1 as UnsubscribeState
		// Compares field by field with Objects.equals, which treats two nulls as equal and
		// otherwise uses each nested state's own equals.
		return (((((Objects.equals(object_.discoverUnsubscribeLandingState,
					object_2.discoverUnsubscribeLandingState)) &&
			(Objects.equals(object_.displayType, object_2.displayType))) &&
			(Objects.equals(object_.grootId, object_2.grootId))) &&
			(Objects.equals(object_.oldVisualUnsubscribeLandingState,
					object_2.oldVisualUnsubscribeLandingState))) &&
			(Objects.equals(object_.recapUnsubscribeLandingState,
					object_2.recapUnsubscribeLandingState))) && (Objects.equals(object_.title, object_2.title))
	}

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UnsubscribeState>(size)

	override fun create(): Any = UnsubscribeState()

	override fun write(object_: Any, parcel: Parcel) {
	    object_ as UnsubscribeState
		Serializer.write(parcel, object_.discoverUnsubscribeLandingState, DiscoverUnsubscribeLandingState::class.java)
		// displayType is written through the enum helper, so read must use Serializer.readEnum at
		// the same position.
		Serializer.writeEnum(parcel, object_.displayType)
		parcel.writeString(object_.grootId)
		Serializer.write(parcel, object_.oldVisualUnsubscribeLandingState,
				OldVisualUnsubscribeLandingState::class.java)
		Serializer.write(parcel, object_.recapUnsubscribeLandingState, RecapUnsubscribeLandingState::class.java)
		parcel.writeString(object_.title)
	}

	override fun hashCode(value: BaseValue?): Int {
		val object_: UnsubscribeState = value as UnsubscribeState
		// Follows the same 31-multiplier scheme, with each null field adding 0. Example: if all
		// six fields are null, result runs 31, 961, 29791, 923521, 28629151, 887503681, and that
		// value is returned as an Int.
		var `result`: Long = 31L + (object_.discoverUnsubscribeLandingState?.hashCode() ?: 0)
		`result` = `result` * 31 + (object_.displayType?.hashCode() ?: 0)
		`result` = `result` * 31 + (object_.grootId?.hashCode() ?: 0)
		`result` = `result` * 31 + (object_.oldVisualUnsubscribeLandingState?.hashCode() ?: 0)
		`result` = `result` * 31 + (object_.recapUnsubscribeLandingState?.hashCode() ?: 0)
		`result` = `result` * 31 + (object_.title?.hashCode() ?: 0)
		return `result`.toInt()
	}

	override fun read(
		fieldName: String?,
		`object`: Any,
		parser: JsonParser,
		field: JsonNode?
	): Boolean {
	    `object` as UnsubscribeState
		var `result`: Boolean = false
		// Each nested state gets both the parser and the field node through
		// JacksonJsoner.readObject, and displayType is parsed from the value's text by readEnum.
		// An unrecognised or null name returns false with no change.
		when (fieldName) {
			"recapUnsubscribeLandingState" -> {
				`object`.recapUnsubscribeLandingState = JacksonJsoner.readObject(parser, field,
						RecapUnsubscribeLandingState::class.java)
				`result` = true
			}
			"discoverUnsubscribeLandingState" -> {
				`object`.discoverUnsubscribeLandingState = JacksonJsoner.readObject(parser, field,
						DiscoverUnsubscribeLandingState::class.java)
				`result` = true
			}
			"title" -> {
				`object`.title = parser.getValueAsString()
				`result` = true
			}
			"grootId" -> {
				`object`.grootId = parser.getValueAsString()
				`result` = true
			}
			"displayType" -> {
				`object`.displayType = JacksonJsoner.readEnum(DisplayType::class.java, parser.getValueAsString())
				`result` = true
			}
			"oldVisualUnsubscribeLandingState" -> {
				`object`.oldVisualUnsubscribeLandingState = JacksonJsoner.readObject(parser, field,
						OldVisualUnsubscribeLandingState::class.java)
				`result` = true
			}
			else -> {}
		}
		return `result`
	}

	override fun getCurrentVersion(): Int = 1851863167
}
