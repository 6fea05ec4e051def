/*
 * Converts SuperVpkDataError to and from a Parcel and JSON, and also copies it. The object is made
 * of a Control array plus subscriptionId, text and title. The Parcel write and read share one
 * order: the buttons array first through Serializer, then int, string, string, so a change on one
 * side must be made on the other. JSON reading takes one key per call and hands the array key to
 * JacksonJsoner.readArray with the parser and node. equals and hashCode treat the array by
 * content, so two errors holding equal buttons in separate arrays match.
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
import ru.valvonex.models.Control
import ru.valvonex.models.SuperVpkDataError

class SuperVpkDataErrorObjectMap : ObjectMap<SuperVpkDataError> {
    override fun read(obj: Any, parcel: Parcel) {
        val superVpkDataError = obj as SuperVpkDataError
        // Reads in the same order write stores the fields: buttons, subscriptionId, text, title.
        superVpkDataError.buttons = Serializer.readArray(
            parcel,
            Control::class.java
        ) as Array<Control>?
        superVpkDataError.subscriptionId = parcel.readInt()
        superVpkDataError.text = parcel.readString()
        superVpkDataError.title = parcel.readString()
    }
    override fun read(
        fieldName: String?,
        obj: Any,
        jp: JsonParser,
        node: JsonNode,
    ): Boolean {
        val superVpkDataError = obj as SuperVpkDataError
        // Returns false for any key other than the four listed. These four match the top-level
        // names in getFieldsParameter.
        return when (fieldName) {
            "buttons" -> {
                superVpkDataError.buttons = JacksonJsoner.readArray(
                    jp, node,
                    Control::class.java
                ) as Array<Control>?
                true
            }
            "subscription_id" -> {
                superVpkDataError.subscriptionId = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "text" -> {
                superVpkDataError.text = jp.valueAsString
                true
            }
            "title" -> {
                superVpkDataError.title = jp.valueAsString
                true
            }
            else -> false
        }
    }

    override fun clone(obj: Any): Any {
        val superVpkDataError = obj as SuperVpkDataError
        return SuperVpkDataError().also {
            // buttons is passed with its element class to Copier.cloneArray, and subscriptionId
            // goes through Copier.cloneObject as a boxed Integer. text and title are assigned by
            // reference.
            it.buttons = Copier.cloneArray(
                superVpkDataError.buttons,
                Control::class.java
            ) as Array<Control>?
            it.subscriptionId = Copier.cloneObject(
                Int::class.javaObjectType, superVpkDataError
                    .subscriptionId
            ) as Int?
            it.text = superVpkDataError.text
            it.title = superVpkDataError.title
        }
    }

    override fun create(): Any {
        return SuperVpkDataError()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SuperVpkDataError>(size)
    }

    override fun equals(val1: BaseValue, val2: Any): Boolean {
        val superVpkDataError = val1 as SuperVpkDataError
        val superVpkDataError2 = val2 as SuperVpkDataError
        // contentEquals compares the two button arrays element by element rather than by identity.
        return superVpkDataError.buttons.contentEquals(superVpkDataError2.buttons) &&
                (superVpkDataError.subscriptionId ==
                        superVpkDataError2.subscriptionId) &&
                (superVpkDataError.text ==
                        superVpkDataError2.text) &&
                (superVpkDataError.title ==
                        superVpkDataError2.title)
    }

    override fun getCurrentVersion(): Int {
        return 966889772
    }

    override fun getFieldsParameter(): String? {
        // Top-level keys are separated by commas. The "buttons." and "buttons.action_params."
        // prefixes each introduce a hyphen-separated list of nested key names for the Control
        // elements and for their action params.
        return "subscription_id,text,title,buttons.action-caption-deeplink-groot_identifier-has_gradient-icon-type,buttons.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation"
    }

    override fun hashCode(val1: BaseValue): Int {
        val superVpkDataError = val1 as SuperVpkDataError
        // Folds the four fields in equals order, multiplying by 31 each time. contentHashCode
        // pairs with contentEquals, so equal arrays hash alike. For example, if all four hashes
        // are 0, the result is ((31 * 31) * 31) * 31 = 923521.
        return (((superVpkDataError.buttons.contentHashCode() + 31) * 31 +
                superVpkDataError.subscriptionId.hashCode()) * 31 +
                superVpkDataError.text.hashCode()) * 31 +
                superVpkDataError.title.hashCode()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val superVpkDataError = obj as SuperVpkDataError
        Serializer.writeArray(parcel, superVpkDataError.buttons, Control::class.java)
        parcel.writeInt(superVpkDataError.subscriptionId)
        parcel.writeString(superVpkDataError.text)
        parcel.writeString(superVpkDataError.title)
    }
}
