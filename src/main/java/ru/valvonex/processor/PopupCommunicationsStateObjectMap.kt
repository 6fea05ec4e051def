/*
 * Maps a PopupCommunicationsState to and from a Parcel and JSON, and also copies, compares and
 * hashes it. The Parcel methods read and write handle seventeen values in one fixed order: eight
 * strings, two booleans, six more strings, then the type enum through Serializer. The Parcel
 * reader only works if it takes the values in the order the writer puts them, so adding or moving
 * a property means changing both methods together. The JSON read is called once per key and sets
 * only the matching property. clone, equals and hashCode all cover the same seventeen properties.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.constants.VpkType
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.PopupCommunicationsState

@StabilityInferred(parameters = 0)
class PopupCommunicationsStateObjectMap : ObjectMap<PopupCommunicationsState?> {
  	/**
  	 * obj must be a non-null PopupCommunicationsState, or the cast throws. After that cast, Kotlin
  	 * smart-casts obj for the remaining lines, so the assignments below need no second cast.
  	 */
  	override fun read(obj:Any?, parcel:Parcel) {
    	(obj as PopupCommunicationsState).backgroundImageUrl = parcel.readString()
    	obj.bullet1 = parcel.readString()
    	obj.bullet1Icon = parcel.readString()
    	obj.bullet2 = parcel.readString()
    	obj.bullet2Icon = parcel.readString()
    	obj.cashbackBlockPercent = parcel.readString()
    	obj.cashbackBlockText = parcel.readString()
    	obj.description = parcel.readString()
    	// The two booleans come between the description string and the icon string, matching the
    	// writeBoolean calls in write.
    	obj.hasButtons = parcel.readBoolean()
    	obj.hasOnlyOneButton = parcel.readBoolean()
    	obj.icon = parcel.readString()
    	obj.otherTitle = parcel.readString()
    	obj.primaryTitle = parcel.readString()
    	obj.text1 = parcel.readString()
    	obj.text2 = parcel.readString()
    	obj.title = parcel.readString()
    	// The enum is read last through Serializer.readEnum, mirroring Serializer.writeEnum at the
    	// end of write.
    	obj.type = Serializer.readEnum(parcel, VpkType::class.java) as VpkType?
	}
  	/**
  	 * JSON keys here are the camelCase property names themselves. String keys dereference parser
  	 * with !!, so a null parser throws NullPointerException for them, while the boolean keys pass
  	 * parser straight to tryParseBoolean. node is never used.
  	 */
  	override fun read(key:String, obj:Any?, parser:JsonParser?, node:JsonNode?) : Boolean {
    	val state = obj as PopupCommunicationsState
    	// Any key not listed returns false and leaves the object untouched. A listed key returns
    	// true after one assignment.
    	when (key) {
    		"backgroundImageUrl" -> state.backgroundImageUrl = parser!!.valueAsString
        	"bullet1" -> state.bullet1 = parser!!.valueAsString
        	"bullet1Icon" -> state.bullet1Icon = parser!!.valueAsString
        	"bullet2" -> state.bullet2 = parser!!.valueAsString
        	"bullet2Icon" -> state.bullet2Icon = parser!!.valueAsString
        	"cashbackBlockPercent" -> state.cashbackBlockPercent = parser!!.valueAsString
        	"cashbackBlockText" -> state.cashbackBlockText = parser!!.valueAsString
        	"description" -> state.description = parser!!.valueAsString
        	"hasButtons" -> state.hasButtons = JacksonJsoner.tryParseBoolean(parser)
        	"hasOnlyOneButton" -> state.hasOnlyOneButton = JacksonJsoner.tryParseBoolean(parser)
        	"icon" -> state.icon = parser!!.valueAsString
        	"otherTitle" -> state.otherTitle = parser!!.valueAsString
        	"primaryTitle" -> state.primaryTitle = parser!!.valueAsString
        	"text1" -> state.text1 = parser!!.valueAsString
        	"text2" -> state.text2 = parser!!.valueAsString
        	"title" -> state.title = parser!!.valueAsString
        	"type" -> state.type = JacksonJsoner.readEnum(VpkType::class.java, parser!!.valueAsString) as VpkType?
        	else -> return false
    	}
    	// Reached only when one of the listed keys matched.
    	return true
	}
  	/**
  	 * Builds a new instance and assigns each of the seventeen properties. The values are strings,
  	 * booleans and an enum, so no nested object needs its own copy.
  	 */
  	override fun clone(`object`:Any?) : PopupCommunicationsState? {
    	val source = `object` as PopupCommunicationsState
    	val clone = PopupCommunicationsState()
    	clone.backgroundImageUrl = source.backgroundImageUrl
    	clone.bullet1 = source.bullet1
    	clone.bullet1Icon = source.bullet1Icon
    	clone.bullet2 = source.bullet2
    	clone.bullet2Icon = source.bullet2Icon
    	clone.cashbackBlockPercent = source.cashbackBlockPercent
    	clone.cashbackBlockText = source.cashbackBlockText
    	clone.description = source.description
    	clone.hasButtons = source.hasButtons
    	clone.hasOnlyOneButton = source.hasOnlyOneButton
    	clone.icon = source.icon
    	clone.otherTitle = source.otherTitle
    	clone.primaryTitle = source.primaryTitle
    	clone.text1 = source.text1
    	clone.text2 = source.text2
    	clone.title = source.title
    	clone.type = source.type
    	return clone
	}
  	override fun create() : PopupCommunicationsState? {
    	return PopupCommunicationsState()
	}
  	override fun createArray(size:Int) : Array<PopupCommunicationsState?>? {
    	return arrayOfNulls<PopupCommunicationsState>(size)
	}
  	/**
  	 * Both arguments are cast without checks, so a null or another type throws. Kotlin's == on the
  	 * nullable strings treats two nulls as equal and otherwise calls equals.
  	 */
  	override fun equals(first:BaseValue?, second:Any?) : Boolean {
    	val left = first as PopupCommunicationsState
    	val right = second as PopupCommunicationsState
    	return left.backgroundImageUrl == right.backgroundImageUrl && left.bullet1 == right.bullet1 && left.bullet1Icon == right.bullet1Icon && left.bullet2 == right.bullet2 && left.bullet2Icon == right.bullet2Icon && left.cashbackBlockPercent == right.cashbackBlockPercent && left.cashbackBlockText == right.cashbackBlockText && left.description == right.description && left.hasButtons == right.hasButtons && left.hasOnlyOneButton == right.hasOnlyOneButton && left.icon == right.icon && left.otherTitle == right.otherTitle && left.primaryTitle == right.primaryTitle && left.text1 == right.text1 && left.text2 == right.text2 && left.title == right.title && left.type == right.type
	}
  	override fun getCurrentVersion() : Int {
    	return -1317222291
	}
  	/**
  	 * Returns null, whereas PopupNotificationObjectMap returns a field list from the same method.
  	 */
  	override fun getFieldsParameter() : String? {
    	return null
	}
  	/**
  	 * Folds the same seventeen properties as equals, in the same order, using the 31 multiplier
  	 * starting from 31, so objects that are equal get equal hashes. Objects.hashCode gives 0 for
  	 * null, and each boolean adds 1231 for true or 1237 for false. Int overflow wraps silently.
  	 */
  	override fun hashCode(`object`:BaseValue?) : Int {
    	val state = `object` as PopupCommunicationsState
    	val result = ((((((((((((((((31 + Objects.hashCode(state.backgroundImageUrl)) * 31 + Objects.hashCode(state.bullet1)) * 31 + Objects.hashCode(state.bullet1Icon)) * 31 + Objects.hashCode(state.bullet2)) * 31 + Objects.hashCode(state.bullet2Icon)) * 31 + Objects.hashCode(state.cashbackBlockPercent)) * 31 + Objects.hashCode(state.cashbackBlockText)) * 31 + Objects.hashCode(state.description)) * 31 + (if (state.hasButtons) 1231 else 1237)) * 31 + (if (state.hasOnlyOneButton) 1231 else 1237)) * 31 + Objects.hashCode(state.icon)) * 31 + Objects.hashCode(state.otherTitle)) * 31 + Objects.hashCode(state.primaryTitle)) * 31 + Objects.hashCode(state.text1)) * 31 + Objects.hashCode(state.text2)) * 31 + Objects.hashCode(state.title)) * 31 + Objects.hashCode(state.type)
    	return result
	}
  	/**
  	 * The write order defines the Parcel layout that read above consumes, ending with the enum
  	 * through Serializer.writeEnum.
  	 */
  	override fun write(obj:Any?, parcel:Parcel) {
    	val state = obj as PopupCommunicationsState
    	parcel.writeString(state.backgroundImageUrl)
    	parcel.writeString(state.bullet1)
    	parcel.writeString(state.bullet1Icon)
    	parcel.writeString(state.bullet2)
    	parcel.writeString(state.bullet2Icon)
    	parcel.writeString(state.cashbackBlockPercent)
    	parcel.writeString(state.cashbackBlockText)
    	parcel.writeString(state.description)
    	parcel.writeBoolean(state.hasButtons)
    	parcel.writeBoolean(state.hasOnlyOneButton)
    	parcel.writeString(state.icon)
    	parcel.writeString(state.otherTitle)
    	parcel.writeString(state.primaryTitle)
    	parcel.writeString(state.text1)
    	parcel.writeString(state.text2)
    	parcel.writeString(state.title)
    	Serializer.writeEnum(parcel, state.type)
	}
}
