/*
 * Converts WebViewPostMessage, whose only property is the nullable nested WebViewControl in
 * control, between JSON, a Parcel and new instances. Each path hands the nested object to a helper
 * together with WebViewControl's class: JacksonJsoner.readObject for JSON, Serializer for the
 * Parcel and Copier.cloneObject for copies. No field of the control is handled here.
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
import ru.valvonex.models.WebViewControl
import ru.valvonex.models.WebViewPostMessage

public class WebViewPostMessageObjectMap : ObjectMap<WebViewPostMessage> {
    public override fun create(): Any = WebViewPostMessage()

    public override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<WebViewPostMessage>(length)

    /**
     * Builds a new message and fills control through Copier.cloneObject rather than assigning
     * src's reference. src must be a WebViewPostMessage or the cast throws.
     */
    public override fun clone(src: Any?): Any? {
        val dst = WebViewPostMessage()
        dst.control = Copier.cloneObject(WebViewControl::class.java, (src as WebViewPostMessage).control) as WebViewControl?
        return dst
    }

    /**
     * Unlike the WebViewInitData mapper, returns a fixed string naming paths below control instead
     * of null.
     */
    public override fun getFieldsParameter(): String? = "control.action,control.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation"

    /**
     * Only the exact name control is consumed. Any other name returns false and leaves dst
     * unchanged.
     */
    public override fun read(fieldName: String, dst: Any?, parser: JsonParser, node: JsonNode): Boolean {
        when (fieldName) {
            "control" -> {
                (dst as WebViewPostMessage).control = JacksonJsoner.readObject(parser, node, WebViewControl::class.java) as WebViewControl?
                return true
            }
        }
        return false
    }

    public override fun read(dst: Any?, parcel: Parcel) {
        (dst as WebViewPostMessage).control = Serializer.read(parcel, WebViewControl::class.java) as WebViewControl?
    }

    public override fun write(src: Any?, parcel: Parcel) {
        Serializer.write(parcel, (src as WebViewPostMessage).control, WebViewControl::class.java)
    }

    public override fun equals(value: BaseValue?, other: Any?): Boolean {
        var result = true
        result = result && ((value as WebViewPostMessage).control == (other as WebViewPostMessage).control)
        return result
    }

    public override fun hashCode(value: BaseValue?): Int {
        var result = 1
        // Kotlin's hashCode on a nullable value yields 0 for null, so a message without a control
        // hashes to 31*1+0 = 31. equals likewise finds two null controls equal.
        result = 31 * result + ((value as WebViewPostMessage).control.hashCode())
        return result
    }

    public override fun getCurrentVersion(): Int = 1522367403
}
