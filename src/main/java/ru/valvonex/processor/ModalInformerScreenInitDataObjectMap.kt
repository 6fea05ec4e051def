/*
 * Gives the mapping framework create, copy, equality, hashing and serialization for
 * ModalInformerScreenInitData, an eleven-field mix of strings, Ints, Booleans, a BlockList array
 * and a ModalInformerTypes value. Each method touches the fields in the same alphabetical order.
 * For write and the Parcel read that order matters, because values are written without names and
 * the read relies on matching position. The BlockList array and the ModalInformerTypes field are
 * handed to Copier, Serializer and JacksonJsoner rather than handled here.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.constants.ModalInformerTypes
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.BlockList
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData

@StabilityInferred(parameters = 0)
class ModalInformerScreenInitDataObjectMap : ObjectMap<ModalInformerScreenInitData> {
    override fun create(): Any = ModalInformerScreenInitData()

    @Suppress("UNCHECKED_CAST")
    override fun clone(value: Any): Any =
        (value as ModalInformerScreenInitData).let { source ->
            ModalInformerScreenInitData().also { target ->
                target.buttonTitle = source.buttonTitle
                target.contentId = source.contentId
                target.hideNavigation = source.hideNavigation
                // howList is the only field routed through Copier.cloneArray; the rest are
                // assigned directly, so the clone shares their references.
                target.howList = Copier.cloneArray(source.howList, BlockList::class.java) as Array<BlockList>?
                target.isCompilation = source.isCompilation
                target.isPopup = source.isPopup
                target.modalInformerType = source.modalInformerType
                target.parentUiId = source.parentUiId
                target.parentUiTitle = source.parentUiTitle
                target.subscriptionId = source.subscriptionId
                target.title = source.title
            }
        }

    override fun hashCode(value: BaseValue): Int =
        ((value as ModalInformerScreenInitData).let { source ->
            var result = (31 + (source.buttonTitle?.hashCode() ?: 0)) * 31 + source.contentId
            // contentHashCode hashes the array elements, and a null howList hashes to 0, matching
            // the contentEquals check in equals below.
            result = (result * 31 + source.hideNavigation.hashCode()) * 31 + source.howList.contentHashCode()
            result = (result * 31 + source.isCompilation.hashCode()) * 31 + source.isPopup.hashCode()
            result = (result * 31 + (source.modalInformerType?.hashCode() ?: 0)) * 31 + (source.parentUiId?.hashCode() ?: 0)
            result = (result * 31 + (source.parentUiTitle?.hashCode() ?: 0)) * 31 + source.subscriptionId
            (result * 31 + (source.title?.hashCode() ?: 0))
        })

    /**
     * Compares the same eleven fields that hashCode mixes, checking howList by contents so two
     * arrays with equal elements still match.
     */
    override fun equals(value: BaseValue, other: Any): Boolean =
        (value as ModalInformerScreenInitData).let { source ->
            (other as ModalInformerScreenInitData).let { target ->
                source.buttonTitle == target.buttonTitle &&
                        source.contentId == target.contentId &&
                        source.hideNavigation == target.hideNavigation &&
                        source.howList.contentEquals(target.howList) &&
                        source.isCompilation == target.isCompilation &&
                        source.isPopup == target.isPopup &&
                        source.modalInformerType === target.modalInformerType &&
                        source.parentUiId == target.parentUiId &&
                        source.parentUiTitle == target.parentUiTitle &&
                        source.subscriptionId == target.subscriptionId &&
                        source.title == target.title
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ModalInformerScreenInitData>(size) as Array<Any?>

    override fun getCurrentVersion(): Int = -861631894

    override fun getFieldsParameter(): String? = null

    /**
     * The field order here defines the Parcel layout, and read below must take values in exactly
     * this sequence, since no names are stored.
     */
    override fun write(serializable: Any, parcelable: Parcel) {
        val source = serializable as ModalInformerScreenInitData
        parcelable.writeString(source.buttonTitle)
        parcelable.writeInt(source.contentId)
        parcelable.writeBoolean(source.hideNavigation)
        // Passes BlockList::class.java so Serializer knows the element type; readArray receives
        // the same class.
        Serializer.writeArray(parcelable, source.howList, BlockList::class.java)
        parcelable.writeBoolean(source.isCompilation)
        parcelable.writeBoolean(source.isPopup)
        // modalInformerType goes through Serializer.writeEnum and comes back through readEnum with
        // ModalInformerTypes::class.java, a pairing the read relies on.
        Serializer.writeEnum(parcelable, source.modalInformerType)
        parcelable.writeString(source.parentUiId)
        parcelable.writeString(source.parentUiTitle)
        parcelable.writeInt(source.subscriptionId)
        parcelable.writeString(source.title)
    }

    @Suppress("UNCHECKED_CAST")
    override fun read(serializable: Any, parcelable: Parcel) {
        val target = serializable as ModalInformerScreenInitData
        target.buttonTitle = parcelable.readString()
        target.contentId = parcelable.readInt()
        target.hideNavigation = parcelable.readBoolean()
        // Casts the untyped array from readArray back to Array<BlockList>?, which is why the
        // unchecked-cast warning is suppressed.
        target.howList = Serializer.readArray(parcelable, BlockList::class.java) as Array<BlockList>?
        target.isCompilation = parcelable.readBoolean()
        target.isPopup = parcelable.readBoolean()
        target.modalInformerType = Serializer.readEnum(parcelable, ModalInformerTypes::class.java)
        target.parentUiId = parcelable.readString()
        target.parentUiTitle = parcelable.readString()
        target.subscriptionId = parcelable.readInt()
        target.title = parcelable.readString()
    }

    @Suppress("UNCHECKED_CAST")
    override fun read(
        key: String,
        serializable: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        val target = serializable as ModalInformerScreenInitData
        // Each known key sets one field from the current token and returns true. Any other key
        // falls through to false so the caller can handle or skip it.
        when (key) {
            "buttonTitle" -> {
                target.buttonTitle = parser.valueAsString
                return true
            }
            "contentId" -> {
                // Numbers go through tryParseInteger instead of reading the token directly, and
                // Booleans likewise use tryParseBoolean.
                target.contentId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "hideNavigation" -> {
                target.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "howList" -> {
                // The array reader is given both parser and node, unlike the scalar fields, which
                // read only from parser.
                target.howList = JacksonJsoner.readArray(parser, node, BlockList::class.java) as Array<BlockList>?
                return true
            }
            "isCompilation" -> {
                target.isCompilation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isPopup" -> {
                target.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "modalInformerType" -> {
                // The value is looked up from the token's string text through readEnum with the
                // ModalInformerTypes class.
                target.modalInformerType = JacksonJsoner.readEnum(ModalInformerTypes::class.java, parser.valueAsString)
                return true
            }
            "parentUiId" -> {
                target.parentUiId = parser.valueAsString
                return true
            }
            "parentUiTitle" -> {
                target.parentUiTitle = parser.valueAsString
                return true
            }
            "subscriptionId" -> {
                target.subscriptionId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "title" -> {
                target.title = parser.valueAsString
                return true
            }
        }
        return false
    }
}
