/*
 * Maps ProfileNotificationsAndPromotionsState through the ObjectMap contract, with title as the
 * only field it handles. create and createArray build instances. equals and hashCode look at title
 * alone, and clone copies it into a fresh instance. The two read overloads fill an existing
 * object, either from a Parcel or from one named JSON field. write and the Parcel read must stay
 * in step, because the Parcel holds just one string with no field name beside it.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState

@StabilityInferred(parameters = 0)
class ProfileNotificationsAndPromotionsStateObjectMap : ObjectMap<ProfileNotificationsAndPromotionsState> {
    override fun getCurrentVersion(): Int = 366142910
    override fun getFieldsParameter(): String? = null
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<ProfileNotificationsAndPromotionsState>(length)
    override fun create(): ProfileNotificationsAndPromotionsState = ProfileNotificationsAndPromotionsState()
    override fun hashCode(`object`: BaseValue): Int {
        `object` as ProfileNotificationsAndPromotionsState
        // Gives the same value as the usual 31 * 1 + h form; a null title hashes to 0, so the
        // result is 31.
        return 31 + Objects.hashCode(`object`.title)
    }
    override fun equals(
        object1: BaseValue?,
        object2: Any?): Boolean {
        object1 as ProfileNotificationsAndPromotionsState?

        object1 as ProfileNotificationsAndPromotionsState
        object2 as ProfileNotificationsAndPromotionsState
        return Objects.equals(object1.title, object2.title)

    }

    override fun clone(other: Any): ProfileNotificationsAndPromotionsState {
        other as ProfileNotificationsAndPromotionsState
        val result = ProfileNotificationsAndPromotionsState()
        result.title = other.title
        return result
    }

    override fun write(`object`: Any?, dst: Parcel?) {
        `object` as ProfileNotificationsAndPromotionsState
        dst!!.writeString(`object`.title)
    }

    override fun read(`object`: Any?, src: Parcel?) {
        `object` as ProfileNotificationsAndPromotionsState
        `object`.title = src!!.readString()
    }

    override fun read(
        fieldName: String,
        obj: Any?,
        jp: JsonParser,
        jo: JsonNode,
    ): Boolean {
        `obj` as ProfileNotificationsAndPromotionsState
        // Any field name other than exactly title returns false and leaves obj untouched.
        when (fieldName) {
            "title" -> {
                `obj`.title = jp.valueAsString
                return true
            }
        }
        return false
    }
}
