/*
 * Converts a Block between JSON, a binary Parcel and copies, covering fourteen fields. These are
 * arrays of Branding, BlocksCarouselItem and String, nested SimpleImagePath and GrootParams
 * objects, a BlockType enum, two maps, ints, strings and a boolean. Nested objects, arrays and the
 * enum are delegated to Serializer for the Parcel, to JacksonJsoner for JSON and to Copier for
 * copies. groot_details, a map from String to arbitrary values, is handled inline on the Parcel
 * with its own size prefix and a class tag per entry. read(o, parcel) and write must process the
 * fields in the same alphabetical order, and equals and hashCode cover all fourteen fields.
 */
package ru.valvonex.processor

import android.util.Log
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.models.SimpleImagePath
import ru.valvonex.models.content.Branding
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.pages.BlocksCarouselItem

class BlockObjectMap : ObjectMap<Block> {
    override fun read(o: Any, parcel: Parcel) {
        val block = o as Block
        block.branding = Serializer.readArray(parcel, Branding::class.java) as Array<Branding>?
        block.explanation_image = Serializer.read(parcel, SimpleImagePath::class.java) as SimpleImagePath?
        // a size of -25 marks a null map
        val size = parcel.readInt()
        var map: HashMap<String, Any>? = null
        if (size != -25) {
            // Any failure while reading the entries is logged under the tag serializer and leaves
            // groot_details null instead of propagating.
            try {
                // The map is presized with the entry count that write stored.
                val map1 = HashMap<String, Any>(size)
                for (i in 0 until size) {
                    val c = Serializer.readClass(parcel, Any::class.java)
                    // Each entry is laid out as class tag, then key, then value. The tag read just
                    // above tells readPrimitive how to decode the value, and Kotlin evaluates the
                    // key argument before the value, which matches that order.
                    map1[parcel.readString()] = Serializer.readPrimitive(parcel, c)
                }
                map = map1
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.e("serializer", "readStringMap: " + e.message)
            }
        }
        block.groot_details = map
        block.groot_params = Serializer.read(parcel, GrootParams::class.java) as GrootParams?
        block.id = parcel.readInt()
        block.items = Serializer.readArray(parcel, BlocksCarouselItem::class.java) as Array<BlocksCarouselItem>?
        block.limit = parcel.readInt()
        block.logic_name = parcel.readString()
        block.request_params = Serializer.readStringMap(parcel)
        block.subtitle = Serializer.readStringArray(parcel)
        block.subtitle_place_up = parcel.readBoolean()
        block.title = parcel.readString()
        block.type = Serializer.readEnum(parcel, BlockType::class.java) as BlockType?
        block.version = parcel.readInt()
    }

