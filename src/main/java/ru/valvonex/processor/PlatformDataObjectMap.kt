/*
 * Converts PlatformData, which holds a string array of models plus platform and vendor strings,
 * between a Parcel, JSON and copies, and defines equality and hashing over those three fields. The
 * array goes through the Serializer helpers in the Parcel, JacksonJsoner.readArray in JSON and
 * Copier.cloneArray when cloning, while the two strings are handled directly. The Parcel order is
 * models, platform, vendor in both read and write.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.PlatformData

public class PlatformDataObjectMap: ObjectMap<PlatformData> {

	public override fun getCurrentVersion(): Int {
		return -1764861954
	}

	public override fun getFieldsParameter(): String? {
		return "models,platform,vendor"
	}

	public override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<PlatformData>(size) as Array<PlatformData>
	}

	public override fun create(): PlatformData {
		return PlatformData()
	}

	public override fun read(obj: Any, p: Parcel) {
	    obj as PlatformData
		val value = obj
		value.models = Serializer.readStringArray(p)
		value.platform = p.readString()
		value.vendor = p.readString()
	}

	public override fun read(fieldName: String,
							obj: Any,
							pp: JsonParser,
							node: JsonNode): Boolean {
	    obj as PlatformData
		val value = obj
		val parser = pp
		// readArray is handed both the parser and this parent node, unlike the scalar fields,
		// which use only the parser's current token.
		val parentNode = node
		var parsed = false

		when (fieldName) {
			"models" -> {
				value.models = JacksonJsoner.readArray(parser, parentNode, String::class.java) as Array<String>?
				parsed = true
			}

			"vendor" -> {
				value.vendor = parser.valueAsString
				parsed = true
			}

			"platform" -> {
				value.platform = parser.valueAsString
				parsed = true
			}
		}

		return parsed
	}

	public override fun clone(original: Any): PlatformData {
	    original as PlatformData
		val clone = PlatformData()
		clone.models = Copier.cloneArray(original.models, String::class.java) as Array<String>?
		clone.platform = original.platform
		clone.vendor = original.vendor
		return clone
	}

	public override fun write(obj: Any, p: Parcel) {
	    obj as PlatformData
		val value = obj
		Serializer.writeStringArray(p, value.models)
		p.writeString(value.platform)
		p.writeString(value.vendor)
	}

	/**
	 * models is hashed with contentHashCode, so two arrays with equal elements in the same order
	 * hash alike. The default array hashCode would depend on identity instead.
	 */
	public override fun hashCode(value: BaseValue): Int {
	    value as PlatformData
		var result = 1
		result = 31 * result + value.models.contentHashCode()
		result = 31 * result + value.platform.hashCode()
		result = 31 * result + value.vendor.hashCode()

		return result
	}

	/**
	 * contentEquals matches hashCode by comparing the models element by element rather than by
	 * array identity.
	 */
	public override fun equals(value1: BaseValue, value2: Any): Boolean {
	    value1 as PlatformData
	    value2 as PlatformData
		if (!value1.models.contentEquals(value2.models)) return false
		if (value1.platform != value2.platform) return false
		if (value1.vendor != value2.vendor) return false

		return true
	}
}
