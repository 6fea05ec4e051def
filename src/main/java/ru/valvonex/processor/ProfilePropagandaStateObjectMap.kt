/*
 * Maps ProfilePropagandaState, which is made of four Boolean flags, through the ObjectMap
 * contract. equals, hashCode, clone, the Parcel write and read, and the JSON read all handle the
 * same four flags in the same alphabetical order: bottomSheetHeight, isFourthAbTestGroup,
 * isSecondAbTestGroup and isThirdAbTestGroup. The Parcel holds only the four booleans, with no
 * names. write and read must therefore keep this order so that each flag comes back to its own
 * field.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.ProfilePropagandaState

@StabilityInferred(parameters = 0)
class ProfilePropagandaStateObjectMap : ObjectMap<ProfilePropagandaState> {
    override fun getCurrentVersion(): Int = 1830089672
    override fun getFieldsParameter(): String? = null
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<ProfilePropagandaState>(length)
    override fun create(): ProfilePropagandaState = ProfilePropagandaState()
    override fun hashCode(`object`: BaseValue): Int {
        `object` as ProfilePropagandaState
        var result = 1
        // At each step the running value is multiplied by 31, and the flag adds 1231 when true or
        // 1237 when false. With all four flags false, the result runs 1268, 40545, 1258132 and
        // finally 39003329.
        result = 31 * result + `object`.bottomSheetHeight.hashCode()
        result = 31 * result + `object`.isFourthAbTestGroup.hashCode()
        result = 31 * result + `object`.isSecondAbTestGroup.hashCode()
        result = 31 * result + `object`.isThirdAbTestGroup.hashCode()
        return result
    }

    override fun equals(
        object1: BaseValue?,
        object2: Any?): Boolean {
        object1 as ProfilePropagandaState?

        object1 as ProfilePropagandaState
        object2 as ProfilePropagandaState
        // Stops at the first flag that differs. Two states equal here always hash alike, since
        // hashCode folds in exactly these four values.
        return object1.bottomSheetHeight == object2.bottomSheetHeight &&
                object1.isFourthAbTestGroup == object2.isFourthAbTestGroup &&
                object1.isSecondAbTestGroup == object2.isSecondAbTestGroup &&
                object1.isThirdAbTestGroup == object2.isThirdAbTestGroup

    }

    override fun clone(other: Any): ProfilePropagandaState {
        other as ProfilePropagandaState
        val result = ProfilePropagandaState()
        result.bottomSheetHeight = other.bottomSheetHeight
        result.isFourthAbTestGroup = other.isFourthAbTestGroup
        result.isSecondAbTestGroup = other.isSecondAbTestGroup
        result.isThirdAbTestGroup = other.isThirdAbTestGroup
        return result
    }

    override fun write(`object`: Any?, dst: Parcel?) {
        `object` as ProfilePropagandaState
        // Swapping any two of these writes without the same change in read would quietly exchange
        // those flags, since every slot is a boolean and nothing records which is which.
        dst!!.writeBoolean(`object`.bottomSheetHeight)
        dst.writeBoolean(`object`.isFourthAbTestGroup)
        dst.writeBoolean(`object`.isSecondAbTestGroup)
        dst.writeBoolean(`object`.isThirdAbTestGroup)
    }

    override fun read(`object`: Any?, src: Parcel?) {
        `object` as ProfilePropagandaState
        `object`.bottomSheetHeight = src!!.readBoolean()
        `object`.isFourthAbTestGroup = src.readBoolean()
        `object`.isSecondAbTestGroup = src.readBoolean()
        `object`.isThirdAbTestGroup = src.readBoolean()
    }

    override fun read(
        fieldName: String,
        obj: Any?,
        jp: JsonParser,
        jo: JsonNode,
    ): Boolean {
        `obj` as ProfilePropagandaState
        // Only the four exact flag names are accepted, and each is converted with tryParseBoolean.
        // Any other name returns false without changing obj.
        when (fieldName) {
            "bottomSheetHeight" -> {
                `obj`.bottomSheetHeight = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isFourthAbTestGroup" -> {
                `obj`.isFourthAbTestGroup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isSecondAbTestGroup" -> {
                `obj`.isSecondAbTestGroup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isThirdAbTestGroup" -> {
                `obj`.isThirdAbTestGroup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }
}
