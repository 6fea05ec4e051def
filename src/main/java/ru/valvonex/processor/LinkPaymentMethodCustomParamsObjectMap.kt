/*
 * Maps LinkPaymentMethodCustomParams to and from Parcel and JSON, and gives it copying, equality
 * and hashing over five fields: two booleans, ruleId, and the nested SvpkAfterParams and
 * ActionTexts objects. The parcel layout is fixed as disableNavigation, ruleId, showResult,
 * svpkAfterParams, then texts, and read and write must keep that order. Nested objects go through
 * Serializer for parcels, JacksonJsoner for JSON and Copier for clones, each called with the
 * nested class.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.actiontexts.ActionTexts
import ru.valvonex.models.billing.LinkPaymentMethodCustomParams
import ru.valvonex.models.supervpk.SvpkAfterParams

/**
 * Обслуживает операции сериализации, десериализации и клонирования
 */
class LinkPaymentMethodCustomParamsObjectMap : ObjectMap<LinkPaymentMethodCustomParams> {
    override fun create(): Any = LinkPaymentMethodCustomParams()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> =
        arrayOfNulls<LinkPaymentMethodCustomParams>(size) as Array<Any?>

    /**
     * Reads in exactly the order that write emits. Swapping any two steps would shift every later
     * value and read the wrong types.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as LinkPaymentMethodCustomParams
        obj.disableNavigation = parcel.readBoolean()
        obj.ruleId = parcel.readInt()
        obj.showResult = parcel.readBoolean()
        obj.svpkAfterParams = Serializer.read(parcel, SvpkAfterParams::class.java)
        obj.texts = Serializer.read(parcel, ActionTexts::class.java)
    }

    /**
     * JSON keys may arrive in any order, because each key is matched by name. Unknown keys return
     * false.
     */
    override fun read(
        field: String,
        obj: Any,
        jp: JsonParser,
        tree: JsonNode?
    ): Boolean {
        obj as LinkPaymentMethodCustomParams
        return when (field) {
            "ruleId" -> {
                obj.ruleId = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "texts" -> {
                obj.texts = JacksonJsoner.readObject(jp, tree, ActionTexts::class.java)
                true
            }
            "disableNavigation" -> {
                obj.disableNavigation = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "showResult" -> {
                obj.showResult = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "svpkAfterParams" -> {
                obj.svpkAfterParams = JacksonJsoner.readObject(
                    jp, tree,
                    SvpkAfterParams::class.java
                )
                true
            }
            else -> false
        }
    }

    /**
     * This order is the parcel layout that read(obj, parcel) above expects, field for field.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as LinkPaymentMethodCustomParams
        parcel.writeBoolean(obj.disableNavigation)
        parcel.writeInt(obj.ruleId)
        parcel.writeBoolean(obj.showResult)
        Serializer.write(parcel, obj.svpkAfterParams, SvpkAfterParams::class.java)
        Serializer.write(parcel, obj.texts, ActionTexts::class.java)
    }

    /**
     * The booleans and ruleId are copied by value. The two nested objects are cloned through
     * Copier rather than assigned.
     */
    override fun clone(obj: Any): Any {
        obj as LinkPaymentMethodCustomParams
        val copy = LinkPaymentMethodCustomParams()
        copy.disableNavigation = obj.disableNavigation
        copy.ruleId = obj.ruleId
        copy.showResult = obj.showResult
        copy.svpkAfterParams = Copier.cloneObject(SvpkAfterParams::class.java, obj.svpkAfterParams)
        copy.texts = Copier.cloneObject(ActionTexts::class.java, obj.texts)
        return copy
    }

    override fun equals(obj: BaseValue, another: Any): Boolean {
        obj as LinkPaymentMethodCustomParams
        another as LinkPaymentMethodCustomParams
        return when {
            // The nested objects are compared with ==, which in Kotlin calls their equals and
            // handles null on either side.
            obj.disableNavigation == another.disableNavigation &&
                    obj.ruleId == another.ruleId &&
                    obj.showResult == another.showResult &&
                    obj.svpkAfterParams == another.svpkAfterParams &&
                    obj.texts == another.texts -> {
                true
            }
            else -> {
                false
            }
        }
    }

    override fun getCurrentVersion(): Int = -958268816

    override fun getFieldsParameter(): String? = null

    /**
     * Each field is folded in as result = 31 * result + h. For example, disableNavigation true
     * gives 1262 as the start, and a ruleId of 5 then gives 31 * 1262 + 5 = 39127.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as LinkPaymentMethodCustomParams
        var result = 31 + if (obj.disableNavigation) 1231 else 1237
        result = 31 * result + (obj.ruleId?.hashCode() ?: 0)
        result = 31 * result + (obj.showResult?.let { if (it) 1231 else 1237 } ?: 0)
        // Objects.hashCode yields 0 for a null nested object, so missing parts still hash.
        result = 31 * result + Objects.hashCode(obj.svpkAfterParams)
        result = 31 * result + Objects.hashCode(obj.texts)
        return result
    }
}
