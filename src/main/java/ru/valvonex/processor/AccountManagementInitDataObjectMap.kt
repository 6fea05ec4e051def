/*
 * Handles AccountManagementInitData, whose profileUid, account, isDonor and parents are passed to
 * the constructor while hideNavigation and isPopup are set afterwards. clone, equals and hashCode
 * cover all six fields, but the Parcel form and the JSON read cover only the two flags.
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
import ru.valvonex.models.RocketParent
import ru.valvonex.models.kotlinmodels.godfather.UserProfile
import ru.valvonex.models.screen.initdata.AccountManagementInitData

/**
 * Maps AccountManagementInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class AccountManagementInitDataObjectMap : ObjectMap<AccountManagementInitData> {
    override fun create(): Any = AccountManagementInitData()

    override fun createArray(size: Int): Array<AccountManagementInitData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as AccountManagementInitData
        // Builds the copy through the constructor. account goes through Copier.cloneObject, and
        // parents is turned into an array for Copier.cloneArray and then back into a list; a null
        // parents stays null.
        val c = AccountManagementInitData(
            profileUid = o.profileUid,
            account = Copier.cloneObject(o.account, UserProfile::class.java),
            isDonor = o.isDonor,
            parents = o.parents?.let { Copier.cloneArray(it.toTypedArray(), RocketParent::class.java).toList() },
        )
        // The flags are not constructor arguments, so they are copied by assignment once the
        // object exists.
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        return c
    }

    /**
     * Kotlin == calls equals and matches null only with null, so a null account or parents list
     * equals only another null. The parents lists compare their elements in order.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as AccountManagementInitData
        val other = obj as AccountManagementInitData
        return o.account == other.account
                && o.hideNavigation == other.hideNavigation
                && o.isDonor == other.isDonor
                && o.isPopup == other.isPopup
                && o.parents == other.parents
                && o.profileUid == other.profileUid
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as AccountManagementInitData
        var result = 1
        result = result * 31 + Objects.hashCode(o.account)
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isDonor.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        result = result * 31 + Objects.hashCode(o.parents)
        result = result * 31 + Objects.hashCode(o.profileUid)
        return result
    }

    /**
     * Writes only the two flags, in the order read takes them back; read leaves profileUid,
     * account, isDonor and parents as obj already had them.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as AccountManagementInitData
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as AccountManagementInitData
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
    }

    /**
     * Only the two flag names are recognised, so a JSON profileUid or account returns false like
     * any unknown name.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as AccountManagementInitData
        when (name) {
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "hideNavigation,isPopup"

    override fun getCurrentVersion(): Int = -1868146361
}
