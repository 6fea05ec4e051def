/*
 * Maps MainScreenPreviewState to and from a Parcel and JSON, and clones, compares and hashes it by
 * two fields, previewState and previousPreviewState, both of type PreviewState. The Parcel, JSON
 * and clone paths handle each field the same way, passing it to Serializer, JacksonJsoner or
 * Copier with PreviewState::class.java.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.MainScreenPreviewState
import ru.valvonex.models.screen.state.PreviewState

/**
 * Маппинг в поток и обратно; чтение/запись JSON; сравнение и хеширование для MainScreenPreviewState
 */
class MainScreenPreviewStateObjectMap : ObjectMap<MainScreenPreviewState> {
    override fun create(): MainScreenPreviewState? {
        return MainScreenPreviewState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<MainScreenPreviewState>(size)
    }

    /**
     * previewState goes out before previousPreviewState. Both have the same type, so the types
     * cannot catch a mismatch, and read must keep this order or the two values end up exchanged.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as MainScreenPreviewState
        Serializer.write(parcel, `object`.previewState, PreviewState::class.java)
        Serializer.write(parcel, `object`.previousPreviewState, PreviewState::class.java)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as MainScreenPreviewState
        `object`.previewState = Serializer.read(parcel, PreviewState::class.java)
        `object`.previousPreviewState = Serializer.read(parcel, PreviewState::class.java)
    }

    /**
     * Returns true for the two known names, each read as a nested PreviewState with modelsMap, and
     * false for any other name, leaving the object unchanged.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, modelsMap: JsonNode): Boolean {
        `object` as MainScreenPreviewState
        when (fieldName) {
            "previewState" -> {
                `object`.previewState = JacksonJsoner.readObject(parser, modelsMap, PreviewState::class.java)
                return true
            }
            "previousPreviewState" -> {
                `object`.previousPreviewState = JacksonJsoner.readObject(parser, modelsMap, PreviewState::class.java)
                return true
            }
        }

        return false
    }

    /**
     * Each state is passed through Copier.cloneObject rather than being assigned from the source
     * object.
     */
    override fun clone(`object`: Any): MainScreenPreviewState? {
        `object` as MainScreenPreviewState
        val clone = MainScreenPreviewState()
        clone.previewState = Copier.cloneObject(PreviewState::class.java, `object`.previewState)
        clone.previousPreviewState = Copier.cloneObject(PreviewState::class.java, `object`.previousPreviewState)
        return clone
    }

    /**
     * Both fields must match under java.util.Objects.equals, where two nulls count as equal. A
     * second argument of another type fails the cast with ClassCastException.
     */
    override fun equals(object1: BaseValue, object2: Any): Boolean {
        object1 as MainScreenPreviewState
        object2 as MainScreenPreviewState
        if (!java.util.Objects.equals(object1.previewState, object2.previewState))
            return false
        if (!java.util.Objects.equals(object1.previousPreviewState, object2.previousPreviewState))
            return false

        return true
    }

    /**
     * With both states null the result is 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961. A non-null
     * state folds in its own hashCode at the same step.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as MainScreenPreviewState
        var result = 1
        result = 31 * result + (`object`.previewState?.hashCode() ?: 0)
        result = 31 * result + (`object`.previousPreviewState?.hashCode() ?: 0)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1122217684
    }

}
