/*
 * Maps a RegisterResult, which holds one session string, across JSON, a Parcel, equality, hashing
 * and copying. The Parcel carries the session alone and without a key, so write and the Parcel
 * read must change in step.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.auth.RegisterResult

class RegisterResultObjectMap : ObjectMap<RegisterResult> {
	override fun create() = RegisterResult()

	override fun createArray(size: Int): Array<out Any?> = Array(size) { null }

	@Throws(IOException::class)
	override fun read(key: String, `object`: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
		// Only "session" is taken from the JSON. Any other key returns false.
		when (key) {
			"session" -> (`object` as RegisterResult).session = parser.valueAsString
			else -> return false
		}
		return true
	}

	@Throws(IOException::class)
	override fun write(from: Any, parcel: Parcel) {
		parcel.writeString((from as RegisterResult).session)
	}

	@Throws(IOException::class)
	override fun read(`object`: Any, parcel: Parcel) {
		(`object` as RegisterResult).session = parcel.readString()
	}

	/**
	 * Two null sessions count as equal. Otherwise the strings are compared with ==, so a null
	 * session and a non-null session differ.
	 */
	override fun equals(`object`: BaseValue, b: Any): Boolean =
		((`object` as RegisterResult).session == null && (b as RegisterResult).session == null) ||
				`object`.session == (b as RegisterResult).session

	/**
	 * A null session gives 31. Otherwise the session's string hash is added to 31.
	 */
	override fun hashCode(`object`: BaseValue): Int =
		31 + if ((`object` as RegisterResult).session == null) 0 else `object`.session.hashCode()

	override fun clone(a: Any): Any = cloneExact(a as RegisterResult)

	private fun cloneExact(a: RegisterResult): RegisterResult = RegisterResult()
		.apply { session = a.session }

	override fun getCurrentVersion(): Int = 366142910

	/**
	 * Names the one JSON key this map reads.
	 */
	override fun getFieldsParameter(): String? = "session"
}
