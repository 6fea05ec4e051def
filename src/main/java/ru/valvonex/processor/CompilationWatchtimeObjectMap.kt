/*
 * Maps CompilationWatchtime, made of compilation, id and time ints plus a date string, to and from
 * a parcel and JSON. It also supplies copy, equality and hashing over those four fields. The
 * fields parameter names exactly these four fields. Every field is a primitive or a string, so
 * clone copies each one by assignment.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.CompilationWatchtime

class CompilationWatchtimeObjectMap : ObjectMap<CompilationWatchtime> {
    override fun create(): Any = CompilationWatchtime()

    override fun createArray(arraySize: Int): Array<out Any?> = arrayOfNulls<CompilationWatchtime>(arraySize)

    override fun getCurrentVersion(): Int = 14509524

    override fun getFieldsParameter(): String? = "compilation,date,id,time"

    override fun clone(from: Any): Any {
        val source = from as CompilationWatchtime
        val to = CompilationWatchtime()
        to.compilation = source.compilation
        to.date = source.date
        to.id = source.id
        to.time = source.time
        return to
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val first = value as CompilationWatchtime
        val second = o as CompilationWatchtime
        // date compares with ==, so two null dates count as equal.
        return first.compilation == second.compilation && (first.date == second.date) && first.id == second.id && first.time == second.time
    }

    override fun hashCode(value: BaseValue): Int {
        val obj = value as CompilationWatchtime
        var result = 1
        // Example: compilation 1, date null, id 2 and time 3 give 32, 992, 31*992+2=30754, then
        // 31*30754+3=953377.
        result = 31 * result + obj.compilation
        result = 31 * result + (obj.date?.hashCode() ?: 0)
        result = 31 * result + obj.id
        result = 31 * result + obj.time
        return result
    }

    override fun read(o: Any, parcel: Parcel) {
        val result = o as CompilationWatchtime
        // compilation, id and time are all ints placed around the date string. Reading them in
        // another order than write raises no error but mixes their values.
        result.compilation = parcel.readInt()
        result.date = parcel.readString()
        result.id = parcel.readInt()
        result.time = parcel.readInt()
    }

    override fun read(property: String, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        val target = to as CompilationWatchtime
        // Each known name sets one field and returns true. Other names return false.
        when (property) {
            "compilation" -> {
                target.compilation = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "date" -> {
                target.date = parser.valueAsString
                return true
            }
            "id" -> {
                target.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "time" -> {
                target.time = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            else -> return false
        }
    }

    override fun write(o: Any, parcel: Parcel) {
        val source = o as CompilationWatchtime
        parcel.writeInt(source.compilation)
        parcel.writeString(source.date)
        parcel.writeInt(source.id)
        parcel.writeInt(source.time)
    }
}
