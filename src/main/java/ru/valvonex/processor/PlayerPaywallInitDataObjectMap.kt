/*
 * Maps PlayerPaywallInitData, which combines a Video, a Landing and a VhsNextVideo with flags and
 * two strings, to and from a Parcel and JSON, and copies, compares and hashes it. Nested objects
 * go through Serializer.read and write on the Parcel path, through JacksonJsoner.readObject on the
 * JSON path and through Copier.cloneObject when cloning, so their own handling decides how they
 * are stored. Parcel fields follow one fixed order, alphabetical by name, in both read and write.
 * The two flags isEndOfContent and isPortrait are nullable, which shapes both write and hashCode.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.content.Video
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.screen.initdata.PlayerPaywallInitData
import ru.valvonex.models.vhs.VhsNextVideo

@StabilityInferred(parameters = 0)
class PlayerPaywallInitDataObjectMap : ObjectMap<PlayerPaywallInitData> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1018056347
    }

    /**
     * Consumes values in the order write emits them. Moving one call without the matching change
     * in write misassigns every later field.
     */
    override fun read(v: Any, p: Parcel) {
        v as PlayerPaywallInitData
        v.currentVideo = Serializer.read(p, Video::class.java)
        v.hideNavigation = p.readBoolean()
        v.isEndOfContent = p.readBoolean()
        v.isPopup = p.readBoolean()
        v.isPortrait = p.readBoolean()
        v.landing = Serializer.read(p, Landing::class.java)
        v.qualityKey = p.readString()
        v.vhsNextVideo = Serializer.read(p, VhsNextVideo::class.java)
        v.watchId = p.readString()
    }

    /**
     * isEndOfContent and isPortrait are nullable but written as plain booleans with !!. A null in
     * either throws NullPointerException, and an instance read back from the Parcel never holds
     * null there.
     */
    override fun write(v: Any, p: Parcel) {
        v as PlayerPaywallInitData
        Serializer.write(p, v.currentVideo, Video::class.java)
        p.writeBoolean(v.hideNavigation)
        p.writeBoolean(v.isEndOfContent!!)
        p.writeBoolean(v.isPopup)
        p.writeBoolean(v.isPortrait!!)
        Serializer.write(p, v.landing, Landing::class.java)
        p.writeString(v.qualityKey)
        Serializer.write(p, v.vhsNextVideo, VhsNextVideo::class.java)
        p.writeString(v.watchId)
    }

    override fun read(
        name: String,
        v: Any,
        p: JsonParser,
        ctxt: JsonNode
    ): Boolean {
        v as PlayerPaywallInitData
        when (name) {
            "currentVideo" -> {
                // The parser, the ctxt node and the target class all go to readObject, which
                // builds the nested Video from the current value.
                v.currentVideo = JacksonJsoner.readObject(p, ctxt, Video::class.java)
                return true
            }

            "hideNavigation" -> {
                v.hideNavigation = JacksonJsoner.tryParseBoolean(p)
                return true
            }

            "isEndOfContent" -> {
                v.isEndOfContent = JacksonJsoner.tryParseBoolean(p)
                return true
            }

            "isPopup" -> {
                v.isPopup = JacksonJsoner.tryParseBoolean(p)
                return true
            }

            "isPortrait" -> {
                v.isPortrait = JacksonJsoner.tryParseBoolean(p)
                return true
            }

            "landing" -> {
                v.landing = JacksonJsoner.readObject(p, ctxt, Landing::class.java)
                return true
            }

            "qualityKey" -> {
                // Strings are taken as the parser's current value text, and a JSON null gives
                // null.
                v.qualityKey = p.valueAsString
                return true
            }

            "vhsNextVideo" -> {
                v.vhsNextVideo = JacksonJsoner.readObject(p, ctxt, VhsNextVideo::class.java)
                return true
            }

            "watchId" -> {
                v.watchId = p.valueAsString
                return true
            }
        }
        return false
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PlayerPaywallInitData>(size)
    }

    override fun create(): PlayerPaywallInitData {
        return PlayerPaywallInitData()
    }

    /**
     * Nested objects are deep-copied through Copier.cloneObject. The strings are immutable and the
     * flags are values, so those are assigned directly.
     */
    override fun clone(from: Any): PlayerPaywallInitData {
        from as PlayerPaywallInitData
        val to = PlayerPaywallInitData()
        to.currentVideo = Copier.cloneObject(Video::class.java, from.currentVideo)
        to.hideNavigation = from.hideNavigation
        to.isEndOfContent = from.isEndOfContent
        to.isPopup = from.isPopup
        to.isPortrait = from.isPortrait
        to.landing = Copier.cloneObject(Landing::class.java, from.landing)
        to.qualityKey = from.qualityKey
        to.vhsNextVideo = Copier.cloneObject(VhsNextVideo::class.java, from.vhsNextVideo)
        to.watchId = from.watchId
        return to
    }

    /**
     * Nested objects are compared with ==, which delegates to their equals, and a null on both
     * sides counts as equal.
     */
    override fun equals(v1: BaseValue, v2: Any): Boolean {
        v1 as PlayerPaywallInitData
        val v = v2 as PlayerPaywallInitData
        return (v1.currentVideo == v.currentVideo && v1.hideNavigation == v.hideNavigation
                && v1.isEndOfContent == v.isEndOfContent && v1.isPopup == v.isPopup
                && v1.isPortrait == v.isPortrait && v1.landing == v.landing
                && v1.qualityKey == v.qualityKey
                && v1.vhsNextVideo == v.vhsNextVideo && v1.watchId == v.watchId)
    }

    override fun hashCode(v: BaseValue): Int {
        v as PlayerPaywallInitData
        var hash = 1
        hash = hash * 31 + (if (v.currentVideo == null) 0 else v.currentVideo.hashCode())
        hash = hash * 31 + if (v.hideNavigation) 1231 else 1237
        // A nullable flag adds 0 for null, 1231 for true and 1237 for false, so null, true and
        // false each hash differently.
        hash = hash * 31 + (if (v.isEndOfContent == null) 0 else if (v.isEndOfContent == true) 1231 else 1237)
        hash = hash * 31 + if (v.isPopup) 1231 else 1237
        hash = hash * 31 + (if (v.isPortrait == null) 0 else if (v.isPortrait == true) 1231 else 1237)
        hash = hash * 31 + (if (v.landing == null) 0 else v.landing.hashCode())
        hash = hash * 31 + (if (v.qualityKey == null) 0 else v.qualityKey.hashCode())
        hash = hash * 31 + (if (v.vhsNextVideo == null) 0 else v.vhsNextVideo.hashCode())
        // Nine fields are folded in, each multiplied into the running total by 31. Int arithmetic
        // wraps silently, so the hash can be negative.
        hash =
            hash * 31 + if (v.watchId == null) 0 else v.watchId.hashCode()
        return hash
    }
}
