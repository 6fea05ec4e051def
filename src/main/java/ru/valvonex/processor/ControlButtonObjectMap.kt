/*
 * Maps ControlButton between a Parcel, Jackson JSON fields and copies. Its properties mix an
 * Action enum, a nested ActionParams object, an array of VpkBullet and five strings. Each kind has
 * its own helper: Serializer.readEnum/writeEnum, read/write and readArray/writeArray on the parcel
 * side, and JacksonJsoner.readEnum, readObject and readArray on the JSON side. Parcel order is
 * alphabetical by property and must be identical in read() and write(). The array is the one
 * property compared and hashed by content rather than by reference.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.ControlButton
import ru.valvonex.models.popupnotification.VpkBullet

class ControlButtonObjectMap : ObjectMap<ControlButton> {

    /**
     * Each helper call consumes what its write counterpart produced, so the enum, object and array
     * slots must stay at the same positions as in write().
     */
    override fun read(obj: Any, parcel: Parcel) {
        with(obj as ControlButton) {
            action = Serializer.readEnum(parcel, Action::class.java)
            action_params = Serializer.read(parcel, ActionParams::class.java)
            bullets = Serializer.readArray(parcel, VpkBullet::class.java)
            caption = parcel.readString()
            groot_identifier = parcel.readString()
            icon = parcel.readString()
            text = parcel.readString()
            title = parcel.readString()
        }
    }

    /**
     * Keys equal the property names, including the snake_case action_params and groot_identifier.
     * Unknown keys return false.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        with(obj as ControlButton) {
            when (fieldName) {
                "action" -> {
                    // Looks up the enum constant from the current token's string value.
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
                "bullets" -> {
                    // readArray is given VpkBullet::class.java, and its result is cast to
                    // Array<VpkBullet> to fit the property.
                    bullets = JacksonJsoner.readArray(
                        parser,
                        node,
                        VpkBullet::class.java
                    ) as Array<VpkBullet>
                    return true
                }
                "caption" -> {
                    caption = parser.valueAsString
                    return true
                }
                "groot_identifier" -> {
                    groot_identifier = parser.valueAsString
                    return true
                }
                "icon" -> {
                    icon = parser.valueAsString
                    return true
                }
                "text" -> {
                    text = parser.valueAsString
                    return true
                }
                "title" -> {
                    title = parser.valueAsString
                    return true
                }
            }
        }
        return false
    }

    override fun clone(obj: Any): Any {
        with(obj as ControlButton) {
            // action keeps the same enum constant and the strings share immutable references.
            // action_params and bullets go through Copier.cloneObject and Copier.cloneArray
            // instead of being assigned directly.
            return ControlButton().apply {
                action = this@with.action
                action_params = Copier.cloneObject(ActionParams::class.java, this@with.action_params)
                bullets = Copier.cloneArray(this@with.bullets, VpkBullet::class.java)
                caption = this@with.caption
                groot_identifier = this@with.groot_identifier
                icon = this@with.icon
                text = this@with.text
                title = this@with.title
            }
        }
    }

    override fun create(): Any = ControlButton()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ControlButton>(size)

    /**
     * Arrays.equals compares bullets element by element, so two buttons holding separate but equal
     * arrays are equal. Kotlin == on the other properties calls equals and accepts null on either
     * side.
     */
    override fun equals(o1: BaseValue, o2: Any): Boolean {
        with(o1 as ControlButton) {
            o2 as ControlButton
            return this.action == o2.action
                && this.action_params == o2.action_params
                && Arrays.equals(this.bullets, o2.bullets)
                && this.caption == o2.caption
                && this.groot_identifier == o2.groot_identifier
                && this.icon == o2.icon
                && this.text == o2.text
                && this.title == o2.title
        }
    }

    override fun getCurrentVersion(): Int = 1447415997

    /**
     * A comma-separated list of the top-level JSON keys read() accepts. action_params comes last,
     * followed by a dot and its own keys joined by dashes.
     */
    override fun getFieldsParameter(): String? = "action,bullets,caption,groot_identifier,icon,text,title,action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation"

    override fun hashCode(value: BaseValue): Int {
        with(value as ControlButton) {
            var result = 31 + Objects.hashCode(this.action)
            result = result * 31 + Objects.hashCode(this.action_params)
            // contentHashCode pairs with the Arrays.equals in equals(), so arrays with equal
            // contents produce equal hashes.
            result = result * 31 + this.bullets.contentHashCode()
            result = result * 31 + Objects.hashCode(this.caption)
            result = result * 31 + Objects.hashCode(this.groot_identifier)
            result = result * 31 + Objects.hashCode(this.icon)
            result = result * 31 + Objects.hashCode(this.text)
            result = result * 31 + Objects.hashCode(this.title)
            return result
        }
    }

    /**
     * Uses the same alphabetical order as read(). Strings go straight to the parcel, while the
     * enum, the nested object and the array use Serializer helpers with their class.
     */
    override fun write(obj: Any, parcel: Parcel) {
        with(obj as ControlButton) {
            Serializer.writeEnum(parcel, action)
            Serializer.write(parcel, action_params, ActionParams::class.java)
            Serializer.writeArray(parcel, bullets, VpkBullet::class.java)
            parcel.writeString(caption)
            parcel.writeString(groot_identifier)
            parcel.writeString(icon)
            parcel.writeString(text)
            parcel.writeString(title)
        }
    }
}
