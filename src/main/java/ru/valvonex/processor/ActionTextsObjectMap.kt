/*
 * Maps ActionTexts, a container for two nested text objects, to and from Parcel and JSON. Each
 * nested value is handled through the shared Serializer, Copier and JacksonJsoner entry points,
 * with its class passed explicitly. Those entry points lead to the maps for the nested types. The
 * payment-method texts always come before the success texts, both in the Parcel stream and in the
 * copy.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.actiontexts.ActionTexts
import java.util.Objects

class ActionTextsObjectMap : ObjectMap<ActionTexts> {

    override fun create(): Any = ActionTexts()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ActionTexts>(size)

    /**
     * Lists the JSON keys of the two nested objects, not the Kotlin property names.
     */
    override fun getFieldsParameter(): String? = "payment_method_selection,success_result"

    /**
     * Unlike a plain field copy, each nested object goes through Copier.cloneObject with its
     * class. The copy can therefore get its own nested instances instead of sharing the source's.
     */
    override fun clone(obj: Any): Any {
        val fromModel = obj as ActionTexts
        val toModel = ActionTexts()
        toModel.paymentMethodSelectionTexts = Copier.cloneObject(ru.valvonex.models.actiontexts.ActionPaymentMethodSelectionTexts::class.java, fromModel.paymentMethodSelectionTexts)
        toModel.successResultTexts = Copier.cloneObject(ru.valvonex.models.actiontexts.ActionSuccessResultTexts::class.java, fromModel.successResultTexts)
        return toModel
    }

    override fun getCurrentVersion(): Int {
        return -1285751877
    }

    override fun hashCode(value1: BaseValue): Int {
        val value = value1 as ActionTexts
        var _result = 1
        // A nested object contributes its own hashCode, or 0 when it is null. With both null, the
        // result is 961.
        _result = (value.paymentMethodSelectionTexts?.hashCode() ?: 0) + 31 * _result
        _result = (value.successResultTexts?.hashCode() ?: 0) + 31 * _result
        return _result;
    }

    /**
     * Equality is decided by the nested objects' own equals through Objects.equals, and two nulls
     * count as equal.
     */
    override fun equals(first: BaseValue, second: Any): Boolean {
        val lmodel = first as ActionTexts
        val rmodel = second as ActionTexts
        return Objects.equals(lmodel.paymentMethodSelectionTexts, rmodel.paymentMethodSelectionTexts) &&
                Objects.equals(lmodel.successResultTexts, rmodel.successResultTexts)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val t = obj as ActionTexts
        // Each nested object is read through Serializer.read with its class. The two calls must
        // stay in the same order as in write, because the stream holds them one after the other.
        t.paymentMethodSelectionTexts = ru.valvonex.mapping.Serializer.read(parcel, ru.valvonex.models.actiontexts.ActionPaymentMethodSelectionTexts::class.java)
        t.successResultTexts = ru.valvonex.mapping.Serializer.read(parcel, ru.valvonex.models.actiontexts.ActionSuccessResultTexts::class.java)
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as ActionTexts
        // The class argument tells Serializer how to encode the nested value. It matches the class
        // read(Parcel) passes for the same position.
        ru.valvonex.mapping.Serializer.write(parcel, value.paymentMethodSelectionTexts, ru.valvonex.models.actiontexts.ActionPaymentMethodSelectionTexts::class.java)
        ru.valvonex.mapping.Serializer.write(parcel, value.successResultTexts, ru.valvonex.models.actiontexts.ActionSuccessResultTexts::class.java)
    }

    override fun read(varName: String, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val t = obj as ActionTexts
        when (varName) {
            "payment_method_selection" -> {
                // Nested objects are parsed through JacksonJsoner.readObject, which receives both
                // the parser and the node, unlike the scalar fields in the other maps.
                t.paymentMethodSelectionTexts = JacksonJsoner.readObject(jp, node, ru.valvonex.models.actiontexts.ActionPaymentMethodSelectionTexts::class.java)
                return true
            }
            "success_result" -> {
                t.successResultTexts = JacksonJsoner.readObject(jp, node, ru.valvonex.models.actiontexts.ActionSuccessResultTexts::class.java)
                return true
            }
            else -> return false
        }
    }
}
