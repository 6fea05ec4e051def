/*
 * Converts BasicPageBlock objects to and from a binary Parcel and a JSON field stream, and also
 * makes copies, compares and hashes them, and creates new instances or arrays. The Parcel read and
 * write methods move sixteen fields by position in one fixed order, so a field must be added,
 * removed or moved in both at once. The JSON reader instead takes one snake_case key per call.
 * Nested objects, arrays, the string map and the enum go through the Serializer, JacksonJsoner and
 * Copier helpers. The items field holds further BasicPageBlocks, so one block can contain others.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.HashMap
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootDetails
import ru.valvonex.models.GrootParams
import ru.valvonex.models.content.Branding
import ru.valvonex.models.papirus.PapirusBaseImage
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType

/**
 * Each method takes Any or BaseValue and casts it to BasicPageBlock first, so any other type fails
 * with a ClassCastException before a field is touched.
 */
class BasicPageBlockObjectMap : ObjectMap<BasicPageBlock> {
    /**
     * Fills an existing instance, such as one from create, with values taken in exactly the order
     * write puts them; a change of order in only one of the two methods shifts every later value
     * onto the wrong field.
     */
    override fun read(objectValue: Any, parcel: Parcel) {
        val `object` = objectValue as BasicPageBlock
        `object`.branding = Serializer.read(parcel, Branding::class.java)
        `object`.explanationImage = Serializer.read(parcel, PapirusBaseImage::class.java)
        `object`.grootDetails = Serializer.read(parcel, GrootDetails::class.java)
        `object`.grootIdentifier = parcel.readString()
        `object`.grootParams = Serializer.read(parcel, GrootParams::class.java)
        `object`.hru = parcel.readString()
        `object`.hydraBlockLogic = parcel.readString()
        `object`.id = parcel.readInt()
        `object`.isEmpty = parcel.readBoolean()
        // items is read as an array of BasicPageBlock, so a parcel can carry blocks nested inside
        // blocks.
        `object`.items = Serializer.readArray(parcel, BasicPageBlock::class.java)
        `object`.limit = parcel.readInt()
        `object`.requestParams = Serializer.readStringMap(parcel)
        `object`.subtitle = Serializer.readStringArray(parcel)
        `object`.title = parcel.readString()
        `object`.type = Serializer.readEnum(parcel, BasicPageBlockType::class.java)
        `object`.version = parcel.readInt()
    }

    /**
     * Called once per JSON key: fieldName is the key, and jp and tree give its value. The method
     * returns true once it has stored a listed key, for example explanation_image into
     * explanationImage, and returns false for any other key without changing the object.
     */
    override fun read(fieldName: String, objectValue: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val `object` = objectValue as BasicPageBlock
        when (fieldName) {
            "branding" -> `object`.branding = JacksonJsoner.readObject(jp, tree, Branding::class.java)
            "explanation_image" -> `object`.explanationImage = JacksonJsoner.readObject(jp, tree, PapirusBaseImage::class.java)
            "groot_details" -> `object`.grootDetails = JacksonJsoner.readObject(jp, tree, GrootDetails::class.java)
            "groot_identifier" -> `object`.grootIdentifier = jp.valueAsString
            "groot_params" -> `object`.grootParams = JacksonJsoner.readObject(jp, tree, GrootParams::class.java)
            "hru" -> `object`.hru = jp.valueAsString
            "hydra_block_logic" -> `object`.hydraBlockLogic = jp.valueAsString
            "id" -> `object`.id = JacksonJsoner.tryParseInteger(jp)
            "is_empty" -> `object`.isEmpty = JacksonJsoner.tryParseBoolean(jp)
            "items" -> `object`.items = JacksonJsoner.readArray(jp, tree, BasicPageBlock::class.java)
            "limit" -> `object`.limit = JacksonJsoner.tryParseInteger(jp)
            "request_params" -> `object`.requestParams = JacksonJsoner.readStringMap(jp)
            "subtitle" -> `object`.subtitle = JacksonJsoner.readArray(jp, tree, String::class.java)
            "title" -> `object`.title = jp.valueAsString
            "type" -> `object`.type = JacksonJsoner.readEnum(BasicPageBlockType::class.java, jp.valueAsString)
            "version" -> `object`.version = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }
        return true
    }

    /**
     * Builds a new block. Nested objects and the two arrays are copied through Copier, and the
     * request map is copied into a new HashMap. Strings, numbers, the flag and the enum are
     * assigned directly.
     */
    override fun clone(objectValue: Any): Any {
        val `object` = objectValue as BasicPageBlock
        val clone = BasicPageBlock()
        clone.branding = Copier.cloneObject(Branding::class.java, `object`.branding)
        clone.explanationImage = Copier.cloneObject(PapirusBaseImage::class.java, `object`.explanationImage)
        clone.grootDetails = Copier.cloneObject(GrootDetails::class.java, `object`.grootDetails)
        clone.grootIdentifier = `object`.grootIdentifier
        clone.grootParams = Copier.cloneObject(GrootParams::class.java, `object`.grootParams)
        clone.hru = `object`.hru
        clone.hydraBlockLogic = `object`.hydraBlockLogic
        clone.id = `object`.id
        clone.isEmpty = `object`.isEmpty
        clone.items = Copier.cloneArray(`object`.items, BasicPageBlock::class.java)
        clone.limit = `object`.limit
        // The copy constructor gives the clone its own map with the same entries; it throws if the
        // source map is null.
        clone.requestParams = HashMap(`object`.requestParams)
        clone.subtitle = Copier.cloneArray(`object`.subtitle, String::class.java)
        clone.title = `object`.title
        clone.type = `object`.type
        clone.version = `object`.version
        return clone
    }

