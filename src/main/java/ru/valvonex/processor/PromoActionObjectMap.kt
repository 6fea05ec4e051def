package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.promo.PromoAction

class PromoActionObjectMap : ObjectMap<PromoAction> {
    override fun createArray(length: Int): Array<PromoAction?> {
        return arrayOfNulls(length)
    }

    override fun create(): PromoAction {
        return PromoAction()
    }

    override fun getCurrentVersion(): Int {
        return -1497223532
    }

    /**
     * Reads the enum before params, matching write(). Both go through Serializer rather than raw
     * parcel calls.
     */
    override fun read(`object`: PromoAction, parcel: Parcel) {
        `object`.action = Serializer.readEnum(parcel, Action::class.java)
        `object`.params = Serializer.read(parcel, ActionParams::class.java)
    }

    override fun read(
        key: String,
        `object`: PromoAction,
        parser: JsonParser,
        treeNode: JsonNode?
    ): Boolean {
        when (key) {
            "action" -> {
                // The action is looked up from the JSON string value through readEnum.
                `object`.action = JacksonJsoner.readEnum(Action::class.java, parser.valueAsString)
                return true
            }

            "params" -> {
                `object`.params = JacksonJsoner.readObject(parser, treeNode, ActionParams::class.java)
                return true
            }

            else -> return false
        }
    }

    /**
     * Returns null, unlike the maps that list their JSON keys.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(object1: PromoAction, object2: PromoAction): Boolean {
        return Objects.equals(object1.action, object2.action) && Objects.equals(
            object1.params,
            object2.params
        )
    }

    override fun hashCode(`object`: PromoAction): Int {
        var i = 31 + Objects.hashCode(`object`.action)
        i = i * 31 + Objects.hashCode(`object`.params)
        return i
    }

    override fun write(`object`: PromoAction, parcel: Parcel) {
        Serializer.writeEnum(parcel, `object`.action)
        Serializer.write(parcel, `object`.params, ActionParams::class.java)
    }

    override fun clone(`object`: PromoAction): PromoAction {
        val clone = PromoAction()
        // The enum constant is assigned as-is, since each enum value is a single instance. Only
        // params goes through Copier.
        clone.action = `object`.action
        clone.params = Copier.cloneObject(ActionParams::class.java, `object`.params)
        return clone
    }
}
