/*
 * Converts ErrorObject values between three forms: a positional Parcel stream, JSON read one key
 * at a time from a Jackson parser, and in-memory copies. It also gives them value equality and
 * hashing over the same fifteen properties. Parcel read and write visit the properties in one
 * fixed order, so the two methods must change together. Nested Controls, DetailError and the
 * details array of Control are passed by class to Serializer, JacksonJsoner or Copier. Strings,
 * numbers and the ErrorType enum are handled inline.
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
import ru.valvonex.models.Control
import ru.valvonex.models.Controls
import ru.valvonex.models.response.DetailError
import ru.valvonex.models.response.ErrorObject

class ErrorObjectObjectMap : ObjectMap<ErrorObject> {
    override fun create(): ErrorObject {
        return ErrorObject()
    }
    /**
     * Returns an ErrorObject array of the requested length with every slot null; size 0 gives an
     * empty array.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ErrorObject>(size)
    }
    override fun getCurrentVersion(): Int {
        // Returns a hard-coded constant; nothing in this class derives it from the fields, so it
        // does not change by itself when the parcel layout changes.
        return -1360451975
    }
    /**
     * Lists JSON keys as one comma-separated string: plain top-level keys first, then dotted paths
     * into nested objects whose own keys are joined by hyphens. For example,
     * detail_error.code-ps_account_id-ps_account_title-user_message names four keys of the nested
     * detail_error object. The same action and action_params key lists repeat under
     * controls.cancel, controls.main and details.
     */
    override fun getFieldsParameter(): String? {
        return "code,country_code,error_type,message,ps_account_id,ps_account_title,short_user_message,stacktrace,status_code,title,url,user_message,controls.cancel.action-caption-deeplink-groot_identifier-has_gradient-icon-type,controls.cancel.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,controls.main.action-caption-deeplink-groot_identifier-has_gradient-icon-type,controls.main.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,detail_error.code-ps_account_id-ps_account_title-user_message,details.action-caption-deeplink-groot_identifier-has_gradient-icon-type,details.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation"
    }
    /**
     * Fills obj in exactly the order write emits values; the parcel carries no keys, so a single
     * read out of step shifts every later value. obj must be an ErrorObject or the cast throws.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as ErrorObject
        obj.code = parcel.readInt()
        // Nested values are decoded by Serializer using the class passed in, and the cast to a
        // nullable type lets a null result through.
        obj.controls = Serializer.read(parcel, Controls::class.java) as Controls?
        obj.country_code = parcel.readString()
        obj.detailError = Serializer.read(parcel, DetailError::class.java) as DetailError?
        obj.details = Serializer.readArray(parcel, Control::class.java) as Array<Control?>?
        obj.error_type = Serializer.readEnum(parcel, ErrorObject.ErrorType::class.java) as ErrorObject.ErrorType?
        obj.message = parcel.readString()
        // psAccountId is a long written with writeLong, so it needs readLong here; an int read
        // would misalign every following value.
        obj.psAccountId = parcel.readLong()
        obj.psAccountTitle = parcel.readString()
        obj.short_user_message = parcel.readString()
        obj.stacktrace = parcel.readString()
        obj.status_code = parcel.readInt()
        obj.title = parcel.readString()
        obj.url = parcel.readString()
        obj.user_message = parcel.readString()
    }
    /**
     * Sets the one property named by fieldKey from the parser's current value and returns true;
     * any other key returns false and leaves obj unchanged. Keys are the snake_case JSON names, so
     * detail_error fills detailError and ps_account_id fills psAccountId. runtTimeType is passed
     * on only for the nested controls, detail_error and details values.
     */
    override fun read(fieldKey: String, obj: Any, p: JsonParser, runtTimeType: JsonNode): Boolean {
        obj as ErrorObject
        when (fieldKey) {
            "code" -> obj.code = JacksonJsoner.tryParseInteger(p)
            "controls" -> obj.controls = (JacksonJsoner.readObject(p, runtTimeType, Controls::class.java) as Controls?)
            "country_code" -> obj.country_code = p.valueAsString
            "detail_error" -> obj.detailError = (JacksonJsoner.readObject(p, runtTimeType, DetailError::class.java) as DetailError?)
            "details" -> obj.details = (JacksonJsoner.readArray(p, runtTimeType, Control::class.java) as Array<Control?>?)
            "error_type" -> obj.error_type = (JacksonJsoner.readEnum (ErrorObject.ErrorType::class.java, p.valueAsString) as ErrorObject.ErrorType?)
            "message" -> obj.message = p.valueAsString
            "ps_account_id" -> obj.psAccountId = JacksonJsoner.tryParseLong(p)
            "ps_account_title" -> obj.psAccountTitle = p.valueAsString
            "short_user_message" -> obj.short_user_message = p.valueAsString
            "stacktrace" -> obj.stacktrace = p.valueAsString
            "status_code" -> obj.status_code = JacksonJsoner.tryParseInteger(p)
            "title" -> obj.title = p.valueAsString
            "url" -> obj.url = p.valueAsString
            "user_message" -> obj.user_message = p.valueAsString
            else -> return false
        }
        return true
    }
    /**
     * Emits the fifteen properties in the order read consumes them; nested objects, the details
     * array and the enum are encoded by Serializer, the rest by the parcel's own typed writers.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as ErrorObject
        parcel.writeInt(obj.code)
        Serializer.write(parcel, obj.controls, Controls::class.java)
        parcel.writeString(obj.country_code)
        Serializer.write(parcel, obj.detailError, DetailError::class.java)
        Serializer.writeArray(parcel, obj.details, Control::class.java)
        Serializer.writeEnum(parcel, obj.error_type)
        parcel.writeString(obj.message)
        parcel.writeLong(obj.psAccountId)
        parcel.writeString(obj.psAccountTitle)
        parcel.writeString(obj.short_user_message)
        parcel.writeString(obj.stacktrace)
        parcel.writeInt(obj.status_code)
        parcel.writeString(obj.title)
        parcel.writeString(obj.url)
        parcel.writeString(obj.user_message)
    }
    /**
     * Strings, numbers and error_type are assigned directly, so the copy shares them; controls,
     * detailError and details are handed to Copier by class.
     */
    override fun clone(`object`: Any): ErrorObject {
        `object` as ErrorObject
        val result = ErrorObject()
        result.code = `object`.code
        result.controls = Copier.cloneObject(Controls::class.java, `object`.controls) as Controls?
        result.country_code = `object`.country_code
        result.detailError = Copier.cloneObject(DetailError::class.java, `object`.detailError) as DetailError?
        result.details = Copier.cloneArray(`object`.details, Control::class.java) as Array<Control?>?
        result.error_type = `object`.error_type
        result.message = `object`.message
        result.psAccountId = `object`.psAccountId
        result.psAccountTitle = `object`.psAccountTitle
        result.short_user_message = `object`.short_user_message
        result.stacktrace = `object`.stacktrace
        result.status_code = `object`.status_code
        result.title = `object`.title
        result.url = `object`.url
        result.user_message = `object`.user_message
        return result
    }
    /**
     * Both arguments must be ErrorObject instances, since null or another type fails the cast.
     * details uses Arrays.equals: arrays match when they have the same length and pairwise equal
     * Control elements, and two null arrays match.
     */
    override fun equals(baseValue: BaseValue?, baseValue1: Any?): Boolean {
        baseValue as ErrorObject
        baseValue1 as ErrorObject
        return  baseValue.code == baseValue1.code &&
                Objects.equals(baseValue.controls, baseValue1.controls) &&
                Objects.equals(baseValue.country_code, baseValue1.country_code) &&
                Objects.equals(baseValue.detailError, baseValue1.detailError) &&
                Arrays.equals(baseValue.details, baseValue1.details) &&
                Objects.equals(baseValue.error_type, baseValue1.error_type) &&
                Objects.equals(baseValue.message, baseValue1.message) &&
                baseValue.psAccountId == baseValue1.psAccountId &&
                baseValue.psAccountTitle == baseValue1.psAccountTitle &&
                Objects.equals(baseValue.short_user_message, baseValue1.short_user_message) &&
                Objects.equals(baseValue.stacktrace, baseValue1.stacktrace) &&
                baseValue.status_code == baseValue1.status_code &&
                Objects.equals(baseValue.title, baseValue1.title) &&
                Objects.equals(baseValue.url, baseValue1.url) &&
                Objects.equals(baseValue.user_message, baseValue1.user_message)
    }
    /**
     * Folds each property into result with a multiply-by-31 step, in the order and over the
     * properties that equals compares. Null references add 0 through Objects.hashCode, and details
     * is hashed by content with Arrays.hashCode.
     */
    override fun hashCode(baseValue: BaseValue?): Int {
        baseValue as ErrorObject
        var result = 1
        // For an ErrorObject whose code is 5, this first step gives 31 * 1 + 5 = 36.
        result = 31 * result + baseValue.code
        result = 31 * result + Objects.hashCode(baseValue.controls)
        result = 31 * result + Objects.hashCode(baseValue.country_code)
        result = 31 * result + Objects.hashCode(baseValue.detailError)
        result = 31 * result + Arrays.hashCode(baseValue.details)
        result = 31 * result + Objects.hashCode(baseValue.error_type)
        result = 31 * result + Objects.hashCode(baseValue.message)
        // toInt keeps only the low 32 bits, so ids that differ only above bit 31 hash the same.
        // Equals still compares the full long.
        result = 31 * result + baseValue.psAccountId.toInt()
        result = 31 * result + Objects.hashCode(baseValue.psAccountTitle)
        result = 31 * result + Objects.hashCode(baseValue.short_user_message)
        result = 31 * result + Objects.hashCode(baseValue.stacktrace)
        result = 31 * result + baseValue.status_code
        result = 31 * result + Objects.hashCode(baseValue.title)
        result = 31 * result + Objects.hashCode(baseValue.url)
        result = 31 * result + Objects.hashCode(baseValue.user_message)
        return result
    }
}
