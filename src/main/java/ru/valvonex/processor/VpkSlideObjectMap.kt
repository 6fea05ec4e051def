/*
 * Converts VpkSlide values to and from JSON and a Parcel, makes copies of them, and compares and
 * hashes them over fourteen properties. The keyed read handles one JSON key per call, choosing a
 * parse helper by type: strings, integers, booleans, an enum, nested objects and arrays. The
 * Parcel write and read go through the same fourteen properties in the same fixed order, and that
 * order is the only thing that lines up the two sides. The JSON key background_img is stored in
 * the property backgroundUrl, and every method here uses that property name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Control
import ru.valvonex.models.SuperVpkSlideType
import ru.valvonex.models.popupnotification.VpkIcon
import ru.valvonex.models.popupnotification.VpkImage
import ru.valvonex.models.popupnotification.VpkOptions
import ru.valvonex.models.popupnotification.VpkSlide

class VpkSlideObjectMap : ObjectMap<VpkSlide> {
    override fun getCurrentVersion(): Int = -1296405421

    /**
     * Lists the fourteen keys accepted by the keyed read, in alphabetical order, as one
     * comma-separated string.
     */
    override fun getFieldsParameter(): String =
        "background_icon,background_img,buttons,max_length,max_number,max_text,min_text,options,randomize_enabled,required,slide_type,subtitle,text,title"

    override fun create(): VpkSlide = VpkSlide()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<VpkSlide>(size)

    /**
     * Returns false for an unknown key and leaves the slide unchanged; true means the value under
     * the parser was consumed into one property.
     */
    override fun read(key: String, o: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val obj = o as VpkSlide
        return when (key) {
            "background_icon" -> {
                obj.backgroundIcon = JacksonJsoner.readObject(jp, node, VpkIcon::class.java)
                true
            }

            "background_img" -> {
                // The key background_img fills backgroundUrl, parsed as a VpkImage object rather
                // than as a plain string.
                obj.backgroundUrl = JacksonJsoner.readObject(jp, node, VpkImage::class.java)
                true
            }

            "buttons" -> {
                obj.buttons = JacksonJsoner.readArray(jp, node, Control::class.java)
                true
            }

            "max_length" -> {
                // max_length and max_number are both parsed with tryParseInteger, and Parcel
                // stores them with plain readInt and writeInt.
                obj.maxLength = JacksonJsoner.tryParseInteger(jp)
                true
            }

            "max_number" -> {
                obj.maxNumber = JacksonJsoner.tryParseInteger(jp)
                true
            }

            "max_text" -> {
                obj.maxText = jp.valueAsString
                true
            }

            "min_text" -> {
                obj.minText = jp.valueAsString
                true
            }

            "options" -> {
                obj.options = JacksonJsoner.readArray(jp, node, VpkOptions::class.java)
                true
            }

            "randomize_enabled" -> {
                // Both flags, randomize_enabled and required, go through tryParseBoolean.
                obj.randomizeEnabled = JacksonJsoner.tryParseBoolean(jp)
                true
            }

            "required" -> {
                obj.required = JacksonJsoner.tryParseBoolean(jp)
                true
            }

            "slide_type" -> {
                // readEnum receives the enum class and the token's raw text, so the enum constant
                // is chosen by that string.
                obj.slideType = JacksonJsoner.readEnum(SuperVpkSlideType::class.java, jp.valueAsString)
                true
            }

            "subtitle" -> {
                obj.subtitle = jp.valueAsString
                true
            }

            "text" -> {
                obj.text = jp.valueAsString
                true
            }

            "title" -> {
                obj.title = jp.valueAsString
                true
            }

            else -> false
        }
    }

    /**
     * Must mirror write field for field; the parcel is positional, so adding a property means
     * adding it at the same position in both methods.
     */
    override fun read(o: Any, parcel: Parcel) {
        val obj = o as VpkSlide
        obj.backgroundIcon = Serializer.read(parcel, VpkIcon::class.java)
        obj.backgroundUrl = Serializer.read(parcel, VpkImage::class.java)
        obj.buttons = Serializer.readArray(parcel, Control::class.java)
        obj.maxLength = parcel.readInt()
        obj.maxNumber = parcel.readInt()
        obj.maxText = parcel.readString()
        obj.minText = parcel.readString()
        obj.options = Serializer.readArray(parcel, VpkOptions::class.java)
        obj.randomizeEnabled = parcel.readBoolean()
        obj.required = parcel.readBoolean()
        // The slide type uses Serializer.readEnum, which pairs with the Serializer.writeEnum call
        // in write.
        obj.slideType = Serializer.readEnum(parcel, SuperVpkSlideType::class.java)
        obj.subtitle = parcel.readString()
        obj.text = parcel.readString()
        obj.title = parcel.readString()
    }

    /**
     * Writes the stored format in this order: icon, image, buttons, the two int limits, the max
     * and min texts, options, the two flags, slide type, subtitle, text, title.
     */
    override fun write(o: Any, parcel: Parcel) {
        val obj = o as VpkSlide
        Serializer.write(parcel, obj.backgroundIcon, VpkIcon::class.java)
        Serializer.write(parcel, obj.backgroundUrl, VpkImage::class.java)
        Serializer.writeArray(parcel, obj.buttons, Control::class.java)
        parcel.writeInt(obj.maxLength)
        parcel.writeInt(obj.maxNumber)
        parcel.writeString(obj.maxText)
        parcel.writeString(obj.minText)
        Serializer.writeArray(parcel, obj.options, VpkOptions::class.java)
        parcel.writeBoolean(obj.randomizeEnabled)
        parcel.writeBoolean(obj.required)
        Serializer.writeEnum(parcel, obj.slideType)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.text)
        parcel.writeString(obj.title)
    }

    /**
     * Nested icon and image, and the buttons and options arrays, are copied through Copier; the
     * slide type constant, numbers, flags and strings are assigned directly.
     */
    override fun clone(o: Any): VpkSlide {
        val obj = o as VpkSlide
        return VpkSlide().also {
            it.backgroundIcon = Copier.cloneObject(VpkIcon::class.java, obj.backgroundIcon)
            it.backgroundUrl = Copier.cloneObject(VpkImage::class.java, obj.backgroundUrl)
            it.buttons = Copier.cloneArray(obj.buttons, Control::class.java)
            it.maxLength = obj.maxLength
            it.maxNumber = obj.maxNumber
            it.maxText = obj.maxText
            it.minText = obj.minText
            it.options = Copier.cloneArray(obj.options, VpkOptions::class.java)
            it.randomizeEnabled = obj.randomizeEnabled
            it.required = obj.required
            it.slideType = obj.slideType
            it.subtitle = obj.subtitle
            it.text = obj.text
            it.title = obj.title
        }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val obj = value as VpkSlide
        val obj1 = o as VpkSlide
        // The buttons and options arrays are compared with Arrays.equals, element by element; all
        // other properties use ==, which calls equals and accepts two nulls.
        return obj.backgroundIcon == obj1.backgroundIcon &&
                obj.backgroundUrl == obj1.backgroundUrl &&
                Arrays.equals(obj.buttons, obj1.buttons) &&
                obj.maxLength == obj1.maxLength &&
                obj.maxNumber == obj1.maxNumber &&
                obj.maxText == obj1.maxText &&
                obj.minText == obj1.minText &&
                Arrays.equals(obj.options, obj1.options) &&
                obj.randomizeEnabled == obj1.randomizeEnabled &&
                obj.required == obj1.required &&
                obj.slideType == obj1.slideType &&
                obj.subtitle == obj1.subtitle &&
                obj.text == obj1.text &&
                obj.title == obj1.title
    }

    /**
     * Hashes the fourteen properties that equals compares, in the same order, with multiplier 31;
     * null objects and null arrays add 0.
     */
    override fun hashCode(value: BaseValue): Int {
        val obj = value as VpkSlide
        var hash = 1
        hash = 31 * hash + Objects.hashCode(obj.backgroundIcon)
        hash = 31 * hash + Objects.hashCode(obj.backgroundUrl)
        hash = 31 * hash + Arrays.hashCode(obj.buttons)
        // A null limit adds 0; otherwise the int value itself is added.
        hash = 31 * hash + (obj.maxLength?.toInt() ?: 0)
        hash = 31 * hash + (obj.maxNumber?.toInt() ?: 0)
        hash = 31 * hash + Objects.hashCode(obj.maxText)
        hash = 31 * hash + Objects.hashCode(obj.minText)
        hash = 31 * hash + Arrays.hashCode(obj.options)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false, so a
        // true flag adds 1231.
        hash = 31 * hash + if (obj.randomizeEnabled) 1231 else 1237
        hash = 31 * hash + if (obj.required) 1231 else 1237
        hash = 31 * hash + Objects.hashCode(obj.slideType)
        hash = 31 * hash + Objects.hashCode(obj.subtitle)
        hash = 31 * hash + Objects.hashCode(obj.text)
        hash = 31 * hash + Objects.hashCode(obj.title)
        return hash
    }
}
