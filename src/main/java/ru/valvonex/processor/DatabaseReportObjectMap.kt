/*
 * Maps DatabaseReport between a Parcel, JSON and in-memory copies, and defines value equality and
 * hashing over all eleven of its fields. The parcel write emits them in alphabetical property
 * order, and the parcel read consumes them in that same order, so a new field must go in at the
 * same position in both. JSON keys equal the property names; ints and booleans go through
 * JacksonJsoner's tryParse helpers and strings are taken as text. equals, hashCode and clone cover
 * the same eleven fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.report.DatabaseReport

class DatabaseReportObjectMap : ObjectMap<DatabaseReport> {

    override fun read(value: Any, parcel: Parcel) {
        value as DatabaseReport
        // Order shared with write(). A missing or extra read here would misalign every field after
        // it.
        value.appLog = parcel.readString()
        value.appVersion = parcel.readInt()
        value.body = parcel.readString()
        value.email = parcel.readString()
        value.id = parcel.readInt()
        value.isCancelled = parcel.readBoolean()
        value.name = parcel.readString()
        value.subject = parcel.readString()
        value.uid = parcel.readString()
        value.waitForApprove = parcel.readBoolean()
        // writeToDatabase is read last because write() emits it last.
        value.writeToDatabase = parcel.readBoolean()
    }

    override fun write(value: Any, parcel: Parcel) {
        value as DatabaseReport
        parcel.writeString(value.appLog)
        parcel.writeInt(value.appVersion)
        parcel.writeString(value.body)
        parcel.writeString(value.email)
        parcel.writeInt(value.id)
        parcel.writeBoolean(value.isCancelled)
        parcel.writeString(value.name)
        parcel.writeString(value.subject)
        parcel.writeString(value.uid)
        parcel.writeBoolean(value.waitForApprove)
        parcel.writeBoolean(value.writeToDatabase)
    }

    /**
     * Matches one key per call. The order of branches is not significant, since each handled key
     * returns true at once.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser, parent: JsonNode): Boolean {
        value as DatabaseReport
        when (fieldName) {
            "waitForApprove" -> {
                value.waitForApprove = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "subject" -> {
                value.subject = parser.getValueAsString()
                return true
            }
            "appLog" -> {
                value.appLog = parser.getValueAsString()
                return true
            }
            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "uid" -> {
                value.uid = parser.getValueAsString()
                return true
            }
            "body" -> {
                value.body = parser.getValueAsString()
                return true
            }
            "name" -> {
                value.name = parser.getValueAsString()
                return true
            }
            "email" -> {
                value.email = parser.getValueAsString()
                return true
            }
            "writeToDatabase" -> {
                value.writeToDatabase = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "appVersion" -> {
                value.appVersion = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "isCancelled" -> {
                value.isCancelled = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        // Unknown keys fall through to false, and the report is left unchanged.
        return false
    }

    override fun equals(value: BaseValue, another: Any): Boolean {
        value as DatabaseReport
        val lvalue = value
        val rvalue = another as DatabaseReport
        // Every one of the eleven fields must match. Strings compare with ==, so two nulls are
        // equal.
        return lvalue.appLog == rvalue.appLog && lvalue.appVersion == rvalue.appVersion && lvalue.body == rvalue.body && lvalue.email == rvalue.email && lvalue.id == rvalue.id && lvalue.isCancelled == rvalue.isCancelled && lvalue.name == rvalue.name && lvalue.subject == rvalue.subject && lvalue.uid == rvalue.uid && lvalue.waitForApprove == rvalue.waitForApprove && lvalue.writeToDatabase == rvalue.writeToDatabase
    }

    override fun getCurrentVersion(): Int {
        // Returns a fixed constant; nothing in this class computes it.
        return -622086897
    }

    override fun getFieldsParameter(): String? {
        // Returns null here, unlike the maps that list their JSON keys.
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        value as DatabaseReport
        var h = 1
        // Fields are folded in the same order as equals. For example, a null appLog and appVersion
        // = 3 give 1*31+0 = 31, then 31*31+3 = 964, before body is added.
        h = h * 31 + (value.appLog?.hashCode() ?: 0)
        h = h * 31 + value.appVersion
        h = h * 31 + (value.body?.hashCode() ?: 0)
        h = h * 31 + (value.email?.hashCode() ?: 0)
        h = h * 31 + value.id
        // Each flag adds 1231 when true and 1237 when false, so flags that differ change the
        // result.
        h = h * 31 + (if (value.isCancelled) 1231 else 1237)
        h = h * 31 + (value.name?.hashCode() ?: 0)
        h = h * 31 + (value.subject?.hashCode() ?: 0)
        h = h * 31 + (value.uid?.hashCode() ?: 0)
        h = h * 31 + (if (value.waitForApprove) 1231 else 1237)
        h = h * 31 + (if (value.writeToDatabase) 1231 else 1237)
        return h
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Returns a typed array of size nulls.
        return arrayOfNulls<DatabaseReport>(size)
    }

    override fun create(): DatabaseReport {
        return DatabaseReport()
    }

    override fun clone(value: Any): DatabaseReport {
        value as DatabaseReport
        // Copies all eleven fields into a new report. Strings are shared by reference; ints and
        // booleans are copied as values.
        val cloned = DatabaseReport()
        cloned.appLog = value.appLog
        cloned.appVersion = value.appVersion
        cloned.body = value.body
        cloned.email = value.email
        cloned.id = value.id
        cloned.isCancelled = value.isCancelled
        cloned.name = value.name
        cloned.subject = value.subject
        cloned.uid = value.uid
        cloned.waitForApprove = value.waitForApprove
        cloned.writeToDatabase = value.writeToDatabase
        return cloned
    }
}
