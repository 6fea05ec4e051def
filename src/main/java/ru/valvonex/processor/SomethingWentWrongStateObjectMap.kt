/*
 * Converts SomethingWentWrongState objects to and from a Parcel and JSON, covering nine fields:
 * strings, an int error code, a boolean showInfo, a long userId and a type. The type uses the same
 * SomethingWentWrongInitData.Type enum as the init-data mapper. write emits the nine values in a
 * fixed sequence that read must consume identically. The JSON reader assigns fields by key name.
 * clone, equals and hashCode each walk the same nine fields.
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
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData
import ru.valvonex.models.screen.state.SomethingWentWrongState

@StabilityInferred(parameters = 0)
class SomethingWentWrongStateObjectMap : ObjectMap<SomethingWentWrongState> {
    /**
     * Reads in the same order write uses: description, errorCode, three strings, showInfo, title,
     * type, and userId last. Only the position in the stream ties each value to its field.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as SomethingWentWrongState
        `object`.description = parcel.readString()
        `object`.errorCode = parcel.readInt()
        `object`.errorStackTrace = parcel.readString()
        `object`.otherButtonCaption = parcel.readString()
        `object`.primaryButtonCaption = parcel.readString()
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        `object`.showInfo = parcel.readBoolean()
        `object`.title = parcel.readString()
        // The Type enum class belongs to SomethingWentWrongInitData, so both mappers encode the
        // type the same way.
        `object`.type = Serializer.readEnum(parcel, SomethingWentWrongInitData.Type::class.java)
        // userId is stored as a long, so it consumes a long-sized value and not an int.
        `object`.userId = parcel.readLong()
    }

    /**
     * Covers all nine field names. Numbers go through tryParseInteger or tryParseLong, showInfo
     * through tryParseBoolean, type through readEnum on the value's text, and the remaining fields
     * take the raw text value. An unmatched name returns false.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, root: JsonNode): Boolean {
        `object` as SomethingWentWrongState
        when (fieldName) {
            "description" -> {
                `object`.description = parser.valueAsString
                return true
            }
            "primaryButtonCaption" -> {
                `object`.primaryButtonCaption = parser.valueAsString
                return true
            }
            "userId" -> {
                `object`.userId = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "errorStackTrace" -> {
                `object`.errorStackTrace = parser.valueAsString
                return true
            }
            "showInfo" -> {
                `object`.showInfo = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "type" -> {
                `object`.type = JacksonJsoner.readEnum(SomethingWentWrongInitData.Type::class.java, parser.valueAsString)
                return true
            }
            "title" -> {
                `object`.title = parser.valueAsString
                return true
            }
            "otherButtonCaption" -> {
                `object`.otherButtonCaption = parser.valueAsString
                return true
            }
            "errorCode" -> {
                `object`.errorCode = JacksonJsoner.tryParseInteger(parser)
                return true
            }

        }
        return false
    }

    /**
     * Copies the nine fields into a new instance, so string and enum references are shared with
     * the source.
     */
    override fun clone(`object`: Any): Any? {
        `object` as SomethingWentWrongState
        val clone = SomethingWentWrongState()
        clone.description = `object`.description
        clone.errorCode = `object`.errorCode
        clone.errorStackTrace = `object`.errorStackTrace
        clone.otherButtonCaption = `object`.otherButtonCaption
        clone.primaryButtonCaption = `object`.primaryButtonCaption
        clone.showInfo = `object`.showInfo
        clone.title = `object`.title
        clone.type = `object`.type
        clone.userId = `object`.userId
        return clone
    }

    override fun create(): Any = SomethingWentWrongState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SomethingWentWrongState>(size)

    override fun equals(value: BaseValue, o: Any): Boolean {
        value as SomethingWentWrongState
        o as SomethingWentWrongState
        // Primitive fields (errorCode, showInfo, userId) are compared with ==. Reference fields
        // are compared null-safely with Objects.equals.
        return java.util.Objects.equals(value.description, o.description) && value.errorCode == o.errorCode && java.util.Objects.equals(value.errorStackTrace, o.errorStackTrace) && java.util.Objects.equals(value.otherButtonCaption, o.otherButtonCaption) && java.util.Objects.equals(value.primaryButtonCaption, o.primaryButtonCaption) && value.showInfo == o.showInfo && java.util.Objects.equals(value.title, o.title) && java.util.Objects.equals(value.type, o.type) && value.userId == o.userId
    }

    override fun getCurrentVersion(): Int = 516622072

    override fun getFieldsParameter(): String? = null

    /**
     * Follows the same field order as equals, multiplying by 31 at each step, starting from 1.
     * errorCode is added directly and showInfo adds 1231 or 1237.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as SomethingWentWrongState
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(`object`.description)
        result = 31 * result + `object`.errorCode
        result = 31 * result + java.util.Objects.hashCode(`object`.errorStackTrace)
        result = 31 * result + java.util.Objects.hashCode(`object`.otherButtonCaption)
        result = 31 * result + java.util.Objects.hashCode(`object`.primaryButtonCaption)
        result = 31 * result + (if (`object`.showInfo) 1231 else 1237)
        result = 31 * result + java.util.Objects.hashCode(`object`.title)
        result = 31 * result + java.util.Objects.hashCode(`object`.type)
        // toInt keeps only the low 32 bits of userId. For example, 4294967297 and 1 both
        // contribute 1, so those two values change the hash identically even though equals tells
        // them apart.
        result = 31 * result + `object`.userId.toInt()
        return result
    }

    /**
     * Emits the nine values in the exact sequence read consumes them. The type goes through
     * writeEnum and userId is written as a long.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        `object` as SomethingWentWrongState
        parcel.writeString(`object`.description)
        parcel.writeInt(`object`.errorCode)
        parcel.writeString(`object`.errorStackTrace)
        parcel.writeString(`object`.otherButtonCaption)
        parcel.writeString(`object`.primaryButtonCaption)
        parcel.writeBoolean(`object`.showInfo)
        parcel.writeString(`object`.title)
        Serializer.writeEnum(parcel, `object`.type)
        parcel.writeLong(`object`.userId)
    }
}
