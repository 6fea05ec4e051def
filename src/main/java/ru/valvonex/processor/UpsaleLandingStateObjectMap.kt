/*
 * Maps UpsaleLandingState for the ObjectMap machinery. It creates blank instances and arrays, and
 * it copies, compares and hashes an instance field by field. It also writes an instance to a
 * Parcel, reads it back, and fills it from JSON one named field at a time. The same seventeen
 * fields appear in clone, equals, hashCode, both Parcel methods and the JSON reader, so a field
 * added to the state has to be added to each of them. Each method that takes an object first casts
 * it to UpsaleLandingState, so passing any other type throws ClassCastException.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.landing.IconWidget
import ru.valvonex.models.screen.state.landing.LandingAdvantageState
import ru.valvonex.models.screen.state.landing.UpsaleLandingState

@StabilityInferred(parameters = 0)
class UpsaleLandingStateObjectMap : ObjectMap<UpsaleLandingState?> {
    override fun getCurrentVersion() = 2039858045

    override fun getFieldsParameter(): String? = null

    /**
     * Returns a fresh state from the no-argument constructor, the kind of target that both read
     * methods fill in place.
     */
    override fun create(): UpsaleLandingState {
        return UpsaleLandingState()
    }

    /**
     * Returns an array of the requested length with every slot null; length 0 gives an empty
     * array, and a negative length throws NegativeArraySizeException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<UpsaleLandingState>(length)
    }

    /**
     * Builds a new state and copies every field. The three nested objects go through
     * Copier.cloneObject and the two icon arrays through Copier.cloneArray. Strings and the Action
     * value are assigned directly, so the copy shares those references with obj.
     */
    override fun clone(obj: Any): UpsaleLandingState {
        obj as UpsaleLandingState
        val result = UpsaleLandingState()
        result.advantageState =
            Copier.cloneObject(LandingAdvantageState::class.java, obj.advantageState)
        result.buttonAction = obj.buttonAction
        result.buttonActionParams =
            Copier.cloneObject(ActionParams::class.java, obj.buttonActionParams)
        result.buttonCaption = obj.buttonCaption
        result.buttonDescription = obj.buttonDescription
        result.currentSubscriptionDescription = obj.currentSubscriptionDescription
        result.currentSubscriptionName = obj.currentSubscriptionName
        result.description = obj.description
        result.iconGroup1 = Copier.cloneArray(obj.iconGroup1, IconWidget::class.java)
        result.iconGroup1Description = obj.iconGroup1Description
        result.iconGroup2 = Copier.cloneArray(obj.iconGroup2, IconWidget::class.java)
        result.iconGroup2Description = obj.iconGroup2Description
        result.imageUrl = obj.imageUrl
        result.profileAvatar =
            Copier.cloneObject(ProfileAvatar::class.java, obj.profileAvatar)
        result.profileName = obj.profileName
        result.titlePart1 = obj.titlePart1
        result.titlePart2 = obj.titlePart2
        return result
    }

    /**
     * Reports whether two states match on all seventeen fields, stopping at the first difference.
     * Objects.equals treats two nulls as equal and otherwise defers to the field's own equals. The
     * icon arrays use contentEquals instead, so two distinct arrays holding equal widgets in the
     * same order count as equal, where Objects.equals would compare identity.
     */
    override fun equals(newObj: BaseValue, oldObj: Any): Boolean {
        newObj as UpsaleLandingState
        val old = oldObj as UpsaleLandingState
        return Objects.equals(newObj.advantageState, old.advantageState) &&
                Objects.equals(newObj.buttonAction, old.buttonAction) &&
                Objects.equals(newObj.buttonActionParams, old.buttonActionParams) &&
                Objects.equals(newObj.buttonCaption, old.buttonCaption) &&
                Objects.equals(newObj.buttonDescription, old.buttonDescription) &&
                Objects.equals(
                    newObj.currentSubscriptionDescription,
                    old.currentSubscriptionDescription
                ) &&
                Objects.equals(newObj.currentSubscriptionName, old.currentSubscriptionName) &&
                Objects.equals(newObj.description, old.description) &&
                newObj.iconGroup1.contentEquals(old.iconGroup1) &&
                Objects.equals(newObj.iconGroup1Description, old.iconGroup1Description) &&
                newObj.iconGroup2.contentEquals(old.iconGroup2) &&
                Objects.equals(newObj.iconGroup2Description, old.iconGroup2Description) &&
                Objects.equals(newObj.imageUrl, old.imageUrl) &&
                Objects.equals(newObj.profileAvatar, old.profileAvatar) &&
                Objects.equals(newObj.profileName, old.profileName) &&
                Objects.equals(newObj.titlePart1, old.titlePart1) &&
                Objects.equals(newObj.titlePart2, old.titlePart2)
    }

    /**
     * Combines the field hashes in the same order as equals, using the multiply-by-31 pattern. The
     * seed 31 is added to the first hash, and each running total is multiplied by 31 before the
     * next hash is added, with no multiply after the last. Int arithmetic wraps silently on
     * overflow. Because positions are weighted, moving the same text from titlePart1 to titlePart2
     * normally changes the result.
     */
    override fun hashCode(value: BaseValue): Int {
        value as UpsaleLandingState
        var result = (31 + Objects.hashCode(value.advantageState)) * 31
        result = (result + Objects.hashCode(value.buttonAction)) * 31
        result = (result + Objects.hashCode(value.buttonActionParams)) * 31
        result = (result + Objects.hashCode(value.buttonCaption)) * 31
        result = (result + Objects.hashCode(value.buttonDescription)) * 31
        result = (result + Objects.hashCode(value.currentSubscriptionDescription)) * 31
        result = (result + Objects.hashCode(value.currentSubscriptionName)) * 31
        result = (result + Objects.hashCode(value.description)) * 31
        // contentHashCode hashes the array elements, matching the contentEquals check in equals,
        // so states that compare equal also hash equal.
        result = (result + value.iconGroup1.contentHashCode()) * 31
        result = (result + Objects.hashCode(value.iconGroup1Description)) * 31
        result = (result + value.iconGroup2.contentHashCode()) * 31
        result = (result + Objects.hashCode(value.iconGroup2Description)) * 31
        result = (result + Objects.hashCode(value.imageUrl)) * 31
        result = (result + Objects.hashCode(value.profileAvatar)) * 31
        result = (result + Objects.hashCode(value.profileName)) * 31
        result = (result + Objects.hashCode(value.titlePart1)) * 31
        result = (result + Objects.hashCode(value.titlePart2))
        return result
    }

    /**
     * Writes the fields in a fixed order with no names or tags. read must consume them in exactly
     * this order, using the matching call for each kind: write/read for nested objects,
     * writeEnum/readEnum, writeArray/readArray and writeString/readString. Otherwise every later
     * field is taken from the wrong position.
     */
    override fun write(to: Any, out: Parcel) {
        to as UpsaleLandingState
        Serializer.write(out, to.advantageState, LandingAdvantageState::class.java)
        Serializer.writeEnum(out, to.buttonAction)
        Serializer.write(out, to.buttonActionParams, ActionParams::class.java)
        out.writeString(to.buttonCaption)
        out.writeString(to.buttonDescription)
        out.writeString(to.currentSubscriptionDescription)
        out.writeString(to.currentSubscriptionName)
        out.writeString(to.description)
        Serializer.writeArray(out, to.iconGroup1, IconWidget::class.java)
        out.writeString(to.iconGroup1Description)
        Serializer.writeArray(out, to.iconGroup2, IconWidget::class.java)
        out.writeString(to.iconGroup2Description)
        out.writeString(to.imageUrl)
        Serializer.write(out, to.profileAvatar, ProfileAvatar::class.java)
        out.writeString(to.profileName)
        out.writeString(to.titlePart1)
        out.writeString(to.titlePart2)
    }

    /**
     * Fills an existing state in place from the Parcel, in the order write used. The casts on
     * Serializer results only narrow the type and let null through.
     */
    override fun read(to: Any, `in`: Parcel) {
        to as UpsaleLandingState
        to.advantageState =
            Serializer.read(`in`, LandingAdvantageState::class.java) as LandingAdvantageState?
        to.buttonAction = Serializer.readEnum(`in`, Action::class.java)
        to.buttonActionParams =
            Serializer.read(`in`, ActionParams::class.java) as ActionParams?
        to.buttonCaption = `in`.readString()
        to.buttonDescription = `in`.readString()
        to.currentSubscriptionDescription = `in`.readString()
        to.currentSubscriptionName = `in`.readString()
        to.description = `in`.readString()
        to.iconGroup1 = Serializer.readArray(`in`, IconWidget::class.java) as Array<IconWidget?>?
        to.iconGroup1Description = `in`.readString()
        to.iconGroup2 = Serializer.readArray(`in`, IconWidget::class.java) as Array<IconWidget?>?
        to.iconGroup2Description = `in`.readString()
        to.imageUrl = `in`.readString()
        to.profileAvatar = Serializer.read(`in`, ProfileAvatar::class.java) as ProfileAvatar?
        to.profileName = `in`.readString()
        to.titlePart1 = `in`.readString()
        to.titlePart2 = `in`.readString()
    }

    /**
     * Sets the one field named by field from the parser's current value and returns true. It
     * returns false and leaves to unchanged when the name is null or is not one of the seventeen
     * property names, which are matched case-sensitively. Nested objects and arrays go through
     * JacksonJsoner with both parser and node. Plain strings use parser.valueAsString, which
     * yields null for a JSON null.
     */
    override fun read(field: String?, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        to as UpsaleLandingState
        when (field) {
            "advantageState" -> {
                to.advantageState = JacksonJsoner.readObject(
                    parser,
                    node,
                    LandingAdvantageState::class.java
                ) as LandingAdvantageState?
                return true
            }
            "buttonAction" -> {
                // The enum arrives as text, so its string value rather than the node is handed to
                // JacksonJsoner.readEnum to become an Action.
                to.buttonAction = JacksonJsoner.readEnum(
                    Action::class.java,
                    parser.valueAsString
                )
                return true
            }
            "buttonActionParams" -> {
                to.buttonActionParams = JacksonJsoner.readObject(
                    parser,
                    node,
                    ActionParams::class.java
                ) as ActionParams?
                return true
            }
            "buttonCaption" -> {
                to.buttonCaption = parser.valueAsString
                return true
            }
            "buttonDescription" -> {
                to.buttonDescription = parser.valueAsString
                return true
            }
            "currentSubscriptionDescription" -> {
                to.currentSubscriptionDescription = parser.valueAsString
                return true
            }
            "currentSubscriptionName" -> {
                to.currentSubscriptionName = parser.valueAsString
                return true
            }
            "description" -> {
                to.description = parser.valueAsString
                return true
            }
            "iconGroup1" -> {
                to.iconGroup1 = JacksonJsoner.readArray(
                    parser,
                    node,
                    IconWidget::class.java
                ) as Array<IconWidget?>?
                return true
            }
            "iconGroup1Description" -> {
                to.iconGroup1Description = parser.valueAsString
                return true
            }
            "iconGroup2" -> {
                to.iconGroup2 = JacksonJsoner.readArray(
                    parser,
                    node,
                    IconWidget::class.java
                ) as Array<IconWidget?>?
                return true
            }
            "iconGroup2Description" -> {
                to.iconGroup2Description = parser.valueAsString
                return true
            }
            "imageUrl" -> {
                to.imageUrl = parser.valueAsString
                return true
            }
            "profileAvatar" -> {
                to.profileAvatar = JacksonJsoner.readObject(
                    parser,
                    node,
                    ProfileAvatar::class.java
                ) as ProfileAvatar?
                return true
            }
            "profileName" -> {
                to.profileName = parser.valueAsString
                return true
            }
            "titlePart1" -> {
                to.titlePart1 = parser.valueAsString
                return true
            }
            "titlePart2" -> {
                to.titlePart2 = parser.valueAsString
                return true
            }
        }
        return false
    }
}
