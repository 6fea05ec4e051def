/*
 * Maps AudioUnfinishedBlockItemState to and from a binary Parcel and to and from JSON, and gives
 * it field-based equality, hashing and copying. Other code calls create() to get an empty instance
 * and then passes it to read(), which fills it in place. The Parcel write and read follow one
 * fixed field order, and that order is what keeps the stream in step. Each method casts its
 * untyped argument and dereferences it with !!. A null instance therefore ends in a
 * NullPointerException, and an instance of another class ends in a ClassCastException.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.audio.AudioUnfinishedBlockItemState

@StabilityInferred(parameters = 0)
class AudioUnfinishedBlockItemStateObjectMap : ObjectMap<AudioUnfinishedBlockItemState?> {
    override fun getCurrentVersion(): Int {
        return -1215243274
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): AudioUnfinishedBlockItemState {
        return AudioUnfinishedBlockItemState()
    }

    /**
     * The new array holds only nulls, and a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AudioUnfinishedBlockItemState>(
            size
        )
    }

    /**
     * The fields go out in this order: imageUrl, progress, recomposeKey, subtitle, title.
     * read(obj, parcel) must consume them in exactly this order, so a field added, removed or
     * reordered here has to change there too.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val entity: AudioUnfinishedBlockItemState? = obj as AudioUnfinishedBlockItemState?
        parcel.writeString(entity!!.imageUrl)
        parcel.writeInt(entity.progress)
        parcel.writeString(entity.recomposeKey)
        parcel.writeString(entity.subtitle)
        parcel.writeString(entity.title)
    }

    /**
     * This read does not return a new object. It overwrites the five fields of the instance it is
     * given.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val entity: AudioUnfinishedBlockItemState? = obj as AudioUnfinishedBlockItemState?
        entity!!.imageUrl = parcel.readString()
        entity.progress = parcel.readInt()
        entity.recomposeKey = parcel.readString()
        entity.subtitle = parcel.readString()
        entity.title = parcel.readString()
    }

    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        val value: AudioUnfinishedBlockItemState? = value1 as AudioUnfinishedBlockItemState?
        val another: AudioUnfinishedBlockItemState? = value2 as AudioUnfinishedBlockItemState?
        return value!!.imageUrl == another!!.imageUrl && value.progress == another.progress && value.recomposeKey == another.recomposeKey && value.subtitle == another.subtitle && value.title == another.title
    }

    /**
     * The hash follows the 31-multiplier pattern, and a null string adds 0. For example, with only
     * progress = 5 set, the steps are 31, then 966, 29946, 928326 and 28778106. Long strings make
     * the sum wrap around Int overflow without any error.
     */
    override fun hashCode(value: BaseValue?): Int {
        val obj: AudioUnfinishedBlockItemState? = value as AudioUnfinishedBlockItemState?
        var result = 31 + (if (obj!!.imageUrl == null) 0 else obj.imageUrl.hashCode())
        result = 31 * result + obj.progress
        result = 31 * result + (if (obj.recomposeKey == null) 0 else obj.recomposeKey.hashCode())
        result = 31 * result + (if (obj.subtitle == null) 0 else obj.subtitle.hashCode())
        return 31 * result + (if (obj.title == null) 0 else obj.title.hashCode())
    }

    /**
     * This is a field-by-field copy into a fresh instance, and the String fields share their
     * references with the source.
     */
    override fun clone(o: Any?): Any {
        val src: AudioUnfinishedBlockItemState? = o as AudioUnfinishedBlockItemState?
        val dst = AudioUnfinishedBlockItemState()
        dst.imageUrl = src!!.imageUrl
        dst.progress = src.progress
        dst.recomposeKey = src.recomposeKey
        dst.subtitle = src.subtitle
        dst.title = src.title
        return dst
    }

    /**
     * Each call handles one JSON field name. It returns true when the name is known and false for
     * any other name. An unknown name leaves the entity untouched, and because that path never
     * dereferences it, a null obj does not throw there.
     */
    override fun read(
        identifier: String?,
        obj: Any?,
        jp: JsonParser,
        node: JsonNode?
    ): Boolean {
        val entity: AudioUnfinishedBlockItemState? = obj as AudioUnfinishedBlockItemState?
        when (identifier) {
            "imageUrl" -> {
                entity!!.imageUrl = jp.getValueAsString()
                return true
            }

            "progress" -> {
                // progress is an Int, so it goes through JacksonJsoner.tryParseInteger instead of
                // getValueAsString like the string fields.
                entity!!.progress = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "recomposeKey" -> {
                entity!!.recomposeKey = jp.getValueAsString()
                return true
            }

            "subtitle" -> {
                entity!!.subtitle = jp.getValueAsString()
                return true
            }

            "title" -> {
                entity!!.title = jp.getValueAsString()
                return true
            }

            else -> return false
        }
    }
}
