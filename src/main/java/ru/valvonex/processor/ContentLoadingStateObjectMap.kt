/*
 * Maps ContentLoadingState, which holds a single isLoading flag, to and from JSON and the Parcel
 * form, and gives it cloning, hashing and equality. With only one field, each method reads, writes
 * or compares just that flag.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.ContentLoadingState

@StabilityInferred(parameters = 0)
class ContentLoadingStateObjectMap(
) :ObjectMap<ContentLoadingState> {
    override fun getCurrentVersion(): Int {
        return 411999259
    }

    /**
     * Builds a fresh instance instead of returning obj, so the copy's flag can change without
     * touching the original.
     */
    override fun clone(obj: Any?): Any? {
        val value = obj as ContentLoadingState
        val clone_ = ContentLoadingState()
        clone_.isLoading = value.isLoading
        return clone_
    }

    override fun create(): Any {
        return ContentLoadingState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentLoadingState>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * The when expression is the return value. It is true after storing isLoading and false for
     * any other key, with nothing changed.
     */
    override fun read(name: String, obj: Any?, parser: JsonParser, node: JsonNode?): Boolean {
        val out_ = obj as ContentLoadingState
        return when (name) {
            "isLoading" -> { out_.isLoading = JacksonJsoner.tryParseBoolean(parser); true }
            else -> false
        }
    }

    /**
     * Both read and write touch only the boolean, so the Parcel layout is a single boolean in each
     * direction.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val out_ = obj as ContentLoadingState
        val map = Serializer.VERSION_MIGRATION_MAP
        out_.isLoading = parcel.readBoolean()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as ContentLoadingState
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(value.isLoading)
    }

    /**
     * 1231 and 1237 are the values java.lang.Boolean uses for true and false. True gives 1*31+1231
     * = 1262, and false gives 1268.
     */
    override fun hashCode(value: BaseValue): Int {
        value as ContentLoadingState
        var result = 1
        result = result * 31 + if (value.isLoading) 1231 else 1237
        return result
    }

    override fun equals(value: BaseValue, obj: Any?): Boolean {
        value as ContentLoadingState
        val other = obj as ContentLoadingState
        return value.isLoading == other.isLoading
    }
}
