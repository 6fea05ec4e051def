/*
 * Supplies the ObjectMap operations for ContentShieldItemState, whose only field, badge, holds a
 * nested TextBadge. Cloning, Parcel writing and reading, and JSON parsing all pass
 * TextBadge::class.java along, so the nested object is handled through its own type rather than
 * inline.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.contentcard.ContentShieldItemState

@StabilityInferred(parameters = 0)
class ContentShieldItemStateObjectMap : ObjectMap<ContentShieldItemState> {
    override fun getCurrentVersion(): Int = -42323429
    override fun getFieldsParameter(): String? = null
    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<ContentShieldItemState>(count)
    override fun equals(any1: BaseValue, any2: Any?): Boolean {
        val entity1 = any1 as ContentShieldItemState
        val entity2 = any2 as ContentShieldItemState
        // Uses TextBadge's own equals through ==, which also treats two null badges as equal.
        return entity1.badge == entity2.badge

    }

    /**
     * The badge is passed to Copier.cloneObject with its class instead of being assigned directly,
     * so the clone does not share the source's reference.
     */
    override fun clone(from: Any?): Any? {
        val fromEntity = from as ContentShieldItemState
        val to = ContentShieldItemState()
        to.badge = Copier.cloneObject<TextBadge>(TextBadge::class.java, fromEntity.badge)
        return to
    }

    override fun hashCode(any: BaseValue): Int {
        val value = any as ContentShieldItemState
        var hash = 1
        // A null badge contributes 0, which gives a hash of 31. Otherwise the hash is 31 plus the
        // badge's own hashCode.
        hash = hash * 31 + if (value.badge == null) 0 else value.badge.hashCode()
        return hash
    }


    override fun create(): Any {
        return ContentShieldItemState()
    }

    override fun write(any: Any, parcel: Parcel) {
        val entity = any as ContentShieldItemState
        // The nested badge goes through Serializer with its class, and read(any, parcel) must read
        // it back the same way to stay aligned.
        Serializer.write(parcel, entity.badge, TextBadge::class.java)
    }

    override fun read(any: Any, parcel: Parcel) {
        val entity = any as ContentShieldItemState
        entity.badge = Serializer.read(parcel, TextBadge::class.java)
    }

    override fun read(name: String, any: Any, parser: JsonParser, node: JsonNode): Boolean {
        val entity = any as ContentShieldItemState
        if (name == "badge") {
            entity.badge = JacksonJsoner.readObject<TextBadge?>(parser, node, TextBadge::class.java)
            return true
        }
        return false
    }
}
