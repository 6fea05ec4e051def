/*
 * Maps a ReferralProgramTileState, whose only state is the isVisible flag, across JSON, a Parcel,
 * equality, hashing and copying. The flag goes into the Parcel as one boolean and is read back
 * from the same position, so write and the Parcel read must change together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ReferralProgramTileState

class ReferralProgramTileStateObjectMap : ObjectMap<ReferralProgramTileState> {
	override fun create() = ReferralProgramTileState()
	override fun createArray(size: Int): Array<out Any?> = Array(size) { null }

	@Throws(IOException::class)
	override fun read(key: String, `object`: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
		// Only "isVisible" is consumed, and it is parsed through JacksonJsoner.tryParseBoolean.
		// Any other key returns false and leaves the object as it was.
		when (key) {
			"isVisible" -> (`object` as ReferralProgramTileState).isVisible = JacksonJsoner.tryParseBoolean(parser)
			else -> return false
		}
		return true
	}

	@Throws(IOException::class)
	override fun write(from: Any, parcel: Parcel) {
		parcel.writeBoolean((from as ReferralProgramTileState).isVisible)
	}

	@Throws(IOException::class)
	override fun read(`object`: Any, parcel: Parcel) {
		(`object` as ReferralProgramTileState).isVisible = parcel.readBoolean()
	}

	override fun equals(`object`: BaseValue, b: Any): Boolean = (`object` as ReferralProgramTileState).isVisible == (b as ReferralProgramTileState).isVisible

	/**
	 * Boolean hashCode is 1231 for true and 1237 for false, so the result is 1262 for a visible
	 * tile and 1268 otherwise.
	 */
	override fun hashCode(`object`: BaseValue): Int = 31 + (`object` as ReferralProgramTileState).isVisible.hashCode()

	override fun clone(a: Any): Any = cloneExact(a as ReferralProgramTileState)

	private fun cloneExact(a: ReferralProgramTileState): ReferralProgramTileState = ReferralProgramTileState().apply { isVisible = a.isVisible }

	override fun getCurrentVersion(): Int = 411999259

	override fun getFieldsParameter(): String? = null
}
