/*
 * Maps PromoAction, an Action enum paired with an ActionParams object, between a Parcel and JSON,
 * and supplies equality, hashing and copying. The parcel, JSON and clone paths all hand the work
 * to shared helpers (Serializer, JacksonJsoner, Copier), passing the concrete class each time. The
 * parcel order is action then params in both directions.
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
import ru.valvonex.models.promo.PromoAction

class PromoActionObjectMap : ObjectMap<PromoAction> {
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<PromoAction>(length)
    }

    override fun create(): PromoAction {
        return PromoAction()
    }

    override fun getCurrentVersion(): Int {
        return -1497223532
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as PromoAction
        // readEnum is given the enum class to rebuild the constant. This read must come before the
        // params read, because write emits the enum first.
        `object`.action = Serializer.readEnum(parcel, Action::class.java)
        `object`.params = Serializer.read(parcel, ActionParams::class.java)
    }

    override fun read(
        key: String,
        `object`: Any,
        parser: JsonParser,
        treeNode: JsonNode?
    ): Boolean {
        `object` as PromoAction
        when (key) {
            "action" -> {
                // The constant is looked up by passing the string token's text and the Action
                // class to readEnum.
                `object`.action = JacksonJsoner.readEnum(Action::class.java, parser.valueAsString)
                return true
            }

            "params" -> {
                // The params object is built with the help of treeNode, unlike the enum, which
                // needs only the token text.
                `object`.params = JacksonJsoner.readObject(parser, treeNode, ActionParams::class.java)
                return true
            }

            else -> return false
        }
    }

    /**
     * Returns null instead of a comma-separated key list.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(object1: BaseValue, object2: Any): Boolean {
        object1 as PromoAction
        object2 as PromoAction
        return Objects.equals(object1.action, object2.action) && Objects.equals(
            object1.params,
            object2.params
        )
    }

    /**
     * A null action or null params contributes 0 through Objects.hashCode; the example with both
     * null gives 31 * 31 = 961.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as PromoAction
        var i = 31 + Objects.hashCode(`object`.action)
        i = i * 31 + Objects.hashCode(`object`.params)
        return i
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as PromoAction
        Serializer.writeEnum(parcel, `object`.action)
        Serializer.write(parcel, `object`.params, ActionParams::class.java)
    }

    override fun clone(`object`: Any): PromoAction {
        `object` as PromoAction
        val clone = PromoAction()
        // Enum constants are shared singletons, so the action is assigned directly while params go
        // through Copier.
        clone.action = `object`.action
        clone.params = Copier.cloneObject(ActionParams::class.java, `object`.params)
        return clone
    }
}
