/*
 * Converts a BroadcastNotStartedPopup to and from a Parcel and JSON, and gives it cloning,
 * equality and hashing through the ObjectMap contract. The same three fields, isTvProgram,
 * startTime and tvChannel, pass through every method. The Boolean and the String are handled
 * directly, while the nested TvChannel is handed to Serializer, JacksonJsoner or Copier. The
 * parcel read must take the fields in exactly the order that write puts them in.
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
import ru.valvonex.models.tv.BroadcastNotStartedPopup
import ru.valvonex.models.tv.TvChannel

public class BroadcastNotStartedPopupObjectMap : ObjectMap<BroadcastNotStartedPopup> {
    public override fun create(): BroadcastNotStartedPopup {
        return BroadcastNotStartedPopup()
    }

    public override fun createArray(capacity: Int): Array<out Any?> {
        return arrayOfNulls<BroadcastNotStartedPopup>(capacity)
    }

    @Throws(Exception::class)
    public override fun read(input: Any, parcel: Parcel) {
        // The cast throws ClassCastException for any other type, and read fills the given instance
        // in place instead of returning a new one.
        input as BroadcastNotStartedPopup
        val is_tv_program: Boolean = parcel.readBoolean()

        input.isTvProgram = is_tv_program
        val start_time: String? = parcel.readString()

        input.startTime = start_time
        // Fields are read by position, so the TvChannel must come after the Boolean and the String
        // here, just as write emits them.
        val tv_channel: TvChannel? = Serializer.read<TvChannel>(parcel, TvChannel::class.java) as TvChannel?

        input.tvChannel = tv_channel
    }

    @Throws(Exception::class)
    public override fun write(`object`: Any, dest: Parcel) {
        `object` as BroadcastNotStartedPopup
        val is_tv_program: Boolean = `object`.isTvProgram

        dest.writeBoolean(is_tv_program)
        val start_time: String? = `object`.startTime

        dest.writeString(start_time)
        Serializer.write<TvChannel?>(dest, `object`.tvChannel, TvChannel::class.java)
    }

    @Throws(Exception::class)
    public override fun read(key: String, obj: Any, jp: JsonParser, ctxt: JsonNode): Boolean {
        obj as BroadcastNotStartedPopup
        // Each known key takes its value from jp and the method returns true. Any other key
        // returns false and leaves obj unchanged. A JSON null for startTime gives null through
        // getValueAsString.
        when (key) {
            "isTvProgram" -> obj.isTvProgram = (JacksonJsoner.tryParseBoolean(jp))
            "startTime" -> obj.startTime = (jp.getValueAsString())
            "tvChannel" -> obj.tvChannel = (JacksonJsoner.readObject(jp, ctxt, TvChannel::class.java) as TvChannel?)
            else -> return false
        }
        return true
    }

    public override fun clone(base: Any): BroadcastNotStartedPopup {
        base as BroadcastNotStartedPopup
        val clone: BroadcastNotStartedPopup = BroadcastNotStartedPopup()

        clone.isTvProgram = base.isTvProgram
        clone.startTime = base.startTime
        // Only the nested channel goes through Copier. The Boolean and the immutable String are
        // assigned directly.
        clone.tvChannel = Copier.cloneObject<TvChannel>(TvChannel::class.java, base.tvChannel) as TvChannel?
        return clone
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as BroadcastNotStartedPopup
        rhs as BroadcastNotStartedPopup
        return lhs.isTvProgram == rhs.isTvProgram &&
                lhs.startTime == rhs.startTime &&
                lhs.tvChannel == rhs.tvChannel
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as BroadcastNotStartedPopup
        var result: Int = 1
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false. For
        // example, isTvProgram true with both other fields null gives 31*1+1231 = 1262, then
        // 1262*31 = 39122, then 39122*31 = 1212782.
        result = 31 * result + (if (obj.isTvProgram) 1231 else 1237)
        result = 31 * result + (obj.startTime?.hashCode() ?: 0)
        result = 31 * result + (obj.tvChannel?.hashCode() ?: 0)
        return result
    }

    public override fun getCurrentVersion(): Int {
        return 1699763487
    }
}
