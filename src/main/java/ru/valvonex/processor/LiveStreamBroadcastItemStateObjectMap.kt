/*
 * Maps LiveStreamBroadcastItemState, four text fields plus a nested TextBadge, through the
 * ObjectMap contract: creation, cloning, equality, hashing, and transfer to and from a Parcel or a
 * Jackson stream. Text fields are copied, compared and transferred directly, while the TextBadge
 * always goes through Copier, Serializer or JacksonJsoner with its class. The Parcel methods walk
 * the fields in one fixed order (imageUrl, recomposeKey, subtitle, textBadge, title), and keeping
 * read and write in that same order is what keeps them aligned.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.livestream.LiveStreamBroadcastItemState

@StabilityInferred(parameters = 1)
class LiveStreamBroadcastItemStateObjectMap : ObjectMap<LiveStreamBroadcastItemState> {
    override fun getCurrentVersion(): Int = -1447953251

    override fun getFieldsParameter(): String? = null

    override fun create(): LiveStreamBroadcastItemState = LiveStreamBroadcastItemState()

    override fun clone(`object`: Any): LiveStreamBroadcastItemState {
        `object` as LiveStreamBroadcastItemState
        val cloneObject = LiveStreamBroadcastItemState()
        cloneObject.imageUrl = `object`.imageUrl
        cloneObject.recomposeKey = `object`.recomposeKey
        cloneObject.subtitle = `object`.subtitle
        // Only textBadge is copied through Copier; the other four fields are plain assignments.
        cloneObject.textBadge = Copier.cloneObject(TextBadge::class.java, `object`.textBadge)
        cloneObject.title = `object`.title

        return cloneObject
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
       lhs as LiveStreamBroadcastItemState
       rhs as LiveStreamBroadcastItemState
       // Objects.equals counts two nulls as equal and never throws on a null field; the textBadge
       // comparison depends on TextBadge's own equals.
       return java.util.Objects.equals(lhs.imageUrl, rhs.imageUrl)
       && java.util.Objects.equals(lhs.recomposeKey, rhs.recomposeKey)
       && java.util.Objects.equals(lhs.subtitle, rhs.subtitle)
       && java.util.Objects.equals(lhs.textBadge, rhs.textBadge)
       && java.util.Objects.equals(lhs.title, rhs.title)
    }

    override fun hashCode(`object`: BaseValue): Int {
       `object` as LiveStreamBroadcastItemState
       var result = 1
       // Hashes the same five fields in the same order equals compares them, so equal states hash
       // alike; Objects.hashCode yields 0 for null, so all-null fields give 31, 961, 29791, 923521
       // and finally 28629151.
       result = 31 * result + java.util.Objects.hashCode(`object`.imageUrl)
       result = 31 * result + java.util.Objects.hashCode(`object`.recomposeKey)
       result = 31 * result + java.util.Objects.hashCode(`object`.subtitle)
       result = 31 * result + java.util.Objects.hashCode(`object`.textBadge)
       result = 31 * result + java.util.Objects.hashCode(`object`.title)
       return result
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as LiveStreamBroadcastItemState
        // Each read must sit at the position write used; reading a String where the badge was
        // written would shift every later field.
        `object`.imageUrl = parcel.readString()
        `object`.recomposeKey = parcel.readString()
        `object`.subtitle = parcel.readString()
        `object`.textBadge = Serializer.read(parcel, TextBadge::class.java)
        `object`.title = parcel.readString()
    }

    override fun read(
        fieldName: String,
        `object`: Any,
        jp: JsonParser,
        context: JsonNode,
    ): Boolean {
        `object` as LiveStreamBroadcastItemState
        var found = true
        // Keys are matched exactly, and the order of cases here does not matter, unlike the Parcel
        // order; unknown names return false and leave the object unchanged.
        when (fieldName) {
            "subtitle" -> {
                // Jackson's valueAsString gives the text of the current token, turns numbers and
                // booleans into their text, and returns null for a JSON null or a non-scalar
                // token.
                `object`.subtitle = jp.valueAsString
            }
            "textBadge" -> {
                `object`.textBadge = JacksonJsoner.readObject(jp, context, TextBadge::class.java)
            }
            "imageUrl" -> {
                `object`.imageUrl = jp.valueAsString
            }
            "title" -> {
                `object`.title = jp.valueAsString
            }
            "recomposeKey" -> {
                `object`.recomposeKey = jp.valueAsString
            }
            else -> found = false
        }
        return found
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as LiveStreamBroadcastItemState
        parcel.writeString(`object`.imageUrl)
        parcel.writeString(`object`.recomposeKey)
        parcel.writeString(`object`.subtitle)
        // The badge is written through Serializer with its class so that Serializer.read in
        // read(Parcel) can rebuild it at this same position.
        Serializer.write(parcel, `object`.textBadge, TextBadge::class.java)
        parcel.writeString(`object`.title)
    }

    /**
     * The returned array holds only nulls; a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> =
        arrayOfNulls<LiveStreamBroadcastItemState>(size)
}
