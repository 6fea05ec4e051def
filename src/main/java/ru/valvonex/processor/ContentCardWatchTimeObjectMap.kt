/*
 * Maps ContentCardWatchTime, which has seven primitive fields: six Ints and the Boolean finished.
 * A blank instance from create is filled by either read method. The parcel form is the fields in a
 * fixed order with no names, so write and read must agree, while the JSON read assigns one field
 * per key. equals, hashCode and clone all walk the same seven fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentCardWatchTime

class ContentCardWatchTimeObjectMap : ObjectMap<ContentCardWatchTime> {
    override fun getFieldsParameter(): String? {
        // Lists exactly the seven keys that the JSON read accepts.
        return "episode,finished,id,season_id,season_number,time,watch_time"
    }

    override fun getCurrentVersion(): Int {
        return 354492319
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardWatchTime>(size)
    }

    override fun create(): Any? {
        return ContentCardWatchTime()
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val time = value as ContentCardWatchTime
        val other = o as ContentCardWatchTime
        // Only primitive comparisons are made, so no null handling is needed; any single differing
        // field makes the objects unequal.
        return !(time.episode != other.episode || time.finished != other.finished || time.id != other.id || time.season_id != other.season_id || time.season_number != other.season_number || time.time != other.time || time.watch_time != other.watch_time)
    }

    override fun clone(o: Any): Any {
        val time = o as ContentCardWatchTime
        val copy = ContentCardWatchTime()
        copy.episode = time.episode
        copy.finished = time.finished
        copy.id = time.id
        copy.season_id = time.season_id
        copy.season_number = time.season_number
        copy.time = time.time
        copy.watch_time = time.watch_time
        return copy
    }

    override fun hashCode(value: BaseValue): Int {
        val time = value as ContentCardWatchTime
        // Each field in turn is added to the running value times 31. With all Ints 0 and finished
        // false, acc reaches 2029899158, and the final step's Int overflow wraps the result to
        // -1497635542.
        val acc = (((((31 + time.episode) * 31 + if (time.finished) 1231 else 1237) * 31 + time.id) * 31 + time.season_id) * 31 + time.season_number) * 31
        return (acc + time.time) * 31 + time.watch_time
    }

    override fun read(o: Any, parcel: Parcel) {
        val time = o as ContentCardWatchTime
        // Reads episode, finished, id, season_id, season_number, time and watch_time; this order
        // must match write field for field.
        time.episode = parcel.readInt()
        time.finished = parcel.readBoolean()
        time.id = parcel.readInt()
        time.season_id = parcel.readInt()
        time.season_number = parcel.readInt()
        time.time = parcel.readInt()
        time.watch_time = parcel.readInt()
    }

    override fun write(o: Any, parcel: Parcel) {
        val time = o as ContentCardWatchTime
        parcel.writeInt(time.episode)
        parcel.writeBoolean(time.finished)
        parcel.writeInt(time.id)
        parcel.writeInt(time.season_id)
        parcel.writeInt(time.season_number)
        parcel.writeInt(time.time)
        parcel.writeInt(time.watch_time)
    }

    override fun read(name: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val time = o as ContentCardWatchTime
        val handled: Boolean
        // Integer and boolean keys are parsed through the JacksonJsoner helpers. An unmatched key
        // returns false before handled can be set to true.
        when (name) {
            "episode" -> time.episode = JacksonJsoner.tryParseInteger(parser)
            "finished" -> time.finished = JacksonJsoner.tryParseBoolean(parser)
            "id" -> time.id = JacksonJsoner.tryParseInteger(parser)
            "season_id" -> time.season_id = JacksonJsoner.tryParseInteger(parser)
            "season_number" -> time.season_number = JacksonJsoner.tryParseInteger(parser)
            "time" -> time.time = JacksonJsoner.tryParseInteger(parser)
            "watch_time" -> time.watch_time = JacksonJsoner.tryParseInteger(parser)
            else -> {
                handled = false
                return handled
            }
        }
        handled = true
        return handled
    }
}
