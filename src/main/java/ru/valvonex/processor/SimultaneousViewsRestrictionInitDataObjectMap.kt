/*
 * Converts SimultaneousViewsRestrictionInitData objects to and from a binary Parcel and JSON, and
 * gives them value-style copying, equality and hashing over four fields: hideNavigation, isPopup,
 * subtitle and title. The binary path writes the fields in a fixed sequence, and read must take
 * them back in that same sequence. The JSON path sets one field for each named key. create and
 * createArray supply empty targets. clone, equals and hashCode each cover the same four fields, so
 * a field added to the model has to be added to every method here.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.SimultaneousViewsRestrictionInitData

@StabilityInferred(parameters = 0)
class SimultaneousViewsRestrictionInitDataObjectMap : ObjectMap<SimultaneousViewsRestrictionInitData> {
    /**
     * Reads the fields in exactly the order write emits them: the two booleans, then subtitle,
     * then title. Reordering only one side puts each later value into the wrong field.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        `object` as SimultaneousViewsRestrictionInitData
        `object`.hideNavigation = parcel.readBoolean()
        `object`.isPopup = parcel.readBoolean()
        `object`.subtitle = parcel.readString()
        `object`.title = parcel.readString()
    }

    /**
     * Called once per JSON key, with the parser on that key's value. Returns true when the key
     * names one of the four fields and false for any other name, leaving the object untouched.
     * Booleans go through tryParseBoolean and strings come straight from the parser's text value.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, root: JsonNode): Boolean {
        `object` as SimultaneousViewsRestrictionInitData
        when (fieldName) {
            "subtitle" -> {
                `object`.subtitle = parser.valueAsString
                return true
            }
            "title" -> {
                `object`.title = parser.valueAsString
                return true
            }
            "hideNavigation" -> {
                `object`.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isPopup" -> {
                `object`.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

        }
        return false
    }

    /**
     * Copies each field by assignment into a fresh instance, so the clone shares the same subtitle
     * and title string references as the source.
     */
    override fun clone(`object`: Any): Any? {
        `object` as SimultaneousViewsRestrictionInitData
        val clone = SimultaneousViewsRestrictionInitData()
        clone.hideNavigation = `object`.hideNavigation
        clone.isPopup = `object`.isPopup
        clone.subtitle = `object`.subtitle
        clone.title = `object`.title
        return clone
    }

    override fun create(): Any = SimultaneousViewsRestrictionInitData()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SimultaneousViewsRestrictionInitData>(size)

    override fun equals(value: BaseValue, o: Any): Boolean {
        value as SimultaneousViewsRestrictionInitData
        o as SimultaneousViewsRestrictionInitData
        return value.hideNavigation == o.hideNavigation && value.isPopup == o.isPopup && java.util.Objects.equals(value.subtitle, o.subtitle) && java.util.Objects.equals(value.title, o.title)
    }

    override fun getCurrentVersion(): Int = -820209174

    override fun getFieldsParameter(): String? = null

    override fun hashCode(`object`: BaseValue): Int {
        `object` as SimultaneousViewsRestrictionInitData
        var result = 1
        // A boolean adds 1231 for true and 1237 for false, the same values
        // java.lang.Boolean.hashCode uses.
        result = 31 * result + (if (`object`.hideNavigation) 1231 else 1237)
        result = 31 * result + (if (`object`.isPopup) 1231 else 1237)
        result = 31 * result + java.util.Objects.hashCode(`object`.subtitle)
        result = 31 * result + java.util.Objects.hashCode(`object`.title)
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        `object` as SimultaneousViewsRestrictionInitData
        parcel.writeBoolean(`object`.hideNavigation)
        parcel.writeBoolean(`object`.isPopup)
        parcel.writeString(`object`.subtitle)
        parcel.writeString(`object`.title)
    }
}
