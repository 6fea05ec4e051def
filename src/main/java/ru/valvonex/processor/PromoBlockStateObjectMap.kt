package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.audio.PromoBlockItemState
import ru.valvonex.models.screen.state.audio.PromoBlockState

/**
 * The version number is not derived from anything in this file.
 */
@StabilityInferred(parameters = 0)
class PromoBlockStateObjectMap : ObjectMap<PromoBlockState> {
    override fun getCurrentVersion(): Int = -259686704
    override fun getFieldsParameter(): String? = null

    override fun create() = PromoBlockState()

    override fun createArray(capacity: Int): Array<out Any?> = arrayOfNulls<PromoBlockState>(capacity)

    /**
     * Copier clones the array, so the copy does not share the original array instance.
     */
    override fun clone(original: Any): Any {
        original as PromoBlockState
        return PromoBlockState().also { instance ->
        instance.items = Copier.cloneArray(original.items, PromoBlockItemState::class.java)
    }
    }

    override fun equals(value: BaseValue, original: Any): Boolean {
        value as PromoBlockState
        original as PromoBlockState
        return true  
        .and(value.items contentEquals original.items)
    }

    /**
     * A null array hashes to 0, giving 31. An empty array hashes to 1, giving 32. So null and
     * empty arrays stay distinguishable.
     */
    override fun hashCode(value: BaseValue): Int {
        value as PromoBlockState
        return value.items.contentHashCode() + 31
    }

    override fun read(fieldName: String, instance: Any, jp: JsonParser, value: JsonNode?): Boolean {
        instance as PromoBlockState
        return when (fieldName) {
        "items" -> { instance.items = JacksonJsoner.readArray(jp, value, PromoBlockItemState::class.java); true }
    }

        else -> false
    }

    override fun read(instance: Any, p: Parcel) {
        instance as PromoBlockState
        // Parcel reads must mirror write() exactly; this map has a single array field.
        instance.items  = Serializer.readArray  (p, PromoBlockItemState::class.java    )
    }

    override fun write(instance: Any, p: Parcel) {
        instance as PromoBlockState
        Serializer.writeArray  (p, instance.items , PromoBlockItemState::class.java    )
    }
}
