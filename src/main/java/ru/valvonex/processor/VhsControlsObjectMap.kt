/*
 * Maps VhsControls, whose only field is a nested VhsAction named main, to and from a Parcel and
 * JSON, and copies, compares and hashes it. Each operation hands main to a shared helper
 * (Serializer, JacksonJsoner or Copier) and passes VhsAction's class as the type token.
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
import ru.valvonex.models.vhs.VhsAction
import ru.valvonex.models.vhs.VhsControls

public class VhsControlsObjectMap : ObjectMap<VhsControls> {

    override fun write(`object`: Any, dest: Parcel) {
        val target: VhsControls = `object` as VhsControls
        Serializer.write(dest, target.main, VhsAction::class.java)
    }

    override fun read(`object`: Any, source: Parcel) {
        val target: VhsControls = `object` as VhsControls
        // The cast to VhsAction? lets a null from Serializer.read be stored as it is.
        target.main = Serializer.read(source, VhsAction::class.java) as VhsAction?
    }

    override fun read(fieldName: String, `object`: Any, jp: JsonParser, context: JsonNode): Boolean {
        val target: VhsControls = `object` as VhsControls
        when (fieldName) {
            "main" -> {
                target.main = JacksonJsoner.readObject(jp, context, VhsAction::class.java) as VhsAction?
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return VhsControls()
    }

    public override fun getCurrentVersion(): Int {
        return -1213878685
    }

    public override fun clone(`object`: Any): Any {
        val origin: VhsControls = `object` as VhsControls
        val clone: VhsControls = create() as VhsControls
        clone.main = Copier.cloneObject(VhsAction::class.java, origin.main) as VhsAction?
        return clone
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VhsControls>(size) as Array<Any?>
    }

    public override fun equals(o1: BaseValue, o2: Any): Boolean {
        val e1: VhsControls = o1 as VhsControls
        val e2: VhsControls = o2 as VhsControls
        // Objects.equals treats two null main values as equal and a single null as unequal,
        // without calling equals on null.
        return java.util.Objects.equals(o1.main, o2.main)
    }

    public override fun hashCode(o1: BaseValue): Int {
        var hash: Int = 1
        json_bind@ run {
            val e: VhsControls = o1 as VhsControls
            // Objects.hashCode gives 0 for a null main, so a VhsControls with no main hashes to 31
            // * 1 + 0 = 31.
            hash = 31 * hash + java.util.Objects.hashCode(o1.main)
        }
        return hash
    }

    public override fun getFieldsParameter(): String? {
        return null
    }
}
