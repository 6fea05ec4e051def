/*
 * Converts a FlowRefreshState, which holds the single Boolean mIsRefreshing, to and from a Parcel
 * and JSON. It also gives the state cloning, equality and hashing. Every method touches only that
 * one flag, so the parcel holds exactly one Boolean.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.FlowRefreshState

public class FlowRefreshStateObjectMap : ObjectMap<FlowRefreshState> {
    public override fun create(): FlowRefreshState {
        return FlowRefreshState()
    }

    public override fun createArray(capacity: Int): Array<out Any?> {
        return arrayOfNulls<FlowRefreshState>(capacity)
    }

    @Throws(Exception::class)
    public override fun read(input: Any, parcel: Parcel) {
        input as FlowRefreshState
        // The parcel carries just this one Boolean, written by write below.
        val m_is_refreshing: Boolean = parcel.readBoolean()

        input.mIsRefreshing = m_is_refreshing
    }

    @Throws(Exception::class)
    public override fun write(`object`: Any, dest: Parcel) {
        `object` as FlowRefreshState
        val m_is_refreshing: Boolean = `object`.mIsRefreshing

        dest.writeBoolean(m_is_refreshing)
    }

    @Throws(Exception::class)
    public override fun read(key: String, obj: Any, jp: JsonParser, ctxt: JsonNode): Boolean {
        obj as FlowRefreshState
        when (key) {
            "mIsRefreshing" -> obj.mIsRefreshing = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        return true
    }

    public override fun clone(base: Any): FlowRefreshState {
        base as FlowRefreshState
        val clone: FlowRefreshState = FlowRefreshState()
        clone.mIsRefreshing = base.mIsRefreshing
        return clone
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as FlowRefreshState
        rhs as FlowRefreshState
        return lhs.mIsRefreshing == rhs.mIsRefreshing
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as FlowRefreshState
        var result: Int = 1
        // 1231 and 1237 are Java's Boolean hash values for true and false. This gives 31+1231 =
        // 1262 when refreshing and 31+1237 = 1268 when not.
        result = 31 * result + (if (obj.mIsRefreshing) 1231 else 1237)
        return result
    }

    public override fun getCurrentVersion(): Int {
        return 411999259
    }
}
