/*
 * Converts SportBroadcastObjectInfo, made of description, id, name, objectType and arrays of
 * ContentShield and SimpleImageUrl, to and from a Parcel and Jackson JSON. It also copies,
 * compares and hashes these objects. The Parcel methods handle the six fields by position in one
 * shared order. The JSON reader dispatches on keys, two of which, object_type and title_image, are
 * snake_case unlike their properties. getFieldsParameter returns exactly those two keys as a
 * comma-separated string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.promo.objectinfo.SportBroadcastObjectInfo

public class SportBroadcastObjectInfoObjectMap : ObjectMap<SportBroadcastObjectInfo> {

    override fun getFieldsParameter(): String? = "object_type,title_image"

    override fun getCurrentVersion(): Int = -1529954369

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<SportBroadcastObjectInfo>(count)

    override fun create(): SportBroadcastObjectInfo = SportBroadcastObjectInfo()

    override fun read(spobnf: Any, parcel: Parcel) {
        spobnf as SportBroadcastObjectInfo
        spobnf.description = parcel.readString()
        // id sits between two strings in the Parcel stream, so read and write must agree on its
        // position and its int type. Otherwise name and every later field are read from the wrong
        // place.
        spobnf.id = parcel.readInt()
        spobnf.name = parcel.readString()
        spobnf.objectType = parcel.readString()
        spobnf.shields = Serializer.readArray(parcel, ContentShield::class.java)
        spobnf.titleImage = Serializer.readArray(parcel, SimpleImageUrl::class.java)
    }

    override fun read(field: String, spobnf: Any, parser: JsonParser, node: JsonNode): Boolean {
        spobnf as SportBroadcastObjectInfo
        // A key outside the six returns false and leaves the object as it was; a repeated key
        // overwrites the earlier value.
        when (field) {
            "description" -> spobnf.description = parser.valueAsString
            "id" -> spobnf.id = JacksonJsoner.tryParseInteger(parser)
            "name" -> spobnf.name = parser.valueAsString
            "object_type" -> spobnf.objectType = parser.valueAsString
            "shields" -> spobnf.shields = JacksonJsoner.readArray(parser, node, ContentShield::class.java)
            "title_image" -> spobnf.titleImage = JacksonJsoner.readArray(parser, node, SimpleImageUrl::class.java)
            else -> return false
        }
        return true
    }

    override fun write(spobnf: Any, parcel: Parcel) {
        spobnf as SportBroadcastObjectInfo
        parcel.writeString(spobnf.description)
        parcel.writeInt(spobnf.id)
        parcel.writeString(spobnf.name)
        parcel.writeString(spobnf.objectType)
        Serializer.writeArray(parcel, spobnf.shields, ContentShield::class.java)
        Serializer.writeArray(parcel, spobnf.titleImage, SimpleImageUrl::class.java)
    }

    override fun clone(spobnf: Any): SportBroadcastObjectInfo {
        spobnf as SportBroadcastObjectInfo
        return SportBroadcastObjectInfo().apply {
        description = spobnf.description
        id = spobnf.id
        name = spobnf.name
        objectType = spobnf.objectType
        // Both arrays go through Copier.cloneArray with their element class, while description,
        // name and objectType are immutable strings and are assigned directly.
        shields = Copier.cloneArray(spobnf.shields, ContentShield::class.java)
        titleImage = Copier.cloneArray(spobnf.titleImage, SimpleImageUrl::class.java)
    }
    }

    override fun equals(lhs: BaseValue, rhs: Any?): Boolean {
        lhs as SportBroadcastObjectInfo
        rhs as SportBroadcastObjectInfo?
        return lhs.description == rhs!!.description &&
            lhs.id == rhs.id &&
            lhs.name == rhs.name &&
            lhs.objectType == rhs.objectType &&
            lhs.shields.contentEquals(rhs.shields) &&
            lhs.titleImage.contentEquals(rhs.titleImage)
    }

    /**
     * Example with every string null, id 5 and both arrays empty: 31 * 31 + 5 = 966. Then 966 * 31
     * = 29946, 29946 * 31 = 928326, 928326 * 31 + 1 = 28778107, and 28778107 * 31 + 1 = 892121318.
     */
    override fun hashCode(spobnf: BaseValue): Int {
        spobnf as SportBroadcastObjectInfo
        return (((((31 + Objects.hashCode(spobnf.description)).times(31) +
            spobnf.id).times(31) +
            Objects.hashCode(spobnf.name)).times(31) +
            Objects.hashCode(spobnf.objectType)).times(31) +
            spobnf.shields.contentHashCode()).times(31) +
            spobnf.titleImage.contentHashCode()
    }
}
