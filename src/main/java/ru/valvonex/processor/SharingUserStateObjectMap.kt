/*
 * Implements ObjectMap for SharingUserState, which holds three Strings (avatarUrl, extra, nick)
 * and the isAvatarSolid flag. Equality, hashing, copying and Parcel transfer use the order
 * avatarUrl, extra, isAvatarSolid, nick, with the flag third. JSON reads pick fields by name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SharingUserState

class SharingUserStateObjectMap : ObjectMap<SharingUserState> {
	override fun equals(value: BaseValue, other: Any?): Boolean {
		val lhs: SharingUserState = value as SharingUserState
		val rhs: SharingUserState = other as SharingUserState
		return java.util.Objects.equals(lhs.avatarUrl, rhs.avatarUrl) &&
			java.util.Objects.equals(lhs.extra, rhs.extra) &&
			lhs.isAvatarSolid == rhs.isAvatarSolid &&
			java.util.Objects.equals(lhs.nick, rhs.nick)
	}

	override fun getCurrentVersion(): Int {
			return 1691982223
	}

	override fun getFieldsParameter(): String? {
			return null
	}

	/**
	 * isAvatarSolid adds 1231 or 1237 at the third step. With all Strings null and the flag true
	 * the value goes 1, 31, 961, 31022, then 961682.
	 */
	override fun hashCode(value: BaseValue): Int {
		val instance: SharingUserState = value as SharingUserState

		var result: Int = 1

		result = 31 * result + java.util.Objects.hashCode(instance.avatarUrl)
		result = 31 * result + java.util.Objects.hashCode(instance.extra)
		result = 31 * result + (if (instance.isAvatarSolid) 1231 else 1237)
		result = 31 * result + java.util.Objects.hashCode(instance.nick)

		return result
	}

	override fun create(): Any {
		return SharingUserState()
	}

	@Suppress("UNCHECKED_CAST")
	override fun createArray(arraySize: Int): Array<out Any?> {
		return arrayOfNulls<SharingUserState>(arraySize) as Array<Any?>
	}

	/**
	 * Every field is assigned directly, so the copy shares the String instances with the source.
	 */
	override fun clone(src: Any): Any {
		val source: SharingUserState = src as SharingUserState
		val dst: SharingUserState = SharingUserState()
		dst.avatarUrl = source.avatarUrl
		dst.extra = source.extra
		dst.isAvatarSolid = source.isAvatarSolid
		dst.nick = source.nick
		return dst
	}

	/**
	 * Only isAvatarSolid is parsed through JacksonJsoner.tryParseBoolean; the three Strings use
	 * getValueAsString. Unknown names return false.
	 */
	override fun read(name: String?, instance: Any, parser: JsonParser, already: JsonNode): Boolean {
		val obj: SharingUserState = instance as SharingUserState

		when(name) {
		"isAvatarSolid" -> { obj.isAvatarSolid = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser) }
		"avatarUrl" -> { obj.avatarUrl = parser.valueAsString }
		"nick" -> { obj.nick = parser.valueAsString }
		"extra" -> { obj.extra = parser.valueAsString }
		else -> return false
		}
		return true
	}

	override fun write(src: Any, parcel: Parcel) {
		val source: SharingUserState = src as SharingUserState
		parcel.writeString(source.avatarUrl)
		parcel.writeString(source.extra)
		parcel.writeBoolean(source.isAvatarSolid)
		parcel.writeString(source.nick)
	}

	/**
	 * The flag must be read third, between extra and nick, exactly where write puts it.
	 */
	override fun read(dst: Any, parcel: Parcel) {
		val obj: SharingUserState = dst as SharingUserState
		obj.avatarUrl = parcel.readString()
		obj.extra = parcel.readString()
		obj.isAvatarSolid = parcel.readBoolean()
		obj.nick = parcel.readString()
	}
}
