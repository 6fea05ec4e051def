/*
 * Converts WebViewControl, an Action enum with its nullable ActionParams, between a Parcel, JSON
 * and copies, and provides its equality and hash under the ObjectMap contract. The enum travels
 * through readEnum and writeEnum. The params object goes through Serializer,
 * JacksonJsoner.readObject and Copier, each given ActionParams' class. The JSON keys are action
 * and action_params, the same top-level names that getFieldsParameter lists.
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
import ru.valvonex.models.WebViewControl

class WebViewControlObjectMap : ObjectMap<WebViewControl?> {
    /**
     * Reads action before actionParams, which is the order write() uses.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val to = obj as WebViewControl?
        to!!.action = Serializer.readEnum(parcel, Action::class.java) as Action?
        to.actionParams = Serializer.read(parcel, ActionParams::class.java) as ActionParams?
    }

    override fun read(
        fieldName: String,
        obj: Any?,
        jp: JsonParser,
        node: JsonNode?
    ): Boolean {
        val to = obj as WebViewControl?
        val ret = true
        when (fieldName) {
            "action" -> to!!.action = JacksonJsoner.readEnum(Action::class.java, jp.valueAsString) as Action?
            "action_params" -> to!!.actionParams = JacksonJsoner.readObject(jp, node, ActionParams::class.java) as ActionParams?
            else -> return false
        }
        return ret
    }

    /**
     * action is assigned directly, since enum constants are singletons, while actionParams is
     * passed to Copier.cloneObject.
     */
    override fun clone(obj: Any?): Any? {
        val from = obj as WebViewControl?
        val to = WebViewControl()
        to.action = from!!.action
        to.actionParams = Copier.cloneObject(ActionParams::class.java, from.actionParams) as ActionParams?
        return to
    }

    override fun create(): Any? {
        return WebViewControl()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<WebViewControl>(size)
    }

    /**
     * A null on the first side matches only a null on the second; otherwise each field's equals
     * decides. Both arguments must be non-null.
     */
    override fun equals(value: BaseValue?, in_other: Any?): Boolean {
        val first = value as WebViewControl?
        val second = in_other as WebViewControl?
        if (first!!.action == null) {
            if (second!!.action !== null) {
                return false
            }
        } else {
            if (second!!.action != first.action) {
                return false
            }
        }
        if (first.actionParams == null) {
            if (second!!.actionParams != null) {
                return false
            }
        } else {
            if (second!!.actionParams != first.actionParams) {
                return false
            }
        }
        return true
    }

    override fun getCurrentVersion(): Int {
        return -1497223532
    }

    /**
     * action_params is followed by a dot and then the ActionParams keys joined by hyphens.
     */
    override fun getFieldsParameter(): String {
        return "action,action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation"
    }

    /**
     * Unlike the other maps, the last term is not multiplied by 31. Enum hashCode is
     * identity-based, so the result for a given action can differ between runs of the program.
     * With both fields null, the result is 31*31=961.
     */
    override fun hashCode(value: BaseValue?): Int {
        val result = value as WebViewControl?
        val prime = (Objects.hashCode(result!!.action) + 31) * 31
        return Objects.hashCode(result.actionParams) + prime
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val from = obj as WebViewControl?
        Serializer.writeEnum(parcel, from!!.action)
        Serializer.write(parcel, from.actionParams, ActionParams::class.java)
    }
}
