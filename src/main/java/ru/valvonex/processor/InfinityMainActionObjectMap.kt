/*
 * Handles InfinityMainAction, a two-field type holding a nested InfinityAction and a caption, for
 * parcel, JSON, clone, hash and equality. The nested action goes through Serializer,
 * JacksonJsoner.readObject and Copier by class. The caption is read, written and copied as a plain
 * string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.papirus.infinity.InfinityAction
import ru.valvonex.models.papirus.infinity.InfinityMainAction

class InfinityMainActionObjectMap : ObjectMap<InfinityMainAction> {
    /**
     * Reads action before caption, the same order write uses.
     */
    override fun read(o: Any?, parcel: Parcel) {
        val obj = o as InfinityMainAction
        obj.action = Serializer.read(parcel, InfinityAction::class.java) as InfinityAction?
        obj.caption = parcel.readString()
    }

    /**
     * Matches only the exact keys caption and action; any other key returns false.
     */
    override fun read(s: String, o: Any?, jp: JsonParser, jn: JsonNode): Boolean {
        val self = o as InfinityMainAction
        when (s) {
            "caption" -> {
                self.caption = jp.valueAsString
                return true
            }
            "action" -> {
                self.action = JacksonJsoner.readObject(jp, jn, InfinityAction::class.java) as InfinityAction?
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * With both fields null the result is (31+0)*31+0 = 961. Each non-null field adds its own hash
     * at its position.
     */
    override fun hashCode(value: BaseValue): Int {
        return (31 + ((value as InfinityMainAction).action?.hashCode()
            ?: 0)) * 31 +
                (value.caption?.hashCode() ?: 0)
    }

    override fun write(o: Any?, parcel: Parcel) {
        o as InfinityMainAction
        Serializer.write(parcel, o.action, InfinityAction::class.java)
        parcel.writeString(o.caption)
    }

    override fun getCurrentVersion(): Int {
        return -1500644875
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<InfinityMainAction>(i)
    }

    /**
     * Only action passes through Copier; caption is assigned directly.
     */
    override fun clone(o: Any?): Any {
        val value = o as InfinityMainAction
        val obj = InfinityMainAction()
        obj.action = Copier.cloneObject(InfinityAction::class.java, value.action) as InfinityAction?
        obj.caption = value.caption
        return obj
    }

    override fun create(): Any {
        return InfinityMainAction()
    }

    /**
     * A null or non-InfinityMainAction o throws from the cast rather than yielding false.
     */
    override fun equals(value: BaseValue, o: Any?): Boolean {
        o as InfinityMainAction
        val self = value as InfinityMainAction
        return self.action == o.action && self.caption == o.caption
    }
}