    /**
     * Keys map one-to-one onto fields. type is resolved from its string through readEnum, and
     * subtitle arrives as a JSON array of strings. Returns false for any other key.
     */
    override fun read(s: String?, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val block = o as Block
        when (s) {
            "branding" -> block.branding = JacksonJsoner.readArray(parser, node, Branding::class.java) as Array<Branding>?
            "explanation_image" -> block.explanation_image =
                JacksonJsoner.readObject(parser, node, SimpleImagePath::class.java) as SimpleImagePath?
            "groot_details" -> block.groot_details = JacksonJsoner.readObjectMap(parser)
            "groot_params" -> block.groot_params =
                JacksonJsoner.readObject(parser, node, GrootParams::class.java) as GrootParams?
            "id" -> block.id = JacksonJsoner.tryParseInteger(parser)
            "items" -> block.items =
                JacksonJsoner.readArray(parser, node, BlocksCarouselItem::class.java) as Array<BlocksCarouselItem>?
            "limit" -> block.limit = JacksonJsoner.tryParseInteger(parser)
            "logic_name" -> block.logic_name = parser.valueAsString
            "request_params" -> block.request_params = JacksonJsoner.readStringMap(parser)
            "subtitle" -> block.subtitle = JacksonJsoner.readArray(parser, node, String::class.java) as Array<String>?
            "subtitle_place_up" -> block.subtitle_place_up = JacksonJsoner.tryParseBoolean(parser)
            "title" -> block.title = parser.valueAsString
            "type" -> block.type = JacksonJsoner.readEnum(BlockType::class.java, parser.valueAsString) as BlockType?
            "version" -> block.version = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    /**
     * Arrays and nested objects go through Copier. The two maps are copied into new HashMaps,
     * which copies the entries but not the values they reference, so an Any value inside
     * groot_details stays shared with the source. A null map stays null.
     */
    override fun clone(o: Any): Any {
        val block = o as Block
        val block1 = Block()
        block1.branding =
            Copier.cloneArray(block.branding, Branding::class.java) as Array<Branding>?
        block1.explanation_image =
            Copier.cloneObject(SimpleImagePath::class.java, block.explanation_image) as SimpleImagePath?
        block1.groot_details = block.groot_details?.let { HashMap(it) }
        block1.groot_params =
            Copier.cloneObject(GrootParams::class.java, block.groot_params) as GrootParams?
        block1.id = block.id
        block1.items = Copier.cloneArray(block.items, BlocksCarouselItem::class.java) as Array<BlocksCarouselItem>?
        block1.limit = block.limit
        block1.logic_name = block.logic_name
        block1.request_params = block.request_params?.let { HashMap(it) }
        block1.subtitle = Copier.cloneArray(block.subtitle, String::class.java) as Array<String>?
        block1.subtitle_place_up = block.subtitle_place_up
        block1.title = block.title
        block1.type = block.type
        block1.version = block.version
        return block1
    }

    override fun create(): Any = Block()

    /**
     * The runtime array type is Block[], so the cast only widens the static type.
     */
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<Block>(i) as Array<Any?>

    override fun equals(value: BaseValue, o: Any): Boolean {
        val block = value as Block
        val block1 = o as Block
        // Arrays are compared element by element with Arrays.equals, because == on Kotlin arrays
        // compares references. Maps and nested objects use their own equals.
        return java.util.Arrays.equals(block.branding, block1.branding)
                && block.explanation_image == block1.explanation_image
                && block.groot_details == block1.groot_details
                && block.groot_params == block1.groot_params
                && block.id == block1.id
                && java.util.Arrays.equals(block.items, block1.items)
                && block.limit == block1.limit
                && block.logic_name == block1.logic_name
                && block.request_params == block1.request_params
                && java.util.Arrays.equals(block.subtitle, block1.subtitle)
                && block.subtitle_place_up == block1.subtitle_place_up
                && block.title == block1.title
                && block.type == block1.type
                && block.version == block1.version
    }

    override fun getCurrentVersion(): Int = 1072114657

    /**
     * Plain keys come first. Object and array fields appear only as dotted paths with
     * dash-separated subfields, such as groot_params.ui_id-ui_type, so each subfield they need
     * must be listed explicitly.
     */
    override fun getFieldsParameter(): String =
        "explanation_image.path,groot_details,id,limit,logic_name,request_params,subtitle,subtitle_place_up,title,type,version,branding.click_audit-id-link-px_audit,branding.files.content_format-url,groot_params.ui_id-ui_type,items.action-id-request_params-subtitle-title-type-version,items.groot_params.ui_id-ui_type,items.image.content_format-id-path-type-url"

    /**
     * Arrays are hashed by content with Arrays.hashCode, which gives 0 for null, matching the
     * element-wise equals. Ints are added as they are, and a null value throws at the !!.
     */
    override fun hashCode(value: BaseValue?): Int {
        val block = value as Block?
        var result = 31 + java.util.Arrays.hashCode(block!!.branding)
        result = 31 * result + if (block.explanation_image == null) 0 else block.explanation_image!!.hashCode()
        result = 31 * result + if (block.groot_details == null) 0 else block.groot_details!!.hashCode()
        result = 31 * result + if (block.groot_params == null) 0 else block.groot_params!!.hashCode()
        result = 31 * result + block.id
        result = 31 * result + java.util.Arrays.hashCode(block.items)
        result = 31 * result + block.limit
        result = 31 * result + if (block.logic_name == null) 0 else block.logic_name!!.hashCode()
        result = 31 * result + if (block.request_params == null) 0 else block.request_params!!.hashCode()
        result = 31 * result + java.util.Arrays.hashCode(block.subtitle)
        // 1231 and 1237 are the values that Boolean.hashCode gives for true and false.
        result = 31 * result + if (block.subtitle_place_up) 1231 else 1237
        result = 31 * result + if (block.title == null) 0 else block.title!!.hashCode()
        result = 31 * result + if (block.type == null) 0 else block.type!!.hashCode()
        result = 31 * result + block.version
        return result
    }

    override fun write(o: Any, parcel: Parcel) {
        val block = o as Block
        Serializer.writeArray(parcel, block.branding, Branding::class.java)
        Serializer.write(parcel, block.explanation_image, SimpleImagePath::class.java)
        val grootDetails = block.groot_details
        // The count doubles as the null marker, so an empty map writes 0 and reads back as an
        // empty map, while a null map reads back as null.
        parcel.writeInt(if (grootDetails == null) -25 else grootDetails.size)
        if (grootDetails != null) {
            // HashMap iteration order is not fixed, which does not matter because read rebuilds a
            // HashMap. Each entry's class tag is written before its key and value, and
            // writePrimitive uses the class returned by writeClass.
            for ((key, entryValue) in grootDetails) {
                val c = Serializer.writeClass(parcel, entryValue, Any::class.java)
                parcel.writeString(key)
                Serializer.writePrimitive(parcel, entryValue, c)
            }
        }
        Serializer.write(parcel, block.groot_params, GrootParams::class.java)
        parcel.writeInt(block.id)
        Serializer.writeArray(parcel, block.items, BlocksCarouselItem::class.java)
        parcel.writeInt(block.limit)
        parcel.writeString(block.logic_name)
        Serializer.writeStringMap(parcel, block.request_params)
        Serializer.writeStringArray(parcel, block.subtitle)
        parcel.writeBoolean(block.subtitle_place_up)
        parcel.writeString(block.title)
        Serializer.writeEnum(parcel, block.type)
        parcel.writeInt(block.version)
    }
}
