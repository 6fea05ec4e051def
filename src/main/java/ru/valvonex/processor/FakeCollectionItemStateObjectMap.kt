/*
 * Maps FakeCollectionItemState to and from a field-by-field copy, a positional Parcel stream and
 * named JSON fields, and supplies value equality and hashing. Each method first casts its untyped
 * argument to FakeCollectionItemState, so another type throws ClassCastException. The ten fields
 * are handled in the same order in every method. The nested TextBadge goes to Copier, Serializer
 * or JacksonJsoner together with its class, and the other fields are handled inline.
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
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.FakeCollectionItemState

class FakeCollectionItemStateObjectMap : ObjectMap<FakeCollectionItemState> {
    /**
     * Builds a fresh instance and assigns the plain fields across, sharing the strings with the
     * source, which is harmless because JVM strings are immutable; only textBadge is handed to
     * Copier.cloneObject.
     */
    override fun clone(source: Any): FakeCollectionItemState {
        source as FakeCollectionItemState
        val destination: FakeCollectionItemState = FakeCollectionItemState()
        destination.ageRating = source.ageRating
        destination.id = source.id
        destination.imageUrl = source.imageUrl
        destination.isFooterVisible = source.isFooterVisible
        destination.isSubscribed = source.isSubscribed
        destination.isSubscriptionButtonVisible = source.isSubscriptionButtonVisible
        destination.recomposeKey = source.recomposeKey
        destination.textBadge =
            Copier.cloneObject(TextBadge::class.java, source.textBadge)
        destination.title = source.title
        destination.viewType = source.viewType
        return destination
    }

    override fun create(): FakeCollectionItemState {
        return FakeCollectionItemState()
    }

    /**
     * Returns an array of the given length with every slot null, for the caller to fill; a
     * negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FakeCollectionItemState>(size)
    }

    /**
     * Compares all ten fields with ==, which calls equals on the strings and textBadge and treats
     * two nulls as equal, stopping at the first mismatch. A field added here must also be added to
     * hashCode so that equal objects keep equal hashes.
     */
    override fun equals(one: BaseValue, two: Any): Boolean {
        one as FakeCollectionItemState
        two as FakeCollectionItemState
        return one.ageRating == two.ageRating &&
            one.id == two.id &&
            one.imageUrl == two.imageUrl &&
            one.isFooterVisible == two.isFooterVisible &&
            one.isSubscribed == two.isSubscribed &&
            one.isSubscriptionButtonVisible == two.isSubscriptionButtonVisible &&
            one.recomposeKey == two.recomposeKey &&
            one.textBadge == two.textBadge &&
            one.title == two.title &&
            one.viewType == two.viewType
    }

    override fun getCurrentVersion(): Int {
        return 1199826726
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Follows the 31-multiplier scheme: ints are added as they are, booleans as 1231 or 1237 like
     * java.lang.Boolean.hashCode, and references through Objects.hashCode, which gives 0 for null;
     * overflow wraps silently. Example: ageRating 16 gives 31*1+16=47, then id 3 gives
     * 31*47+3=1460.
     */
    override fun hashCode(one: BaseValue): Int {
        one as FakeCollectionItemState
        var result = 1
        result = 31 * result + one.ageRating
        result = 31 * result + one.id
        result = 31 * result + Objects.hashCode(one.imageUrl)
        result = 31 * result + if (one.isFooterVisible) 1231 else 1237
        result = 31 * result + if (one.isSubscribed) 1231 else 1237
        result = 31 * result + if (one.isSubscriptionButtonVisible) 1231 else 1237
        result = 31 * result + Objects.hashCode(one.recomposeKey)
        result = 31 * result + Objects.hashCode(one.textBadge)
        result = 31 * result + Objects.hashCode(one.title)
        result = 31 * result + one.viewType
        return result
    }

    /**
     * Consumes the parcel by position, in exactly the order write emits it; reordering one side
     * without the other would shift every later field.
     */
    override fun read(destination: Any, parcel: Parcel) {
        destination as FakeCollectionItemState
        destination.ageRating = parcel.readInt()
        destination.id = parcel.readInt()
        destination.imageUrl = parcel.readString()
        destination.isFooterVisible = parcel.readBoolean()
        destination.isSubscribed = parcel.readBoolean()
        destination.isSubscriptionButtonVisible = parcel.readBoolean()
        destination.recomposeKey = parcel.readString()
        destination.textBadge = Serializer.read(parcel, TextBadge::class.java)
        destination.title = parcel.readString()
        destination.viewType = parcel.readInt()
    }

    /**
     * Assigns the single field named by fieldName from the parser's current value and returns
     * true; any other name returns false and leaves destination untouched. Only textBadge needs
     * mapper, passed on to JacksonJsoner.readObject.
     */
    override fun read(
        fieldName: String,
        destination: Any,
        reader: JsonParser,
        mapper: JsonNode
    ): Boolean {
        destination as FakeCollectionItemState
        when (fieldName) {
            "ageRating" -> destination.ageRating = JacksonJsoner.tryParseInteger(reader)
            "id" -> destination.id = JacksonJsoner.tryParseInteger(reader)
            "imageUrl" -> destination.imageUrl = reader.getValueAsString()
            "isFooterVisible" -> destination.isFooterVisible = JacksonJsoner.tryParseBoolean(reader)
            "isSubscribed" -> destination.isSubscribed = JacksonJsoner.tryParseBoolean(reader)
            "isSubscriptionButtonVisible" -> destination.isSubscriptionButtonVisible =
                JacksonJsoner.tryParseBoolean(reader)

            "recomposeKey" -> destination.recomposeKey = reader.getValueAsString()
            "textBadge" -> destination.textBadge = JacksonJsoner.readObject(
                reader,
                mapper,
                TextBadge::class.java
            )

            "title" -> destination.title = reader.getValueAsString()
            "viewType" -> destination.viewType = JacksonJsoner.tryParseInteger(reader)
            else -> return false
        }
        return true
    }

    override fun write(from: Any, parcel: Parcel) {
        from as FakeCollectionItemState
        parcel.writeInt(from.ageRating)
        parcel.writeInt(from.id)
        parcel.writeString(from.imageUrl)
        parcel.writeBoolean(from.isFooterVisible)
        parcel.writeBoolean(from.isSubscribed)
        parcel.writeBoolean(from.isSubscriptionButtonVisible)
        parcel.writeString(from.recomposeKey)
        Serializer.write(parcel, from.textBadge, TextBadge::class.java)
        parcel.writeString(from.title)
        parcel.writeInt(from.viewType)
    }
}
