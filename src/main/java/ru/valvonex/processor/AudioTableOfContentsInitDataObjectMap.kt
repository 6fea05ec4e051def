/*
 * Converts AudioTableOfContentsInitData between its object form, a Parcel and JSON fields. It
 * carries two Int ids, two boolean flags and an array of RocketParent. The scalars go straight to
 * and from the Parcel. The array is handed to Serializer, Copier or JacksonJsoner with
 * RocketParent as the element class. read(obj, parcel) fills an existing instance and consumes the
 * four scalars before the array.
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
import ru.valvonex.models.RocketParent
import ru.valvonex.models.screen.initdata.AudioTableOfContentsInitData

/**
 * Maps AudioTableOfContentsInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class AudioTableOfContentsInitDataObjectMap : ObjectMap<AudioTableOfContentsInitData> {
    override fun create(): Any = AudioTableOfContentsInitData()

    override fun createArray(size: Int): Array<AudioTableOfContentsInitData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as AudioTableOfContentsInitData
        val c = AudioTableOfContentsInitData()
        c.compilationId = o.compilationId
        c.episodeId = o.episodeId
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        // The array is passed to Copier.cloneArray with its element class, instead of being
        // assigned like the scalar fields above it.
        c.rocketParents = Copier.cloneArray(o.rocketParents, RocketParent::class.java)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as AudioTableOfContentsInitData
        val other = obj as AudioTableOfContentsInitData
        // The array is compared with Arrays.equals, element by element through each RocketParent's
        // equals rather than by reference. It treats two null arrays as equal.
        return o.compilationId == other.compilationId
                && o.episodeId == other.episodeId
                && o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
                && Arrays.equals(o.rocketParents, other.rocketParents)
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as AudioTableOfContentsInitData
        var result = 1
        result = result * 31 + o.compilationId.hashCode()
        result = result * 31 + o.episodeId.hashCode()
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        // Arrays.hashCode agrees with the Arrays.equals check: it hashes contents and gives 0 for
        // a null array, so equal objects hash alike.
        result = result * 31 + Arrays.hashCode(o.rocketParents)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as AudioTableOfContentsInitData
        parcel.writeInt(o.compilationId)
        parcel.writeInt(o.episodeId)
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
        // Serializer is given RocketParent::class.java as the element type, and read passes the
        // same class to Serializer.readArray to get the array back.
        Serializer.writeArray(parcel, o.rocketParents, RocketParent::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as AudioTableOfContentsInitData
        o.compilationId = parcel.readInt()
        o.episodeId = parcel.readInt()
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.rocketParents = Serializer.readArray(parcel, RocketParent::class.java)
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as AudioTableOfContentsInitData
        // Only rocketParents uses the JsonNode, which is passed on to JacksonJsoner.readArray. The
        // scalar names ignore it.
        when (name) {
            "compilationId" -> o.compilationId = JacksonJsoner.tryParseInteger(parser)
            "episodeId" -> o.episodeId = JacksonJsoner.tryParseInteger(parser)
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "rocketParents" -> o.rocketParents = JacksonJsoner.readArray(parser, node, RocketParent::class.java)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "compilationId,episodeId,hideNavigation,isPopup,rocketParents"

    override fun getCurrentVersion(): Int = -1918647158
}
