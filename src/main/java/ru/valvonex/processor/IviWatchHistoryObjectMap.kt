/*
 * Moves IviWatchHistory's eight numeric fields between JSON, a Parcel and fresh instances, and
 * compares and hashes them field by field. JSON keys match the snake_case property names one for
 * one, with watch_date the single field parsed and stored as a long while the rest are ints. The
 * Parcel methods use alphabetical field order rather than the JSON order, and the Parcel read
 * depends on write having used exactly that sequence.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.IviWatchHistory

class IviWatchHistoryObjectMap : ObjectMap<IviWatchHistory> {
    override fun create(): IviWatchHistory {
        return IviWatchHistory()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<IviWatchHistory>(count)
    }

    override fun read(
        fieldName: String,
        obj: Any,
        json: JsonParser,
        source: JsonNode?
    ): Boolean {
        obj as IviWatchHistory
        // Each key sets just its own field; keys absent from the JSON leave their fields at their
        // current values, and unknown keys return false.
        when (fieldName) {
            "duration" -> obj.duration = JacksonJsoner.tryParseInteger(json)
            "episode" -> obj.episode = JacksonJsoner.tryParseInteger(json)
            "season" -> obj.season = JacksonJsoner.tryParseInteger(json)
            "watch_date" -> obj.watch_date = JacksonJsoner.tryParseLong(json)
            "watch_time" -> obj.watch_time = JacksonJsoner.tryParseInteger(json)
            "compilation_id" -> obj.compilation_id = JacksonJsoner.tryParseInteger(json)
            "id" -> obj.id = JacksonJsoner.tryParseInteger(json)
            "watch_duration" -> obj.watch_duration = JacksonJsoner.tryParseInteger(json)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as IviWatchHistory
        // Eight values in the order compilation_id, duration, episode, id, season, watch_date,
        // watch_duration, watch_time; watch_date must stay readLong to pair with the writeLong in
        // write.
        obj.compilation_id = parcel.readInt()
        obj.duration = parcel.readInt()
        obj.episode = parcel.readInt()
        obj.id = parcel.readInt()
        obj.season = parcel.readInt()
        obj.watch_date = parcel.readLong()
        obj.watch_duration = parcel.readInt()
        obj.watch_time = parcel.readInt()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as IviWatchHistory
        parcel.writeInt(obj.compilation_id)
        parcel.writeInt(obj.duration)
        parcel.writeInt(obj.episode)
        parcel.writeInt(obj.id)
        parcel.writeInt(obj.season)
        parcel.writeLong(obj.watch_date)
        parcel.writeInt(obj.watch_duration)
        parcel.writeInt(obj.watch_time)
    }

    override fun clone(source: Any): IviWatchHistory {
        source as IviWatchHistory
        // Every field is a primitive, so plain assignment gives the clone its own values.
        val obj = create()
        obj.compilation_id = source.compilation_id
        obj.duration = source.duration
        obj.episode = source.episode
        obj.id = source.id
        obj.season = source.season
        obj.watch_date = source.watch_date
        obj.watch_duration = source.watch_duration
        obj.watch_time = source.watch_time
        return obj
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as IviWatchHistory
        val b = obj as IviWatchHistory
        // deepEquals on the boxed numbers compares them by value, so two histories with the same
        // eight numbers are equal even as distinct objects.
        return Objects.deepEquals(a.compilation_id, b.compilation_id) &&
            Objects.deepEquals(a.duration, b.duration) &&
            Objects.deepEquals(a.episode, b.episode) &&
            Objects.deepEquals(a.id, b.id) &&
            Objects.deepEquals(a.season, b.season) &&
            Objects.deepEquals(a.watch_date, b.watch_date) &&
            Objects.deepEquals(a.watch_duration, b.watch_duration) &&
            Objects.deepEquals(a.watch_time, b.watch_time)
    }
    override fun hashCode(obj: BaseValue): Int {
        obj as IviWatchHistory
        // Objects.hash combines the eight boxed values the way Arrays.hashCode does, so the
        // argument order affects the result; it hashes the same fields equals compares, keeping
        // equal objects at equal hashes.
        return Objects.hash(
            obj.compilation_id,
            obj.duration,
            obj.episode,
            obj.id,
            obj.season,
            obj.watch_date,
            obj.watch_duration,
            obj.watch_time
        )
    }

    override fun getCurrentVersion(): Int {
        return 58935551
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
