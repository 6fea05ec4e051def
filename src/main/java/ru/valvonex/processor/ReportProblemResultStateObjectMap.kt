/*
 * Maps ReportProblemResultState's seven fields to and from a Parcel and JSON, and supplies copy,
 * equality and hash for it. The Parcel order shared by read and write is String, two Booleans,
 * String, Int, String, String. JSON reading takes one named field per call. equals and hashCode
 * cover the same seven fields, so states that compare equal hash alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ReportProblemResultState

@StabilityInferred(parameters = 0)
class ReportProblemResultStateObjectMap : ObjectMap<ReportProblemResultState> {

    /**
     * Fills the passed instance in place. A new field must be added here and in write at the same
     * position, or every read after it picks up the wrong value.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        `object` as ReportProblemResultState
        `object`.email = parcel.readString()
        `object`.isTryAgainButtonVisible = parcel.readBoolean()
        `object`.isVisible = parcel.readBoolean()
        `object`.phone = parcel.readString()
        `object`.resultIcon = parcel.readInt()
        `object`.resultTitle = parcel.readString()
        `object`.site = parcel.readString()
    }

    /**
     * Text fields take Jackson's valueAsString, which gives null for a JSON null and also for an
     * object or array token. Numbers and booleans go through JacksonJsoner's tryParse helpers.
     */
    override fun read(fieldName: String, `object`: Any?, parser: JsonParser, jsonNode: JsonNode): Boolean {
        `object` as ReportProblemResultState
        when (fieldName) {
            "email" -> {
                `object`.email = parser.valueAsString
                return true
            }
            "isTryAgainButtonVisible" -> {
                `object`.isTryAgainButtonVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isVisible" -> {
                `object`.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "phone" -> {
                `object`.phone = parser.valueAsString
                return true
            }
            "resultIcon" -> {
                `object`.resultIcon = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "resultTitle" -> {
                `object`.resultTitle = parser.valueAsString
                return true
            }
            "site" -> {
                `object`.site = parser.valueAsString
                return true
            }
            else -> return false
        }
    }

    /**
     * Makes a new state and assigns each field; only immutable String references are shared with
     * the source.
     */
    override fun clone(`object`: Any?): Any {
        `object` as ReportProblemResultState
        val result = ReportProblemResultState()
        result.email = `object`.email
        result.isTryAgainButtonVisible = `object`.isTryAgainButtonVisible
        result.isVisible = `object`.isVisible
        result.phone = `object`.phone
        result.resultIcon = `object`.resultIcon
        result.resultTitle = `object`.resultTitle
        result.site = `object`.site
        return result
    }

    override fun create(): Any {
        return ReportProblemResultState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ReportProblemResultState>(size)
    }

    /**
     * Both arguments are cast and must be ReportProblemResultState. == compares strings by content
     * and treats two nulls as equal.
     */
    override fun equals(`object`: BaseValue, another: Any?): Boolean {
        `object` as ReportProblemResultState
        another as ReportProblemResultState
        return (`object`.email == another.email
                && `object`.isTryAgainButtonVisible == another.isTryAgainButtonVisible
                && `object`.isVisible == another.isVisible
                && `object`.phone == another.phone
                && `object`.resultIcon == another.resultIcon
                && `object`.resultTitle == another.resultTitle
                && `object`.site == another.site)
    }

    override fun getCurrentVersion(): Int {
        return -1486857980
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Booleans add 1231 for true and 1237 for false, as java.lang.Boolean.hashCode does. Two
     * states that differ only in isVisible therefore differ by 6*31^4 = 5541126, since four fields
     * follow it, subject to Int overflow.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as ReportProblemResultState
        var result = 1
        result = 31 * result + `object`.email.hashCode()
        result = 31 * result + if (`object`.isTryAgainButtonVisible) 1231 else 1237
        result = 31 * result + if (`object`.isVisible) 1231 else 1237
        result = 31 * result + `object`.phone.hashCode()
        result = 31 * result + `object`.resultIcon
        result = 31 * result + `object`.resultTitle.hashCode()
        result = 31 * result + `object`.site.hashCode()
        return result
    }

    /**
     * Field order here is the layout read(object, parcel) relies on; keep both in step.
     */
    override fun write(`object`: Any?, parcel: Parcel) {
        `object` as ReportProblemResultState
        parcel.writeString(`object`.email)
        parcel.writeBoolean(`object`.isTryAgainButtonVisible)
        parcel.writeBoolean(`object`.isVisible)
        parcel.writeString(`object`.phone)
        parcel.writeInt(`object`.resultIcon)
        parcel.writeString(`object`.resultTitle)
        parcel.writeString(`object`.site)
    }
}
