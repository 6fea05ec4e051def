/*
 * Maps BlocksCarouselItem to and from Parcel and JSON, and gives copying, equality and hashing
 * over its nine fields. Ints and the title string go straight to Parcel. Enums, the nested
 * GrootParams and Image objects, the string map and the string array go through Serializer, Copier
 * and JacksonJsoner helpers. write and read follow one shared field order. getFieldsParameter
 * lists the handled JSON keys, including names inside groot_params and image.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.GrootParams
import ru.valvonex.models.content.Image
import ru.valvonex.models.pages.BlocksCarouselItem
import ru.valvonex.models.pages.BlocksCarouselItemType

class BlocksCarouselItemObjectMap : ObjectMap<BlocksCarouselItem> {
    override fun create(): Any = BlocksCarouselItem()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BlocksCarouselItem>(size)

    /**
     * Positional format: each enum, nested object, map and array is written by a Serializer call
     * that read mirrors with the matching Serializer read. Any reordering must be made on both
     * sides.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val sourceObject = obj as BlocksCarouselItem
        Serializer.writeEnum(parcel, sourceObject.action)
        Serializer.write(parcel, sourceObject.groot_params, GrootParams::class.java)
        parcel.writeInt(sourceObject.id)
        Serializer.write(parcel, sourceObject.image, Image::class.java)
        Serializer.writeStringMap(parcel, sourceObject.request_params)
        Serializer.writeStringArray(parcel, sourceObject.subtitle)
        parcel.writeString(sourceObject.title)
        Serializer.writeEnum(parcel, sourceObject.type)
        parcel.writeInt(sourceObject.version)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val destinationObject = `object` as BlocksCarouselItem
        // Values come back in the order write emitted them. The enum and nested-object reads
        // receive their concrete class, so the helper knows which type to build.
        destinationObject.action = Serializer.readEnum(
            parcel,
            Action::class.java
        ) as Action?
        destinationObject.groot_params = Serializer.read(
            parcel,
            GrootParams::class.java
        ) as GrootParams?
        destinationObject.id = parcel.readInt()
        destinationObject.image = Serializer.read(
            parcel,
            Image::class.java
        ) as Image?
        destinationObject.request_params = Serializer.readStringMap(parcel)
        destinationObject.subtitle = Serializer.readStringArray(parcel)
        destinationObject.title = parcel.readString()
        destinationObject.type = Serializer.readEnum(
            parcel,
            BlocksCarouselItemType::class.java
        ) as BlocksCarouselItemType?
        destinationObject.version = parcel.readInt()
    }

    /**
     * Builds a separate BlocksCarouselItem. Enums and strings are shared, nested objects pass
     * through Copier.cloneObject with their class, and the string array passes through
     * Copier.cloneArray.
     */
    override fun clone(obj: Any): Any {
        val sourceObject = obj as BlocksCarouselItem
        val clonedObj = BlocksCarouselItem()
        clonedObj.action = sourceObject.action
        clonedObj.groot_params = Copier.cloneObject(
            GrootParams::class.java,
            sourceObject.groot_params
        ) as GrootParams?
        clonedObj.id = sourceObject.id
        clonedObj.image = Copier.cloneObject(Image::class.java, sourceObject.image) as Image?
        clonedObj.request_params = sourceObject.request_params?.let { HashMap<String, String>(it) }
        clonedObj.subtitle = Copier.cloneArray(
            sourceObject.subtitle,
            String::class.java
        ) as Array<String>?
        clonedObj.title = sourceObject.title
        clonedObj.type = sourceObject.type
        clonedObj.version = sourceObject.version
        return clonedObj
    }

    /**
     * Compares all nine fields. request_params uses Map equality, so two maps with the same
     * entries match whatever their implementation class or insertion order. subtitle is compared
     * by content rather than identity.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val sourceObject = value1 as BlocksCarouselItem
        val destinationObject = value2 as BlocksCarouselItem
        return Objects.equals(sourceObject.action, destinationObject.action)
                && Objects.equals(sourceObject.groot_params, destinationObject.groot_params)
                && sourceObject.id == destinationObject.id
                && Objects.equals(sourceObject.image, destinationObject.image)
                && Objects.equals(sourceObject.request_params, destinationObject.request_params)
                && sourceObject.subtitle.contentEquals(destinationObject.subtitle)
                && Objects.equals(sourceObject.title, destinationObject.title)
                && Objects.equals(sourceObject.type, destinationObject.type)
                && sourceObject.version == destinationObject.version
    }

    /**
     * Folds the fields in the same order as equals. With a null action the value starts at 31, and
     * a null groot_params then makes it 31 * 31 + 0 = 961.
     */
    override fun hashCode(value: BaseValue): Int {
        val sourceObject = value as BlocksCarouselItem
        var result = 31 + Objects.hashCode(sourceObject.action)
        result = result * 31 + Objects.hashCode(sourceObject.groot_params)
        result = result * 31 + sourceObject.id
        result = result * 31 + Objects.hashCode(sourceObject.image)
        result = result * 31 + Objects.hashCode(sourceObject.request_params)
        result = result * 31 + sourceObject.subtitle.contentHashCode()
        result = result * 31 + Objects.hashCode(sourceObject.title)
        result = result * 31 + Objects.hashCode(sourceObject.type)
        return result * 31 + sourceObject.version
    }

    /**
     * Keys are the JSON names and match the property names, snake_case ones such as groot_params
     * and request_params included. Unrecognised keys return false and leave the object unchanged.
     */
    override fun read(name: String, obj: Any, jsonParser: JsonParser, jsonNode: JsonNode): Boolean {
        val destinationObject = obj as BlocksCarouselItem
        when (name) {
            "title" -> {
                destinationObject.title = jsonParser.valueAsString
                return true
            }

            "subtitle" -> {
                destinationObject.subtitle = JacksonJsoner.readArray(
                    jsonParser,
                    jsonNode,
                    String::class.java
                ) as Array<String>?
                return true
            }

            "type" -> {
                // Enum fields are resolved from the current value's text through readEnum, using
                // the target enum class.
                destinationObject.type = JacksonJsoner.readEnum(
                    BlocksCarouselItemType::class.java,
                    jsonParser.valueAsString
                ) as BlocksCarouselItemType?
                return true
            }

            "groot_params" -> {
                destinationObject.groot_params = JacksonJsoner.readObject(
                    jsonParser,
                    jsonNode,
                    GrootParams::class.java
                ) as GrootParams?
                return true
            }

            "action" -> {
                destinationObject.action = JacksonJsoner.readEnum(
                    Action::class.java,
                    jsonParser.valueAsString
                ) as Action?
                return true
            }

            "version" -> {
                destinationObject.version = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }

            "image" -> {
                destinationObject.image = JacksonJsoner.readObject(
                    jsonParser,
                    jsonNode,
                    Image::class.java
                ) as Image?
                return true
            }

            "id" -> {
                destinationObject.id = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }

            "request_params" -> {
                // request_params is read by readStringMap from the parser alone, without the
                // JsonNode that the object and array cases receive.
                destinationObject.request_params = JacksonJsoner.readStringMap(jsonParser)
                return true
            }
        }
        return false
    }

    /**
     * Comma-separated key list. Dotted entries such as groot_params.ui_id-ui_type pair a nested
     * property with hyphen-separated names from inside it.
     */
    override fun getFieldsParameter(): String? =
        "action,id,request_params,subtitle,title,type,version,groot_params.ui_id-ui_type,image.content_format-id-path-type-url"

    override fun getCurrentVersion(): Int = -1847291278
}
