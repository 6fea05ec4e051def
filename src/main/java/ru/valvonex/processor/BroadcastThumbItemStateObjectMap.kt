/*
 * Maps BroadcastThumbItemState between a binary Parcel, JSON and in-memory copies, and gives it
 * field-wise equality and hashing. The same nine fields appear in every method. write and the
 * Parcel read must handle them in one identical order (id, recomposeKey, status, textBadge,
 * thumbSubtitle, thumbTitle, thumbUrl, title, viewType), because the Parcel stream carries no
 * field names. The JSON read matches fields by name, one per call, so its order does not matter.
 * Nested PosterFooter and TextBadge values are handed to Copier, Serializer or JacksonJsoner
 * together with their class, while strings and ints are handled directly.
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
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.BroadcastThumbItemState

@StabilityInferred(parameters = 0)
class BroadcastThumbItemStateObjectMap : ObjectMap<BroadcastThumbItemState?> {
    /**
     * Builds a fresh instance and fills every field from source. An argument of any other type
     * fails the cast with ClassCastException.
     */
    override fun clone(other: Any): BroadcastThumbItemState {
        val source = other as BroadcastThumbItemState

        val res = BroadcastThumbItemState()
        res.id = source.id
        res.recomposeKey = source.recomposeKey
        // Only the two nested objects go through Copier.cloneObject. Strings are immutable and
        // ints are values, so those fields are assigned as they are.
        res.status = Copier.cloneObject(
            PosterFooter::class.java,
            source.status
        ) as PosterFooter?
        res.textBadge = Copier.cloneObject(
            TextBadge::class.java,
            source.textBadge
        ) as TextBadge?
        res.thumbSubtitle = source.thumbSubtitle
        res.thumbTitle = source.thumbTitle
        res.thumbUrl = source.thumbUrl
        res.title = source.title
        res.viewType = source.viewType
        return res
    }

    override fun create(): BroadcastThumbItemState {
        return BroadcastThumbItemState()
    }

    /**
     * Returns a typed array of nulls that the caller fills itself. A size of 0 gives an empty
     * array.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BroadcastThumbItemState>(size)
    }

    override fun equals(
        _this: BaseValue?,
        _other: Any?
    ): Boolean {
        // Both arguments must be non-null, or the !! throws NullPointerException. Reference fields
        // use null-safe Objects.equals and ints use ==. The && chain stops at the first mismatch.
        val __this = _this as BroadcastThumbItemState?
        val __other = _other as BroadcastThumbItemState?
        return __this!!.id == __other!!.id &&
                Objects.equals(__this.recomposeKey, __other.recomposeKey) &&
                Objects.equals(__this.status, __other.status) &&
                Objects.equals(__this.textBadge, __other.textBadge) &&
                Objects.equals(__this.thumbSubtitle, __other.thumbSubtitle) &&
                Objects.equals(__this.thumbTitle, __other.thumbTitle) &&
                Objects.equals(__this.thumbUrl, __other.thumbUrl) &&
                Objects.equals(__this.title, __other.title) &&
                __this.viewType == __other.viewType
    }

    override fun getCurrentVersion(): Int {
        return 1681954380
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Folds the fields in the same order as equals with 31*i+h, using 0 for null references, so
     * instances that equals accepts get the same hash. Example: id 3 with every other field null
     * or 0 gives i=31+3=34 after the id step. The seven later steps and the final return each
     * multiply by 31 again, so the result is 34·31^8, wrapped to 32 bits.
     */
    override fun hashCode(_obj: BaseValue?): Int {
        var i = 1
        i = 31 * i + (_obj as BroadcastThumbItemState?)!!.id
        i = 31 * i + (if (_obj.recomposeKey != null) _obj.recomposeKey!!.hashCode() else 0)
        i = 31 * i + (if (_obj.status != null) _obj.status.hashCode() else 0)
        i = 31 * i + (if (_obj.textBadge != null) _obj.textBadge.hashCode() else 0)
        i = 31 * i + (if (_obj.thumbSubtitle != null) _obj.thumbSubtitle!!.hashCode() else 0)
        i = 31 * i + (if (_obj.thumbTitle != null) _obj.thumbTitle!!.hashCode() else 0)
        i = 31 * i + (if (_obj.thumbUrl != null) _obj.thumbUrl!!.hashCode() else 0)
        i = 31 * i + (if (_obj.title != null) _obj.title!!.hashCode() else 0)
        return 31 * i + _obj.viewType
    }

    /**
     * Reads the fields in exactly the order write emits them. A change to the order in one method
     * must be mirrored in the other, or every later field reads misaligned data. _dest must be
     * non-null.
     */
    override fun read(_dest: Any?, parcel: Parcel) {
        _dest as BroadcastThumbItemState?
        _dest!!.id = parcel.readInt()
        _dest.recomposeKey = parcel.readString()
        // Nested objects are read through Serializer with their class, matching the
        // Serializer.write calls in write.
        _dest.status = Serializer.read(
            parcel,
            PosterFooter::class.java
        ) as PosterFooter?
        _dest.textBadge = Serializer.read(
            parcel,
            TextBadge::class.java
        ) as TextBadge?
        _dest.thumbSubtitle = parcel.readString()
        _dest.thumbTitle = parcel.readString()
        _dest.thumbUrl = parcel.readString()
        _dest.title = parcel.readString()
        _dest.viewType = parcel.readInt()
    }

    /**
     * Handles one JSON field per call. name picks the target, the value comes from the parser's
     * current token, and true reports that the field was consumed. Unknown or null names return
     * false and leave _dest untouched.
     */
    override fun read(
        name: String?,
        _dest: Any?,
        jp: JsonParser,
        root: JsonNode?
    ): Boolean {
        _dest as BroadcastThumbItemState?
        return when (name) {
            "thumbSubtitle" -> {
                _dest!!.thumbSubtitle = jp.valueAsString
                true
            }

            "thumbTitle" -> {
                _dest!!.thumbTitle = jp.valueAsString
                true
            }

            "textBadge" -> {
                // Nested objects are parsed by JacksonJsoner.readObject, which also receives root.
                _dest!!.textBadge = JacksonJsoner.readObject(
                    jp, root, TextBadge::class.java
                ) as TextBadge?
                true
            }

            "status" -> {
                _dest!!.status = JacksonJsoner.readObject(
                    jp, root, PosterFooter::class.java
                ) as PosterFooter?
                true
            }

            "id" -> {
                // Numeric fields go through tryParseInteger instead of reading the token directly.
                _dest!!.id = JacksonJsoner.tryParseInteger(jp)
                true
            }

            "title" -> {
                _dest!!.title = jp.valueAsString
                true
            }

            "recomposeKey" -> {
                _dest!!.recomposeKey = jp.valueAsString
                true
            }

            "viewType" -> {
                _dest!!.viewType = JacksonJsoner.tryParseInteger(jp)
                true
            }

            "thumbUrl" -> {
                _dest!!.thumbUrl = jp.valueAsString
                true
            }

            else -> false
        }
    }

    /**
     * Writes the fields in the fixed order the Parcel read expects. value must be non-null.
     */
    override fun write(value: Any?, parcel: Parcel) {
        value as BroadcastThumbItemState?
        parcel.writeInt(value!!.id)
        parcel.writeString(value.recomposeKey)
        Serializer.write(parcel, value.status, PosterFooter::class.java)
        Serializer.write(parcel, value.textBadge, TextBadge::class.java)
        parcel.writeString(value.thumbSubtitle)
        parcel.writeString(value.thumbTitle)
        parcel.writeString(value.thumbUrl)
        parcel.writeString(value.title)
        parcel.writeInt(value.viewType)
    }
} // class BroadcastThumbItemStateObjectMap
