/*
 * Implements ObjectMap<InfinityAction> for two fields, an Action enum and an ActionParams object.
 * clone, both parcel methods and the JSON reader each pass params to a generic helper together
 * with ActionParams::class.java. action goes through the enum helpers of Serializer and
 * JacksonJsoner instead. equals and hashCode cover both fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.papirus.infinity.InfinityAction

public class InfinityActionObjectMap : ObjectMap<InfinityAction> {
    override fun getCurrentVersion(): Int = -1497223532

    override fun create(): InfinityAction = InfinityAction()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<InfinityAction>(size)
    override fun getFieldsParameter(): String? = null

    override fun clone(o: Any): InfinityAction {
        o as InfinityAction
        return InfinityAction().apply { 
        action = o.action
        // action is shared by reference, which is enough for an enum; params is handed to Copier
        // along with its class.
        params = Copier.cloneObject(ActionParams::class.java, o.params)
    }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        value as InfinityAction
        o as InfinityAction
        return (value.action == o.action
                && value.params == o.params)
    }

    override fun hashCode(value: BaseValue): Int {
        value as InfinityAction
        var result: Int = 1
        result = 31 * result + Objects.hashCode(value.action)
        result = 31 * result + Objects.hashCode(value.params)
        return result
    }

    override fun read(o: Any, parcel: Parcel) {
        o as InfinityAction
        o.action = (Serializer.readEnum(parcel, Action::class.java))
        // Reads the enum first, then params, the same order write uses, because the parcel has no
        // field names that could realign a mismatch.
        o.params = (Serializer.read(parcel, ActionParams::class.java))
    }

    override fun write(o: Any, parcel: Parcel) {
        o as InfinityAction
        Serializer.writeEnum(parcel, o.action)
        Serializer.write(parcel, o.params, ActionParams::class.java)
    }

    override fun read(jsonFieldName: String?, o: Any, jp: JsonParser?, tree: JsonNode?): Boolean {
        o as InfinityAction
        when (jsonFieldName) {
            "action" -> {
                o.action = (JacksonJsoner.readEnum(Action::class.java, jp!!.valueAsString))
                return true
            }
            "params" -> {
                // Unlike the enum branch, this passes jp and tree on without !!, so it is the one
                // branch that does not itself throw on a null jp.
                o.params = (JacksonJsoner.readObject(jp, tree, ActionParams::class.java))
                return true
            }
            else -> {
                return false
            }
        }
    }
}
