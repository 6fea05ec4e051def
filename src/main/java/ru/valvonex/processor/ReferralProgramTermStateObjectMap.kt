/*
 * Maps a ReferralProgramTermState, whose only field is the title string, across JSON, a Parcel,
 * equality, hashing and copying. The JSON read accepts just the "title" key. The Parcel holds only
 * that one string with no key, so write and the Parcel read must stay in step.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ReferralProgramTermState

class ReferralProgramTermStateObjectMap : ObjectMap<ReferralProgramTermState> {
	override fun create() = ReferralProgramTermState()
	override fun createArray(size: Int): Array<out Any?> = Array(size) { null }

	@Throws(IOException::class)
	override fun read(key: String, `object`: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
		// Returns true when the key was consumed. Any other key returns false and leaves the
		// object untouched.
		when (key) {
			"title" -> (`object` as ReferralProgramTermState).title = parser.valueAsString
			else -> return false
		}
		return true
	}

	@Throws(IOException::class)
	override fun write(from: Any, parcel: Parcel) {
		parcel.writeString((from as ReferralProgramTermState).title)
	}

	@Throws(IOException::class)
	override fun read(`object`: Any, parcel: Parcel) {
		(`object` as ReferralProgramTermState).title = parcel.readString()
	}

	override fun equals(`object`: BaseValue, b: Any): Boolean = (`object` as ReferralProgramTermState).title == (b as ReferralProgramTermState).title

	/**
	 * Objects.hashCode gives 0 for a null title, so the result is then 31. Any other title adds
	 * its string hash to 31.
	 */
	override fun hashCode(`object`: BaseValue): Int = Objects.hashCode((`object` as ReferralProgramTermState).title) + 31

	override fun clone(a: Any): Any = cloneExact(a as ReferralProgramTermState)

	private fun cloneExact(a: ReferralProgramTermState): ReferralProgramTermState = ReferralProgramTermState().apply { title = a.title }

	override fun getCurrentVersion(): Int = 366142910

	override fun getFieldsParameter(): String? = null
}
