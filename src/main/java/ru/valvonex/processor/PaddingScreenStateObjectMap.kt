/*
 * Maps PaddingScreenState, which holds a single needTopPadding flag, to and from a Parcel and
 * JSON, and supplies cloning, equality and hashing for it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.PaddingScreenState

class PaddingScreenStateObjectMap :
    ObjectMap<PaddingScreenState> {
    
    /**
     * The parcel holds just one boolean for this type, so read and write each touch exactly one
     * value.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as PaddingScreenState
        value.needTopPadding = parcel.readBoolean()
    }
    
    @Throws(Exception::class)
    override fun read(
        key: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        value as PaddingScreenState
        // needTopPadding is the only recognised JSON key. Anything else returns false.
        when (key) {
            "needTopPadding" -> {
                value.needTopPadding = JacksonJsoner.tryParseBoolean(parser)
            }
            else -> {
                return false
            }
        }
        return true
    }
    
    override fun clone(value: Any): PaddingScreenState {
        value as PaddingScreenState
        val newValue = PaddingScreenState()
        newValue.needTopPadding = value.needTopPadding
        return newValue
    }
    
    override fun create(): PaddingScreenState = PaddingScreenState()
    
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PaddingScreenState>(size)
    
    override fun getCurrentVersion(): Int = 411999259
    
    override fun getFieldsParameter(): String? = null
    
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        value1 as PaddingScreenState
        value2 as PaddingScreenState
        return value1.needTopPadding == value2.needTopPadding
    }
    
    override fun hashCode(value: BaseValue): Int {
        value as PaddingScreenState
        // There are only two possible results: 31+1231=1262 when needTopPadding is true and
        // 31+1237=1268 when it is false.
        var result = 31 + (if (value.needTopPadding) 1231 else 1237)
        return result
    }
    
    override fun write(value: Any, parcel: Parcel) {
        value as PaddingScreenState
        parcel.writeBoolean(value.needTopPadding)
    }
}
