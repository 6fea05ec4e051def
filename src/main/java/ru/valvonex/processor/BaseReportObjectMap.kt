/*
 * Maps BaseReport, which holds six strings, one Int and three booleans, to and from a Parcel and a
 * JSON stream, and gives copying, equality and hashing over all ten properties. The Parcel path
 * writes and reads them in one shared alphabetical sequence that has to stay aligned. JSON keys
 * are matched by name: the Int and the booleans go through JacksonJsoner parse helpers, and the
 * strings are taken straight from the parser. getFieldsParameter returns null, so no field list is
 * offered.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.report.BaseReport

class BaseReportObjectMap : ObjectMap<BaseReport> {
    override fun getCurrentVersion() = 918605093

    /**
     * Reads back in write's order. appVersion is the only Int, at position 2 of 10, and the
     * booleans sit at positions 5, 9 and 10, so inserting a property shifts every value after it.
     */
    override fun read(
        o: Any,
        parcel: Parcel,
    ) {
        (o as BaseReport).let {
            it.appLog = parcel.readString()
            it.appVersion = parcel.readInt()
            it.body = parcel.readString()
            it.email = parcel.readString()
            it.isCancelled = parcel.readBoolean()
            it.name = parcel.readString()
            it.subject = parcel.readString()
            it.uid = parcel.readString()
            it.waitForApprove = parcel.readBoolean()
            it.writeToDatabase = parcel.readBoolean()
        }
    }

    /**
     * Writes the ten values in the same order that read consumes them, with each boolean and the
     * Int written as a primitive.
     */
    override fun write(
        o: Any,
        parcel: Parcel,
    ) {
        (o as BaseReport).let {
            parcel.writeString(it.appLog)
            parcel.writeInt(it.appVersion)
            parcel.writeString(it.body)
            parcel.writeString(it.email)
            parcel.writeBoolean(it.isCancelled)
            parcel.writeString(it.name)
            parcel.writeString(it.subject)
            parcel.writeString(it.uid)
            parcel.writeBoolean(it.waitForApprove)
            parcel.writeBoolean(it.writeToDatabase)
        }
    }

    override fun read(
        field: String,
        o: Any,
        jp: JsonParser,
        context: JsonNode,
    ): Boolean {
        (o as BaseReport).let {
            // Strings are taken from the current token as text, while appVersion and the three
            // flags are parsed by JacksonJsoner helpers. A key not listed here returns false.
            when (field) {
                "appLog" -> it.appLog = jp.valueAsString
                "appVersion" -> it.appVersion = JacksonJsoner.tryParseInteger(jp)
                "body" -> it.body = jp.valueAsString
                "email" -> it.email = jp.valueAsString
                "isCancelled" -> it.isCancelled = JacksonJsoner.tryParseBoolean(jp)
                "name" -> it.name = jp.valueAsString
                "subject" -> it.subject = jp.valueAsString
                "uid" -> it.uid = jp.valueAsString
                "waitForApprove" -> it.waitForApprove = JacksonJsoner.tryParseBoolean(jp)
                "writeToDatabase" -> it.writeToDatabase = JacksonJsoner.tryParseBoolean(jp)
                else -> return false
            }
        }
        return true
    }

    /**
     * Copies all ten values into a new BaseReport; the primitives are copied by value and the
     * strings by reference.
     */
    @Suppress("NAME_SHADOWING")
    override fun clone(o: Any): BaseReport =
        (o as BaseReport).let { o ->
            BaseReport().also {
                it.appLog = o.appLog
                it.appVersion = o.appVersion
                it.body = o.body
                it.email = o.email
                it.isCancelled = o.isCancelled
                it.name = o.name
                it.subject = o.subject
                it.uid = o.uid
                it.waitForApprove = o.waitForApprove
                it.writeToDatabase = o.writeToDatabase
            }
        }

    override fun create() = BaseReport()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BaseReport>(size)

    /**
     * Every one of the ten properties must match for a true result. Strings compare by content,
     * with two nulls counting as equal, and a null argument fails at the cast.
     */
    override fun equals(
        lObject: BaseValue?,
        rObject: Any?,
    ) = (
        (lObject as BaseReport).let { l ->
            (rObject as BaseReport).let { r ->
                l.appLog == r.appLog &&
                    l.appVersion == r.appVersion &&
                    l.body == r.body &&
                    l.email == r.email &&
                    l.isCancelled == r.isCancelled &&
                    l.name == r.name &&
                    l.subject == r.subject &&
                    l.uid == r.uid &&
                    l.waitForApprove == r.waitForApprove &&
                    l.writeToDatabase == r.writeToDatabase
            }
        }
    )

    /**
     * Folds the properties in equals order with a multiplier of 31. Null strings add 0, and each
     * flag adds 1231 if true or 1237 if false.
     */
    override fun hashCode(lObject: BaseValue?) = (
        (lObject as BaseReport).let {
            var result = 1
            result = 31 * result + Objects.hashCode(it.appLog)
            // appVersion is added as its raw value, so a negative version lowers the running total
            // before the next multiply.
            result = 31 * result + it.appVersion
            result = 31 * result + Objects.hashCode(it.body)
            result = 31 * result + Objects.hashCode(it.email)
            result = 31 * result + (if (it.isCancelled) 1231 else 1237)
            result = 31 * result + Objects.hashCode(it.name)
            result = 31 * result + Objects.hashCode(it.subject)
            result = 31 * result + Objects.hashCode(it.uid)
            result = 31 * result + (if (it.waitForApprove) 1231 else 1237)
            31 * result + (if (it.writeToDatabase) 1231 else 1237)
        }
    )

    /**
     * Returns null, unlike the maps that list their JSON keys here.
     */
    override fun getFieldsParameter(): String? {
        return null
    }
}
