/*
 * Maps ProfileButtonsV1QuerySubscription, which holds a single int id, for Parcel, JSON, cloning,
 * equality and hashing. The Parcel form is exactly one int. JSON reads only the "id" key through
 * tryParseInteger. equals and hashCode depend on id alone, so two subscriptions with the same id
 * are interchangeable for both.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1QuerySubscription

class ProfileButtonsV1QuerySubscriptionObjectMap : ObjectMap<ProfileButtonsV1QuerySubscription?> {
    /**
     * Consumes exactly one int, matching the single writeInt in write.
     */
    override fun read(obj: Any, photo: Parcel) {
        (obj as ProfileButtonsV1QuerySubscription).id = photo.readInt()
    }

    /**
     * Returns true only for "id". Every other name yields false and leaves the object as it was.
     */
    override fun read(
        fieldName: String,
        value: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val `object` = value as ProfileButtonsV1QuerySubscription
        var res: Boolean
        when (fieldName) {
            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(jp)
                res = true
            }

            else -> res = false
        }
        return res
    }

    override fun clone(objInstance: Any): Any {
        val copy = ProfileButtonsV1QuerySubscription()
        val obj = objInstance as ProfileButtonsV1QuerySubscription
        copy.id = obj.id
        return copy
    }

    override fun create(): Any {
        return ProfileButtonsV1QuerySubscription()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ProfileButtonsV1QuerySubscription>(size) as Array<Any?>
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val objA = a as ProfileButtonsV1QuerySubscription
        val objB = b as ProfileButtonsV1QuerySubscription
        return (objA.id == objB.id)
    }

    override fun getCurrentVersion(): Int = -2133280414

    override fun getFieldsParameter(): String? = null

    /**
     * For id 7 the result is 31*1+7 = 38. Negative ids simply lower the value, since Int
     * arithmetic wraps instead of failing.
     */
    override fun hashCode(obj: BaseValue): Int {
        val `object` = obj as ProfileButtonsV1QuerySubscription
        var hash = 1
        hash = 31 * hash + `object`.id
        return hash
    }

    /**
     * One int, matching the single read in read(obj, photo).
     */
    override fun write(objInstance: Any, dest: Parcel) {
        val obj = objInstance as ProfileButtonsV1QuerySubscription
        dest.writeInt(obj.id)
    }
}
