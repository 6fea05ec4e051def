/*
 * Maps UnsubscribeLandingInitData to and from a Parcel and a Jackson JSON stream, and supplies
 * copying, equality and hashing over the same eight fields. write and read walk the fields in one
 * fixed order, so one can read back what the other wrote only while both lists stay aligned. The
 * nested data field is handed to Serializer, Copier and JacksonJsoner as a PollScreenInitData,
 * while the flags, strings and ints are handled directly. Each method takes Any or BaseValue and
 * casts it to UnsubscribeLandingInitData first.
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
import ru.valvonex.models.screen.initdata.PollScreenInitData
import ru.valvonex.models.screen.initdata.unsubscription.UnsubscribeLandingInitData

@StabilityInferred(parameters = 0)
class UnsubscribeLandingInitDataObjectMap : ObjectMap<UnsubscribeLandingInitData> {
	override fun getFieldsParameter(): String? = null

	/**
	 * Reads in exactly the order write emits: data, hideNavigation, isPopup, pageUiId,
	 * pageUiTitle, selectedAnswer, siteSection, subscriptionId. The parcel carries no field names,
	 * so reordering or adding a field here without the same change in write puts each later value
	 * on the wrong field.
	 */
	override fun read(object_: Any, parcel: Parcel) {
	    object_ as UnsubscribeLandingInitData
		object_.data = Serializer.read(parcel, PollScreenInitData::class.java)
		object_.hideNavigation = parcel.readBoolean()
		object_.isPopup = parcel.readBoolean()
		object_.pageUiId = parcel.readString()
		object_.pageUiTitle = parcel.readString()
		object_.selectedAnswer = parcel.readInt()
		object_.siteSection = parcel.readInt()
		object_.subscriptionId = parcel.readInt()
	}

	override fun clone(object_: Any): Any {
	    object_ as UnsubscribeLandingInitData
		val cloneObject: UnsubscribeLandingInitData = UnsubscribeLandingInitData()
		// Only data goes through Copier.cloneObject. The remaining fields are primitives or
		// Strings and are assigned directly, so the clone shares String instances with the source.
		cloneObject.data = Copier.cloneObject(PollScreenInitData::class.java, object_.data)
		cloneObject.hideNavigation = object_.hideNavigation
		cloneObject.isPopup = object_.isPopup
		cloneObject.pageUiId = object_.pageUiId
		cloneObject.pageUiTitle = object_.pageUiTitle
		cloneObject.selectedAnswer = object_.selectedAnswer
		cloneObject.siteSection = object_.siteSection
		cloneObject.subscriptionId = object_.subscriptionId
		return cloneObject
	}

	override fun equals(value1: BaseValue, object1: Any?): Boolean {
		val object_: UnsubscribeLandingInitData = value1 as UnsubscribeLandingInitData
		val object_2: UnsubscribeLandingInitData = object1 as UnsubscribeLandingInitData
		// Compares all eight fields that hashCode combines. The nullable data and the two strings
		// use Objects.equals, so two nulls count as equal.
		return (((((((Objects.equals(object_.data, object_2.data)) &&
			(object_.hideNavigation == object_2.hideNavigation)) && (object_.isPopup == object_2.isPopup)) &&
			(Objects.equals(object_.pageUiId, object_2.pageUiId))) && (Objects.equals(object_.pageUiTitle, object_2.pageUiTitle))) &&
			(object_.selectedAnswer == object_2.selectedAnswer)) && (object_.siteSection == object_2.siteSection)) &&
			(object_.subscriptionId == object_2.subscriptionId)
	}

	/**
	 * Returns an array of the requested size with every slot null, for the caller to fill.
	 */
	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UnsubscribeLandingInitData>(size)

	override fun create(): Any = UnsubscribeLandingInitData()

	override fun write(object_: Any, parcel: Parcel) {
	    object_ as UnsubscribeLandingInitData
		Serializer.write(parcel, object_.data, PollScreenInitData::class.java)
		parcel.writeBoolean(object_.hideNavigation)
		parcel.writeBoolean(object_.isPopup)
		parcel.writeString(object_.pageUiId)
		parcel.writeString(object_.pageUiTitle)
		parcel.writeInt(object_.selectedAnswer)
		parcel.writeInt(object_.siteSection)
		parcel.writeInt(object_.subscriptionId)
	}

	override fun hashCode(value: BaseValue?): Int {
		val object_: UnsubscribeLandingInitData = value as UnsubscribeLandingInitData
		// Uses a 31-multiplier hash accumulated in a Long and truncated by toInt at the end, with
		// booleans adding 1231 for true and 1237 for false. Example: with data null and
		// hideNavigation true, result starts at 31 + 0 = 31, then becomes 31 * 31 + 1231 = 2192
		// before isPopup is added.
		var `result`: Long = 31L + (object_.data?.hashCode() ?: 0)
		`result` = `result` * 31 + (if (object_.hideNavigation) 1231 else 1237)
		`result` = `result` * 31 + (if (object_.isPopup) 1231 else 1237)
		`result` = `result` * 31 + (object_.pageUiId?.hashCode() ?: 0)
		`result` = `result` * 31 + (object_.pageUiTitle?.hashCode() ?: 0)
		`result` = `result` * 31 + (object_.selectedAnswer)
		`result` = `result` * 31 + (object_.siteSection)
		`result` = `result` * 31 + (object_.subscriptionId)
		return `result`.toInt()
	}

	override fun read(
		fieldName: String?,
		`object`: Any,
		parser: JsonParser,
		field: JsonNode?
	): Boolean {
	    `object` as UnsubscribeLandingInitData
		// Sets only the field named by fieldName from the parser's current value and returns true.
		// Any other name, including null, leaves the object unchanged and returns false. The cases
		// are independent of each other, so their order in the when does not matter.
		var `result`: Boolean = false
		when (fieldName) {
			"pageUiTitle" -> {
				`object`.pageUiTitle = parser.getValueAsString()
				`result` = true
			}
			"data" -> {
				`object`.data = JacksonJsoner.readObject(parser, field, PollScreenInitData::class.java)
				`result` = true
			}
			"siteSection" -> {
				`object`.siteSection = JacksonJsoner.tryParseInteger(parser)
				`result` = true
			}
			"pageUiId" -> {
				`object`.pageUiId = parser.getValueAsString()
				`result` = true
			}
			"hideNavigation" -> {
				`object`.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
				`result` = true
			}
			"selectedAnswer" -> {
				`object`.selectedAnswer = JacksonJsoner.tryParseInteger(parser)
				`result` = true
			}
			"subscriptionId" -> {
				`object`.subscriptionId = JacksonJsoner.tryParseInteger(parser)
				`result` = true
			}
			"isPopup" -> {
				`object`.isPopup = JacksonJsoner.tryParseBoolean(parser)
				`result` = true
			}
			else -> {}
		}
		return `result`
	}

	/**
	 * Returns a fixed constant, the same for every instance whatever its field values.
	 */
	override fun getCurrentVersion(): Int = -668969282
}
