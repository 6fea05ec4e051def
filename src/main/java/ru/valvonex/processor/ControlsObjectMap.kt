/*
 * Maps Controls, a pair of Control values named cancel and main, between a Parcel, Jackson JSON
 * fields and copies. Each Control is handled whole by the generic helpers, given
 * Control::class.java, so this map never touches a Control's own properties. Parcel order is
 * cancel then main, in both read() and write().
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
import ru.valvonex.models.Control
import ru.valvonex.models.Controls

class ControlsObjectMap : ObjectMap<Controls> {

    /**
     * cancel is read before main, matching write(). Since both have the same type, swapping one
     * side would exchange them without any error.
     */
    override fun read(obj: Any, parcel: Parcel) {
        with(obj as Controls) {
            cancel = Serializer.read(parcel, Control::class.java)
            main = Serializer.read(parcel, Control::class.java)
        }
    }

    /**
     * Uses two if checks instead of when. Any key other than cancel or main returns false and
     * leaves obj unchanged.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        with(obj as Controls) {
            if ("cancel" == fieldName) {
                cancel = JacksonJsoner.readObject(parser, node, Control::class.java)
                return true
            }
            if ("main" == fieldName) {
                main = JacksonJsoner.readObject(parser, node, Control::class.java)
                return true
            }
        }
        return false
    }

    override fun clone(obj: Any): Any {
        with(obj as Controls) {
            // Both sides go through Copier.cloneObject with Control::class.java instead of being
            // assigned from the source.
            return Controls().apply {
                cancel = Copier.cloneObject(Control::class.java, this@with.cancel)
                main = Copier.cloneObject(Control::class.java, this@with.main)
            }
        }
    }

    override fun create(): Any = Controls()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<Controls>(size)

    override fun equals(o1: BaseValue, o2: Any): Boolean {
        with(o1 as Controls) {
            o2 as Controls
            return this.cancel == o2.cancel
                && this.main == o2.main
        }
    }

    override fun getCurrentVersion(): Int = 2109907532

    /**
     * For each of cancel and main, lists that Control's keys after a dot, joined by dashes. It
     * then separately lists the action_params keys nested one level deeper, with all entries
     * separated by commas.
     */
    override fun getFieldsParameter(): String? = "cancel.action-caption-deeplink-groot_identifier-has_gradient-icon-type,cancel.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,main.action-caption-deeplink-groot_identifier-has_gradient-icon-type,main.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation"

    /**
     * With both sides null, Objects.hashCode gives 0 for each and the result is 31, then 31 * 31 =
     * 961. Otherwise each step adds the Control's own hash.
     */
    override fun hashCode(value: BaseValue): Int {
        with(value as Controls) {
            var result = 31 + Objects.hashCode(this.cancel)
            result = result * 31 + Objects.hashCode(this.main)
            return result
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        with(obj as Controls) {
            Serializer.write(parcel, cancel, Control::class.java)
            Serializer.write(parcel, main, Control::class.java)
        }
    }
}
