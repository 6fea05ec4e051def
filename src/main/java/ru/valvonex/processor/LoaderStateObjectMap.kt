/*
 * Maps LoaderState (isVisible and text) between a Parcel, JSON keys and copies, with matching
 * equality and hash. The Parcel write and read use the same boolean-then-string order. The JSON
 * reader accepts only the keys text and isVisible and returns false for any other key.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.LoaderState

class LoaderStateObjectMap : ObjectMap<LoaderState> {
    override fun clone(o: Any): Any =
        LoaderState().apply {
            with(o as LoaderState) {
                this@apply.isVisible = this@with.isVisible
                this@apply.text = this@with.text
            }
        }

    override fun create(): Any = LoaderState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LoaderState>(size)

    /**
     * A null text equals only a null text; otherwise String.equals decides.
     */
    override fun equals(o1: BaseValue, o: Any): Boolean =
        o1.let {
            it as LoaderState
            o as LoaderState
            it.isVisible == o.isVisible &&
            it.text?.equals(o.text) ?: (o.text == null)
        }

    override fun getCurrentVersion(): Int = 1787471695

    override fun getFieldsParameter(): String? = null

    /**
     * Worked example: isVisible true and text null gives (1231 + 31) * 31 + 0 = 39122; isVisible
     * false gives (1237 + 31) * 31 = 39308. It uses the same fields as equals, so equal states
     * hash alike.
     */
    override fun hashCode(o: BaseValue): Int =
        o.let { it as LoaderState
            ((if (it.isVisible) 1231
            else 1237) + 31) * 31 + (it.text?.hashCode() ?: 0) }

    /**
     * The order must mirror write: the boolean first, then the nullable string.
     */
    public override fun read(o: Any, parcel: Parcel) {
        o as LoaderState
        o.isVisible = parcel.readBoolean()
        o.text = parcel.readString()
    }

    /**
     * Returns false for any key other than text or isVisible, leaving o unchanged.
     */
    override fun read(
        identifier: String,
        o: Any,
        parser: JsonParser,
        context: JsonNode
    ): Boolean {
        var result = true
        o as LoaderState
        when (identifier) {
            "text" -> {
                o.text = parser.valueAsString
            }
            "isVisible" -> {
                o.isVisible = JacksonJsoner.tryParseBoolean(parser)
            }
            else -> {
                result = false
            }
        }
        return result
    }

    public override fun write(o: Any, parcel: Parcel) {
        o as LoaderState
        parcel.writeBoolean(o.isVisible)
        parcel.writeString(o.text)
    }
}
