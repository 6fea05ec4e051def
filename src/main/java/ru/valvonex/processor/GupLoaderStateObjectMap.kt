/*
 * Converts a GupLoaderState, made of a loading flag and a nullable message, to and from a Parcel
 * and JSON. It also gives the state cloning, equality and hashing. Both fields are simple values,
 * so every method handles them directly without the shared nested-object helpers. The parcel order
 * is loading first, then message, in both read and write.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.GupLoaderState

public class GupLoaderStateObjectMap : ObjectMap<GupLoaderState> {
    public override fun create(): GupLoaderState {
        return GupLoaderState()
    }

    public override fun createArray(capacity: Int): Array<out Any?> {
        return arrayOfNulls<GupLoaderState>(capacity)
    }

    @Throws(Exception::class)
    public override fun read(input: Any, parcel: Parcel) {
        input as GupLoaderState
        // loading must be read before message, because write emits them in that order and the
        // values are taken by position.
        val loading: Boolean = parcel.readBoolean()

        input.loading = loading
        val message: String? = parcel.readString()

        input.message = message
    }

    @Throws(Exception::class)
    public override fun write(`object`: Any, dest: Parcel) {
        `object` as GupLoaderState
        val loading: Boolean = `object`.loading

        dest.writeBoolean(loading)
        val message: String? = `object`.message

        dest.writeString(message)
    }

    @Throws(Exception::class)
    public override fun read(key: String, obj: Any, jp: JsonParser, ctxt: JsonNode): Boolean {
        obj as GupLoaderState
        when (key) {
            "loading" -> obj.loading = JacksonJsoner.tryParseBoolean(jp)
            "message" -> obj.message = jp.getValueAsString()
            else -> return false
        }
        return true
    }

    public override fun clone(base: Any): GupLoaderState {
        base as GupLoaderState
        val clone: GupLoaderState = GupLoaderState()
        clone.loading = base.loading
        clone.message = base.message
        return clone
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as GupLoaderState
        rhs as GupLoaderState
        return lhs.loading == rhs.loading &&
                lhs.message == rhs.message
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as GupLoaderState
        var result: Int = 1
        result = 31 * result + (if (obj.loading) 1231 else 1237)
        // For example, loading true with message null gives 31+1231 = 1262 and then 1262*31+0 =
        // 39122.
        result = 31 * result + (obj.message?.hashCode() ?: 0)
        return result
    }

    public override fun getCurrentVersion(): Int {
        return 1787471695
    }
}
