/*
 * Maps Control between a Parcel, Jackson JSON fields and copies, and compares and hashes it over
 * all ten of its properties. These are two enums, a nested ActionParams, one boolean and six
 * strings. Parcel order is alphabetical by property name and is shared by read() and write(). JSON
 * keys are snake_case, for example offer_name and sub_caption. ControlsObjectMap holds two Control
 * values and handles them with Control::class.java in the same Serializer, JacksonJsoner and
 * Copier calls.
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
import ru.valvonex.models.ButtonType
import ru.valvonex.models.Control

class ControlObjectMap : ObjectMap<Control> {

    /**
     * This order must match write() exactly. A single boolean sits among six strings, so any
     * reordering misreads everything that follows it.
     */
    override fun read(obj: Any, parcel: Parcel) {
        with(obj as Control) {
            // Action is the first value read and ButtonType the last. Both use
            // Serializer.readEnum, each with its own enum class.
            action = Serializer.readEnum(parcel, Action::class.java)
            action_params = Serializer.read(parcel, ActionParams::class.java)
            caption = parcel.readString()
            deeplink = parcel.readString()
            groot_identifier = parcel.readString()
            hasGradient = parcel.readBoolean()
            iconName = parcel.readString()
            offerName = parcel.readString()
            subCaption = parcel.readString()
            type = Serializer.readEnum(parcel, ButtonType::class.java)
        }
    }

    /**
     * Returns true only for the ten listed keys. Two of them differ from the property names:
     * "has_gradient" fills hasGradient and "icon" fills iconName.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        with(obj as Control) {
            when (fieldName) {
                "action" -> {
                    // Both enum keys, action and type, look up the constant from the token's
                    // string value, each with its own enum class.
                    action = JacksonJsoner.readEnum(Action::class.java, parser.valueAsString)
                    return true
                }
                "action_params" -> {
                    action_params = JacksonJsoner.readObject(
                        parser,
                        node,
                        ActionParams::class.java
                    )
                    return true
                }
                "caption" -> {
                    caption = parser.valueAsString
                    return true
                }
                "deeplink" -> {
                    deeplink = parser.valueAsString
                    return true
                }
                "groot_identifier" -> {
                    groot_identifier = parser.valueAsString
                    return true
                }
                "has_gradient" -> {
                    // has_gradient goes through JacksonJsoner.tryParseBoolean, unlike the strings,
                    // which take parser.valueAsString directly.
                    hasGradient = JacksonJsoner.tryParseBoolean(parser)
                    return true
                }
                "icon" -> {
                    iconName = parser.valueAsString
                    return true
                }
                "offer_name" -> {
                    offerName = parser.valueAsString
                    return true
                }
                "sub_caption" -> {
                    subCaption = parser.valueAsString
                    return true
                }
                "type" -> {
                    type = JacksonJsoner.readEnum(ButtonType::class.java, parser.valueAsString)
                    return true
                }
            }
        }
        return false
    }

    override fun clone(obj: Any): Any {
        with(obj as Control) {
            // Inside apply, the bare names belong to the new Control and this@with to the source.
            // Among the plain values, only hasGradient is passed through Copier.cloneObject, with
            // java.lang.Boolean obtained through javaObjectType.
            return Control().apply {
                action = this@with.action
                action_params = Copier.cloneObject(ActionParams::class.java, this@with.action_params)
                caption = this@with.caption
                deeplink = this@with.deeplink
                groot_identifier = this@with.groot_identifier
                hasGradient = Copier.cloneObject(Boolean::class.javaObjectType, this@with.hasGradient)
                iconName = this@with.iconName
                offerName = this@with.offerName
                subCaption = this@with.subCaption
                type = this@with.type
            }
        }
    }

    override fun create(): Any = Control()

    /**
     * Returns an array of size nulls typed as Control, and the caller fills the slots.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<Control>(size)

    /**
     * Compares all ten properties with ==, which calls equals and treats two nulls as equal. o2
     * must also be a Control, or its cast throws ClassCastException.
     */
    override fun equals(o1: BaseValue, o2: Any): Boolean {
        with(o1 as Control) {
            o2 as Control
            return this.action == o2.action
                && this.action_params == o2.action_params
                && this.caption == o2.caption
                && this.deeplink == o2.deeplink
                && this.groot_identifier == o2.groot_identifier
                && this.hasGradient == o2.hasGradient
                && this.iconName == o2.iconName
                && this.offerName == o2.offerName
                && this.subCaption == o2.subCaption
                && this.type == o2.type
        }
    }

    override fun getCurrentVersion(): Int = 816747148

    /**
     * Lists the nine top-level keys read() accepts besides action_params. action_params follows
     * with a dot and its own keys joined by dashes.
     */
    override fun getFieldsParameter(): String? = "action,caption,deeplink,groot_identifier,has_gradient,icon,offer_name,sub_caption,type,action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-gift_data-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-offer_name-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation"

    /**
     * Hashes the same ten properties equals() compares, in the same order, so equal controls hash
     * alike. Objects.hashCode gives 0 for a null property, so a null still moves the result
     * through the multiply by 31. Int overflow wraps silently.
     */
    override fun hashCode(value: BaseValue): Int {
        with(value as Control) {
            var result = 31 + Objects.hashCode(this.action)
            result = result * 31 + Objects.hashCode(this.action_params)
            result = result * 31 + Objects.hashCode(this.caption)
            result = result * 31 + Objects.hashCode(this.deeplink)
            result = result * 31 + Objects.hashCode(this.groot_identifier)
            result = result * 31 + Objects.hashCode(this.hasGradient)
            result = result * 31 + Objects.hashCode(this.iconName)
            result = result * 31 + Objects.hashCode(this.offerName)
            result = result * 31 + Objects.hashCode(this.subCaption)
            result = result * 31 + Objects.hashCode(this.type)
            return result
        }
    }

    /**
     * writeBoolean for hasGradient sits sixth, between groot_identifier and iconName, and the
     * ButtonType enum is written last. read() expects these exact positions.
     */
    override fun write(obj: Any, parcel: Parcel) {
        with(obj as Control) {
            Serializer.writeEnum(parcel, action)
            Serializer.write(parcel, action_params, ActionParams::class.java)
            parcel.writeString(caption)
            parcel.writeString(deeplink)
            parcel.writeString(groot_identifier)
            parcel.writeBoolean(hasGradient)
            parcel.writeString(iconName)
            parcel.writeString(offerName)
            parcel.writeString(subCaption)
            Serializer.writeEnum(parcel, type)
        }
    }
}
