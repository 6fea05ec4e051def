/*
 * Maps MtsOnboardingState, a set of six strings, one int and six booleans, between objects, JSON
 * fields and Parcel data. It also gives the copy, equality, hash and text forms the ObjectMap
 * contract needs. JSON arrives one named field per read(fieldName, ...) call in any order, while
 * write and read(obj, parcel) handle all thirteen fields in one fixed sequence that both must
 * share. Strings are interned on both read paths. Every method casts its argument to
 * MtsOnboardingState first, so another type throws ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.MtsOnboardingState

class MtsOnboardingStateObjectMap : ObjectMap<MtsOnboardingState> {

    override fun getCurrentVersion() = 1036790063

    override fun getFieldsParameter(): String? = null

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<MtsOnboardingState>(count)

    override fun create() = MtsOnboardingState()

    /**
     * All thirteen fields are assigned directly, since each is a string, an int or a boolean; the
     * copy holds the same String references as the source.
     */
    override fun clone(source: Any): MtsOnboardingState {
        source as MtsOnboardingState
        val obj = create()
        obj.accentButtonTitle = source.accentButtonTitle
        obj.coloredDescriptionPart = source.coloredDescriptionPart
        obj.coloredSubtitlePart = source.coloredSubtitlePart
        obj.description = source.description
        obj.descriptionStyleRes = source.descriptionStyleRes
        obj.hasCloseButton = source.hasCloseButton
        obj.isAccentButtonInBottomPart = source.isAccentButtonInBottomPart
        obj.isDefaultButtonVisible = source.isDefaultButtonVisible
        obj.isDescriptionVisible = source.isDescriptionVisible
        obj.isInternetTrafficFeatureVisible = source.isInternetTrafficFeatureVisible
        obj.isSubtitleVisible = source.isSubtitleVisible
        obj.subtitle = source.subtitle
        obj.title = source.title
        return obj
    }

    /**
     * Checks the same thirteen fields that hashCode mixes, which keeps equal objects hashing
     * alike; == on nullable strings treats two nulls as equal.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as MtsOnboardingState
        obj2 as MtsOnboardingState
        return obj1.accentButtonTitle == obj2.accentButtonTitle
        && obj1.coloredDescriptionPart == obj2.coloredDescriptionPart
        && obj1.coloredSubtitlePart == obj2.coloredSubtitlePart
        && obj1.description == obj2.description
        && obj1.descriptionStyleRes == obj2.descriptionStyleRes
        && obj1.hasCloseButton == obj2.hasCloseButton
        && obj1.isAccentButtonInBottomPart == obj2.isAccentButtonInBottomPart
        && obj1.isDefaultButtonVisible == obj2.isDefaultButtonVisible
        && obj1.isDescriptionVisible == obj2.isDescriptionVisible
        && obj1.isInternetTrafficFeatureVisible == obj2.isInternetTrafficFeatureVisible
        && obj1.isSubtitleVisible == obj2.isSubtitleVisible
        && obj1.subtitle == obj2.subtitle
        && obj1.title == obj2.title
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as MtsOnboardingState
        // Each step is 31 * hash + fieldHash, in the same field order as equals. A true flag adds
        // 1231 and a false one 1237. Flipping hasCloseButton therefore changes its step by 6, and
        // that difference is multiplied by 31 for each of the seven later fields, giving 6 * 31^7
        // with Int overflow wrapping.
        var _hash = 1
        _hash = 31 * _hash + obj.accentButtonTitle.hashCode()
        _hash = 31 * _hash + obj.coloredDescriptionPart.hashCode()
        _hash = 31 * _hash + obj.coloredSubtitlePart.hashCode()
        _hash = 31 * _hash + obj.description.hashCode()
        // descriptionStyleRes is added as its plain int value, which is what Int.hashCode() would
        // return.
        _hash = 31 * _hash + obj.descriptionStyleRes
        _hash = 31 * _hash + if(obj.hasCloseButton) 1231 else 1237
        _hash = 31 * _hash + if(obj.isAccentButtonInBottomPart) 1231 else 1237
        _hash = 31 * _hash + if(obj.isDefaultButtonVisible) 1231 else 1237
        _hash = 31 * _hash + if(obj.isDescriptionVisible) 1231 else 1237
        _hash = 31 * _hash + if(obj.isInternetTrafficFeatureVisible) 1231 else 1237
        _hash = 31 * _hash + if(obj.isSubtitleVisible) 1231 else 1237
        _hash = 31 * _hash + obj.subtitle.hashCode()
        _hash = 31 * _hash + obj.title.hashCode()
        return _hash
    }

    /**
     * Strings are concatenated directly, so a null field appears as the text null rather than
     * throwing.
     */
    override fun toString(obj: MtsOnboardingState) = "{ _class_=ru.valvonex.models.screen.state.MtsOnboardingState," +
        " accentButtonTitle="+ obj.accentButtonTitle +
        ", coloredDescriptionPart="+ obj.coloredDescriptionPart +
        ", coloredSubtitlePart="+ obj.coloredSubtitlePart +
        ", description="+ obj.description +
        ", descriptionStyleRes="+ obj.descriptionStyleRes +
        ", hasCloseButton="+ obj.hasCloseButton +
        ", isAccentButtonInBottomPart="+ obj.isAccentButtonInBottomPart +
        ", isDefaultButtonVisible="+ obj.isDefaultButtonVisible +
        ", isDescriptionVisible="+ obj.isDescriptionVisible +
        ", isInternetTrafficFeatureVisible="+ obj.isInternetTrafficFeatureVisible +
        ", isSubtitleVisible="+ obj.isSubtitleVisible +
        ", subtitle="+ obj.subtitle +
        ", title="+ obj.title +
        " }"

    /**
     * Writes four strings, one int, six booleans and then two strings, with no field names.
     * read(obj, parcel) must take them back in this exact order; moving or adding a field on one
     * side only shifts every later value onto the wrong field.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as MtsOnboardingState
        parcel.writeString(obj.accentButtonTitle)
        parcel.writeString(obj.coloredDescriptionPart)
        parcel.writeString(obj.coloredSubtitlePart)
        parcel.writeString(obj.description)
        parcel.writeInt(obj.descriptionStyleRes)
        Serializer.writeBoolean(parcel, obj.hasCloseButton)
        Serializer.writeBoolean(parcel, obj.isAccentButtonInBottomPart)
        Serializer.writeBoolean(parcel, obj.isDefaultButtonVisible)
        Serializer.writeBoolean(parcel, obj.isDescriptionVisible)
        Serializer.writeBoolean(parcel, obj.isInternetTrafficFeatureVisible)
        Serializer.writeBoolean(parcel, obj.isSubtitleVisible)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
    }

    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as MtsOnboardingState
        // Field names are distinct, so branch order does not matter. A matched name sets one field
        // and returns true; an unknown name returns false and changes nothing.
        when (fieldName) {
            "subtitle" -> {
                // The parser's null passes through as null; other strings are interned, as the
                // Parcel read does.
                obj.subtitle = json.valueAsString?.intern()
                return true
            }
            "isInternetTrafficFeatureVisible" -> {
                obj.isInternetTrafficFeatureVisible = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            "description" -> {
                obj.description = json.valueAsString?.intern()
                return true
            }
            "accentButtonTitle" -> {
                obj.accentButtonTitle = json.valueAsString?.intern()
                return true
            }
            "isAccentButtonInBottomPart" -> {
                obj.isAccentButtonInBottomPart = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            "coloredDescriptionPart" -> {
                obj.coloredDescriptionPart = json.valueAsString?.intern()
                return true
            }
            "hasCloseButton" -> {
                obj.hasCloseButton = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            "title" -> {
                obj.title = json.valueAsString?.intern()
                return true
            }
            "descriptionStyleRes" -> {
                // descriptionStyleRes is the only int read from JSON; the other non-string fields
                // go through tryParseBoolean.
                obj.descriptionStyleRes = JacksonJsoner.tryParseInteger(json)
                return true
            }
            "isDefaultButtonVisible" -> {
                obj.isDefaultButtonVisible = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            "isSubtitleVisible" -> {
                obj.isSubtitleVisible = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            "isDescriptionVisible" -> {
                obj.isDescriptionVisible = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            "coloredSubtitlePart" -> {
                obj.coloredSubtitlePart = json.valueAsString?.intern()
                return true
            }
            else -> return false
        }
    }

    /**
     * Mirrors write exactly: four strings, an int, six booleans, two strings. Each readString
     * result may be null and is interned only when present.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as MtsOnboardingState
        obj.accentButtonTitle = parcel.readString()?.intern()
        obj.coloredDescriptionPart = parcel.readString()?.intern()
        obj.coloredSubtitlePart = parcel.readString()?.intern()
        obj.description = parcel.readString()?.intern()
        obj.descriptionStyleRes = parcel.readInt()
        obj.hasCloseButton = Serializer.readBoolean(parcel)
        obj.isAccentButtonInBottomPart = Serializer.readBoolean(parcel)
        obj.isDefaultButtonVisible = Serializer.readBoolean(parcel)
        obj.isDescriptionVisible = Serializer.readBoolean(parcel)
        obj.isInternetTrafficFeatureVisible = Serializer.readBoolean(parcel)
        obj.isSubtitleVisible = Serializer.readBoolean(parcel)
        obj.subtitle = parcel.readString()?.intern()
        obj.title = parcel.readString()?.intern()
    }
}
