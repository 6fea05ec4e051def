/*
 * Maps NewActionsBlockState for a shared mapping layer: it creates instances and arrays, copies
 * them, fills fields from JSON one key at a time, writes and reads a binary Parcel, and supplies
 * value-based hashCode and equals. The three nested item states (download, share, watch later) are
 * handed to Copier, JacksonJsoner and Serializer together with their class. index and the two
 * flags are handled directly. The Parcel read and write must keep the same field sequence, because
 * the parcel carries no keys. hashCode and equals cover the same six fields, so states that are
 * equal also hash alike.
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
import ru.valvonex.models.screen.state.contentcard.ShareActionItemState
import ru.valvonex.models.screen.state.contentcard.WatchLaterActionItemState
import ru.valvonex.models.screen.state.newcontentcard.actions.NewActionsBlockState
import ru.valvonex.models.screen.state.newcontentcard.actions.NewDownloadActionItemState

@StabilityInferred(parameters = 0)
public class NewActionsBlockStateObjectMap : ObjectMap<NewActionsBlockState?> {
    /**
     * Returns a blank default instance, which the read methods then populate.
     */
    public override fun create(): NewActionsBlockState? = NewActionsBlockState()

    public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<NewActionsBlockState>(size)

    /**
     * Scalars are assigned directly. The three nested states go through Copier.cloneObject with
     * their class instead of plain assignment.
     */
    public override fun clone(o: Any): NewActionsBlockState? {
        val value = o as NewActionsBlockState
        val result: NewActionsBlockState = NewActionsBlockState()
        
        result.downloadState = Copier.cloneObject(NewDownloadActionItemState::class.java,
                value.downloadState)
        result.index = value.index
        result.isLoading = value.isLoading
        result.isVisible = value.isVisible
        result.shareState = Copier.cloneObject(ShareActionItemState::class.java,
                value.shareState)
        result.watchLaterState = Copier.cloneObject(WatchLaterActionItemState::class.java,
                value.watchLaterState)
        return result
    }

    /**
     * Called with one JSON property name and the parser at its value. Returns true when the key is
     * one of this type's six fields and false for any other key, which leaves that key to the
     * caller. Matching is exact and case-sensitive.
     */
    public override fun read(key: String, o: Any, parser: JsonParser, root: JsonNode): Boolean {
        val `object` = o as NewActionsBlockState
        when (key) {
            "downloadState" -> {
                `object`.downloadState = JacksonJsoner.readObject(parser, root,
                        NewDownloadActionItemState::class.java)
                return true
            }
            "index" -> {
                `object`.index = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "isLoading" -> {
                `object`.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isVisible" -> {
                `object`.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "shareState" -> {
                `object`.shareState = JacksonJsoner.readObject(parser, root,
                        ShareActionItemState::class.java)
                return true
            }
            "watchLaterState" -> {
                `object`.watchLaterState = JacksonJsoner.readObject(parser, root,
                        WatchLaterActionItemState::class.java)
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Constant reported to the mapping layer as this map's version. It does not depend on the
     * object.
     */
    public override fun getCurrentVersion(): Int = 1517092386

    /**
     * Null here means this map supplies no fields parameter.
     */
    public override fun getFieldsParameter(): String? = null

    /**
     * Consumes values in exactly the order write emits them: downloadState, index, isLoading,
     * isVisible, shareState, watchLaterState. Reordering either method alone shifts every later
     * value into the wrong field.
     */
    public override fun read(o: Any, parcel: Parcel) {
        val obj = o as NewActionsBlockState
        obj.downloadState = Serializer.read(parcel, NewDownloadActionItemState::class.java)
        obj.index = parcel.readInt()
        obj.isLoading = parcel.readBoolean()
        obj.isVisible = parcel.readBoolean()
        obj.shareState = Serializer.read(parcel, ShareActionItemState::class.java)
        obj.watchLaterState = Serializer.read(parcel, WatchLaterActionItemState::class.java)
    }

    /**
     * This sequence defines the parcel layout, so any new field must be added at the same position
     * in read(o, parcel).
     */
    public override fun write(o: Any, parcel: Parcel) {
        val obj = o as NewActionsBlockState
        Serializer.write(parcel, obj.downloadState, NewDownloadActionItemState::class.java)
        parcel.writeInt(obj.index)
        parcel.writeBoolean(obj.isLoading)
        parcel.writeBoolean(obj.isVisible)
        Serializer.write(parcel, obj.shareState, ShareActionItemState::class.java)
        Serializer.write(parcel, obj.watchLaterState, WatchLaterActionItemState::class.java)
    }

    /**
     * A 31-multiplier chain starting at 1, wrapping on Int overflow. Booleans add 1231 or 1237,
     * the same values Boolean.hashCode uses, and Objects.hashCode gives 0 for a null nested state.
     * Example: all nested states null, index 0, both flags false gives 31, 961, 31028, 963105,
     * 29856255, and finally 925543905.
     */
    public override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as NewActionsBlockState
        var result: Int = 1
        
        result = 31 * result + Objects.hashCode(value.downloadState)
        result = 31 * result + value.index
        result = 31 * result + (if (value.isLoading) 1231 else 1237)
        result = 31 * result + (if (value.isVisible) 1231 else 1237)
        result = 31 * result + Objects.hashCode(value.shareState)
        result = 31 * result + Objects.hashCode(value.watchLaterState)
        return result
    }

    /**
     * Objects.equals treats two null nested states as equal and a null against a non-null as
     * unequal. The casts throw ClassCastException if either argument is another type.
     */
    public override fun equals(baseValue: BaseValue, o: Any): Boolean {
        val first = baseValue as NewActionsBlockState
        val second = o as NewActionsBlockState
        return Objects.equals(first.downloadState, second.downloadState) &&
            first.index == second.index && first.isLoading == second.isLoading &&
            first.isVisible == second.isVisible && Objects.equals(first.shareState,
            second.shareState) && Objects.equals(first.watchLaterState, second.watchLaterState)
    }
}
