/*
 * Maps SheldonCollection, made up of an Int id, a string hru, a title and an array of BaseImage
 * posters, between JSON, a Parcel and copies. Nested posters are delegated to the shared Copier,
 * JacksonJsoner and Serializer helpers, each given BaseImage's class. Equality and hashing look at
 * array contents through java.util.Arrays. The file-wide UNCHECKED_CAST suppression covers the
 * casts from those helpers' Array<BaseImage?> results to Array<BaseImage>?.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonCollection

class SheldonCollectionObjectMap : ObjectMap<SheldonCollection> {
	override fun getCurrentVersion() = -675736580

	/**
	 * Returns "collection_id", the same JSON key that read stores into collectionId.
	 */
	override fun getFieldsParameter(): String? = "collection_id"

	override fun createArray(length:Int): Array<Any?> {
		return arrayOfNulls<SheldonCollection>(length) as Array<Any?>
	}

	override fun create(): Any {
		return SheldonCollection()
	}

	override fun clone(objectSource:Any): Any {
		val source:SheldonCollection = objectSource as SheldonCollection
		val result = SheldonCollection()
		result.collectionId = source.collectionId
		result.hru = source.hru
		// The posters array is passed to Copier.cloneArray with the element class. All other
		// fields are assigned directly.
		result.posters = Copier.cloneArray<BaseImage?>(source.posters, BaseImage::class.java) as Array<BaseImage>?
		result.title = source.title
		return result
	}

	override fun equals(objectA:BaseValue, objectB:Any): Boolean {
		val a:SheldonCollection = objectA as SheldonCollection
		val b:SheldonCollection = objectB as SheldonCollection
		if (a.collectionId != b.collectionId) return false
		if (a.hru != b.hru) return false
		// Arrays.equals compares posters element by element and treats two null arrays as equal,
		// not just the same reference.
		if (!Arrays.equals(a.posters, b.posters)) return false
		if (a.title != b.title) return false
		return true
	}

	override fun hashCode(object1:BaseValue): Int {
		var hashCode:Int = 1
		val `object`:SheldonCollection = object1 as SheldonCollection
		hashCode = 31 * hashCode + (`object`.collectionId?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.hru?.hashCode() ?: 0)
		// Arrays.hashCode returns 0 for a null array and otherwise combines each element's hash,
		// so it stays consistent with the Arrays.equals check above.
		hashCode = 31 * hashCode + Arrays.hashCode(`object`.posters)
		hashCode = 31 * hashCode + (`object`.title?.hashCode() ?: 0)
		return hashCode
	}

	override fun read(fieldName:String, output:Any, jp:JsonParser, node:JsonNode): Boolean {
		val `object`:SheldonCollection = output as SheldonCollection
		when (fieldName) {
			"collection_id" -> {
				`object`.collectionId = JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"posters" -> {
				// Posters need the JsonNode as well as the parser, because the array is read
				// through JacksonJsoner.readArray rather than as a single token.
				`object`.posters = JacksonJsoner.readArray<BaseImage?>(jp, node, BaseImage::class.java) as Array<BaseImage>?
				return true
			}
			"hru" -> {
				`object`.hru = jp.valueAsString
				return true
			}
			"title" -> {
				`object`.title = jp.valueAsString
				return true
			}
		}
		return false
	}

	override fun write(object1:Any, out:Parcel) {
		val `object`:SheldonCollection = object1 as SheldonCollection
		// collectionId must be set, because !! throws on null before anything is written. posters
		// is then written through Serializer in the same position that read expects.
		out.writeInt(`object`.collectionId !!)
		out.writeString(`object`.hru)
		Serializer.writeArray(out, `object`.posters, BaseImage::class.java)
		out.writeString(`object`.title)
	}

	override fun read(output:Any, `in`:Parcel) {
		val `object`:SheldonCollection = output as SheldonCollection
		`object`.collectionId = `in`.readInt()
		`object`.hru = `in`.readString()
		// Reads fields in write's order: id, hru, posters, title.
		`object`.posters = Serializer.readArray<BaseImage?>(`in`, BaseImage::class.java) as Array<BaseImage>?
		`object`.title = `in`.readString()
	}
}
