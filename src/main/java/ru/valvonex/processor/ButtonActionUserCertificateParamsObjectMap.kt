/*
 * Copies, compares, hashes and serializes ButtonActionUserCertificateParams, which has four
 * Boolean flags (auto, in_background, secret_activate, webview) and two Strings (certificate_key,
 * success_action). clone, equals and hashCode cover all six fields. Parcel write and read move
 * them in one fixed order that both sides share, and JSON read sets one field per matching name.
 * Any new field must be added to all of these, keeping write and read in identical positions.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserCertificateParams

class ButtonActionUserCertificateParamsObjectMap : ObjectMap<ButtonActionUserCertificateParams> {
    /**
     * Copies field by field into a new instance; the two String fields are shared with the source
     * rather than duplicated, which is harmless for immutable strings.
     */
    override fun clone(`object`: Any): Any {
        val src = `object` as ButtonActionUserCertificateParams
        val result = ButtonActionUserCertificateParams()
        result.auto = src.auto
        result.certificate_key = src.certificate_key
        result.in_background = src.in_background
        result.secret_activate = src.secret_activate
        result.success_action = src.success_action
        result.webview = src.webview
        return result
    }

    override fun create(): ButtonActionUserCertificateParams {
        return ButtonActionUserCertificateParams()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ButtonActionUserCertificateParams>(size)
    }

    override fun equals(`object1`: BaseValue, `object2`: Any): Boolean {
        val params = `object1` as ButtonActionUserCertificateParams
        val params1 = `object2` as ButtonActionUserCertificateParams
        // Kotlin == on the nullable String fields compares content and treats two nulls as equal,
        // so unset keys still compare equal.
        return params.auto == params1.auto && params.certificate_key == params1.certificate_key
                && params.in_background == params1.in_background && params.secret_activate == params1.secret_activate
                && params.success_action == params1.success_action && params.webview == params1.webview
    }

    /**
     * Returns a fixed number that differs from the one in the two purchase_id maps.
     */
    override fun getCurrentVersion(): Int {
        return -1566521524
    }

    /**
     * Reads in exactly the order write emits (auto, certificate_key, in_background,
     * secret_activate, success_action, webview); swapping two booleans here would silently assign
     * each value to the wrong flag.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val result = `object` as ButtonActionUserCertificateParams
        result.auto = parcel.readBoolean()
        result.certificate_key = parcel.readString()
        result.in_background = parcel.readBoolean()
        result.secret_activate = parcel.readBoolean()
        result.success_action = parcel.readString()
        result.webview = parcel.readBoolean()
    }

    /** Combines every field's hash (Objects.hash), so equal params hash alike. */
    override fun hashCode(`object`: BaseValue): Int {
        val params = `object` as ButtonActionUserCertificateParams
        return java.util.Objects.hash(
            params.auto, params.certificate_key, params.in_background, params.secret_activate,
            params.success_action, params.webview
        )
    }

    /**
     * Three booleans surround the strings, so any change in this sequence must be mirrored in read
     * above.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val result = `object` as ButtonActionUserCertificateParams
        parcel.writeBoolean(result.auto)
        parcel.writeString(result.certificate_key)
        parcel.writeBoolean(result.in_background)
        parcel.writeBoolean(result.secret_activate)
        parcel.writeString(result.success_action)
        parcel.writeBoolean(result.webview)
    }

    /**
     * Sets one field for each recognised name and returns true; the string fields take
     * jp.valueAsString, which gives null for a JSON null, and the flags go through
     * tryParseBoolean.
     */
    override fun read(name: String?, `object`: Any, jp: JsonParser, root: JsonNode): Boolean {
        val result = `object` as ButtonActionUserCertificateParams
        when (name) {
            "success_action" -> {
                result.success_action = jp.valueAsString
                return true
            }

            "certificate_key" -> {
                result.certificate_key = jp.valueAsString
                return true
            }

            "auto" -> {
                result.auto = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "in_background" -> {
                result.in_background = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "secret_activate" -> {
                result.secret_activate = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "webview" -> {
                result.webview = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

        }
        // Reached for a null or unrecognised name, which reports that the field was not consumed
        // and leaves the object unchanged.
        return false
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
