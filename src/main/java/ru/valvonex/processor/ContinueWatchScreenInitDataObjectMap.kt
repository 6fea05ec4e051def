/*
 * Converts a ContinueWatchScreenInitData to and from a Parcel and JSON, and gives it cloning,
 * equality and hashing. It has two nested objects, content and video, which are handled by the
 * shared Serializer, JacksonJsoner and Copier helpers, and two Booleans, which are handled
 * directly. Both read paths require content and video to be non-null: the !! operators throw
 * NullPointerException if either comes back null. The parcel order is content, hideNavigation,
 * isPopup, video in both directions.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.screen.initdata.ContinueWatchScreenInitData

public class ContinueWatchScreenInitDataObjectMap : ObjectMap<ContinueWatchScreenInitData> {
    public override fun create(): ContinueWatchScreenInitData {
        return ContinueWatchScreenInitData()
    }

    public override fun createArray(capacity: Int): Array<out Any?> {
        return arrayOfNulls<ContinueWatchScreenInitData>(capacity)
    }

    @Throws(Exception::class)
    public override fun read(input: Any, parcel: Parcel) {
        input as ContinueWatchScreenInitData
        // If the parcel holds a null here, the !! below throws NullPointerException. read
        // therefore needs a stream where write was given a non-null content.
        val content: WatchHistoryContent? = Serializer.read<WatchHistoryContent>(parcel, WatchHistoryContent::class.java) as WatchHistoryContent?

        input.content = (content)!!
        val hide_navigation: Boolean = parcel.readBoolean()

        input.hideNavigation = hide_navigation
        val is_popup: Boolean = parcel.readBoolean()

        input.isPopup = is_popup
        // Last value in the stream; the same non-null rule as for content applies to video.
        val video: Video? = Serializer.read<Video>(parcel, Video::class.java) as Video?

        input.video = (video)!!
    }

    @Throws(Exception::class)
    public override fun write(`object`: Any, dest: Parcel) {
        `object` as ContinueWatchScreenInitData
        // The nullable type argument lets write pass whatever the properties hold, but read
        // accepts only non-null values back.
        Serializer.write<WatchHistoryContent?>(dest, `object`.content, WatchHistoryContent::class.java)
        dest.writeBoolean(`object`.hideNavigation)
        dest.writeBoolean(`object`.isPopup)
        Serializer.write<Video?>(dest, `object`.video, Video::class.java)
    }

    @Throws(Exception::class)
    public override fun read(key: String, obj: Any, jp: JsonParser, ctxt: JsonNode): Boolean {
        obj as ContinueWatchScreenInitData
        // If readObject returns null for content or video, the !! throws NullPointerException out
        // of this method. Unknown keys return false and leave obj unchanged.
        when (key) {
            "content" -> obj.content = ((JacksonJsoner.readObject(jp, ctxt, WatchHistoryContent::class.java) as WatchHistoryContent?))!!
            "hideNavigation" -> obj.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            "isPopup" -> obj.isPopup = JacksonJsoner.tryParseBoolean(jp)
            "video" -> obj.video = ((JacksonJsoner.readObject(jp, ctxt, Video::class.java) as Video?))!!
            else -> return false
        }
        return true
    }

    public override fun clone(base: Any): ContinueWatchScreenInitData {
        base as ContinueWatchScreenInitData
        val clone: ContinueWatchScreenInitData = ContinueWatchScreenInitData()

        // The nested objects are copied through Copier with their class, and the two Booleans are
        // copied by value.
        clone.content = Copier.cloneObject<WatchHistoryContent?>(WatchHistoryContent::class.java, base.content)
        clone.hideNavigation = base.hideNavigation
        clone.isPopup = base.isPopup
        clone.video = Copier.cloneObject<Video?>(Video::class.java, base.video)
        return clone
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as ContinueWatchScreenInitData
        rhs as ContinueWatchScreenInitData
        return lhs.content == rhs.content &&
                lhs.hideNavigation == rhs.hideNavigation &&
                lhs.isPopup == rhs.isPopup &&
                lhs.video == rhs.video
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as ContinueWatchScreenInitData
        var result: Int = 1
        // Uses the same 31-multiplier fold as the other maps. content is hashed with a null
        // fallback of 0 even though read never stores null there.
        result = 31 * result + (obj.content?.hashCode() ?: 0)
        result = 31 * result + (if (obj.hideNavigation) 1231 else 1237)
        result = 31 * result + (if (obj.isPopup) 1231 else 1237)
        result = 31 * result + (obj.video?.hashCode() ?: 0)
        return result
    }

    public override fun getCurrentVersion(): Int {
        return 1538286133
    }
}
