/*
 * Maps LoadingState (isLoading and a nullable message) between a Parcel, JSON keys and copies,
 * with matching equality and hash. Parcel write and read share the boolean-then-string order. The
 * JSON reader knows only message and isLoading and returns false for other keys.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.LoadingState

class LoadingStateObjectMap : ObjectMap<LoadingState> {
    override fun clone(o: Any): Any = LoadingState().apply {
        with(o as LoadingState) {
            this@apply.isLoading = this@with.isLoading
            this@apply.message = this@with.message
        }
    }

    override fun create(): Any = LoadingState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LoadingState>(size)

    /**
     * Messages match when both are null or String.equals holds; isLoading must also be equal.
     */
    override fun equals(o1: BaseValue, o: Any): Boolean =
        o1.let {
            it as LoadingState
            o as LoadingState
            it.isLoading == o.isLoading &&
            it.message?.equals(o.message) ?: (o.message == null)
        }

    override fun getCurrentVersion(): Int = 1787471695

    override fun getFieldsParameter(): String? = null

    /**
     * Worked example: isLoading false and message null gives (1237 + 31) * 31 + 0 = 39308;
     * isLoading true gives 39122.
     */
    override fun hashCode(o: BaseValue): Int =
        o.let { it as LoadingState
            ((if (it.isLoading) 1231 else 1237) + 31) * 31 + (it.message?.hashCode() ?: 0) }

    /**
     * Reads in the same order that write emits, the boolean before the string; swapping them would
     * misread the stream.
     */
    public override fun read(o: Any, parcel: Parcel) {
        o as LoadingState
        o.isLoading = parcel.readBoolean()
        o.message = parcel.readString()
    }

    /**
     * The parser's current value goes into the field that identifier names. Unknown keys return
     * false and change nothing.
     */
    override fun read(
        identifier: String,
        o: Any,
        parser: JsonParser,
        context: JsonNode
    ): Boolean {
        var result = true
        o as LoadingState
        when (identifier) {
            "message" -> {
                o.message = parser.valueAsString
            }
            "isLoading" -> {
                o.isLoading = JacksonJsoner.tryParseBoolean(parser)
            }
            else -> {
                result = false
            }
        }
        return result
    }

    public override fun write(o: Any, parcel: Parcel) {
        o as LoadingState
        parcel.writeBoolean(o.isLoading)
        parcel.writeString(o.message)
    }
}
