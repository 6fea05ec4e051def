/*
 * Handles PagesScreenState, which holds the screen's block and tab states, a loading flag, the
 * page id and index, two recompose keys and a title, for parcels, JSON, cloning, equality and
 * hashing. Parcel write and read share one fixed order of eight fields. The BlockState and
 * TabScreenState arrays are passed by class to Serializer, JacksonJsoner and Copier. JSON reading
 * sets one field per named key and returns false for any other name.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.TabScreenState

/** @see PagesScreenState */
@StabilityInferred(parameters = 0)
class PagesScreenStateObjectMap : ObjectMap<PagesScreenState> {
	/**
	 * The order blocks, isLoading, pageId, pageIndex, rocketRecomposeKey, screenRecomposeKey,
	 * tabs, title mirrors write. pageId and pageIndex are adjacent ints, and the two recompose
	 * keys are adjacent strings, so swapping either pair reads wrong values without failing.
	 */
	override fun read(obj: Any, parcel: Parcel) {
		val state = obj as PagesScreenState
		state.blocks = Serializer.readArray(parcel, BlockState::class.java)
		state.isLoading = parcel.readBoolean()
		state.pageId = parcel.readInt()
		state.pageIndex = parcel.readInt()
		state.rocketRecomposeKey = parcel.readString()
		state.screenRecomposeKey = parcel.readString()
		state.tabs = Serializer.readArray(parcel, TabScreenState::class.java)
		state.title = parcel.readString()
	}

	/**
	 * Keys may arrive in any order, since each call sets only the field named by fieldName.
	 */
	override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
		val state = obj as PagesScreenState
		when (fieldName) {
			"rocketRecomposeKey" -> state.rocketRecomposeKey = parser.valueAsString
			"blocks" -> state.blocks = JacksonJsoner.readArray(parser, node, BlockState::class.java)
			"pageId" -> state.pageId = JacksonJsoner.tryParseInteger(parser)
			"isLoading" -> state.isLoading = JacksonJsoner.tryParseBoolean(parser)
			"tabs" -> state.tabs = JacksonJsoner.readArray(parser, node, TabScreenState::class.java)
			"title" -> state.title = parser.valueAsString
			"screenRecomposeKey" -> state.screenRecomposeKey = parser.valueAsString
			"pageIndex" -> state.pageIndex = JacksonJsoner.tryParseInteger(parser)
			else -> return false
		}
		return true
	}

	/**
	 * Only blocks and tabs go through Copier. The strings, ints and flag are assigned directly.
	 */
	override fun clone(obj: Any): Any {
		val state = obj as PagesScreenState
		val result = PagesScreenState()
		result.blocks = Copier.cloneArray(state.blocks, BlockState::class.java)
		result.isLoading = state.isLoading
		result.pageId = state.pageId
		result.pageIndex = state.pageIndex
		result.rocketRecomposeKey = state.rocketRecomposeKey
		result.screenRecomposeKey = state.screenRecomposeKey
		result.tabs = Copier.cloneArray(state.tabs, TabScreenState::class.java)
		result.title = state.title
		return result
	}

	override fun create() = PagesScreenState()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PagesScreenState>(size)

	/**
	 * contentEquals compares the arrays element by element. Two null arrays match, but a null
	 * array and an empty one do not.
	 */
	override fun equals(value: BaseValue, obj: Any): Boolean {
		val state = value as PagesScreenState
		val other = obj as PagesScreenState
		return state.blocks.contentEquals(other.blocks) && state.isLoading == other.isLoading && state.pageId == other.pageId && state.pageIndex == other.pageIndex && state.rocketRecomposeKey == other.rocketRecomposeKey && state.screenRecomposeKey == other.screenRecomposeKey && state.tabs.contentEquals(other.tabs) && state.title == other.title
	}

	override fun getCurrentVersion(): Int = -914652531

	override fun getFieldsParameter(): String? = null

	/**
	 * Covers the same eight fields as equals, so equal states hash alike. Null arrays add 0, and
	 * null strings hash like "", the same as an empty key.
	 */
	override fun hashCode(value: BaseValue): Int {
		val state = value as PagesScreenState
		var hash = 1
		hash = 31 * hash + (state.blocks?.contentHashCode() ?: 0)
		hash = 31 * hash + (if (state.isLoading) 1231 else 1237)
		hash = 31 * hash + state.pageId
		hash = 31 * hash + state.pageIndex
		hash = 31 * hash + (state.rocketRecomposeKey ?: "").hashCode()
		hash = 31 * hash + (state.screenRecomposeKey ?: "").hashCode()
		hash = 31 * hash + (state.tabs?.contentHashCode() ?: 0)
		hash = 31 * hash + (state.title ?: "").hashCode()
		return hash
	}

	/**
	 * Changing this order or adding a field requires the same change in the parcel read above.
	 */
	override fun write(obj: Any, parcel: Parcel) {
		val state = obj as PagesScreenState
		Serializer.writeArray(parcel, state.blocks, BlockState::class.java)
		parcel.writeBoolean(state.isLoading)
		parcel.writeInt(state.pageId)
		parcel.writeInt(state.pageIndex)
		parcel.writeString(state.rocketRecomposeKey)
		parcel.writeString(state.screenRecomposeKey)
		Serializer.writeArray(parcel, state.tabs, TabScreenState::class.java)
		parcel.writeString(state.title)
	}
}
