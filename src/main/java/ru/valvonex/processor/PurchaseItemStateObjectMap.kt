/*
 * Moves PurchaseItemState between a Parcel and JSON, and gives the ObjectMap contract copy,
 * equality and hash logic for it. The parcel reader and the writer go through the same nine
 * properties in the same fixed order, so a change to one must be made in the other. The JSON
 * reader stores one property for each recognised key. clone, equals and hashCode each cover the
 * same nine properties, so two objects that compare equal also hash alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.PurchaseItemState

/**
 * Holds no fields of its own, so one instance can serve any number of objects.
 */
@StabilityInferred(parameters = 0)
class PurchaseItemStateObjectMap : ObjectMap<PurchaseItemState > {

	/**
	 * Fills an existing instance instead of creating one, so obj must already be a
	 * PurchaseItemState. Each read must match the type and position of the matching call in write,
	 * because the parcel carries values in sequence with no names; one mismatch shifts every later
	 * value.
	 */
	override fun read(obj : Any?, parcel : Parcel) {
		(obj as PurchaseItemState).details = parcel.readString()
		// The cast on the line above smart-casts obj, so the later lines need no cast.
		obj.footerStyle = parcel.readInt()
		obj.footerText = parcel.readString()
		obj.imageUrl = parcel.readString()
		obj.isPreloading = parcel.readBoolean()
		obj.showActionButton = parcel.readBoolean()
		obj.subtitle = parcel.readString()
		obj.title = parcel.readString()
		obj.uniqueId = parcel.readInt()

	}

	/**
	 * parentName is the JSON key whose value the parser currently points at. A recognised key
	 * stores its value and returns true. Any other key returns false without reading the value,
	 * leaving it to the caller. The order of keys in the JSON does not matter.
	 */
	override fun read(parentName : String?, obj : Any?, parser : JsonParser, mapper: JsonNode) : Boolean {
		when (parentName)
		{
			"subtitle" -> { (obj as PurchaseItemState).subtitle = parser.valueAsString }
			"imageUrl" -> { (obj as PurchaseItemState).imageUrl = parser.valueAsString }
			"showActionButton" -> { (obj as PurchaseItemState).showActionButton = JacksonJsoner.tryParseBoolean(parser) }
			"uniqueId" -> { (obj as PurchaseItemState).uniqueId = JacksonJsoner.tryParseInteger(parser) }
			"title" -> { (obj as PurchaseItemState).title = parser.valueAsString }
			"footerStyle" -> { (obj as PurchaseItemState).footerStyle = JacksonJsoner.tryParseInteger(parser) }
			"footerText" -> { (obj as PurchaseItemState).footerText = parser.valueAsString }
			"details" -> { (obj as PurchaseItemState).details = parser.valueAsString }
			"isPreloading" -> { (obj as PurchaseItemState).isPreloading = JacksonJsoner.tryParseBoolean(parser) }
			else -> return false
		}
		return true
	}

	/**
	 * All nine properties are strings, numbers or booleans, so plain assignment is enough: strings
	 * cannot be changed in place, and the rest are copied values.
	 */
	override fun clone(obj : Any?) : Any? {
		val src = obj as PurchaseItemState
		val dst = PurchaseItemState ()
		dst.details = src.details
		dst.footerStyle = src.footerStyle
		dst.footerText = src.footerText
		dst.imageUrl = src.imageUrl
		dst.isPreloading = src.isPreloading
		dst.showActionButton = src.showActionButton
		dst.subtitle = src.subtitle
		dst.title = src.title
		dst.uniqueId = src.uniqueId
		return dst
	}


	override fun create() : Any? {
		return PurchaseItemState ()
	}

	override fun createArray(size : Int) : Array<PurchaseItemState?> {
		return arrayOfNulls(size)
	}

	/**
	 * Both arguments are cast to PurchaseItemState, and the casts throw on null or on any other
	 * type. In Kotlin, == on the nullable strings treats two nulls as equal.
	 */
	override fun equals(value : BaseValue?, in_obj : Any?) : Boolean {
		val i1 = value as PurchaseItemState
		val i2 = in_obj as PurchaseItemState
		return (i1.details == i2.details)
			&& ((i1.footerStyle == i2.footerStyle))
			&& (i1.footerText == i2.footerText)
			&& (i1.imageUrl == i2.imageUrl)
			&& ((i1.isPreloading == i2.isPreloading))
			&& ((i1.showActionButton == i2.showActionButton))
			&& (i1.subtitle == i2.subtitle)
			&& (i1.title == i2.title)
			&& ((i1.uniqueId == i2.uniqueId))
	}

	override fun getCurrentVersion() : Int {
		return -1575006328
	}

	/**
	 * Returns null: this type supplies no field list.
	 */
	override fun getFieldsParameter() : String? {
		return null
	}

	/**
	 * Starts at 1 and folds in each property as 31 * hash + part, using the same properties as
	 * equals. A null string adds 0. Example: details null gives 31*1+0 = 31, then footerStyle 2
	 * gives 31*31+2 = 963. Int overflow wraps around, and the result still works as a hash.
	 */
	override fun hashCode(value : BaseValue) : Int {
		val item = value as PurchaseItemState
		var hashCode = 1
		hashCode = 31 * hashCode + (item.details?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.footerStyle ?: 0)
		hashCode = 31 * hashCode + (item.footerText?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.imageUrl?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.isPreloading.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.showActionButton.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.subtitle?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.title?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.uniqueId ?: 0)
		return hashCode
	}



	/**
	 * Writes in exactly the order read(obj, parcel) reads. A property added here must be added at
	 * the same position there.
	 */
	override fun write(obj : Any?, parcel : Parcel) {
		parcel.writeString((obj as PurchaseItemState).details?.toString())
		parcel.writeInt((obj as PurchaseItemState).footerStyle)
		parcel.writeString((obj as PurchaseItemState).footerText)
		parcel.writeString((obj as PurchaseItemState).imageUrl)
		parcel.writeBoolean((obj as PurchaseItemState).isPreloading)
		parcel.writeBoolean((obj as PurchaseItemState).showActionButton)
		parcel.writeString((obj as PurchaseItemState).subtitle?.toString())
		parcel.writeString((obj as PurchaseItemState).title?.toString())
		parcel.writeInt((obj as PurchaseItemState).uniqueId)
	}
}
