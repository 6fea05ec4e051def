/*
 * create builds the data object through its no-argument constructor, and clone rebuilds one
 * through the named-argument constructor, then copies the two flags. Equality and hashing cover
 * all six properties. Parcel and JSON transfer carry only hideNavigation and isPopup, so after a
 * round trip the other four properties are whatever the receiving instance already held.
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
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.ChooseAvatarInitData
import ru.valvonex.models.screen.initdata.ChooseAvatarRocketSection

/**
 * Maps ChooseAvatarInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class ChooseAvatarInitDataObjectMap : ObjectMap<ChooseAvatarInitData> {
    override fun create(): Any = ChooseAvatarInitData()

    override fun createArray(size: Int): Array<ChooseAvatarInitData?> = arrayOfNulls(size)

    /**
     * profile goes through Copier.cloneObject. rocketParents is turned into an array, cloned by
     * Copier.cloneArray and turned back into a list; a null list stays null because of the ?.let.
     * newProfileAvatar and rocketSection are shared by reference.
     */
    override fun clone(obj: Any): Any {
        val o = obj as ChooseAvatarInitData
        val c = ChooseAvatarInitData(
            profile = Copier.cloneObject(o.profile, Profile::class.java),
            newProfileAvatar = o.newProfileAvatar,
            rocketSection = o.rocketSection,
            rocketParents = o.rocketParents?.let { Copier.cloneArray(it.toTypedArray(), RocketParent::class.java).toList() },
        )
        // The flags are not constructor arguments here, so they are assigned on the new object
        // after it is built.
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        return c
    }

    /**
     * Compares all six properties with Kotlin ==, which handles nulls on both sides, so two
     * objects with the same flags but different profiles are not equal.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as ChooseAvatarInitData
        val other = obj as ChooseAvatarInitData
        return o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
                && o.newProfileAvatar == other.newProfileAvatar
                && o.profile == other.profile
                && o.rocketParents == other.rocketParents
                && o.rocketSection == other.rocketSection
    }

    /**
     * Hashes the same six properties, in the same order as equals, so equal objects hash alike;
     * Objects.hashCode gives 0 for a null property.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as ChooseAvatarInitData
        var result = 1
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        result = result * 31 + Objects.hashCode(o.newProfileAvatar)
        result = result * 31 + Objects.hashCode(o.profile)
        result = result * 31 + Objects.hashCode(o.rocketParents)
        result = result * 31 + Objects.hashCode(o.rocketSection)
        return result
    }

    /**
     * Only the two booleans go into the Parcel; profile, newProfileAvatar, rocketParents and
     * rocketSection are not written.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as ChooseAvatarInitData
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
    }

    /**
     * Reads the two booleans in write's order and leaves the other four properties of obj as they
     * were.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as ChooseAvatarInitData
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
    }

    /**
     * Only the two flag keys are accepted; every other name, including the names of the
     * constructor properties, returns false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as ChooseAvatarInitData
        when (name) {
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * Lists exactly the two keys that the JSON read handles.
     */
    override fun getFieldsParameter(): String? = "hideNavigation,isPopup"

    override fun getCurrentVersion(): Int = -433141721
}
