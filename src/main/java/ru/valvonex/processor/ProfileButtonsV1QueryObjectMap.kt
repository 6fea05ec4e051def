/*
 * Maps ProfileButtonsV1Query, whose only state is an array of subscriptions, for Parcel, JSON,
 * cloning, equality and hashing. Every element-level step is handed to the framework's array
 * helpers together with ProfileButtonsV1QuerySubscription::class.java. Each result is cast twice:
 * first to an array with nullable elements, as the helpers' type suggests, then to the non-null
 * element array the property declares. The file-wide UNCHECKED_CAST suppression covers those
 * casts. Equality and hashing compare the whole array by position, so element order matters.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1Query
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1QuerySubscription

class ProfileButtonsV1QueryObjectMap : ObjectMap<ProfileButtonsV1Query?> {
    /**
     * Reads the array in the form Serializer.writeArray produces in write. The element class tells
     * the helper which map to use for each entry.
     */
    override fun read(obj: Any, photo: Parcel) {
        (obj as ProfileButtonsV1Query).subscriptions = (Serializer.readArray(
            photo,
            ProfileButtonsV1QuerySubscription::class.java
        ) as Array<ProfileButtonsV1QuerySubscription?>?) as Array<ProfileButtonsV1QuerySubscription>?
    }

    /**
     * Only "subscriptions" is recognised. Any other name leaves the object untouched and returns
     * false.
     */
    override fun read(
        fieldName: String,
        value: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val `object` = value as ProfileButtonsV1Query
        var res: Boolean
        when (fieldName) {
            "subscriptions" -> {
                `object`.subscriptions = (JacksonJsoner.readArray(
                    jp,
                    node,
                    ProfileButtonsV1QuerySubscription::class.java
                ) as Array<ProfileButtonsV1QuerySubscription?>?) as Array<ProfileButtonsV1QuerySubscription>?
                res = true
            }

            else -> res = false
        }
        return res
    }

    /**
     * The clone's array comes from Copier.cloneArray over the source array and element class, not
     * from assigning the same reference.
     */
    override fun clone(objInstance: Any): Any {
        val copy = ProfileButtonsV1Query()
        val obj = objInstance as ProfileButtonsV1Query
        copy.subscriptions = (Copier.cloneArray(
            obj.subscriptions,
            ProfileButtonsV1QuerySubscription::class.java
        ) as Array<ProfileButtonsV1QuerySubscription?>?) as Array<ProfileButtonsV1QuerySubscription>?
        return copy
    }

    override fun create(): Any {
        return ProfileButtonsV1Query()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ProfileButtonsV1Query>(size) as Array<Any?>
    }

    /**
     * Arrays.equals needs equal length and pairwise equal elements. Two null arrays count as
     * equal, while null versus empty does not.
     */
    override fun equals(a: BaseValue, b: Any): Boolean {
        val objA = a as ProfileButtonsV1Query
        val objB = b as ProfileButtonsV1Query
        return (Arrays.equals(objA.subscriptions, objB.subscriptions))
    }

    override fun getCurrentVersion(): Int = -1025753285

    override fun getFieldsParameter(): String? = null

    /**
     * Arrays.hashCode of a null array is 0, so a query without subscriptions hashes to 31*1+0 =
     * 31.
     */
    override fun hashCode(obj: BaseValue): Int {
        val `object` = obj as ProfileButtonsV1Query
        var hash = 1
        hash = 31 * hash + Arrays.hashCode(`object`.subscriptions)
        return hash
    }

    override fun write(objInstance: Any, dest: Parcel) {
        val obj = objInstance as ProfileButtonsV1Query
        Serializer.writeArray(dest, obj.subscriptions, ProfileButtonsV1QuerySubscription::class.java)
    }
}
