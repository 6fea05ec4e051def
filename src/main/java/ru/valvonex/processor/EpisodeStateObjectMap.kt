/*
 * Maps EpisodeState to and from a Parcel and JSON, and supplies cloning, equality and hashing over
 * its twelve fields. Eleven fields are strings, ints and booleans handled directly. The nested
 * textBadge is handed to shared helpers keyed by TextBadge::class.java: Serializer for Parcels,
 * JacksonJsoner.readObject for JSON and Copier for clones. A Parcel round trip works only while
 * write and the Parcel read keep the same field order. That order is alphabetical by name, with
 * textBadge between subtitle and thumbUrl. The Parcel read, clone, equals and hashCode dereference
 * the object with !!, so null throws.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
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
import ru.valvonex.models.screen.state.EpisodeState

@StabilityInferred(parameters = 0)
public class EpisodeStateObjectMap : ObjectMap<EpisodeState?> {
    /**
     * Fills an existing instance in place. Booleans use readBoolean and must meet writeBoolean in
     * write, so changing a field's type on one side only misaligns every value after it.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        `object` as EpisodeState?
        `object`!!.completedText = parcel.readString()
        `object`.enabled = parcel.readBoolean()
        `object`.id = parcel.readInt()
        `object`.locked = parcel.readBoolean()
        `object`.progress = parcel.readInt()
        `object`.recomposeKey = parcel.readString()
        `object`.seasonPosition = parcel.readInt()
        `object`.subtitle = parcel.readString()
        // Delegates the nested badge to Serializer with its class, mirroring Serializer.write in
        // write, so its encoding sits in the stream between subtitle and thumbUrl.
        `object`.textBadge = Serializer.read(
            parcel, TextBadge::class.java
        )
        `object`.thumbUrl = parcel.readString()
        `object`.title = parcel.readString()
        `object`.viewType = parcel.readInt()
    }

    /**
     * Handles one field per call. textBadge is parsed as a whole object through
     * JacksonJsoner.readObject, which also receives context, while booleans and ints go through
     * the tryParse helpers. Unknown names return false and leave the object unchanged.
     */
    override fun read(fieldName: String, `object`: Any?, jp: JsonParser, context: JsonNode?): Boolean {
        `object` as EpisodeState?
        when (fieldName) {
            "subtitle" -> `object`!!.subtitle = jp.valueAsString
            "enabled" -> `object`!!.enabled = JacksonJsoner.tryParseBoolean(jp)
            "locked" -> `object`!!.locked = JacksonJsoner.tryParseBoolean(jp)
            "textBadge" -> `object`!!.textBadge = JacksonJsoner.readObject(
                jp, context, TextBadge::class.java
            )
            "progress" -> `object`!!.progress = JacksonJsoner.tryParseInteger(jp)
            "id" -> `object`!!.id = JacksonJsoner.tryParseInteger(jp)
            "title" -> `object`!!.title = jp.valueAsString
            "completedText" -> `object`!!.completedText = jp.valueAsString

            "recomposeKey" -> `object`!!.recomposeKey = jp.valueAsString

            "seasonPosition" -> `object`!!.seasonPosition = JacksonJsoner.tryParseInteger(jp)

            "viewType" -> `object`!!.viewType = JacksonJsoner.tryParseInteger(jp)

            "thumbUrl" -> `object`!!.thumbUrl = jp.valueAsString
            else -> {
                return false
            }
        }
        return true
    }

    override fun clone(`object`: Any?): EpisodeState? {
        `object` as EpisodeState?
        val clone = EpisodeState()
        clone.completedText = `object`!!.completedText
        clone.enabled = `object`.enabled
        clone.id = `object`.id
        clone.locked = `object`.locked
        clone.progress = `object`.progress
        clone.recomposeKey = `object`.recomposeKey
        clone.seasonPosition = `object`.seasonPosition
        clone.subtitle = `object`.subtitle
        // Only textBadge goes through Copier.cloneObject; every other field is copied by
        // assignment, which for strings and primitives already gives an independent value.
        clone.textBadge = Copier.cloneObject(
            TextBadge::class.java, `object`.textBadge
        )
        clone.thumbUrl = `object`.thumbUrl
        clone.title = `object`.title
        clone.viewType = `object`.viewType
        return clone
    }

    override fun create(): EpisodeState? {
        return EpisodeState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<EpisodeState>(size)
    }

    /**
     * Kotlin == on the strings and on textBadge is null-safe and calls equals. Two null badges
     * therefore match, and non-null badges compare by TextBadge's own equals.
     */
    override fun equals(`object`: BaseValue?, o: Any?): Boolean {
        `object` as EpisodeState?
        val obj = `object`
        val o1 = o as EpisodeState?
        return obj!!.completedText == o1!!.completedText && obj.enabled == o1.enabled && obj.id == o1.id && obj.locked == o1.locked && obj.progress == o1.progress && obj.recomposeKey == o1.recomposeKey && obj.seasonPosition == o1.seasonPosition && obj.subtitle == o1.subtitle && obj.textBadge == o1.textBadge && obj.thumbUrl == o1.thumbUrl && obj.title == o1.title && obj.viewType == o1.viewType
    }

    override fun getCurrentVersion(): Int {
            return -5405417
        }
    override fun getFieldsParameter(): String? {
            return null
        }

    override fun hashCode(`object`: BaseValue?): Int {
        `object` as EpisodeState?
        var result = 1
        val prime = 31
        val obj = `object`
        result = prime * result + Objects.hashCode(obj!!.completedText)
        // Booleans add 1231 for true and 1237 for false, as java.lang.Boolean.hashCode does. For
        // example, a null completedText gives 31 * 1 + 0 = 31, and then an enabled of true gives
        // 31 * 31 + 1231 = 2192. Overflow in later steps wraps silently.
        result = prime * result + (if (obj.enabled) 1231 else 1237)
        result = prime * result + obj.id
        result = prime * result + (if (obj.locked) 1231 else 1237)
        result = prime * result + obj.progress
        result = prime * result + Objects.hashCode(obj.recomposeKey)
        result = prime * result + obj.seasonPosition
        result = prime * result + Objects.hashCode(obj.subtitle)
        result = prime * result + Objects.hashCode(obj.textBadge)
        result = prime * result + Objects.hashCode(obj.thumbUrl)
        result = prime * result + Objects.hashCode(obj.title)
        result = prime * result + obj.viewType
        return result
    }

    /**
     * Mirrors the Parcel read field for field; a null parcelable fails the non-null cast before
     * anything is written.
     */
    override fun write(parcelable: Any?, parcel: Parcel) {
        parcelable as EpisodeState?
        val parcelable0 = parcelable as EpisodeState
        parcel.writeString(parcelable0.completedText)
        parcel.writeBoolean(parcelable0.enabled)
        parcel.writeInt(parcelable0.id)
        parcel.writeBoolean(parcelable0.locked)
        parcel.writeInt(parcelable0.progress)
        parcel.writeString(parcelable0.recomposeKey)
        parcel.writeInt(parcelable0.seasonPosition)
        parcel.writeString(parcelable0.subtitle)
        Serializer.write(parcel, parcelable0.textBadge, TextBadge::class.java)
        parcel.writeString(parcelable0.thumbUrl)
        parcel.writeString(parcelable0.title)
        parcel.writeInt(parcelable0.viewType)
    }
}
