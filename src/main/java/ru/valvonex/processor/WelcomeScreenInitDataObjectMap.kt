/*
 * Maps WelcomeScreenInitData, which holds one nested ageRestriction value, five boolean flags and
 * an integer index. The nested value goes through Copier, Serializer and JacksonJsoner with the
 * AgeRestriction class passed explicitly. The flags and the index are copied, compared and
 * streamed directly. Clone, equals, hashCode, toString, write and both reads list the same seven
 * fields, so they must change together. Write and the Parcel read must also stay in the same
 * order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.profile.AgeRestriction
import ru.valvonex.models.screen.initdata.WelcomeScreenInitData

class WelcomeScreenInitDataObjectMap : ObjectMap<WelcomeScreenInitData> {

    override fun getCurrentVersion(): Int {
        return 1420384480
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Creates an empty instance and fills it field by field. ageRestriction is passed through
     * Copier.cloneObject with its class rather than assigned directly, and the primitives are
     * copied by value.
     */
    override fun clone(source: Any): WelcomeScreenInitData {
        source as WelcomeScreenInitData
        val target = create()
        target.ageRestriction = Copier.cloneObject(source.ageRestriction, AgeRestriction::class.java)
        target.hideNavigation = source.hideNavigation
        target.isBoySelected = source.isBoySelected
        target.isGirlSelected = source.isGirlSelected
        target.isPopup = source.isPopup
        target.isWithoutFirstScreen = source.isWithoutFirstScreen
        target.selectedAgeRestrictionIndex = source.selectedAgeRestrictionIndex
        return target
    }

    override fun create(): WelcomeScreenInitData {
        return WelcomeScreenInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<WelcomeScreenInitData>(size)
    }

    /**
     * Both arguments are cast to WelcomeScreenInitData, so a mismatched type throws
     * ClassCastException instead of returning false. ageRestriction is compared with ==, which
     * delegates to its own equals.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as WelcomeScreenInitData
        other as WelcomeScreenInitData
        return (
                `object`.ageRestriction == other.ageRestriction &&
                        `object`.hideNavigation == other.hideNavigation &&
                        `object`.isBoySelected == other.isBoySelected &&
                        `object`.isGirlSelected == other.isGirlSelected &&
                        `object`.isPopup == other.isPopup &&
                        `object`.isWithoutFirstScreen == other.isWithoutFirstScreen &&
                        `object`.selectedAgeRestrictionIndex == other.selectedAgeRestrictionIndex
                )
    }

    /**
     * Uses the same seven fields in the same order as equals, so equal states give equal hashes.
     * Each step multiplies by 31 and adds the field's value. A flag adds 1231 when true and 1237
     * when false, and the index is added as it is.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as WelcomeScreenInitData
        var hashCode = 1
        hashCode = 31 * hashCode + `object`.ageRestriction.hashCode()
        hashCode = 31 * hashCode + if (`object`.hideNavigation) 1231 else 1237
        hashCode = 31 * hashCode + if (`object`.isBoySelected) 1231 else 1237
        hashCode = 31 * hashCode + if (`object`.isGirlSelected) 1231 else 1237
        hashCode = 31 * hashCode + if (`object`.isPopup) 1231 else 1237
        hashCode = 31 * hashCode + if (`object`.isWithoutFirstScreen) 1231 else 1237
        hashCode = 31 * hashCode + `object`.selectedAgeRestrictionIndex
        return hashCode
    }

    /**
     * Appends each field by name in declaration order after a class tag, and ageRestriction
     * contributes its own toString.
     */
    override fun toString(`object`: WelcomeScreenInitData): String {
        return StringBuilder()
            .append("{ _class_=ru.valvonex.models.screen.initdata.WelcomeScreenInitData")
            .append(", ageRestriction=").append(`object`.ageRestriction.toString())
            .append(", hideNavigation=").append(`object`.hideNavigation)
            .append(", isBoySelected=").append(`object`.isBoySelected)
            .append(", isGirlSelected=").append(`object`.isGirlSelected)
            .append(", isPopup=").append(`object`.isPopup)
            .append(", isWithoutFirstScreen=").append(`object`.isWithoutFirstScreen)
            .append(", selectedAgeRestrictionIndex=").append(`object`.selectedAgeRestrictionIndex)
            .append(" }").toString()
    }

    /**
     * The nested ageRestriction goes first, then the five flags, then the index. read(object,
     * source) must consume exactly this sequence.
     */
    override fun write(`object`: Any, dest: Parcel) {
        `object` as WelcomeScreenInitData
        Serializer.write(dest, `object`.ageRestriction, AgeRestriction::class.java)
        Serializer.writeBoolean(dest, `object`.hideNavigation)
        Serializer.writeBoolean(dest, `object`.isBoySelected)
        Serializer.writeBoolean(dest, `object`.isGirlSelected)
        Serializer.writeBoolean(dest, `object`.isPopup)
        Serializer.writeBoolean(dest, `object`.isWithoutFirstScreen)
        dest.writeInt(`object`.selectedAgeRestrictionIndex)
    }

    /**
     * Matches one JSON field name. ageRestriction is read as a nested object with the optional
     * node passed along, while the flags and the index go through the tryParse helpers. Unknown
     * names return false with nothing set.
     */
    override fun read(field: String, `object`: Any, json: JsonParser, node: JsonNode?): Boolean {
        `object` as WelcomeScreenInitData
        when (field) {
            "ageRestriction" -> {
                `object`.ageRestriction = JacksonJsoner.readObject(json, node, AgeRestriction::class.java)
                return true
            }
            "hideNavigation" -> {
                `object`.hideNavigation = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            "isBoySelected" -> {
                `object`.isBoySelected = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            "isGirlSelected" -> {
                `object`.isGirlSelected = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            "isPopup" -> {
                `object`.isPopup = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            "isWithoutFirstScreen" -> {
                `object`.isWithoutFirstScreen = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            "selectedAgeRestrictionIndex" -> {
                `object`.selectedAgeRestrictionIndex = JacksonJsoner.tryParseInteger(json)
                return true
            }
            else -> return false
        }
    }

    /**
     * Reads back in write order. A Parcel written with a different field order or count would
     * leave every value after the difference misassigned.
     */
    override fun read(`object`: Any, source: Parcel) {
        `object` as WelcomeScreenInitData
        `object`.ageRestriction = Serializer.read(source, AgeRestriction::class.java)
        `object`.hideNavigation = Serializer.readBoolean(source)
        `object`.isBoySelected = Serializer.readBoolean(source)
        `object`.isGirlSelected = Serializer.readBoolean(source)
        `object`.isPopup = Serializer.readBoolean(source)
        `object`.isWithoutFirstScreen = Serializer.readBoolean(source)
        `object`.selectedAgeRestrictionIndex = source.readInt()
    }
}
