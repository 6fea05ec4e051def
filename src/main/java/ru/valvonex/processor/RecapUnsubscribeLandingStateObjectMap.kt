/*
 * Maps a RecapUnsubscribeLandingState to and from JSON and a Parcel, and gives it value equality,
 * hashing, copying and instance or array creation through the ObjectMap contract. JSON input
 * arrives one field at a time, and each name is routed to its matching property. The Parcel path
 * moves all fourteen properties at once, in one alphabetical order that write and read share.
 * Equality, hashing and cloning walk that same field list, so a new property has to appear in
 * every method here and take the same Parcel slot in both write and read.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.state.unsubscription.recap.AdvertisingYouHaveNotSeenBlock
import ru.valvonex.models.screen.state.unsubscription.recap.PopularInSvodBlock
import ru.valvonex.models.screen.state.unsubscription.recap.RecapMainBlockState
import ru.valvonex.models.screen.state.unsubscription.recap.RecapUnsubscribeLandingState
import ru.valvonex.models.screen.state.unsubscription.recap.YourFamilyProfilesBlock

@StabilityInferred(parameters = 0)
class RecapUnsubscribeLandingStateObjectMap : ObjectMap<RecapUnsubscribeLandingState> {
    /**
     * Sets the one property named by fieldName from the parser's current value and returns true;
     * any other name returns false and leaves value untouched. Nested blocks and action params are
     * built by JacksonJsoner.readObject from the parser and tree, while plain text properties take
     * jp.valueAsString directly.
     */
    override fun read(fieldName: String, value: Any, jp: JsonParser, tree: JsonNode): Boolean {
        // The cast throws ClassCastException when value is not a RecapUnsubscribeLandingState, so
        // callers must pass that type; the same cast guards every method below.
        value as RecapUnsubscribeLandingState
        when (fieldName) {
            "yourFamilyProfilesBlock" -> {
                value.yourFamilyProfilesBlock =
                    JacksonJsoner.readObject<YourFamilyProfilesBlock?>(jp, tree, YourFamilyProfilesBlock::class.java)
                return true
            }

            "primaryButtonCaption" -> {
                // Jackson's valueAsString yields null for a JSON null, so the caption can come
                // back null.
                value.primaryButtonCaption = jp.valueAsString
                return true
            }

            "advertisingYouHaveNotSeenBlock" -> {
                value.advertisingYouHaveNotSeenBlock =
                    JacksonJsoner.readObject<AdvertisingYouHaveNotSeenBlock?>(jp, tree, AdvertisingYouHaveNotSeenBlock::class.java)
                return true
            }

            "popularInSvodBlock" -> {
                value.popularInSvodBlock =
                    JacksonJsoner.readObject<PopularInSvodBlock?>(jp, tree, PopularInSvodBlock::class.java)
                return true
            }

            "mainBlock" -> {
                value.mainBlock = JacksonJsoner.readObject<RecapMainBlockState?>(jp, tree, RecapMainBlockState::class.java)
                return true
            }

            "otherButtonCaption" -> {
                value.otherButtonCaption = jp.valueAsString
                return true
            }

            "otherButtonUiId" -> {
                value.otherButtonUiId = jp.valueAsString
                return true
            }

            "primaryButtonAction" -> {
                // The action arrives in its text form, and readEnum turns that string into an
                // Action constant using the enum class it is given.
                value.primaryButtonAction = JacksonJsoner.readEnum<Action?>(
                    Action::class.java,
                    jp.valueAsString
                )
                return true
            }

            "primaryButtonActionParams" -> {
                value.primaryButtonActionParams = JacksonJsoner.readObject<ActionParams?>(jp, tree, ActionParams::class.java)
                return true
            }

            "otherButtonAction" -> {
                value.otherButtonAction = JacksonJsoner.readEnum<Action?>(
                    Action::class.java,
                    jp.valueAsString
                )
                return true
            }

            "primaryButtonUiType" -> {
                value.primaryButtonUiType = jp.valueAsString
                return true
            }

            "otherButtonUiType" -> {
                value.otherButtonUiType = jp.valueAsString
                return true
            }

            "otherButtonActionParams" -> {
                value.otherButtonActionParams = JacksonJsoner.readObject<ActionParams?>(jp, tree, ActionParams::class.java)
                return true
            }

            "primaryButtonUiId" -> {
                value.primaryButtonUiId = jp.valueAsString
                return true
            }
        }
        // Returning false tells the caller that this map does not know the field, leaving that
        // name for the caller to deal with.
        return false
    }

    /**
     * Restores all fourteen properties in exactly the order write puts them into the parcel. The
     * parcel holds no field names, so reading out of order would hand one property's data to
     * another.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as RecapUnsubscribeLandingState
        value.advertisingYouHaveNotSeenBlock =
            Serializer.read<AdvertisingYouHaveNotSeenBlock?>(parcel, AdvertisingYouHaveNotSeenBlock::class.java)
        value.mainBlock = Serializer.read<RecapMainBlockState?>(parcel, RecapMainBlockState::class.java)
        value.otherButtonAction = Serializer.readEnum<Action?>(parcel, Action::class.java)
        value.otherButtonActionParams = Serializer.read<ActionParams?>(parcel, ActionParams::class.java)
        value.otherButtonCaption = parcel.readString()
        value.otherButtonUiId = parcel.readString()
        value.otherButtonUiType = parcel.readString()
        value.popularInSvodBlock = Serializer.read<PopularInSvodBlock?>(parcel, PopularInSvodBlock::class.java)
        value.primaryButtonAction = Serializer.readEnum<Action?>(parcel, Action::class.java)
        value.primaryButtonActionParams = Serializer.read<ActionParams?>(parcel, ActionParams::class.java)
        value.primaryButtonCaption = parcel.readString()
        value.primaryButtonUiId = parcel.readString()
        value.primaryButtonUiType = parcel.readString()
        value.yourFamilyProfilesBlock = Serializer.read<YourFamilyProfilesBlock?>(parcel, YourFamilyProfilesBlock::class.java)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Starts from 1 and folds in each per-field hash as result = 31 * result + hash, over the same
     * alphabetical field list the parcel uses. Objects.hashCode gives 0 for null, so when every
     * property is null the first two steps yield 31 and then 961. The running value keeps growing
     * in Int arithmetic and wraps on overflow.
     */
    override fun hashCode(value: BaseValue): Int {
        value as RecapUnsubscribeLandingState
        val prime = 31
        var result = 1
        var hash: Int
        hash = Objects.hashCode(value.advertisingYouHaveNotSeenBlock)
        result = prime * result + hash
        hash = Objects.hashCode(value.mainBlock)
        result = prime * result + hash
        hash = Objects.hashCode(value.otherButtonAction)
        result = prime * result + hash
        hash = Objects.hashCode(value.otherButtonActionParams)
        result = prime * result + hash
        hash = Objects.hashCode(value.otherButtonCaption)
        result = prime * result + hash
        hash = Objects.hashCode(value.otherButtonUiId)
        result = prime * result + hash
        hash = Objects.hashCode(value.otherButtonUiType)
        result = prime * result + hash
        hash = Objects.hashCode(value.popularInSvodBlock)
        result = prime * result + hash
        hash = Objects.hashCode(value.primaryButtonAction)
        result = prime * result + hash
        hash = Objects.hashCode(value.primaryButtonActionParams)
        result = prime * result + hash
        hash = Objects.hashCode(value.primaryButtonCaption)
        result = prime * result + hash
        hash = Objects.hashCode(value.primaryButtonUiId)
        result = prime * result + hash
        hash = Objects.hashCode(value.primaryButtonUiType)
        result = prime * result + hash
        hash = Objects.hashCode(value.yourFamilyProfilesBlock)
        result = prime * result + hash
        return result
    }

    /**
     * Reports equality only when all fourteen properties match, and returns false at the first
     * mismatch because the || chain stops evaluating once a term is true. object_ is cast without
     * a type check, so it must be a RecapUnsubscribeLandingState.
     */
    override fun equals(value: BaseValue, object_: Any): Boolean {
        value as RecapUnsubscribeLandingState
        val other = object_ as RecapUnsubscribeLandingState
        // Each term is true on a mismatch. When the left property is non-null, it is compared with
        // the other; otherwise the term is true only if the other is non-null, so two nulls count
        // as equal. Action values use !== because enum constants are single instances, while
        // blocks, params and strings use !=, which calls equals.
        if ((if (value.advertisingYouHaveNotSeenBlock != null) value.advertisingYouHaveNotSeenBlock != other.advertisingYouHaveNotSeenBlock else other.advertisingYouHaveNotSeenBlock != null) || (if (value.mainBlock != null) value.mainBlock != other.mainBlock else other.mainBlock != null) || (if (value.otherButtonAction != null) value.otherButtonAction !== other.otherButtonAction else other.otherButtonAction != null) || (if (value.otherButtonActionParams != null) value.otherButtonActionParams != other.otherButtonActionParams else other.otherButtonActionParams != null) || (if (value.otherButtonCaption != null) value.otherButtonCaption != other.otherButtonCaption else other.otherButtonCaption != null) || (if (value.otherButtonUiId != null) value.otherButtonUiId != other.otherButtonUiId else other.otherButtonUiId != null) || (if (value.otherButtonUiType != null) value.otherButtonUiType != other.otherButtonUiType else other.otherButtonUiType != null) || (if (value.popularInSvodBlock != null) value.popularInSvodBlock != other.popularInSvodBlock else other.popularInSvodBlock != null) || (if (value.primaryButtonAction != null) value.primaryButtonAction !== other.primaryButtonAction else other.primaryButtonAction != null) || (if (value.primaryButtonActionParams != null) value.primaryButtonActionParams != other.primaryButtonActionParams else other.primaryButtonActionParams != null) || (if (value.primaryButtonCaption != null) value.primaryButtonCaption != other.primaryButtonCaption else other.primaryButtonCaption != null) || (if (value.primaryButtonUiId != null) value.primaryButtonUiId != other.primaryButtonUiId else other.primaryButtonUiId != null) || (if (value.primaryButtonUiType != null) value.primaryButtonUiType != other.primaryButtonUiType else other.primaryButtonUiType != null) || (if (value.yourFamilyProfilesBlock != null) value.yourFamilyProfilesBlock != other.yourFamilyProfilesBlock else other.yourFamilyProfilesBlock != null)
        ) {
            return false
        }
        return true
    }

    /**
     * Writes the properties in alphabetical order by name. read(value, parcel) consumes them in
     * that same order, so moving, adding or removing a line here needs the matching change there.
     */
    override fun write(value: Any, parcel: Parcel) {
        value as RecapUnsubscribeLandingState
        Serializer.write<AdvertisingYouHaveNotSeenBlock?>(parcel, value.advertisingYouHaveNotSeenBlock, AdvertisingYouHaveNotSeenBlock::class.java)
        Serializer.write<RecapMainBlockState?>(parcel, value.mainBlock, RecapMainBlockState::class.java)
        Serializer.writeEnum(parcel, value.otherButtonAction)
        Serializer.write<ActionParams?>(parcel, value.otherButtonActionParams, ActionParams::class.java)
        parcel.writeString(value.otherButtonCaption)
        parcel.writeString(value.otherButtonUiId)
        parcel.writeString(value.otherButtonUiType)
        Serializer.write<PopularInSvodBlock?>(parcel, value.popularInSvodBlock, PopularInSvodBlock::class.java)
        Serializer.writeEnum(parcel, value.primaryButtonAction)
        Serializer.write<ActionParams?>(parcel, value.primaryButtonActionParams, ActionParams::class.java)
        parcel.writeString(value.primaryButtonCaption)
        parcel.writeString(value.primaryButtonUiId)
        parcel.writeString(value.primaryButtonUiType)
        Serializer.write<YourFamilyProfilesBlock?>(parcel, value.yourFamilyProfilesBlock, YourFamilyProfilesBlock::class.java)
    }

    /**
     * Builds a new state property by property. Nested blocks and action params pass through
     * Copier.cloneObject with their class, while strings and Action values are immutable and are
     * assigned directly, so input and result share them.
     */
    override fun clone(input: Any): Any {
        input as RecapUnsubscribeLandingState
        val result = RecapUnsubscribeLandingState()
        result.advertisingYouHaveNotSeenBlock = Copier.cloneObject<AdvertisingYouHaveNotSeenBlock?>(AdvertisingYouHaveNotSeenBlock::class.java, input.advertisingYouHaveNotSeenBlock)
        result.mainBlock = Copier.cloneObject<RecapMainBlockState?>(RecapMainBlockState::class.java, input.mainBlock)
        result.otherButtonAction = input.otherButtonAction
        result.otherButtonActionParams = Copier.cloneObject<ActionParams?>(ActionParams::class.java, input.otherButtonActionParams)
        result.otherButtonCaption = input.otherButtonCaption
        result.otherButtonUiId = input.otherButtonUiId
        result.otherButtonUiType = input.otherButtonUiType
        result.popularInSvodBlock = Copier.cloneObject<PopularInSvodBlock?>(PopularInSvodBlock::class.java, input.popularInSvodBlock)
        result.primaryButtonAction = input.primaryButtonAction
        result.primaryButtonActionParams = Copier.cloneObject<ActionParams?>(ActionParams::class.java, input.primaryButtonActionParams)
        result.primaryButtonCaption = input.primaryButtonCaption
        result.primaryButtonUiId = input.primaryButtonUiId
        result.primaryButtonUiType = input.primaryButtonUiType
        result.yourFamilyProfilesBlock = Copier.cloneObject<YourFamilyProfilesBlock?>(YourFamilyProfilesBlock::class.java, input.yourFamilyProfilesBlock)
        return result
    }

    /**
     * Returns a fresh state from the no-argument constructor, which the read methods can then
     * fill.
     */
    override fun create(): Any {
        return RecapUnsubscribeLandingState()
    }

    override fun getCurrentVersion(): Int {
        return 1826306043
    }

    /**
     * Every slot of the returned array is null, and size must not be negative, because
     * arrayOfNulls throws for a negative size.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RecapUnsubscribeLandingState>(size)
    }
}
