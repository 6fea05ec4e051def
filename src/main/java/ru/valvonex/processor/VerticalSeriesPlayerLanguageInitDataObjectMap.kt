/*
 * Converts VerticalSeriesPlayerLanguageInitData to and from two formats and gives it value
 * semantics. The Parcel form is positional, and the JSON form is keyed by name through a Jackson
 * parser. write and the Parcel read must visit the twelve fields in exactly the same order,
 * because nothing in the Parcel stream names a field. The JSON read matches each name in turn, so
 * its fields may arrive in any order. equals, hashCode and clone each cover the same twelve
 * fields, so a field added to the model has to be added to every one of these methods to keep
 * round trips, comparisons and copies in step.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerLanguageInitData

class VerticalSeriesPlayerLanguageInitDataObjectMap : ObjectMap<VerticalSeriesPlayerLanguageInitData> {
    /**
     * Returns a fresh instance with the model's own defaults; both read methods fill an instance
     * that is passed in rather than constructing one.
     */
    override fun create(): Any? {
        return VerticalSeriesPlayerLanguageInitData()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        // A fixed constant that is not computed from the field list, so reordering or adding
        // fields in write and read leaves it unchanged unless it is edited by hand.
        return 1514672299
    }

    override fun write(
        `object`: Any,
        parcel: Parcel
    ) {
        // The cast throws ClassCastException for any other type; there is no type check or
        // fallback here.
        val castedObject = `object` as VerticalSeriesPlayerLanguageInitData
        parcel.writeInt(castedObject.compilationId)
        parcel.writeInt(castedObject.contentId)
        // The array is delegated to Serializer, so the Parcel read must call
        // Serializer.readStringArray at this same position.
        Serializer.writeStringArray(parcel, castedObject.contentPaidTypes)
        parcel.writeBoolean(castedObject.hideNavigation)
        parcel.writeBoolean(castedObject.isPopup)
        parcel.writeInt(castedObject.playbackSpeed)
        parcel.writeBoolean(castedObject.playbackSpeedEnabled)
        parcel.writeInt(castedObject.selectedLocalizationTypeId)
        parcel.writeInt(castedObject.selectedSubtitleTypeId)
        parcel.writeString(castedObject.title)
        parcel.writeInt(castedObject.uiPosition)
        parcel.writeString(castedObject.watchId)
    }

    override fun read(
        `object`: Any,
        parcel: Parcel
    ) {
        val castedObject = `object` as VerticalSeriesPlayerLanguageInitData
        // Reads back in the exact order write used, from compilationId first to watchId last.
        // Swapping two reads of the same type, such as two of the Ints, would not fail but would
        // silently put values into the wrong fields.
        castedObject.compilationId = parcel.readInt()
        castedObject.contentId = parcel.readInt()
        castedObject.contentPaidTypes = Serializer.readStringArray(parcel)
        castedObject.hideNavigation = parcel.readBoolean()
        castedObject.isPopup = parcel.readBoolean()
        castedObject.playbackSpeed = parcel.readInt()
        castedObject.playbackSpeedEnabled = parcel.readBoolean()
        castedObject.selectedLocalizationTypeId = parcel.readInt()
        castedObject.selectedSubtitleTypeId = parcel.readInt()
        castedObject.title = parcel.readString()
        castedObject.uiPosition = parcel.readInt()
        castedObject.watchId = parcel.readString()
    }

    override fun equals(`left`: BaseValue, right: Any): Boolean {
        val castedLeft = `left` as VerticalSeriesPlayerLanguageInitData
        val castedRight = right as VerticalSeriesPlayerLanguageInitData
        // The array is compared element by element with contentEquals, so two separately built but
        // equal paid-type arrays count as equal; == on the strings compares their text.
        return castedLeft.compilationId == castedRight.compilationId &&
                castedLeft.contentId == castedRight.contentId &&
                (castedLeft.contentPaidTypes contentEquals castedRight.contentPaidTypes) &&
                castedLeft.hideNavigation == castedRight.hideNavigation &&
                castedLeft.isPopup == castedRight.isPopup &&
                castedLeft.playbackSpeed == castedRight.playbackSpeed &&
                castedLeft.playbackSpeedEnabled == castedRight.playbackSpeedEnabled &&
                castedLeft.selectedLocalizationTypeId == castedRight.selectedLocalizationTypeId &&
                castedLeft.selectedSubtitleTypeId == castedRight.selectedSubtitleTypeId &&
                castedLeft.title == castedRight.title &&
                castedLeft.uiPosition == castedRight.uiPosition &&
                castedLeft.watchId == castedRight.watchId
    }

    override fun hashCode(`object`: BaseValue): Int {
        val castedObject = `object` as VerticalSeriesPlayerLanguageInitData
        // Folds the fields in the same order as equals, using the multiply-by-31 pattern that
        // starts from 31 * 1. Each Boolean contributes 1231 for true and 1237 for false, the
        // values java.lang.Boolean.hashCode uses, and the array uses contentHashCode to stay
        // consistent with contentEquals. Int arithmetic wraps silently on overflow. Example:
        // compilationId 2 gives 31 + 2 = 33, which becomes 1023 after multiplying by 31 and before
        // contentId is added.
        return (((((((((((31 * 1 + (castedObject.compilationId ?: 0)) * 31 +
                (castedObject.contentId ?: 0)) * 31 +
                castedObject.contentPaidTypes.contentHashCode()) * 31 +
                if (castedObject.hideNavigation) 1231 else 1237) * 31 +
                if (castedObject.isPopup) 1231 else 1237) * 31 +
                (castedObject.playbackSpeed ?: 0)) * 31 +
                if (castedObject.playbackSpeedEnabled) 1231 else 1237) * 31 +
                (castedObject.selectedLocalizationTypeId ?: 0)) * 31 +
                (castedObject.selectedSubtitleTypeId ?: 0)) * 31 +
                castedObject.title.hashCode()) * 31 +
                (castedObject.uiPosition ?: 0)) * 31 +
                castedObject.watchId.hashCode()
    }

    override fun clone(`object`: Any): Any {
        val castedObject = `object` as VerticalSeriesPlayerLanguageInitData
        val copied = VerticalSeriesPlayerLanguageInitData()
        copied.compilationId = castedObject.compilationId
        copied.contentId = castedObject.contentId
        // Only the array goes through Copier.cloneArray; the other fields are numbers, booleans or
        // immutable strings, so assigning them directly lets no later change to one object show up
        // in the other.
        copied.contentPaidTypes = Copier.cloneArray(castedObject.contentPaidTypes, String::class.java)
        copied.hideNavigation = castedObject.hideNavigation
        copied.isPopup = castedObject.isPopup
        copied.playbackSpeed = castedObject.playbackSpeed
        copied.playbackSpeedEnabled = castedObject.playbackSpeedEnabled
        copied.selectedLocalizationTypeId = castedObject.selectedLocalizationTypeId
        copied.selectedSubtitleTypeId = castedObject.selectedSubtitleTypeId
        copied.title = castedObject.title
        copied.uiPosition = castedObject.uiPosition
        copied.watchId = castedObject.watchId
        return copied
    }

    override fun createArray(size: Int): Array<out Any?> {
        // The array is created with the model's element type and only cast to Array<Any?>, so on
        // the JVM storing an object of another class into it throws ArrayStoreException.
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<VerticalSeriesPlayerLanguageInitData>(size) as Array<Any?>
    }

    override fun read(
        fieldName: String?,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        val castedObject = `object` as VerticalSeriesPlayerLanguageInitData
        // Dispatches on the JSON field name; the order of the branches has no effect, and each
        // recognised name consumes the current value from the parser and returns true.
        when (fieldName) {
            "isPopup" -> {
                castedObject.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "playbackSpeedEnabled" -> {
                castedObject.playbackSpeedEnabled = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "playbackSpeed" -> {
                castedObject.playbackSpeed = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "contentPaidTypes" -> {
                castedObject.contentPaidTypes =
                    JacksonJsoner.readArray(parser, node, String::class.java)
                return true
            }

            "compilationId" -> {
                castedObject.compilationId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "selectedLocalizationTypeId" -> {
                castedObject.selectedLocalizationTypeId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "watchId" -> {
                // valueAsString is Jackson's text conversion of the current token, and it yields
                // null for a JSON null.
                castedObject.watchId = parser.valueAsString
                return true
            }

            "uiPosition" -> {
                castedObject.uiPosition = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "contentId" -> {
                castedObject.contentId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "title" -> {
                castedObject.title = parser.valueAsString
                return true
            }

            "hideNavigation" -> {
                castedObject.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "selectedSubtitleTypeId" -> {
                castedObject.selectedSubtitleTypeId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        // Any other name, including a null fieldName, reaches this line without touching the
        // object and reports that the field was not consumed here.
        return false
    }
}
