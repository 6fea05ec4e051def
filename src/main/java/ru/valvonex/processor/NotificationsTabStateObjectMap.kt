/*
 * Supplies the ObjectMap operations for NotificationsTabState, which holds three flags and an
 * array of NotificationItemState. Work on the array goes to the mapping helpers with
 * NotificationItemState::class.java as the element type: Copier for cloning, Serializer for the
 * Parcel and JacksonJsoner for JSON. equals, hashCode and toString handle the array through
 * java.util.Arrays, comparing its contents rather than its reference.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.NotificationItemState
import ru.valvonex.models.screen.state.NotificationsTabState

class NotificationsTabStateObjectMap : ObjectMap<NotificationsTabState> {
    /**
     * The array is not assigned directly; it is passed to Copier.cloneArray together with the
     * element class.
     */
    override fun clone(origin: Any): NotificationsTabState {
        origin as NotificationsTabState
        val result = create()
        result.canScroll = origin.canScroll
        result.isLoading = origin.isLoading
        result.isStub = origin.isStub
        result.states = Copier.cloneArray(origin.states, NotificationItemState::class.java)
        return result
    }

    override fun create(): NotificationsTabState {
        return NotificationsTabState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<NotificationsTabState>(size)
    }

    /**
     * Arrays.equals is true for two null arrays and otherwise compares lengths and then elements
     * pairwise with their equals. So two tabs holding different array instances with matching
     * items are equal.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as NotificationsTabState
        other as NotificationsTabState
        return (`object`.canScroll == other.canScroll && `object`.isLoading == other.isLoading && `object`.isStub == other.isStub && Arrays.equals(`object`.states, other.states))
    }

    /**
     * Example: canScroll true, the other flags false and states null gives 1*31+1231 = 1262,
     * 1262*31+1237 = 40359, 40359*31+1237 = 1252366. Multiplying by 31 and adding
     * Arrays.hashCode(null), which is 0, gives 38823346.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as NotificationsTabState
        var result = 1
        result = result * 31 + (if (`object`.canScroll) 1231 else 1237)
        result = result * 31 + (if (`object`.isLoading) 1231 else 1237)
        result = result * 31 + (if (`object`.isStub) 1231 else 1237)
        result = result * 31 + Arrays.hashCode(`object`.states)
        return result
    }

    override fun toString(`object`: NotificationsTabState): String {
        val sb = StringBuilder()
        sb.append("{ _class_=ru.valvonex.models.screen.state")
        sb.append(".NotificationsTabState")
        sb.append(", canScroll=")
        sb.append(`object`.canScroll)
        sb.append(", isLoading=")
        sb.append(`object`.isLoading)
        sb.append(", isStub=")
        sb.append(`object`.isStub)
        sb.append(", states=")
        sb.append(Arrays.toString(`object`.states))
        sb.append(" }")
        return sb.toString()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * The three booleans come before the array, and read(Object, Parcel) takes them back in the
     * same order before reading the array.
     */
    override fun write(`object`: Any, out: Parcel) {
        `object` as NotificationsTabState
        Serializer.writeBoolean(out, `object`.canScroll)
        Serializer.writeBoolean(out, `object`.isLoading)
        Serializer.writeBoolean(out, `object`.isStub)
        Serializer.writeArray(out, `object`.states, NotificationItemState::class.java)
    }

    /**
     * Only the states key passes the attributes node on, giving it to readArray with the element
     * class; the other keys each parse a single boolean. Unknown keys return false.
     */
    @Throws(IOException::class)
    override fun read(name: String, `object`: Any, jp: JsonParser, attributes: JsonNode?): Boolean {
        `object` as NotificationsTabState
        when (name) {
            "canScroll" -> {
                `object`.canScroll = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isLoading" -> {
                `object`.isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isStub" -> {
                `object`.isStub = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "states" -> {
                `object`.states = JacksonJsoner.readArray(jp, attributes, NotificationItemState::class.java)
                return true
            }
        }
        return false
    }

    override fun read(`object`: Any, `in`: Parcel) {
        `object` as NotificationsTabState
        `object`.canScroll = Serializer.readBoolean(`in`)
        `object`.isLoading = Serializer.readBoolean(`in`)
        `object`.isStub = Serializer.readBoolean(`in`)
        `object`.states = Serializer.readArray(`in`, NotificationItemState::class.java)
    }

    override fun getCurrentVersion(): Int {
        return -1482123401
    }
}
