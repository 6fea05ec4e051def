/*
 * Connects ButtonAction, a string action plus nine nullable nested parameter objects, to the
 * mapping layer. The string is handled directly, while each nested object is passed with its class
 * to Copier, Serializer or JacksonJsoner, which pick how that type is copied, written or parsed.
 * ButtonActionFavouriteParams serves both compilation_favourite and movie_favourite. The class
 * keeps no state, and each method casts its argument to ButtonAction first, throwing
 * ClassCastException on any other type. Parcel reads and writes depend on one fixed order of the
 * ten fields, while JSON keys may arrive in any order.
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
import ru.valvonex.models.kotlinmodels.homer.ButtonAction
import ru.valvonex.models.kotlinmodels.homer.ButtonActionFavouriteParams
import ru.valvonex.models.kotlinmodels.homer.ButtonActionMovieOpenParams
import ru.valvonex.models.kotlinmodels.homer.ButtonActionPreorderCancelParams
import ru.valvonex.models.kotlinmodels.homer.ButtonActionSubscriptionCancelAutoRenewal
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserCertificateParams
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserSubscriptionBundleParams
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserSubscriptionForceRenewParams
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserSubscriptionParams

class ButtonActionObjectMap : ObjectMap<ButtonAction> {
    override fun create(): Any = ButtonAction()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ButtonAction>(size)

    /**
     * Assigns action directly, since String is immutable, and hands every nested object to
     * Copier.cloneObject with its declared class rather than assigning it directly.
     */
    override fun clone(obj: Any): Any {
        val source = obj as ButtonAction
        val result = ButtonAction()
        result.action = source.action
        result.cancel_renewal = Copier.cloneObject(ButtonActionSubscriptionCancelAutoRenewal::class.java, source.cancel_renewal)
        // compilation_favourite and movie_favourite share the class ButtonActionFavouriteParams
        // and so pass the same class argument; only the field names tell them apart.
        result.compilation_favourite = Copier.cloneObject(ButtonActionFavouriteParams::class.java, source.compilation_favourite)
        result.movie_favourite = Copier.cloneObject(ButtonActionFavouriteParams::class.java, source.movie_favourite)
        result.movie_open = Copier.cloneObject(ButtonActionMovieOpenParams::class.java, source.movie_open)
        result.preorder_cancel = Copier.cloneObject(ButtonActionPreorderCancelParams::class.java, source.preorder_cancel)
        result.user_certificate = Copier.cloneObject(ButtonActionUserCertificateParams::class.java, source.user_certificate)
        result.user_subscription = Copier.cloneObject(ButtonActionUserSubscriptionParams::class.java, source.user_subscription)
        result.user_subscription_bundle = Copier.cloneObject(ButtonActionUserSubscriptionBundleParams::class.java, source.user_subscription_bundle)
        result.user_subscription_force_renew = Copier.cloneObject(ButtonActionUserSubscriptionForceRenewParams::class.java, source.user_subscription_force_renew)
        return result
    }

    /**
     * Uses the non-short-circuit and, so all ten comparisons run. Objects.equals treats two nulls
     * as equal and null against non-null as different; otherwise it defers to each nested class's
     * own equals.
     */
    override fun equals(obj: BaseValue, obj1: Any): Boolean {
        var result = true
        obj as ButtonAction
        obj1 as ButtonAction
        result = result and Objects.equals(obj.action, obj1.action)
        result = result and Objects.equals(obj.cancel_renewal, obj1.cancel_renewal)
        result = result and Objects.equals(obj.compilation_favourite, obj1.compilation_favourite)
        result = result and Objects.equals(obj.movie_favourite, obj1.movie_favourite)
        result = result and Objects.equals(obj.movie_open, obj1.movie_open)
        result = result and Objects.equals(obj.preorder_cancel, obj1.preorder_cancel)
        result = result and Objects.equals(obj.user_certificate, obj1.user_certificate)
        result = result and Objects.equals(obj.user_subscription, obj1.user_subscription)
        result = result and Objects.equals(obj.user_subscription_bundle, obj1.user_subscription_bundle)
        result = result and Objects.equals(obj.user_subscription_force_renew, obj1.user_subscription_force_renew)
        return result
    }

    /**
     * Null fields add 0, and non-null nested objects add their own hashCode. If action hashes to h
     * and all nine nested fields are null, the result is (31 + h) multiplied by 31 nine more
     * times, wrapping on Int overflow. It agrees with equals only as far as the nested classes'
     * equals and hashCode agree.
     */
    override fun hashCode(obj: BaseValue): Int {
        var result = 1
        obj as ButtonAction
        result = 31 * result + (obj.action?.hashCode() ?: 0)
        result = 31 * result + (obj.cancel_renewal?.hashCode() ?: 0)
        result = 31 * result + (obj.compilation_favourite?.hashCode() ?: 0)
        result = 31 * result + (obj.movie_favourite?.hashCode() ?: 0)
        result = 31 * result + (obj.movie_open?.hashCode() ?: 0)
        result = 31 * result + (obj.preorder_cancel?.hashCode() ?: 0)
        result = 31 * result + (obj.user_certificate?.hashCode() ?: 0)
        result = 31 * result + (obj.user_subscription?.hashCode() ?: 0)
        result = 31 * result + (obj.user_subscription_bundle?.hashCode() ?: 0)
        result = 31 * result + (obj.user_subscription_force_renew?.hashCode() ?: 0)
        return result
    }

    override fun getFieldsParameter(): String? = null

    /**
     * Reads action and then the nine nested objects in the order write emits them. The Parcel
     * holds no names, so inserting or moving a field in one method without the other would shift
     * every later read.
     */
    override fun read(obj: Any, `is`: Parcel) {
        obj as ButtonAction
        obj.action = `is`.readString()
        // Each Serializer.read receives the expected class. This is how the two
        // ButtonActionFavouriteParams fields are read with the same mapping yet land in different
        // fields, by position alone.
        obj.cancel_renewal = Serializer.read(`is`, ButtonActionSubscriptionCancelAutoRenewal::class.java)
        obj.compilation_favourite = Serializer.read(`is`, ButtonActionFavouriteParams::class.java)
        obj.movie_favourite = Serializer.read(`is`, ButtonActionFavouriteParams::class.java)
        obj.movie_open = Serializer.read(`is`, ButtonActionMovieOpenParams::class.java)
        obj.preorder_cancel = Serializer.read(`is`, ButtonActionPreorderCancelParams::class.java)
        obj.user_certificate = Serializer.read(`is`, ButtonActionUserCertificateParams::class.java)
        obj.user_subscription = Serializer.read(`is`, ButtonActionUserSubscriptionParams::class.java)
        obj.user_subscription_bundle = Serializer.read(`is`, ButtonActionUserSubscriptionBundleParams::class.java)
        obj.user_subscription_force_renew = Serializer.read(`is`, ButtonActionUserSubscriptionForceRenewParams::class.java)
    }

    /**
     * Passes each nested object with its declared class even when the field is null; how null is
     * encoded is left to Serializer.
     */
    override fun write(obj: Any, os: Parcel) {
        obj as ButtonAction
        os.writeString(obj.action)
        Serializer.write(os, obj.cancel_renewal, ButtonActionSubscriptionCancelAutoRenewal::class.java)
        Serializer.write(os, obj.compilation_favourite, ButtonActionFavouriteParams::class.java)
        Serializer.write(os, obj.movie_favourite, ButtonActionFavouriteParams::class.java)
        Serializer.write(os, obj.movie_open, ButtonActionMovieOpenParams::class.java)
        Serializer.write(os, obj.preorder_cancel, ButtonActionPreorderCancelParams::class.java)
        Serializer.write(os, obj.user_certificate, ButtonActionUserCertificateParams::class.java)
        Serializer.write(os, obj.user_subscription, ButtonActionUserSubscriptionParams::class.java)
        Serializer.write(os, obj.user_subscription_bundle, ButtonActionUserSubscriptionBundleParams::class.java)
        Serializer.write(os, obj.user_subscription_force_renew, ButtonActionUserSubscriptionForceRenewParams::class.java)
    }

    /**
     * Each nested key parses a whole JSON object through JacksonJsoner.readObject, with context
     * passed along. The result is cast to the nullable field type, so a null result is stored as
     * null, while a different type throws ClassCastException.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, context: JsonNode): Boolean {
        obj as ButtonAction
        when(key) {
            "action" -> {
                // A JSON null gives valueAsString null, so action may end up null.
                obj.action = parser.valueAsString
                return true
            }
            "cancel_renewal" -> {
                obj.cancel_renewal = JacksonJsoner.readObject(parser, context, ButtonActionSubscriptionCancelAutoRenewal::class.java) as ButtonActionSubscriptionCancelAutoRenewal?
                return true
            }
            "compilation_favourite" -> {
                obj.compilation_favourite = JacksonJsoner.readObject(parser, context, ButtonActionFavouriteParams::class.java) as ButtonActionFavouriteParams?
                return true
            }
            "movie_favourite" -> {
                obj.movie_favourite = JacksonJsoner.readObject(parser, context, ButtonActionFavouriteParams::class.java) as ButtonActionFavouriteParams?
                return true
            }
            "movie_open" -> {
                obj.movie_open = JacksonJsoner.readObject(parser, context, ButtonActionMovieOpenParams::class.java) as ButtonActionMovieOpenParams?
                return true
            }
            "preorder_cancel" -> {
                obj.preorder_cancel = JacksonJsoner.readObject(parser, context, ButtonActionPreorderCancelParams::class.java) as ButtonActionPreorderCancelParams?
                return true
            }
            "user_certificate" -> {
                obj.user_certificate = JacksonJsoner.readObject(parser, context, ButtonActionUserCertificateParams::class.java) as ButtonActionUserCertificateParams?
                return true
            }
            "user_subscription" -> {
                obj.user_subscription = JacksonJsoner.readObject(parser, context, ButtonActionUserSubscriptionParams::class.java) as ButtonActionUserSubscriptionParams?
                return true
            }
            "user_subscription_bundle" -> {
                obj.user_subscription_bundle = JacksonJsoner.readObject(parser, context, ButtonActionUserSubscriptionBundleParams::class.java) as ButtonActionUserSubscriptionBundleParams?
                return true
            }
            "user_subscription_force_renew" -> {
                obj.user_subscription_force_renew = JacksonJsoner.readObject(parser, context, ButtonActionUserSubscriptionForceRenewParams::class.java) as ButtonActionUserSubscriptionForceRenewParams?
                return true
            }
        }
        // Any key not listed returns false and leaves obj unchanged.
        return false
    }

    /**
     * Fixed constant, not derived from the fields listed here.
     */
    override fun getCurrentVersion(): Int = 836495134
}
