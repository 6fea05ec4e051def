/*
 * Maps a PlainReport of eleven fields to and from a Parcel and JSON, copies it field by field, and
 * defines value equality and hashing over every field. Six fields are texts such as subject, body,
 * email and app log, one is an Int app version and four are Boolean flags. The Parcel layout
 * follows the properties in alphabetical order and is shared by read and write. The JSON reader
 * accepts keys in any order because each key is handled on its own. getFieldsParameter returns
 * null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.report.PlainReport

public class PlainReportObjectMap: ObjectMap<PlainReport> {

	public override fun getCurrentVersion(): Int {
		return 78873846
	}

	public override fun getFieldsParameter(): String? {
		return null
	}

	public override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<PlainReport>(size) as Array<PlainReport>
	}

	public override fun create(): PlainReport {
		return PlainReport()
	}

	/**
	 * Reads the eleven values in exactly the sequence write emits them. Adding a field to one
	 * method but not the other shifts every later read, so for example a Boolean would be consumed
	 * where a String was written.
	 */
	public override fun read(obj: Any, p: Parcel) {
	    obj as PlainReport
		val value = obj
		value.appLog = p.readString()
		value.appVersion = p.readInt()
		value.body = p.readString()
		value.email = p.readString()
		value.isCancelled = p.readBoolean()
		value.isNeedToSent = p.readBoolean()
		value.name = p.readString()
		value.subject = p.readString()
		value.uid = p.readString()
		value.waitForApprove = p.readBoolean()
		value.writeToDatabase = p.readBoolean()
	}

	/**
	 * Each branch handles one key and sets parsed. The four flags go through tryParseBoolean and
	 * appVersion through tryParseInteger, while the text fields take the token's string value. An
	 * unknown key returns false and leaves the report untouched.
	 */
	public override fun read(fieldName: String,
							obj: Any,
							pp: JsonParser,
							node: JsonNode): Boolean {
	    obj as PlainReport
		val value = obj
		val parser = pp
		var parsed = false

		when (fieldName) {
			"waitForApprove" -> {
				value.waitForApprove = JacksonJsoner.tryParseBoolean(parser)
				parsed = true
			}

			"subject" -> {
				value.subject = parser.valueAsString
				parsed = true
			}

			"appLog" -> {
				value.appLog = parser.valueAsString
				parsed = true
			}

			"uid" -> {
				value.uid = parser.valueAsString
				parsed = true
			}

			"body" -> {
				value.body = parser.valueAsString
				parsed = true
			}

			"name" -> {
				value.name = parser.valueAsString
				parsed = true
			}

			"email" -> {
				value.email = parser.valueAsString
				parsed = true
			}

			"isNeedToSent" -> {
				value.isNeedToSent = JacksonJsoner.tryParseBoolean(parser)
				parsed = true
			}

			"writeToDatabase" -> {
				value.writeToDatabase = JacksonJsoner.tryParseBoolean(parser)
				parsed = true
			}

			"appVersion" -> {
				value.appVersion = JacksonJsoner.tryParseInteger(parser)
				parsed = true
			}

			"isCancelled" -> {
				value.isCancelled = JacksonJsoner.tryParseBoolean(parser)
				parsed = true
			}
		}

		return parsed
	}

	/**
	 * Assigns all eleven fields directly onto a fresh PlainReport. Any field added to the model
	 * must be added here as well as in read, write, hashCode and equals.
	 */
	public override fun clone(original: Any): PlainReport {
	    original as PlainReport
		val clone = PlainReport()
		clone.appLog = original.appLog
		clone.appVersion = original.appVersion
		clone.body = original.body
		clone.email = original.email
		clone.isCancelled = original.isCancelled
		clone.isNeedToSent = original.isNeedToSent
		clone.name = original.name
		clone.subject = original.subject
		clone.uid = original.uid
		clone.waitForApprove = original.waitForApprove
		clone.writeToDatabase = original.writeToDatabase
		return clone
	}

	public override fun write(obj: Any, p: Parcel) {
	    obj as PlainReport
		val value = obj
		p.writeString(value.appLog)
		p.writeInt(value.appVersion)
		p.writeString(value.body)
		p.writeString(value.email)
		p.writeBoolean(value.isCancelled)
		p.writeBoolean(value.isNeedToSent)
		p.writeString(value.name)
		p.writeString(value.subject)
		p.writeString(value.uid)
		p.writeBoolean(value.waitForApprove)
		p.writeBoolean(value.writeToDatabase)
	}

	/**
	 * Folds all eleven fields with the 31 multiplier in Parcel order, and each Boolean adds 1231
	 * or 1237 at its step.
	 */
	public override fun hashCode(value: BaseValue): Int {
	    value as PlainReport
		var result = 1
		result = 31 * result + value.appLog.hashCode()
		result = 31 * result + value.appVersion.hashCode()
		result = 31 * result + value.body.hashCode()
		result = 31 * result + value.email.hashCode()
		result = 31 * result + value.isCancelled.hashCode()
		result = 31 * result + value.isNeedToSent.hashCode()
		result = 31 * result + value.name.hashCode()
		result = 31 * result + value.subject.hashCode()
		result = 31 * result + value.uid.hashCode()
		result = 31 * result + value.waitForApprove.hashCode()
		result = 31 * result + value.writeToDatabase.hashCode()

		return result
	}

	/**
	 * Compares field by field in Parcel order and returns false at the first difference. It covers
	 * the same eleven fields that hashCode folds, so the two stay consistent.
	 */
	public override fun equals(value1: BaseValue, value2: Any): Boolean {
	    value1 as PlainReport
	    value2 as PlainReport
		if (value1.appLog != value2.appLog) return false
		if (value1.appVersion != value2.appVersion) return false
		if (value1.body != value2.body) return false
		if (value1.email != value2.email) return false
		if (value1.isCancelled != value2.isCancelled) return false
		if (value1.isNeedToSent != value2.isNeedToSent) return false
		if (value1.name != value2.name) return false
		if (value1.subject != value2.subject) return false
		if (value1.uid != value2.uid) return false
		if (value1.waitForApprove != value2.waitForApprove) return false
		if (value1.writeToDatabase != value2.writeToDatabase) return false

		return true
	}
}
