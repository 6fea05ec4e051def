/*
 * Maps VpkInvisibleAction, an Action enum plus a nested ActionParams object, to and from a Parcel
 * and JSON, with equality, hashing and cloning. The nested params are handed off by class:
 * Serializer.read and write carry them in the parcel, JacksonJsoner.readObject reads them from
 * JSON, and Copier.cloneObject builds the clone's params, so this class only sequences the two
 * fields. The parcel order is action then actionParams in both directions.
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
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.popupnotification.VpkInvisibleAction

class VpkInvisibleActionObjectMap : ObjectMap<VpkInvisibleAction> {
    override fun create(): Any {
        return VpkInvisibleAction()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpkInvisibleAction>(size)
    }

    override fun read(o: Any, parcel: Parcel) {
        val vpkInvisibleAction = o as VpkInvisibleAction
        // Read order matches write: the enum first, then the params object by its class.
        vpkInvisibleAction.action = Serializer.readEnum(parcel, Action::class.java) as Action?
        vpkInvisibleAction.actionParams =
            Serializer.read(parcel, ActionParams::class.java) as ActionParams?
    }

    override fun write(o: Any, parcel: Parcel) {
        val vpkInvisibleAction = o as VpkInvisibleAction
        Serializer.writeEnum(parcel, vpkInvisibleAction.action)
        Serializer.write(parcel, vpkInvisibleAction.actionParams, ActionParams::class.java)
    }

    override fun read(key: String, o: Any, parser: JsonParser, rootNode: JsonNode): Boolean {
        val vpkInvisibleAction = o as VpkInvisibleAction
        return when (key) {
            "action" -> {
                // The action arrives as a JSON string and is converted to an Action by
                // JacksonJsoner.readEnum.
                vpkInvisibleAction.action =
                    JacksonJsoner.readEnum(Action::class.java, parser.valueAsString) as Action?
                true
            }

            "action_params" -> {
                // The params are read as a nested object, with the parser and rootNode passed
                // through.
                vpkInvisibleAction.actionParams = JacksonJsoner.readObject(
                    parser, rootNode, ActionParams::class.java
                ) as ActionParams?
                true
            }

            else -> {
                false
            }
        }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val vpkInvisibleAction = value as VpkInvisibleAction
        val vpkInvisibleAction2 = o as VpkInvisibleAction
        // actionParams is compared with its own equals, so equality here depends on how
        // ActionParams defines it.
        return Objects.equals(
            vpkInvisibleAction.action,
            vpkInvisibleAction2.action
        ) && Objects.equals(
            vpkInvisibleAction.actionParams, vpkInvisibleAction2.actionParams
        )
    }

    override fun clone(o: Any): Any {
        val vpkInvisibleAction = o as VpkInvisibleAction
        val vpkInvisibleAction2 = VpkInvisibleAction()
        // Enum constants are singletons, so the action is assigned directly; only the params go
        // through Copier.
        vpkInvisibleAction2.action = vpkInvisibleAction.action
        vpkInvisibleAction2.actionParams = Copier.cloneObject(
            (ActionParams::class.java), (vpkInvisibleAction.actionParams)
        ) as ActionParams?
        return vpkInvisibleAction2
    }

    override fun getCurrentVersion(): Int {
        return -1497223532
    }

    override fun getFieldsParameter(): String {
        return "action,action_params"
    }

    override fun hashCode(value: BaseValue): Int {
        val vpkInvisibleAction = value as VpkInvisibleAction
        // Folds action, then actionParams, with a factor of 31; both null gives 961, and the
        // params' share comes from ActionParams.hashCode.
        return Objects.hashCode(vpkInvisibleAction.actionParams) + 31 * (Objects.hashCode(
            vpkInvisibleAction.action
        ) + 31)
    }
}
