/*
 * Maps ContinueWatchInitData between a binary Parcel, Jackson JSON fields and in-memory copies,
 * and compares and hashes it over the same five properties. On the parcel side, write() and read()
 * handle the properties in alphabetical order: two booleans, two nested objects through
 * Serializer, then an int. Because of that shared order, the two methods must always change
 * together. A caller drives JSON reading one key at a time, passing the field name and a parser
 * already positioned on its value. Each method that takes an object casts it to
 * ContinueWatchInitData, and the cast throws ClassCastException for any other type.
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
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.ContinueWatchInitData

@StabilityInferred(parameters = 0)
class ContinueWatchInitDataObjectMap : ObjectMap<ContinueWatchInitData> {

    /**
     * Reads in exactly the order write() writes, so any mismatch between the two shifts every
     * later value into the wrong property.
     */
    override fun read(obj: Any, parcel: Parcel) {
        with(obj as ContinueWatchInitData) {
            hideNavigation = parcel.readBoolean()
            isPopup = parcel.readBoolean()
            offlineFile = Serializer.read(parcel, OfflineFile::class.java)
            video = Serializer.read(parcel, Video::class.java)
            watchTime = parcel.readInt()
        }
    }

    /**
     * Handles one JSON key per call. It returns true when the key names one of the five
     * properties, and false for any other key, leaving obj unchanged.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        with(obj as ContinueWatchInitData) {
            when (fieldName) {
                "hideNavigation" -> {
                    hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                    return true
                }
                "isPopup" -> {
                    isPopup = JacksonJsoner.tryParseBoolean(parser)
                    return true
                }
                "offlineFile" -> {
                    offlineFile = JacksonJsoner.readObject(
                        parser,
                        node,
                        OfflineFile::class.java
                    )
                    return true
                }
                "video" -> {
                    video = JacksonJsoner.readObject(parser, node, Video::class.java)
                    return true
                }
                "watchTime" -> {
                    watchTime = JacksonJsoner.tryParseInteger(parser)
                    return true
                }
            }
        }
        return false
    }

    override fun clone(obj: Any): Any {
        with(obj as ContinueWatchInitData) {
            // Inside apply, the bare names are the new object's properties and this@with names the
            // source. The nested objects go through Copier.cloneObject, while the booleans and the
            // int are copied by value.
            return ContinueWatchInitData().apply {
                hideNavigation = this@with.hideNavigation
                isPopup = this@with.isPopup
                offlineFile = Copier.cloneObject(
                    OfflineFile::class.java,
                    this@with.offlineFile
                )
                video = Copier.cloneObject(
                    Video::class.java,
                    this@with.video
                )
                watchTime = this@with.watchTime
            }
        }
    }

    override fun create(): Any = ContinueWatchInitData()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ContinueWatchInitData>(size)

    override fun equals(o1: BaseValue, o2: Any): Boolean {
        with(o1 as ContinueWatchInitData) {
            o2 as ContinueWatchInitData
            return this.hideNavigation == o2.hideNavigation
                && this.isPopup == o2.isPopup
                && this.offlineFile == o2.offlineFile
                && this.video == o2.video
                && this.watchTime == o2.watchTime
        }
    }

    override fun getCurrentVersion(): Int = -86657785

    override fun getFieldsParameter(): String? = null

    /**
     * Uses the same five properties as equals(), so equal objects hash alike. Each boolean adds
     * 1231 or 1237, the values java.lang.Boolean.hashCode gives. With both booleans false, the
     * first two steps give 31 + 1237 = 1268, then 1268 * 31 + 1237 = 40545. Int overflow in the
     * later multiplications wraps silently.
     */
    override fun hashCode(value: BaseValue): Int {
        with(value as ContinueWatchInitData) {
            var result = 31 + if (this.hideNavigation) 1231 else 1237
            result = result * 31 + if (this.isPopup) 1231 else 1237
            result = result * 31 + Objects.hashCode(this.offlineFile)
            result = result * 31 + Objects.hashCode(this.video)
            result = result * 31 + this.watchTime
            return result
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        with(obj as ContinueWatchInitData) {
            parcel.writeBoolean(hideNavigation)
            parcel.writeBoolean(isPopup)
            Serializer.write(parcel, offlineFile, OfflineFile::class.java)
            Serializer.write(parcel, video, Video::class.java)
            parcel.writeInt(watchTime)
        }
    }
}
