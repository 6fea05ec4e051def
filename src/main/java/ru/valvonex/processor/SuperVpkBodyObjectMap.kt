/*
 * Maps SuperVpkBody to and from a positional Parcel stream and JSON, and gives it hashing,
 * equality, copying and array creation by field value. Parcel write and read walk the same six
 * fields in the same order. JSON reading handles one key per call and reports whether it knew that
 * key. getFieldsParameter lists the same snake_case keys that the JSON reader accepts.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.SuperVpkBody

class SuperVpkBodyObjectMap : ObjectMap<SuperVpkBody> {
	override fun getCurrentVersion(): Int = 1657570779

	override fun getFieldsParameter(): String = "device_id,device_users,donor_uid,is_authorized,profiles_count,svod_id"

	/**
	 * Starts at 1 and folds each field in as 31 * result + hash, where a null contributes 0. An
	 * instance with every field null therefore hashes to 31^6 = 887503681. svodId is hashed by
	 * content, which matches equals.
	 */
	override fun hashCode(value: BaseValue): Int {
	    value as SuperVpkBody
		var result = 1

		result = 31 * result + Objects.hashCode(value.deviceId)
		result = 31 * result + Objects.hashCode(value.deviceUsers)
		// Long values contribute their low 32 bits
		result = 31 * result + (value.donorUid?.toInt() ?: 0)
		result = 31 * result + Objects.hashCode(value.isAuthorized)
		result = 31 * result + (value.profilesCount?.toInt() ?: 0)
		result = 31 * result + value.svodId.contentHashCode()

		return result
	}

	override fun create(): SuperVpkBody = SuperVpkBody()

	override fun clone(o: Any): SuperVpkBody {
	    o as SuperVpkBody
		val destination = SuperVpkBody()

		destination.deviceId = o.deviceId
		destination.deviceUsers = o.deviceUsers
		destination.donorUid = o.donorUid
		destination.isAuthorized = o.isAuthorized
		destination.profilesCount = o.profilesCount
		// svodId gets its own copy, so later writes to either array do not show in the other. A
		// null array stays null.
		destination.svodId = o.svodId?.copyOf()

		return destination
	}

	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<SuperVpkBody>(size)
	}

	/**
	 * o must be a non-null SuperVpkBody or the cast throws. svodId is compared element by element,
	 * so two distinct arrays with equal contents count as equal.
	 */
	override fun equals(value: BaseValue, o: Any?): Boolean {
	    value as SuperVpkBody
		return with(value) {
			Objects.equals(deviceId, (o as SuperVpkBody).deviceId) &&
				deviceUsers == o.deviceUsers &&
				Objects.equals(donorUid, o.donorUid) &&
				isAuthorized == o.isAuthorized &&
				Objects.equals(profilesCount, o.profilesCount) &&
				svodId.contentEquals(o.svodId)
		}
	}

	/**
	 * The order of these writes is the stream layout. read(dest, source) must consume the values
	 * in exactly this order.
	 */
	override fun write(obj: Any, dest: Parcel) {
	    obj as SuperVpkBody
		dest.writeString(obj.deviceId)
		dest.writeInt(obj.deviceUsers)
		dest.writeLong(obj.donorUid)
		dest.writeBoolean(obj.isAuthorized)
		dest.writeLong(obj.profilesCount)
		Serializer.writeIntArray(dest, obj.svodId)
	}

	override fun read(dest: Any, source: Parcel) {
	    dest as SuperVpkBody
		dest.deviceId = source.readString()
		dest.deviceUsers = source.readInt()
		dest.donorUid = source.readLong()
		dest.isAuthorized = source.readBoolean()
		dest.profilesCount = source.readLong()
		dest.svodId = Serializer.readIntArray(source)
	}

	/**
	 * Returns true after storing a recognised key and false for any other name, leaving obj
	 * unchanged. Numbers and booleans go through JacksonJsoner's tryParse helpers.
	 */
	override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
	    obj as SuperVpkBody
		when (fieldName) {
			"device_id" -> {
				obj.deviceId = parser.valueAsString
				return true
			}

			"device_users" -> {
				obj.deviceUsers = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"donor_uid" -> {
				obj.donorUid = JacksonJsoner.tryParseLong(parser)
				return true
			}

			"is_authorized" -> {
				obj.isAuthorized = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"profiles_count" -> {
				obj.profilesCount = JacksonJsoner.tryParseLong(parser)
				return true
			}

			"svod_id" -> {
				obj.svodId = JacksonJsoner.readIntArray(parser)
				return true
			}

			else -> return false
		}
	}
}
