/*
 * Maps SausageBlockItemState, two strings recomposeKey and title, onto cloning, equality, hashing,
 * Parcel and JSON. Every method handles recomposeKey before title. Parcel read relies on write
 * having used that same order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.audio.SausageBlockItemState

@StabilityInferred(parameters = 0)
class SausageBlockItemStateObjectMap : ObjectMap<SausageBlockItemState> {
    override fun clone(value: Any?): SausageBlockItemState? {
        val srcValue = value as SausageBlockItemState
        val result = SausageBlockItemState()
        result.recomposeKey = srcValue.recomposeKey
        result.title = srcValue.title
        return result
    }

    override fun create(): SausageBlockItemState? = SausageBlockItemState()

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -185892020

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SausageBlockItemState>(size)

    override fun equals(value1: BaseValue, value2: Any?): Boolean {
        value1 as SausageBlockItemState
        val t = value2 as SausageBlockItemState
        return Objects.equals(value1.recomposeKey, t.recomposeKey)
                && Objects.equals(value1.title, t.title)
    }

    override fun hashCode(value: BaseValue): Int {
        value as SausageBlockItemState
        var _h = 1
        // With a null recomposeKey and a title whose hash is h, the result is (1*31+0)*31+h =
        // 961+h.
        _h = _h * 31 + Objects.hashCode(value.recomposeKey)
        _h = _h * 31 + Objects.hashCode(value.title)
        return _h
    }

    override fun read(value: Any?, parcel: Parcel) {
        value as SausageBlockItemState?
        value!!.recomposeKey = parcel.readString()
        value.title = parcel.readString()
    }

    override fun read(
        fieldName: String?, value: Any?, jp: JsonParser?, tree: JsonNode?
    ): Boolean {
        // Names are matched exactly, and both fields take the parser's current text. Any other
        // name returns false and leaves value unchanged.
        value as SausageBlockItemState?
        when (fieldName) {
            "recomposeKey" -> value!!.recomposeKey = jp!!.valueAsString
            "title" -> value!!.title = jp!!.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(value: Any?, parcel: Parcel) {
        value as SausageBlockItemState?
        parcel.writeString(value!!.recomposeKey)
        parcel.writeString(value.title)
    }

}
