/*
 * Handles SubscriptionResultState, which holds a nested ResultState object and two strings. The
 * nested object is passed, with ResultState's class, to Serializer.write and read,
 * JacksonJsoner.readObject and Copier.cloneObject, so its layout comes from those helpers rather
 * than from this class. On the Parcel the fields appear as resultState, title, titleTail, and read
 * takes them back in that order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.ResultState
import ru.valvonex.models.screen.state.SubscriptionResultState

@StabilityInferred(parameters = 0)
class SubscriptionResultStateObjectMap : ObjectMap<SubscriptionResultState> {
    public override fun write(`object`: Any, serializer: Parcel) {
        val o: SubscriptionResultState = `object` as SubscriptionResultState
        // The nested object is written before the two strings. read must take it first too, or the
        // strings would be decoded from its bytes.
        Serializer.write(serializer, o.resultState, ResultState::class.java)
        serializer.writeString(o.title)
        serializer.writeString(o.titleTail)
    }

    public override fun read(o: Any, serializer: Parcel) {
        val o: SubscriptionResultState = o as SubscriptionResultState
        o.resultState = Serializer.read(serializer, ResultState::class.java)
        o.title = serializer.readString()
        o.titleTail = serializer.readString()
    }

    public override fun getCurrentVersion(): Int {
        return 1375177980
    }

    public override fun create(): Any {
        return SubscriptionResultState()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SubscriptionResultState>(size) as Array<Any>
    }

    /**
     * For resultState, both the parser and the tree node go to readObject because that value is a
     * JSON object rather than a scalar. The string fields use only the parser's current value.
     */
    public override fun read(fieldName: String, `object`: Any, jsonp: JsonParser, jsonNode: JsonNode): Boolean {
        val o: SubscriptionResultState = `object` as SubscriptionResultState
        return when (fieldName) {
            "resultState" -> {
                o.resultState = JacksonJsoner.readObject(jsonp, jsonNode, ResultState::class.java)
                true
            }
            "title" -> {
                o.title = jsonp.valueAsString
                true
            }
            "titleTail" -> {
                o.titleTail = jsonp.valueAsString
                true
            }
            else -> false
        }
    }

    public override fun clone(`object`: Any): Any {
        val o: SubscriptionResultState = `object` as SubscriptionResultState
        val r: SubscriptionResultState = SubscriptionResultState()
        // Only resultState goes through Copier.cloneObject. The two strings are immutable, so they
        // are shared by reference.
        r.resultState = Copier.cloneObject(ResultState::class.java, o.resultState)
        r.title = o.title
        r.titleTail = o.titleTail
        return r
    }

    public override fun equals(object1: BaseValue, object2: Any): Boolean {
        val r1: SubscriptionResultState = object1 as SubscriptionResultState
        val r2: SubscriptionResultState = object2 as SubscriptionResultState
        return Objects.equals(r1.resultState, r2.resultState) && Objects.equals(r1.title, r2.title) && Objects.equals(r1.titleTail, r2.titleTail)
    }

    /**
     * Starts at 31 plus the hash of resultState, which relies on ResultState's own hashCode; a
     * null resultState contributes 0. The two titles are then folded in with the usual h * 31
     * step.
     */
    public override fun hashCode(`object`: BaseValue): Int {
        val o: SubscriptionResultState = `object` as SubscriptionResultState
        var h: Int = 31 + Objects.hashCode(o.resultState)
        h = h * 31 + Objects.hashCode(o.title)
        h = h * 31 + Objects.hashCode(o.titleTail)
        return h
    }

    public override fun getFieldsParameter(): String? {
        return null
    }
}