    override fun create(): Any {
        return BasicPageBlock()
    }

    /**
     * Creates a real BasicPageBlock array with every slot null, then casts it to Array<Any?> to
     * fit the interface.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BasicPageBlock>(size) as Array<Any?>
    }

    /**
     * Two blocks are equal only when all sixteen fields match. items and subtitle are compared
     * element by element with Arrays.equals, and the other fields use Objects.equals or ==, which
     * treat two nulls as equal.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        val lhsObject = lhs as BasicPageBlock
        val rhsObject = rhs as BasicPageBlock
        return Objects.equals(lhsObject.branding, rhsObject.branding) &&
                Objects.equals(lhsObject.explanationImage, rhsObject.explanationImage) &&
                Objects.equals(lhsObject.grootDetails, rhsObject.grootDetails) &&
                Objects.equals(lhsObject.grootIdentifier, rhsObject.grootIdentifier) &&
                Objects.equals(lhsObject.grootParams, rhsObject.grootParams) &&
                Objects.equals(lhsObject.hru, rhsObject.hru) &&
                Objects.equals(lhsObject.hydraBlockLogic, rhsObject.hydraBlockLogic) &&
                lhsObject.id == rhsObject.id &&
                lhsObject.isEmpty == rhsObject.isEmpty &&
                Arrays.equals(lhsObject.items, rhsObject.items) &&
                lhsObject.limit == rhsObject.limit &&
                Objects.equals(lhsObject.requestParams, rhsObject.requestParams) &&
                Arrays.equals(lhsObject.subtitle, rhsObject.subtitle) &&
                Objects.equals(lhsObject.title, rhsObject.title) &&
                Objects.equals(lhsObject.type, rhsObject.type) &&
                lhsObject.version == rhsObject.version
    }

    override fun getCurrentVersion(): Int {
        return -665126599
    }

    /**
     * Lists the JSON keys of all sixteen fields, comma separated, in the same order the other
     * methods use.
     */
    override fun getFieldsParameter(): String {
        return "branding,explanation_image,groot_details,groot_identifier,groot_params,hru,hydra_block_logic,id,is_empty,items,limit,request_params,subtitle,title,type,version"
    }

    /**
     * Uses the usual 31-multiplier hash over the same fields as equals, so equal blocks get equal
     * hashes. Each step computes result = 31 * result + fieldHash, and Int overflow wraps around.
     */
    override fun hashCode(value: BaseValue): Int {
        val `object` = value as BasicPageBlock
        var result = 1
        result = 31 * result + Objects.hashCode(`object`.branding)
        result = 31 * result + Objects.hashCode(`object`.explanationImage)
        result = 31 * result + Objects.hashCode(`object`.grootDetails)
        result = 31 * result + Objects.hashCode(`object`.grootIdentifier)
        result = 31 * result + Objects.hashCode(`object`.grootParams)
        result = 31 * result + Objects.hashCode(`object`.hru)
        result = 31 * result + Objects.hashCode(`object`.hydraBlockLogic)
        // id is added as its own value, which is what Integer.hashCode gives, so it matches the
        // boxed hashing of limit and version.
        result = 31 * result + `object`.id
        result = 31 * result + Objects.hashCode(`object`.isEmpty)
        result = 31 * result + Arrays.hashCode(`object`.items)
        result = 31 * result + Objects.hashCode(`object`.limit)
        result = 31 * result + Objects.hashCode(`object`.requestParams)
        result = 31 * result + Arrays.hashCode(`object`.subtitle)
        result = 31 * result + Objects.hashCode(`object`.title)
        result = 31 * result + Objects.hashCode(`object`.type)
        result = 31 * result + Objects.hashCode(`object`.version)
        return result
    }

    /**
     * Writes in the order read expects. Nested objects, arrays, the map and the enum go through
     * Serializer, and strings, ints and the flag go straight to the Parcel.
     */
    override fun write(objectValue: Any, parcel: Parcel) {
        val `object` = objectValue as BasicPageBlock
        Serializer.write(parcel, `object`.branding, Branding::class.java)
        Serializer.write(parcel, `object`.explanationImage, PapirusBaseImage::class.java)
        Serializer.write(parcel, `object`.grootDetails, GrootDetails::class.java)
        parcel.writeString(`object`.grootIdentifier)
        Serializer.write(parcel, `object`.grootParams, GrootParams::class.java)
        parcel.writeString(`object`.hru)
        parcel.writeString(`object`.hydraBlockLogic)
        parcel.writeInt(`object`.id)
        parcel.writeBoolean(`object`.isEmpty)
        Serializer.writeArray(parcel, `object`.items, BasicPageBlock::class.java)
        parcel.writeInt(`object`.limit)
        Serializer.writeStringMap(parcel, `object`.requestParams)
        Serializer.writeStringArray(parcel, `object`.subtitle)
        parcel.writeString(`object`.title)
        Serializer.writeEnum(parcel, `object`.type)
        parcel.writeInt(`object`.version)
    }
}
