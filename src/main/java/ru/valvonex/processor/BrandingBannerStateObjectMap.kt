/*
 * Maps BrandingBannerState, an image URL plus a loading flag, between JSON, Parcel, copies,
 * equality and hashing. The JSON reader takes one named field per call, interning the string
 * value. The parcel is read and written as imageUrl followed by isLoading. Both parcel methods
 * must keep that order, since Parcel values carry no field names.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.BrandingBannerState
import java.util.Objects

class BrandingBannerStateObjectMap : ObjectMap<BrandingBannerState> {
	override fun create(): BrandingBannerState {
		return BrandingBannerState()
	}

	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<BrandingBannerState>(size)
	}

	/**
	 * Only "imageUrl" and "isLoading" are consumed and return true; any other name returns false
	 * with the object unchanged. A null URL value stays null rather than being interned.
	 */
	override fun read(fieldName: String, obj: Any, jp: JsonParser, node: JsonNode?): Boolean {
	    obj as BrandingBannerState
		when (fieldName) {
			"imageUrl" -> obj.imageUrl = jp.valueAsString?.let { it.intern() }
			"isLoading" -> obj.isLoading = JacksonJsoner.tryParseBoolean(jp)
			else -> {
				return false
			}
		}
		return true
	}

	/**
	 * The order here must match write: the string first, then the boolean read through Serializer.
	 */
	override fun read(obj: Any, parcel: Parcel) {
	    obj as BrandingBannerState
		obj.imageUrl = parcel.readString()?.let { it.intern() }
		obj.isLoading = Serializer.readBoolean(parcel)
	}

	override fun write(obj: Any, parcel: Parcel) {
	    obj as BrandingBannerState
		parcel.writeString(obj.imageUrl)
		Serializer.writeBoolean(parcel, obj.isLoading)
	}

	/**
	 * Both fields are an immutable string and a primitive, so a shallow copy is enough for the
	 * clone to be independent.
	 */
	override fun clone(obj: Any): BrandingBannerState {
	    obj as BrandingBannerState
		val clone = create()
		clone.imageUrl = obj.imageUrl
		clone.isLoading = obj.isLoading
		return clone
	}


    /**
     * Two states are equal when both the URL strings and the loading flags match; two null URLs
     * count as equal.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as BrandingBannerState
        val b = obj as BrandingBannerState
        return Objects.deepEquals(a.imageUrl, b.imageUrl) &&
            Objects.deepEquals(a.isLoading, b.isLoading)
    }
	/**
	 * Objects.hash combines the same two fields that equals compares, so equal states hash alike.
	 */
	override fun hashCode(obj: BaseValue): Int {
	    obj as BrandingBannerState
		return Objects.hash(obj.imageUrl, obj.isLoading)
	}

	override fun getCurrentVersion(): Int {
		return -756757450
	}

	override fun getFieldsParameter(): String? {
		return null
	}
}
