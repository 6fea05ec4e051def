/*
 * Maps PromoBlockItemState for the ObjectMap framework. The type holds display strings, two nested
 * objects (a BeerkaShieldState and a TitleImage) and a string array of tones. Its JSON keys are
 * camelCase and match the property names, and getFieldsParameter returns null rather than listing
 * them. Plain strings go straight to the parcel or parser, while the nested objects and the array
 * pass through Serializer, JacksonJsoner and Copier along with their class. read and write share
 * one property order, alphabetical by name, which must stay identical on both sides.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.beerka.BeerkaShieldState
import ru.valvonex.models.screen.state.TitleImage
import ru.valvonex.models.screen.state.audio.PromoBlockItemState

class PromoBlockItemStateObjectMap : ObjectMap<PromoBlockItemState> {
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<PromoBlockItemState>(length)
    }

    override fun create(): PromoBlockItemState {
        return PromoBlockItemState()
    }

    override fun getCurrentVersion(): Int {
        return -1343883004
    }

    /**
     * Sequence: four strings, the shield object, two strings, the title image, then the string
     * array. write must emit exactly this sequence.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as PromoBlockItemState
        `object`.description = parcel.readString()
        `object`.duration = parcel.readString()
        `object`.imageUrl = parcel.readString()
        `object`.landImageUrl = parcel.readString()
        `object`.mainShield = Serializer.read(parcel, BeerkaShieldState::class.java)
        `object`.title = parcel.readString()
        `object`.titleColor = parcel.readString()
        `object`.titleImage = Serializer.read(parcel, TitleImage::class.java)
        // The parcel path reads tones with the dedicated readStringArray rather than the generic
        // readArray.
        `object`.tones = Serializer.readStringArray(parcel)
    }

    /**
     * The nine handled keys cover every property, and any other key returns false with the object
     * unchanged. Nested objects and the array are read with treeNode; plain strings are read with
     * valueAsString.
     */
    override fun read(
        key: String,
        `object`: Any,
        parser: JsonParser,
        treeNode: JsonNode?
    ): Boolean {
        `object` as PromoBlockItemState
        when (key) {
            "duration" -> {
                `object`.duration = parser.valueAsString
                return true
            }

            "titleColor" -> {
                `object`.titleColor = parser.valueAsString
                return true
            }

            "titleImage" -> {
                `object`.titleImage = JacksonJsoner.readObject(parser, treeNode, TitleImage::class.java)
                return true
            }

            "description" -> {
                `object`.description = parser.valueAsString
                return true
            }

            "imageUrl" -> {
                `object`.imageUrl = parser.valueAsString
                return true
            }

            "title" -> {
                `object`.title = parser.valueAsString
                return true
            }

            "tones" -> {
                // On the JSON path, tones is built through the generic readArray with String as
                // the element class.
                `object`.tones = JacksonJsoner.readArray(parser, treeNode, String::class.java)
                return true
            }

            "mainShield" -> {
                `object`.mainShield = JacksonJsoner.readObject(parser, treeNode, BeerkaShieldState::class.java)
                return true
            }

            "landImageUrl" -> {
                `object`.landImageUrl = parser.valueAsString
                return true
            }

            else -> return false
        }
    }

    /**
     * Returns null rather than a key list, although the JSON read above handles nine named keys.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(
        object1: BaseValue,
        object2: Any
    ): Boolean {
        object1 as PromoBlockItemState
        object2 as PromoBlockItemState
        // Nested objects are compared through their own equals via Objects.equals. tones uses
        // Arrays.equals, so it matches only when the same strings appear in the same order.
        return Objects.equals(
            object1.description,
            object2.description
        ) && Objects.equals(object1.duration, object2.duration) &&
                Objects.equals(
                    object1.imageUrl,
                    object2.imageUrl
                ) && Objects.equals(object1.landImageUrl, object2.landImageUrl) &&
                Objects.equals(
                    object1.mainShield,
                    object2.mainShield
                ) && Objects.equals(object1.title, object2.title) &&
                Objects.equals(
                    object1.titleColor,
                    object2.titleColor
                ) && Objects.equals(object1.titleImage, object2.titleImage) &&
                Arrays.equals(object1.tones, object2.tones)
    }

    /**
     * Follows the same property order as equals. Null references contribute 0, and a null tones
     * array adds 0 while an empty one adds 1.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as PromoBlockItemState
        var i = 31 + Objects.hashCode(`object`.description)
        i = i * 31 + Objects.hashCode(`object`.duration)
        i = i * 31 + Objects.hashCode(`object`.imageUrl)
        i = i * 31 + Objects.hashCode(`object`.landImageUrl)
        i = i * 31 + Objects.hashCode(`object`.mainShield)
        i = i * 31 + Objects.hashCode(`object`.title)
        i = i * 31 + Objects.hashCode(`object`.titleColor)
        i = i * 31 + Objects.hashCode(`object`.titleImage)
        i = i * 31 + Arrays.hashCode(`object`.tones)
        return i
    }

    /**
     * Mirrors read's order exactly. The nested values are written by passing them to Serializer
     * together with their class.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as PromoBlockItemState
        parcel.writeString(`object`.description)
        parcel.writeString(`object`.duration)
        parcel.writeString(`object`.imageUrl)
        parcel.writeString(`object`.landImageUrl)
        Serializer.write(parcel, `object`.mainShield, BeerkaShieldState::class.java)
        parcel.writeString(`object`.title)
        parcel.writeString(`object`.titleColor)
        Serializer.write(parcel, `object`.titleImage, TitleImage::class.java)
        Serializer.writeStringArray(parcel, `object`.tones)
    }

    /**
     * Copies the strings by plain assignment, since String is immutable. The two nested objects
     * and the tones array go through Copier with their class.
     */
    override fun clone(`object`: Any): PromoBlockItemState {
        `object` as PromoBlockItemState
        val clone = PromoBlockItemState()
        clone.description = `object`.description
        clone.duration = `object`.duration
        clone.imageUrl = `object`.imageUrl
        clone.landImageUrl = `object`.landImageUrl
        clone.mainShield = Copier.cloneObject(BeerkaShieldState::class.java, `object`.mainShield)
        clone.title = `object`.title
        clone.titleColor = `object`.titleColor
        clone.titleImage = Copier.cloneObject(TitleImage::class.java, `object`.titleImage)
        clone.tones = Copier.cloneArray(`object`.tones, String::class.java)
        return clone
    }
}
