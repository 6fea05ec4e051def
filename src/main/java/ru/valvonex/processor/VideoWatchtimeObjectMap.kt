/*
 * Maps VideoWatchtime, which holds a finished flag, an id and a watch_time count, between JSON
 * keys, a Parcel stream and in-memory copies. Equality and hashing cover those three fields.
 * getFieldsParameter returns the three field names as one comma-separated string instead of null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.VideoWatchtime

class VideoWatchtimeObjectMap : ObjectMap<VideoWatchtime> {
    /**
     * JSON keys match the property names exactly, including the snake_case watch_time. An unknown
     * key returns false and changes nothing.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, jsonNode: JsonNode?): Boolean {
        `object` as VideoWatchtime
        when (fieldName) {
            "finished" -> {
                `object`.finished = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "watch_time" -> {
                `object`.watch_time = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            else -> return false
        }
    }

    /**
     * The stream order is finished, id, watch_time. The two-argument read must consume the same
     * order, or the two ints are swapped without any error.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as VideoWatchtime
        parcel.writeBoolean(`object`.finished)
        parcel.writeInt(`object`.id)
        parcel.writeInt(`object`.watch_time)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as VideoWatchtime
        `object`.finished = parcel.readBoolean()
        `object`.id = parcel.readInt()
        `object`.watch_time = parcel.readInt()
    }

    override fun create(): Any {
        return VideoWatchtime()
    }

    override fun equals(`object`: BaseValue, value: Any): Boolean {
        `object` as VideoWatchtime
        value as VideoWatchtime
        return `object`.finished == value.finished && `object`.id == value.id && `object`.watch_time == value.watch_time
    }

    override fun getFieldsParameter(): String? {
        // Lists the same three names that the JSON read accepts, in the order write uses.
        return "finished,id,watch_time"
    }

    override fun getCurrentVersion(): Int {
        return 800433607
    }

    override fun clone(`object`: Any): Any {
        `object` as VideoWatchtime
        val copy = VideoWatchtime()
        copy.finished = `object`.finished
        copy.id = `object`.id
        copy.watch_time = `object`.watch_time
        return copy
    }

    /**
     * Example: finished true, id 5 and watch_time 10 give 31*1+1231 = 1262, then 31*1262+5 =
     * 39127, then 31*39127+10 = 1212947.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as VideoWatchtime
        val prime = 31
        var result = 1
        result = prime * result + (if ((`object`.finished)) 1231 else 1237)
        result = prime * result + `object`.id
        result = prime * result + `object`.watch_time
        return result
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VideoWatchtime>(size)
    }
}
