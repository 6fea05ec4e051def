/*
 * Converts VhsNextVideoResponse to and from a Parcel stream and JSON, and supplies copy, equality
 * and hashing. Besides a title string and an integer timer, it holds two nested models,
 * cancel_control and unavailable_episode, each passed to the helpers with its class. It also holds
 * result, an array of VhsNextVideo, which each method handles as an array: Copier.cloneArray,
 * Arrays.equals, Arrays.hashCode, Serializer.writeArray and readArray, and
 * JacksonJsoner.readArray.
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
import ru.valvonex.models.vhs.VhsAction
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.models.vhs.VhsNextVideoResponse
import ru.valvonex.models.vhs.VhsUnavailableEpisode

class VhsNextVideoResponseObjectMap : ObjectMap<VhsNextVideoResponse> {
    /**
     * result is copied with Copier.cloneArray and the two nested models with Copier.cloneObject.
     * timer passes through Copier as a boxed Integer, and title is assigned as it is.
     */
    override fun clone(objIn: Any?): VhsNextVideoResponse {
        val src = objIn as VhsNextVideoResponse
        return VhsNextVideoResponse().apply {
            cancel_control = Copier.cloneObject(VhsAction::class.java, src.cancel_control)
            result = Copier.cloneArray(src.result, VhsNextVideo::class.java)
            timer = Copier.cloneObject(Int::class.javaObjectType, src.timer)
            title = src.title
            unavailable_episode = Copier.cloneObject(VhsUnavailableEpisode::class.java, src.unavailable_episode)
        }
    }

    /**
     * Arrays.equals compares result element by element, so distinct array instances with equal
     * items count as equal. Two null arrays also count as equal.
     */
    override fun equals(objIn: BaseValue?, other: Any?): Boolean {
        val src = objIn as VhsNextVideoResponse
        val dst = other as VhsNextVideoResponse
        return Objects.equals(src.cancel_control, dst.cancel_control) &&
            Arrays.equals(src.result, dst.result) &&
            Objects.equals(src.timer, dst.timer) &&
            Objects.equals(src.title, dst.title) &&
            Objects.equals(src.unavailable_episode, dst.unavailable_episode)
    }

    override fun getCurrentVersion(): Int = 2005659394

    override fun getFieldsParameter(): String? = null

    /**
     * Arrays.hashCode builds the result part from the elements, which keeps hashing consistent
     * with the element-wise equals. A null array contributes 0.
     */
    override fun hashCode(objIn: BaseValue?): Int {
        val src = objIn as VhsNextVideoResponse
        var hash = 1
        hash = 31 * hash + Objects.hashCode(src.cancel_control)
        hash = 31 * hash + Arrays.hashCode(src.result)
        hash = 31 * hash + Objects.hashCode(src.timer)
        hash = 31 * hash + Objects.hashCode(src.title)
        hash = 31 * hash + Objects.hashCode(src.unavailable_episode)
        return hash
    }

    override fun read(objIn: Any?, src: Parcel) {
        val dst = objIn as VhsNextVideoResponse

        // Order cancel_control, result, timer, title, unavailable_episode must mirror write exactly. The array goes
        // through Serializer.readArray in the slot where writeArray put it.
        dst.cancel_control = Serializer.read(src, VhsAction::class.java)
        dst.result = Serializer.readArray<VhsNextVideo>(src, VhsNextVideo::class.java)
        dst.timer = src.readInt()
        dst.title = src.readString()
        dst.unavailable_episode = Serializer.read(src, VhsUnavailableEpisode::class.java)
    }

    /**
     * result is built by JacksonJsoner.readArray from the element class. title is read through
     * dst!!, so a null parser throws on that key. Unknown keys return false and leave obj as it
     * was.
     */
    override fun read(name: String?, objIn: Any?, dst: JsonParser?, src: JsonNode?): Boolean {
        val obj = objIn as VhsNextVideoResponse
        when (name) {
            "cancel_control" -> obj.cancel_control = JacksonJsoner.readObject(dst, src, VhsAction::class.java)
            "result" -> obj.result = JacksonJsoner.readArray(dst, src, VhsNextVideo::class.java)
            "timer" -> obj.timer = JacksonJsoner.tryParseInteger(dst)
            "title" -> obj.title = dst!!.valueAsString
            "unavailable_episode" -> obj.unavailable_episode = JacksonJsoner.readObject(dst, src, VhsUnavailableEpisode::class.java)
            else -> return false
        }
        return true
    }

    override fun write(objIn: Any?, dst: Parcel) {
        val src = objIn as VhsNextVideoResponse

        Serializer.write(dst, src.cancel_control, VhsAction::class.java)
        Serializer.writeArray(dst, src.result, VhsNextVideo::class.java)
        dst.writeInt(src.timer)
        dst.writeString(src.title)
        Serializer.write(dst, src.unavailable_episode, VhsUnavailableEpisode::class.java)
    }

    override fun create(): VhsNextVideoResponse = VhsNextVideoResponse()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<VhsNextVideoResponse>(length)
}
