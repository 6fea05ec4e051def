/*
 * Copies, compares, hashes and serializes ShowStartInformerState, whose only mapped field is the
 * boolean shouldShowStartInformer. write() and the Parcel read() exchange just that boolean. The
 * JSON read() consumes only the name "shouldShowStartInformer" and returns false for anything
 * else. equals and hashCode both rest on that one flag.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.client.screens.state.ShowStartInformerState
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue

@StabilityInferred(parameters = 0)
class ShowStartInformerStateObjectMap : ObjectMap<ShowStartInformerState?> {
    override fun getCurrentVersion(): Int = 411999259

    override fun getFieldsParameter(): String? = null

    /**
     * The copy gets shouldShowStartInformer from o. Nothing else on the object is copied by this
     * map.
     */
    override fun clone(o: Any): Any {
        val obj = o as ShowStartInformerState
        val copy = ShowStartInformerState()
        copy.shouldShowStartInformer = obj.shouldShowStartInformer
        return copy
    }

    override fun create(): ShowStartInformerState = ShowStartInformerState()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<ShowStartInformerState>(i)

    /**
     * Both arguments are cast with as, so a value of another type throws rather than comparing
     * unequal.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val thatValue = value as ShowStartInformerState
        val that = o as ShowStartInformerState
        return thatValue.shouldShowStartInformer == that.shouldShowStartInformer
    }

    /**
     * The result is 31 plus Boolean.hashCode of the flag: 1262 when true and 1268 when false.
     */
    override fun hashCode(value: BaseValue): Int {
        val value = value as ShowStartInformerState
        return 31 + if (value.shouldShowStartInformer) 1231 else 1237
    }

    /**
     * Reads back the single boolean written by write().
     */
    override fun read(o: Any, `in`: Parcel) {
        val obj = o as ShowStartInformerState
        val map = Serializer.VERSION_MIGRATION_MAP
        obj.shouldShowStartInformer = `in`.readBoolean()
    }

    /**
     * A null or unrecognised name returns false and leaves o as it was. jsonNode is ignored.
     */
    override fun read(s: String?, o: Any, parser: JsonParser, jsonNode: JsonNode?): Boolean {
        val o = o as ShowStartInformerState
        if (s == "shouldShowStartInformer") {
            o.shouldShowStartInformer = JacksonJsoner.tryParseBoolean(parser)
            return true
        }
        return false
    }

    /**
     * Emits the one boolean that makes up this type's Parcel form.
     */
    override fun write(o: Any, out: Parcel) {
        val o = o as ShowStartInformerState
        val map = Serializer.VERSION_MIGRATION_MAP
        out.writeBoolean(o.shouldShowStartInformer)
    }
}
