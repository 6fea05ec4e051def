/*
 * Maps ExtraProperties, which has six string fields and five boolean fields, between an object, a
 * Parcel stream and JSON. The Parcel format is positional. write and the Parcel read both walk the
 * fields in alphabetical order, mixing string and boolean calls, and must stay aligned call for
 * call. The JSON read takes one named property at a time: strings through getValueAsString and
 * booleans through JacksonJsoner.tryParseBoolean. Copy, equality and hashing all cover the same
 * eleven fields, and getFieldsParameter lists them in the same alphabetical order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ExtraProperties

class ExtraPropertiesObjectMap : ObjectMap<ExtraProperties> {
    override fun create(): Any {
        return ExtraProperties()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<ExtraProperties>(i)
    }

    /**
     * Assigns all eleven fields straight across. A field added to ExtraProperties must also be
     * added here and in both reads, write, hashCode, equals and getFieldsParameter.
     */
    override fun clone(obj: Any): Any {
        val extraproperties = obj as ExtraProperties
        val extraproperties2 = ExtraProperties()
        extraproperties2.creative_background_left = extraproperties.creative_background_left
        extraproperties2.creative_background_right = extraproperties.creative_background_right
        extraproperties2.creative_logo = extraproperties.creative_logo
        extraproperties2.fading_series = extraproperties.fading_series
        extraproperties2.fading_series_creative_description =
            extraproperties.fading_series_creative_description
        extraproperties2.fading_series_creative_title =
            extraproperties.fading_series_creative_title
        extraproperties2.fading_thumbnail_overlay = extraproperties.fading_thumbnail_overlay
        extraproperties2.future_avod = extraproperties.future_avod
        extraproperties2.future_est = extraproperties.future_est
        extraproperties2.future_svod = extraproperties.future_svod
        extraproperties2.soon_ivi = extraproperties.soon_ivi
        return extraproperties2
    }

    /**
     * The sequence is three strings, one boolean (fading_series), three strings, then four
     * booleans. Reading a string where write put a boolean would shift every later field, so this
     * sequence must match write exactly.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val extraproperties = obj as ExtraProperties
        extraproperties.creative_background_left = parcel.readString()
        extraproperties.creative_background_right = parcel.readString()
        extraproperties.creative_logo = parcel.readString()
        extraproperties.fading_series = parcel.readBoolean()
        extraproperties.fading_series_creative_description = parcel.readString()
        extraproperties.fading_series_creative_title = parcel.readString()
        extraproperties.fading_thumbnail_overlay = parcel.readString()
        extraproperties.future_avod = parcel.readBoolean()
        extraproperties.future_est = parcel.readBoolean()
        extraproperties.future_svod = parcel.readBoolean()
        extraproperties.soon_ivi = parcel.readBoolean()
    }

    /**
     * The branches are not in field order. Each matches one exact name, so their order has no
     * effect. Returns true for the eleven known keys and false for any other name, leaving the
     * object unchanged.
     */
    override fun read(
        name: String,
        obj: Any,
        jsonParser: JsonParser,
        jsonNode: JsonNode
    ): Boolean {
        val extraproperties = obj as ExtraProperties
        when (name) {
            "creative_logo" -> {
                extraproperties.creative_logo = jsonParser.getValueAsString()
                return true
            }

            "future_avod" -> {
                // future_avod, future_svod, future_est, fading_series and soon_ivi are all read
                // through JacksonJsoner.tryParseBoolean. The six string keys use getValueAsString.
                extraproperties.future_avod = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "future_svod" -> {
                extraproperties.future_svod = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "fading_thumbnail_overlay" -> {
                extraproperties.fading_thumbnail_overlay = jsonParser.getValueAsString()
                return true
            }

            "creative_background_right" -> {
                extraproperties.creative_background_right = jsonParser.getValueAsString()
                return true
            }

            "creative_background_left" -> {
                extraproperties.creative_background_left = jsonParser.getValueAsString()
                return true
            }

            "future_est" -> {
                extraproperties.future_est = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "fading_series_creative_description" -> {
                extraproperties.fading_series_creative_description =
                    jsonParser.getValueAsString()
                return true
            }

            "fading_series" -> {
                extraproperties.fading_series = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "fading_series_creative_title" -> {
                extraproperties.fading_series_creative_title = jsonParser.getValueAsString()
                return true
            }

            "soon_ivi" -> {
                extraproperties.soon_ivi = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            else -> return false
        }
    }

    /**
     * Hashes the same eleven fields that equals checks, in write's order, so objects that compare
     * equal hash equally.
     */
    override fun hashCode(value: BaseValue): Int {
        val extraproperties = value as ExtraProperties
        return Objects.hash(
            extraproperties.creative_background_left,
            extraproperties.creative_background_right,
            extraproperties.creative_logo, extraproperties.fading_series,
            extraproperties.fading_series_creative_description,
            extraproperties.fading_series_creative_title,
            extraproperties.fading_thumbnail_overlay,
            extraproperties.future_avod,
            extraproperties.future_est,
            extraproperties.future_svod,
            extraproperties.soon_ivi
        )
    }

    /**
     * Stops at the first field that differs. For example, two objects that differ only in soon_ivi
     * pass ten checks and fail on the last one. Both arguments must be ExtraProperties, because
     * each is cast with as. Two nulls in the same field count as equal.
     */
    override fun equals(
        value: BaseValue,
        other: Any
    ): Boolean {
        val extraproperties = value as ExtraProperties
        val extraproperties2 = other as ExtraProperties
        return ((Objects.equals(
            extraproperties.creative_background_left,
            extraproperties2.creative_background_left
        ) && Objects.equals(
            extraproperties.creative_background_right,
            extraproperties2.creative_background_right
        ) && Objects.equals(
            extraproperties.creative_logo,
            extraproperties2.creative_logo
        ) && Objects.equals(
            extraproperties.fading_series,
            extraproperties2.fading_series
        ) && Objects.equals(
            extraproperties.fading_series_creative_description,
            extraproperties2.fading_series_creative_description
        ) && Objects.equals(
            extraproperties.fading_series_creative_title,
            extraproperties2.fading_series_creative_title
        ) && Objects.equals(
            extraproperties.fading_thumbnail_overlay,
            extraproperties2.fading_thumbnail_overlay
        ) && Objects.equals(
            extraproperties.future_avod,
            extraproperties2.future_avod
        ) && Objects.equals(extraproperties.future_est, extraproperties2.future_est) && Objects.equals(
            extraproperties.future_svod,
            extraproperties2.future_svod
        ) && Objects.equals(extraproperties.soon_ivi, extraproperties2.soon_ivi)))
    }

    /**
     * Writes strings and booleans in the fixed order the Parcel read expects. A new field must go
     * in at the same position in both methods.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val extraproperties = obj as ExtraProperties
        parcel.writeString(extraproperties.creative_background_left)
        parcel.writeString(extraproperties.creative_background_right)
        parcel.writeString(extraproperties.creative_logo)
        parcel.writeBoolean(extraproperties.fading_series)
        parcel.writeString(extraproperties.fading_series_creative_description)
        parcel.writeString(extraproperties.fading_series_creative_title)
        parcel.writeString(extraproperties.fading_thumbnail_overlay)
        parcel.writeBoolean(extraproperties.future_avod)
        parcel.writeBoolean(extraproperties.future_est)
        parcel.writeBoolean(extraproperties.future_svod)
        parcel.writeBoolean(extraproperties.soon_ivi)
    }

    /**
     * Gives the same eleven names as write, in the same alphabetical order, separated by commas.
     * These are also the keys the JSON read accepts.
     */
    override fun getFieldsParameter(): String? {
        return "creative_background_left,creative_background_right,creative_logo,fading_series,fading_series_creative_description,fading_series_creative_title,fading_thumbnail_overlay,future_avod,future_est,future_svod,soon_ivi"
    }

    /**
     * Returns a fixed constant that differs from the one the two ExternalToken maps return.
     */
    override fun getCurrentVersion(): Int {
        return -1740943655
    }
}
