/*
 * Maps DownsaleActivateState to and from a Parcel stream and JSON keys, and gives it clone, hash
 * and equality. The state holds a primary and an other button, each described by an Action,
 * ActionParams, caption, UI id and UI type, plus descriptions, a title, an icon name, an
 * IconWidget array and uiId. All sixteen fields are written, read, cloned, hashed and compared in
 * the same alphabetical order of field name. The Parcel read and write must keep that order in
 * step, while the JSON read matches by key, so its order does not matter. Every method first casts
 * its argument, so a value of another type throws ClassCastException.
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
import ru.valvonex.models.landing.IconWidget
import ru.valvonex.models.screen.state.downsale.DownsaleActivateState

@StabilityInferred(parameters = 0)
class DownsaleActivateStateObjectMap :
    ObjectMap<DownsaleActivateState> {
    /**
     * Returns a fresh state from the no-argument constructor. clone uses the same constructor
     * before it copies the fields.
     */
    override fun create(): DownsaleActivateState = DownsaleActivateState()
    /**
     * The sixteen reads mirror the sixteen writes in write one for one. Each value type uses its
     * own reader (readString, Serializer.readArray, Serializer.readEnum, Serializer.read), and the
     * wrong reader at any position misaligns every field after it.
     */
    override fun read(`object`: Any, `in`: Parcel) {
        `object` as DownsaleActivateState
        `object`.downsaleDescription = `in`.readString()
        `object`.iconName = `in`.readString()
        `object`.icons = Serializer.readArray(`in`, IconWidget::class.java)
        `object`.otherButtonAction = Serializer.readEnum(`in`, Action::class.java)
        `object`.otherButtonActionParams = Serializer.read(`in`, ActionParams::class.java)
        `object`.otherButtonCaption = `in`.readString()
        `object`.otherButtonUiId = `in`.readString()
        `object`.otherButtonUiType = `in`.readString()
        `object`.primaryButtonAction = Serializer.readEnum(`in`, Action::class.java)
        `object`.primaryButtonActionParams = Serializer.read(`in`, ActionParams::class.java)
        `object`.primaryButtonCaption = `in`.readString()
        `object`.primaryButtonUiId = `in`.readString()
        `object`.primaryButtonUiType = `in`.readString()
        `object`.subscriptionDescription = `in`.readString()
        `object`.title = `in`.readString()
        `object`.uiId = `in`.readString()
    }

    /**
     * Writes the sixteen fields in the order read expects. A new field added here must go in at
     * the same position in read.
     */
    override fun write(`object`: Any, out: Parcel) {
        `object` as DownsaleActivateState
        out.writeString(`object`.downsaleDescription)
        out.writeString(`object`.iconName)
        Serializer.writeArray(out, `object`.icons, IconWidget::class.java)
        Serializer.writeEnum(out, `object`.otherButtonAction)
        Serializer.write(out, `object`.otherButtonActionParams, ActionParams::class.java)
        out.writeString(`object`.otherButtonCaption)
        out.writeString(`object`.otherButtonUiId)
        out.writeString(`object`.otherButtonUiType)
        Serializer.writeEnum(out, `object`.primaryButtonAction)
        Serializer.write(out, `object`.primaryButtonActionParams, ActionParams::class.java)
        out.writeString(`object`.primaryButtonCaption)
        out.writeString(`object`.primaryButtonUiId)
        out.writeString(`object`.primaryButtonUiType)
        out.writeString(`object`.subscriptionDescription)
        out.writeString(`object`.title)
        out.writeString(`object`.uiId)
    }

    override fun getFieldsParameter(): String? = null
    /**
     * Each known key sets one field and returns true, and an unrecognised key returns false with
     * no change. Strings come from jp.valueAsString. Both button actions pass that string to
     * JacksonJsoner.readEnum with Action as the target type. icons and the two ActionParams are
     * parsed by JacksonJsoner as an array and as objects.
     */
    override fun read(
        key: String,
        `object`: Any,
        jp: JsonParser,
        ctx: JsonNode
    ): Boolean {
        `object` as DownsaleActivateState
        when (key) {
            "downsaleDescription" -> {
                `object`.downsaleDescription = jp.valueAsString
            }
            "iconName" -> {
                `object`.iconName = jp.valueAsString
            }
            "icons" -> {
                `object`.icons = JacksonJsoner.readArray(jp, ctx, IconWidget::class.java)
            }
            "otherButtonAction" -> {
                `object`.otherButtonAction =
                    JacksonJsoner.readEnum(Action::class.java, jp.valueAsString)
            }
            "otherButtonActionParams" -> {
                `object`.otherButtonActionParams =
                    JacksonJsoner.readObject(jp, ctx, ActionParams::class.java)
            }
            "otherButtonCaption" -> {
                `object`.otherButtonCaption = jp.valueAsString
            }
            "otherButtonUiId" -> {
                `object`.otherButtonUiId = jp.valueAsString
            }
            "otherButtonUiType" -> {
                `object`.otherButtonUiType = jp.valueAsString
            }
            "primaryButtonAction" -> {
                `object`.primaryButtonAction =
                    JacksonJsoner.readEnum(Action::class.java, jp.valueAsString)
            }
            "primaryButtonActionParams" -> {
                `object`.primaryButtonActionParams =
                    JacksonJsoner.readObject(jp, ctx, ActionParams::class.java)
            }
            "primaryButtonCaption" -> {
                `object`.primaryButtonCaption = jp.valueAsString
            }
            "primaryButtonUiId" -> {
                `object`.primaryButtonUiId = jp.valueAsString
            }
            "primaryButtonUiType" -> {
                `object`.primaryButtonUiType = jp.valueAsString
            }
            "subscriptionDescription" -> {
                `object`.subscriptionDescription = jp.valueAsString
            }
            "title" -> {
                `object`.title = jp.valueAsString
            }
            "uiId" -> {
                `object`.uiId = jp.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun getCurrentVersion(): Int = -871260113
    /**
     * icons and both ActionParams go through Copier. The strings and the two Action values are
     * assigned directly, so the clone holds the same references for those fields as the source.
     */
    override fun clone(`object`: Any): DownsaleActivateState {
        `object` as DownsaleActivateState
        val cloned =
            DownsaleActivateState()
        cloned.downsaleDescription = `object`.downsaleDescription
        cloned.iconName = `object`.iconName
        cloned.icons = Copier.cloneArray(`object`.icons, IconWidget::class.java)
        cloned.otherButtonAction = `object`.otherButtonAction
        cloned.otherButtonActionParams =
            Copier.cloneObject(ActionParams::class.java, `object`.otherButtonActionParams)
        cloned.otherButtonCaption = `object`.otherButtonCaption
        cloned.otherButtonUiId = `object`.otherButtonUiId
        cloned.otherButtonUiType = `object`.otherButtonUiType
        cloned.primaryButtonAction = `object`.primaryButtonAction
        cloned.primaryButtonActionParams =
            Copier.cloneObject(ActionParams::class.java, `object`.primaryButtonActionParams)
        cloned.primaryButtonCaption = `object`.primaryButtonCaption
        cloned.primaryButtonUiId = `object`.primaryButtonUiId
        cloned.primaryButtonUiType = `object`.primaryButtonUiType
        cloned.subscriptionDescription = `object`.subscriptionDescription
        cloned.title = `object`.title
        cloned.uiId = `object`.uiId
        return cloned
    }

    /**
     * Folds the sixteen field hashes as hash times 31 plus the next hash, starting from 1, with
     * nulls counted as 0. After the first two fields, both null, the hash is 961. Later steps
     * overflow Int, which Kotlin wraps without error.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as DownsaleActivateState
        var hash = 1
        hash = hash * 31 + Objects.hashCode(`object`.downsaleDescription)
        hash = hash * 31 + Objects.hashCode(`object`.iconName)
        // icons is an array, so it needs Arrays.hashCode. Objects.hashCode on an array uses its
        // identity, so two states with equal contents would hash differently.
        hash =
            hash * 31 + java.util.Arrays.hashCode(`object`.icons)
        hash = hash * 31 + Objects.hashCode(`object`.otherButtonAction)
        hash = hash * 31 + Objects.hashCode(`object`.otherButtonActionParams)
        hash = hash * 31 + Objects.hashCode(`object`.otherButtonCaption)
        hash = hash * 31 + Objects.hashCode(`object`.otherButtonUiId)
        hash = hash * 31 + Objects.hashCode(`object`.otherButtonUiType)
        hash = hash * 31 + Objects.hashCode(`object`.primaryButtonAction)
        hash = hash * 31 + Objects.hashCode(`object`.primaryButtonActionParams)
        hash = hash * 31 + Objects.hashCode(`object`.primaryButtonCaption)
        hash = hash * 31 + Objects.hashCode(`object`.primaryButtonUiId)
        hash = hash * 31 + Objects.hashCode(`object`.primaryButtonUiType)
        hash = hash * 31 + Objects.hashCode(`object`.subscriptionDescription)
        hash = hash * 31 + Objects.hashCode(`object`.title)
        hash = hash * 31 + Objects.hashCode(`object`.uiId)
        return hash
    }

    /**
     * Compares the same sixteen fields in the same order as hashCode. Arrays.equals checks the
     * icons element by element, and the && chain stops at the first field that differs.
     */
    override fun equals(`object`: BaseValue, o: Any): Boolean {
        `object` as DownsaleActivateState
        val other = o as DownsaleActivateState
        return (Objects.equals(
            `object`.downsaleDescription,
            other.downsaleDescription
        ) && Objects.equals(
            `object`.iconName,
            other.iconName
        ) && java.util.Arrays.equals(
            `object`.icons,
            other.icons
        ) && Objects.equals(
            `object`.otherButtonAction,
            other.otherButtonAction
        ) && Objects.equals(
            `object`.otherButtonActionParams,
            other.otherButtonActionParams
        ) && Objects.equals(
            `object`.otherButtonCaption,
            other.otherButtonCaption
        ) && Objects.equals(`object`.otherButtonUiId, other.otherButtonUiId) && Objects.equals(
            `object`.otherButtonUiType,
            other.otherButtonUiType
        ) && Objects.equals(`object`.primaryButtonAction, other.primaryButtonAction) && Objects.equals(
            `object`.primaryButtonActionParams,
            other.primaryButtonActionParams
        ) && Objects.equals(`object`.primaryButtonCaption, other.primaryButtonCaption) && Objects.equals(
            `object`.primaryButtonUiId,
            other.primaryButtonUiId
        ) && Objects.equals(`object`.primaryButtonUiType, other.primaryButtonUiType) && Objects.equals(
            `object`.subscriptionDescription,
            other.subscriptionDescription
        ) && Objects.equals(`object`.title, other.title) && Objects.equals(
            `object`.uiId,
            other.uiId
        ))
    }

    /**
     * Returns an array of the given size with every slot null.
     */
    override fun createArray(size: Int): Array<out Any?> =
        arrayOfNulls<DownsaleActivateState>(size)
}
