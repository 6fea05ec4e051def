/*
 * Maps LiveStreamContentTitle, a title string and a title_image array of ContentCardTitleImage,
 * through the ObjectMap contract: creation, cloning, equality, hashing, Parcel transfer and
 * reading from Jackson. Both Parcel methods put title first and the array second, and the JSON
 * keys equal the property names exactly, underscore included. Each method casts its untyped
 * argument first, so any other type throws ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ContentCardTitleImage
import ru.valvonex.models.content.LiveStreamContentTitle

class LiveStreamContentTitleObjectMap : ObjectMap<LiveStreamContentTitle> {
    override fun getCurrentVersion(): Int = -245030285

    override fun getFieldsParameter(): String? = null

    override fun create(): LiveStreamContentTitle = LiveStreamContentTitle()

    override fun clone(`object`: Any): LiveStreamContentTitle {
        `object` as LiveStreamContentTitle
        val cloneObject = LiveStreamContentTitle()
        cloneObject.title = `object`.title
        // The array goes through Copier with its element class, while title is assigned directly.
        cloneObject.title_image = Copier.cloneArray(`object`.title_image, ContentCardTitleImage::class.java)

        return cloneObject
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
       lhs as LiveStreamContentTitle
       rhs as LiveStreamContentTitle
       // title uses Objects.equals and title_image uses element-wise contentEquals; hashCode below
       // uses the matching Objects.hashCode and Arrays.hashCode, so equal titles hash alike.
       return java.util.Objects.equals(lhs.title, rhs.title)
       && lhs.title_image.contentEquals(rhs.title_image)
    }

    override fun hashCode(`object`: BaseValue): Int {
       `object` as LiveStreamContentTitle
       var result = 1
       result = 31 * result + java.util.Objects.hashCode(`object`.title)
       // With both fields null each step adds 0, so the hash is 31 * (31 * 1 + 0) + 0 = 961.
       result = 31 * result + java.util.Arrays.hashCode(`object`.title_image)
       return result
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as LiveStreamContentTitle
        `object`.title = parcel.readString()
        // Read order must match write: the title string, then the array.
        `object`.title_image = Serializer.readArray(parcel, ContentCardTitleImage::class.java)
    }

    override fun read(fieldName: String, `object`: Any, jp: JsonParser, context: JsonNode): Boolean {
        `object` as LiveStreamContentTitle
        var found = true
        // Only "title" and "title_image" are recognised, and the snake-case key has to match the
        // incoming JSON exactly; any other name returns false and changes nothing.
        when (fieldName) {
            "title" -> {
                `object`.title = jp.valueAsString
            }
            "title_image" -> {
                `object`.title_image = JacksonJsoner.readArray(jp, context, ContentCardTitleImage::class.java)
            }
            else -> found = false
        }
        return found
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as LiveStreamContentTitle
        parcel.writeString(`object`.title)
        // The array follows the title, which is the position read(Parcel) expects it at.
        Serializer.writeArray(parcel, `object`.title_image, ContentCardTitleImage::class.java)
    }

    /**
     * The returned array holds only nulls; a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LiveStreamContentTitle>(size)
}
