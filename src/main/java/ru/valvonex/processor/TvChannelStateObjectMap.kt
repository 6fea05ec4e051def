/*
 * Maps TvChannelState to and from a Parcel and JSON, and supplies creation, copying, equality and
 * hashing over its twelve fields of strings, integers and booleans. Parcel read and write both
 * walk the fields in alphabetical order of property name, from currentContentText to viewType. The
 * JSON read instead picks one field per call by name. clone, equals and hashCode each cover all
 * twelve fields, which keeps equality and hashing consistent with each other.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.TvChannelState

class TvChannelStateObjectMap : ObjectMap<TvChannelState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = -563934803

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TvChannelState>(size)
    }

    override fun create(): TvChannelState {
        return TvChannelState()
    }

    /**
     * The twelve reads follow write's sequence one for one. A field added at different positions
     * in the two methods shifts every later value, for example so that an int is read where a
     * string was written.
     */
    override fun read(t: Any, parcel: Parcel) {
        t as TvChannelState
        t.currentContentText = parcel.readString()
        t.id = parcel.readInt().toInt()
        t.imageUrl = parcel.readString()
        t.live = parcel.readBoolean()
        t.posterStyle = parcel.readInt().toInt()
        t.progress = parcel.readInt().toInt()
        t.recomposeKey = parcel.readString()
        t.statusPaid = parcel.readBoolean()
        t.statusSubscription = parcel.readBoolean()
        t.subtitle = parcel.readString()
        t.title = parcel.readString()
        t.viewType = parcel.readInt().toInt()
    }

    /**
     * Strings, ints and booleans are interleaved in alphabetical order of property name; the
     * matching read above must keep the identical order.
     */
    override fun write(t: Any, parcel: Parcel) {
        t as TvChannelState
        parcel.writeString(t.currentContentText)
        parcel.writeInt(t.id.toInt())
        parcel.writeString(t.imageUrl)
        parcel.writeBoolean(t.live)
        parcel.writeInt(t.posterStyle.toInt())
        parcel.writeInt(t.progress.toInt())
        parcel.writeString(t.recomposeKey)
        parcel.writeBoolean(t.statusPaid)
        parcel.writeBoolean(t.statusSubscription)
        parcel.writeString(t.subtitle)
        parcel.writeString(t.title)
        parcel.writeInt(t.viewType.toInt())
    }

    /**
     * Each branch consumes the current value for one property. id, posterStyle, progress and
     * viewType go through tryParseInteger, live, statusPaid and statusSubscription go through
     * tryParseBoolean, and the five strings take valueAsString. Unrecognized names return false.
     */
    override fun read(
        fieldName: String, t: Any,
        parser: JsonParser, parentNode: JsonNode
    ): Boolean {
        t as TvChannelState
        when (fieldName) {
            "currentContentText" -> {
                t.currentContentText = parser.valueAsString
                return true
            }

            "id" -> {
                t.id = JacksonJsoner.tryParseInteger(parser).toInt()
                return true
            }

            "imageUrl" -> {
                t.imageUrl = parser.valueAsString
                return true
            }

            "live" -> {
                t.live = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "posterStyle" -> {
                t.posterStyle = JacksonJsoner.tryParseInteger(parser).toInt()
                return true
            }

            "progress" -> {
                t.progress = JacksonJsoner.tryParseInteger(parser).toInt()
                return true
            }

            "recomposeKey" -> {
                t.recomposeKey = parser.valueAsString
                return true
            }

            "statusPaid" -> {
                t.statusPaid = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "statusSubscription" -> {
                t.statusSubscription = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "subtitle" -> {
                t.subtitle = parser.valueAsString
                return true
            }

            "title" -> {
                t.title = parser.valueAsString
                return true
            }

            "viewType" -> {
                t.viewType = JacksonJsoner.tryParseInteger(parser).toInt()
                return true
            }

            else -> return false
        }
    }

    /**
     * Copies field by field into a fresh instance. Every field is a string, an int or a boolean,
     * so the copy shares no mutable state with o.
     */
    override fun clone(o: Any): TvChannelState {
        o as TvChannelState
        val cloneObject = TvChannelState()
        cloneObject.currentContentText = o.currentContentText
        cloneObject.id = o.id
        cloneObject.imageUrl = o.imageUrl
        cloneObject.live = o.live
        cloneObject.posterStyle = o.posterStyle
        cloneObject.progress = o.progress
        cloneObject.recomposeKey = o.recomposeKey
        cloneObject.statusPaid = o.statusPaid
        cloneObject.statusSubscription = o.statusSubscription
        cloneObject.subtitle = o.subtitle
        cloneObject.title = o.title
        cloneObject.viewType = o.viewType
        return cloneObject
    }

    /**
     * All twelve fields must match, and evaluation stops at the first mismatch. Nullable strings
     * use Objects.equals, so two nulls compare equal.
     */
    override fun equals(o1: BaseValue, o2: Any): Boolean {
        o1 as TvChannelState
        o2 as TvChannelState
        return Objects.equals(o1.currentContentText, o2.currentContentText) &&
                o1.id == o2.id && Objects.equals(o1.imageUrl, o2.imageUrl) && o1.live == o2.live &&
                o1.posterStyle == o2.posterStyle &&
                o1.progress == o2.progress &&
                Objects.equals(o1.recomposeKey, o2.recomposeKey) &&
                o1.statusPaid == o2.statusPaid &&
                o1.statusSubscription == o2.statusSubscription && Objects.equals(
            o1.subtitle,
            o2.subtitle
        ) &&
                Objects.equals(o1.title, o2.title) &&
                o1.viewType == o2.viewType
    }

    /**
     * Folds each field into result in the same order as write. The first field is multiplied by 31
     * eleven more times than the last, so the same value in different fields contributes
     * differently. Int overflow wraps silently.
     */
    override fun hashCode(o: BaseValue): Int {
        o as TvChannelState
        val prime = 31
        var result = 1
        result = prime * result + Objects.hashCode(o.currentContentText)
        result = prime * result + o.id.toInt()
        result = prime * result + Objects.hashCode(o.imageUrl)
        result = prime * result + if (o.live) 1231 else 1237
        result = prime * result + o.posterStyle.toInt()
        result = prime * result + o.progress.toInt()
        result = prime * result + Objects.hashCode(o.recomposeKey)
        result = prime * result + if (o.statusPaid) 1231 else 1237
        result = prime * result + if (o.statusSubscription) 1231 else 1237
        result = prime * result + Objects.hashCode(o.subtitle)
        result = prime * result + Objects.hashCode(o.title)
        result = prime * result + o.viewType.toInt()
        return result
    }
}
