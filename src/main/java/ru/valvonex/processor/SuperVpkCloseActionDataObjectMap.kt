/*
 * Converts SuperVpkCloseActionData, an Action enum value plus an ActionParams object, to and from
 * a Parcel and JSON, and also copies it. Both Parcel directions delegate to Serializer: the enum
 * goes through readEnum/writeEnum and the params object through read/write with its class. Both
 * directions must keep action before actionParams. JSON input maps "action" from its string value
 * to the enum, and "action_params" to a nested object read with both the parser and the node.
 * clone, equals and hashCode all work over the same two fields.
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
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.supervpk.SuperVpkCloseActionData

class SuperVpkCloseActionDataObjectMap : ObjectMap<SuperVpkCloseActionData> {
    /**
     * The order must match write: the enum first, then the ActionParams object. The casts to
     * nullable types let either field come back null.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val superVpkCloseActionData = obj as SuperVpkCloseActionData
        superVpkCloseActionData.action = Serializer.readEnum(
            parcel,
            Action::class.java
        ) as Action?
        superVpkCloseActionData.actionParams = Serializer.read(
            parcel,
            ActionParams::class.java
        ) as ActionParams?
    }
    override fun read(
        fieldName: String?,
        obj: Any,
        jp: JsonParser,
        node: JsonNode,
    ): Boolean {
        val superVpkCloseActionData = obj as SuperVpkCloseActionData
        return when (fieldName) {
            "action" -> {
                superVpkCloseActionData.action = JacksonJsoner.readEnum(
                    Action::class.java,
                    jp.valueAsString
                ) as Action?
                true
            }
            "action_params" -> {
                // action_params holds a nested object, so both the parser and the current node are
                // handed to JacksonJsoner.readObject together with the target class.
                superVpkCloseActionData.actionParams = JacksonJsoner.readObject(
                    jp, node,
                    ActionParams::class.java
                ) as ActionParams?
                true
            }
            else -> false
        }
    }

    override fun clone(obj: Any): Any {
        val superVpkCloseActionData = obj as SuperVpkCloseActionData
        return SuperVpkCloseActionData().also {
            // Enum constants are singletons, so the action reference is assigned as is.
            // actionParams instead is passed through Copier.cloneObject with its class.
            it.action = superVpkCloseActionData.action
            it.actionParams = Copier.cloneObject(
                ActionParams::class.java, superVpkCloseActionData
                    .actionParams
            ) as ActionParams?
        }
    }

    override fun create(): Any {
        return SuperVpkCloseActionData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SuperVpkCloseActionData>(size)
    }

    override fun equals(val1: BaseValue, val2: Any): Boolean {
        val superVpkCloseActionData = val1 as SuperVpkCloseActionData
        val superVpkCloseActionData2 = val2 as SuperVpkCloseActionData
        return (superVpkCloseActionData.action ==
                superVpkCloseActionData2.action) &&
                (superVpkCloseActionData.actionParams ==
                        superVpkCloseActionData2.actionParams)
    }

    override fun getCurrentVersion(): Int {
        return -1497223532
    }

    override fun getFieldsParameter(): String? {
        // Top-level keys are separated by commas. After "action_params." comes the list of nested
        // key names, separated by hyphens.
        return "action,action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation"
    }

    override fun hashCode(val1: BaseValue): Int {
        val superVpkCloseActionData = val1 as SuperVpkCloseActionData
        // The result is (action hash + 31) * 31 + actionParams hash. With an action hash of 1 and
        // a params hash of 2, that is 32 * 31 + 2 = 994.
        val hashCode: Int = (superVpkCloseActionData.action.hashCode() + 31) * 31
        return superVpkCloseActionData.actionParams.hashCode() + hashCode
    }

    override fun write(obj: Any, parcel: Parcel) {
        val superVpkCloseActionData = obj as SuperVpkCloseActionData
        Serializer.writeEnum(parcel, superVpkCloseActionData.action)
        Serializer.write(
            parcel, superVpkCloseActionData.actionParams,
            ActionParams::class.java
        )
    }
}
