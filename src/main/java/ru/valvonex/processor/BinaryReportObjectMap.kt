/*
 * Converts BinaryReport objects to and from JSON and Parcel form, and gives them copies, equality
 * and hashing. JSON input arrives one field at a time by name, with string values interned. Parcel
 * I/O instead walks a fixed order that read and write must share. The data byte array is the one
 * field that needs special handling: clone copies it, equals compares its contents, and hashCode
 * hashes its contents, so the three stay consistent with each other.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.report.BinaryReport
import java.util.Objects

class BinaryReportObjectMap : ObjectMap<BinaryReport> {
	override fun create(): BinaryReport {
		return BinaryReport()
	}

	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<BinaryReport>(size)
	}

	/**
	 * Handles twelve known field names. Strings are interned and stay null when the JSON value is
	 * null; booleans and the integer go through JacksonJsoner's tolerant parsers, and data goes
	 * through readByteArray.
	 */
	override fun read(fieldName: String, obj: Any, jp: JsonParser, node: JsonNode?): Boolean {
	    obj as BinaryReport
		when (fieldName) {
			"waitForApprove" -> obj.waitForApprove = JacksonJsoner.tryParseBoolean(jp)
			"subject" -> obj.subject = jp.valueAsString?.let { it.intern() }
			"appLog" -> obj.appLog = jp.valueAsString?.let { it.intern() }
			"fileName" -> obj.fileName = jp.valueAsString?.let { it.intern() }
			"uid" -> obj.uid = jp.valueAsString?.let { it.intern() }
			"body" -> obj.body = jp.valueAsString?.let { it.intern() }
			"data" -> obj.data = JacksonJsoner.readByteArray(jp)
			"name" -> obj.name = jp.valueAsString?.let { it.intern() }
			"email" -> obj.email = jp.valueAsString?.let { it.intern() }
			"writeToDatabase" -> obj.writeToDatabase = JacksonJsoner.tryParseBoolean(jp)
			"appVersion" -> obj.appVersion = JacksonJsoner.tryParseInteger(jp)
			"isCancelled" -> obj.isCancelled = JacksonJsoner.tryParseBoolean(jp)
			else -> {
				// An unknown name returns false without consuming or changing anything, so the
				// caller can handle it.
				return false
			}
		}
		return true
	}

	/**
	 * Fields are read in exactly the order write stores them: appLog, appVersion, body, data,
	 * email, fileName, isCancelled, name, subject, uid, waitForApprove, writeToDatabase. Any
	 * reorder or one-sided addition shifts every later value and corrupts the object.
	 */
	override fun read(obj: Any, parcel: Parcel) {
	    obj as BinaryReport
		obj.appLog = parcel.readString()?.let { it.intern() }
		obj.appVersion = parcel.readInt()
		obj.body = parcel.readString()?.let { it.intern() }
		// The byte array goes through Serializer rather than the parcel directly, and must match
		// Serializer.writeByteArray in write.
		obj.data = Serializer.readByteArray(parcel)
		obj.email = parcel.readString()?.let { it.intern() }
		obj.fileName = parcel.readString()?.let { it.intern() }
		obj.isCancelled = Serializer.readBoolean(parcel)
		obj.name = parcel.readString()?.let { it.intern() }
		obj.subject = parcel.readString()?.let { it.intern() }
		obj.uid = parcel.readString()?.let { it.intern() }
		obj.waitForApprove = Serializer.readBoolean(parcel)
		obj.writeToDatabase = Serializer.readBoolean(parcel)
	}

	override fun write(obj: Any, parcel: Parcel) {
	    obj as BinaryReport
		parcel.writeString(obj.appLog)
		parcel.writeInt(obj.appVersion)
		parcel.writeString(obj.body)
		Serializer.writeByteArray(parcel, obj.data)
		parcel.writeString(obj.email)
		parcel.writeString(obj.fileName)
		Serializer.writeBoolean(parcel, obj.isCancelled)
		parcel.writeString(obj.name)
		parcel.writeString(obj.subject)
		parcel.writeString(obj.uid)
		Serializer.writeBoolean(parcel, obj.waitForApprove)
		Serializer.writeBoolean(parcel, obj.writeToDatabase)
	}

	/**
	 * Strings and primitives are shared with the source, while data gets its own copy, so changing
	 * the clone's bytes leaves the original untouched.
	 */
	override fun clone(obj: Any): BinaryReport {
	    obj as BinaryReport
		val clone = create()
		clone.appLog = obj.appLog
		clone.appVersion = obj.appVersion
		clone.body = obj.body
		// A null array stays null instead of being copied.
		clone.data = if (obj.data != null) obj.data.copyOf() else null
		clone.email = obj.email
		clone.fileName = obj.fileName
		clone.isCancelled = obj.isCancelled
		clone.name = obj.name
		clone.subject = obj.subject
		clone.uid = obj.uid
		clone.waitForApprove = obj.waitForApprove
		clone.writeToDatabase = obj.writeToDatabase
		return clone
	}


    /**
     * deepEquals compares the data arrays by content, so two reports holding equal bytes in
     * different array instances are equal.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as BinaryReport
        val b = obj as BinaryReport
        return Objects.deepEquals(a.appLog, b.appLog) &&
            Objects.deepEquals(a.appVersion, b.appVersion) &&
            Objects.deepEquals(a.body, b.body) &&
            Objects.deepEquals(a.data, b.data) &&
            Objects.deepEquals(a.email, b.email) &&
            Objects.deepEquals(a.fileName, b.fileName) &&
            Objects.deepEquals(a.isCancelled, b.isCancelled) &&
            Objects.deepEquals(a.name, b.name) &&
            Objects.deepEquals(a.subject, b.subject) &&
            Objects.deepEquals(a.uid, b.uid) &&
            Objects.deepEquals(a.waitForApprove, b.waitForApprove) &&
            Objects.deepEquals(a.writeToDatabase, b.writeToDatabase)
    }
	override fun hashCode(obj: BaseValue): Int {
	    obj as BinaryReport
		// Arrays.hashCode hashes data by content, matching the content comparison in equals, so
		// equal reports always get equal hashes.
		return Objects.hash(obj.appLog, obj.appVersion, obj.body, java.util.Arrays.hashCode(obj.data), obj.email, obj.fileName, obj.isCancelled, obj.name, obj.subject, obj.uid,
 obj.waitForApprove, obj.writeToDatabase)
	}

	override fun getCurrentVersion(): Int {
		return -1309136321
	}

	override fun getFieldsParameter(): String? {
		return null
	}
}
