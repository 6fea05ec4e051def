/*
 * Maps FavouriteInSvodBlock between a positional Parcel stream, JSON read one field name at a
 * time, and in-memory copies with value equality. Parcel restoration runs create() for an empty
 * instance and then read(object, parcel), which hands off to readParcel in the companion. write
 * emits the same four fields in the same order that readParcel consumes them. The nested
 * backgroundImage goes through Serializer, JacksonJsoner and Copier with LandingImage's class,
 * while the two strings and the boolean are handled directly.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.screen.state.unsubscription.discover.FavouriteInSvodBlock

@StabilityInferred(parameters = 0)
class FavouriteInSvodBlockObjectMap : ObjectMap<FavouriteInSvodBlock> {
    /**
     * Field order here is the stream format: backgroundImage, buttonCaption, isVisible, title. It
     * must match readParcel exactly, or every later field is read from the wrong position.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val value = `object` as FavouriteInSvodBlock
        Serializer.write(parcel, value.backgroundImage, LandingImage::class.java)
        parcel.writeString(value.buttonCaption)
        parcel.writeBoolean(value.isVisible)
        parcel.writeString(value.title)
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<FavouriteInSvodBlock>(length)
    }

    override fun create(): Any {
        return FavouriteInSvodBlock()
    }

    override fun read(`object`: Any, parcel: Parcel) {
        readParcel((`object` as FavouriteInSvodBlock), parcel)
    }

    /**
     * Returns true when fieldName is one of the four known names and the value was assigned. Any
     * other name leaves the object untouched and returns false.
     */
    override fun read(fieldName: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        val value = value as FavouriteInSvodBlock
        var match = true
        when (fieldName) {
            "backgroundImage" -> value.backgroundImage =
                JacksonJsoner.readObject(jp, node, LandingImage::class.java) as LandingImage?
            "buttonCaption" -> value.buttonCaption = jp.valueAsString
            "isVisible" -> value.isVisible = JacksonJsoner.tryParseBoolean(jp)
            "title" -> value.title = jp.valueAsString
            else -> match = false
        }
        return match
    }

    public override fun clone(`object`: Any): Any {
        val clone = FavouriteInSvodBlock()
        val value = `object` as FavouriteInSvodBlock
        // Only the image is passed to Copier with its class. The strings are assigned directly,
        // which shares them, and Kotlin strings cannot be changed; the boolean is copied by value.
        clone.backgroundImage = Copier.cloneObject(LandingImage::class.java, value.backgroundImage) as LandingImage?
        clone.buttonCaption = value.buttonCaption
        clone.isVisible = value.isVisible
        clone.title = value.title
        return clone
    }

    public override fun getCurrentVersion(): Int {
        return -1013740493
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun equals(`object`: BaseValue, other: Any): Boolean {
        val value = `object` as FavouriteInSvodBlock
        val value3 = other as FavouriteInSvodBlock
        return Objects.equals(value.backgroundImage, value3.backgroundImage) &&
                Objects.equals(value.buttonCaption, value3.buttonCaption) &&
                value.isVisible == value3.isVisible &&
                Objects.equals(value.title, value3.title)
    }

    public override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as FavouriteInSvodBlock
        // Starts at 31 and folds in each field with 31 * result, adding 1231 for a true boolean
        // and 1237 for a false one. With every reference null and isVisible false the steps are
        // 31, 961, 31028, 961868.
        var result2 = 31 + Objects.hashCode(value.backgroundImage)
        result2 = 31 * result2 + Objects.hashCode(value.buttonCaption)
        result2 = 31 * result2 + (if (value.isVisible) 1231 else 1237)
        result2 = 31 * result2 + Objects.hashCode(value.title)
        return result2
    }

    companion object {
        private fun readParcel(value: FavouriteInSvodBlock, parcel: Parcel) {
            value.backgroundImage = Serializer.read(
                parcel,
                LandingImage::class.java
            ) as LandingImage?
            value.buttonCaption = parcel.readString()
            value.isVisible = parcel.readBoolean()
            value.title = parcel.readString()
        }
    }
}
