/*
 * Maps a RefreshState, which carries only the isRefreshing flag, across JSON, a Parcel, equality,
 * hashing and copying. Both Parcel methods handle one boolean, so a field added to one must be
 * added to the other at the same place.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.RefreshState

class RefreshStateObjectMap : ObjectMap<RefreshState> {
	override fun create() = RefreshState()
	override fun createArray(size: Int): Array<out Any?> = Array(size) { null }

	@Throws(IOException::class)
	override fun read(key: String, `object`: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
		// Handles only "isRefreshing". For any other key the method returns false before it
		// reaches the final return true.
		when (key) {
			"isRefreshing" -> (`object` as RefreshState).isRefreshing = JacksonJsoner.tryParseBoolean(parser)
			else -> return false
		}
		return true
	}

	@Throws(IOException::class)
	override fun write(from: Any, parcel: Parcel) {
		parcel.writeBoolean((from as RefreshState).isRefreshing)
	}

	@Throws(IOException::class)
	override fun read(`object`: Any, parcel: Parcel) {
		(`object` as RefreshState).isRefreshing = parcel.readBoolean()
	}

	override fun equals(`object`: BaseValue, b: Any): Boolean = (`object` as RefreshState).isRefreshing == (b as RefreshState).isRefreshing

	/**
	 * Gives 1262 while refreshing and 1268 otherwise, because the flag's hash is 1231 or 1237.
	 */
	override fun hashCode(`object`: BaseValue): Int = 31 + (`object` as RefreshState).isRefreshing.hashCode()

	override fun clone(a: Any): Any = cloneExact(a as RefreshState)

	private fun cloneExact(a: RefreshState): RefreshState = RefreshState().apply { isRefreshing = a.isRefreshing }

	override fun getCurrentVersion(): Int = 411999259

	override fun getFieldsParameter(): String? = null
}
