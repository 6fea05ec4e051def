/*
 * Maps a BlocksCarouselItemState to and from three forms: a field-by-field copy, a sequential
 * parcel, and JSON fields fed in one name at a time. write and read must visit the fifteen fields
 * in the same order, because the parcel carries no field names. In the parcel, the items array is
 * preceded by the name of its element class, which read turns back into a Class before reading the
 * array. equals and hashCode cover the same fifteen fields, so two states that compare equal also
 * hash alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.screen.state.BlocksCarouselItemState
import ru.valvonex.models.screen.state.SectionItemScreenState

@StabilityInferred(parameters = 0)
class BlocksCarouselItemStateObjectMap : ObjectMap<BlocksCarouselItemState> {
    override fun getCurrentVersion(): Int {
        return -1956856654
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Builds a fresh state and assigns every field from origin. Only items goes through
     * Copier.cloneArray; the other fields are plain assignments, so the clone holds the same
     * String and enum references as origin.
     */
    override fun clone(value: Any): BlocksCarouselItemState {
        val origin = value as BlocksCarouselItemState
        val clone = BlocksCarouselItemState()
        clone.action = origin.action
        clone.captionImage = origin.captionImage
        clone.composition = origin.composition
        clone.extraButtonTitle = origin.extraButtonTitle
        clone.id = origin.id
        clone.imageUrl = origin.imageUrl
        clone.isLoading = origin.isLoading
        clone.isSingleButton = origin.isSingleButton
        // Passes the runtime component type of the source array, so an array created with a
        // subtype of SectionItemScreenState passes that subtype. A null items falls back to the
        // base class.
        clone.items = Copier.cloneArray(origin.items, origin.items?.javaClass?.componentType ?: SectionItemScreenState::class.java) as Array<SectionItemScreenState>?
        clone.leftButtonTitle = origin.leftButtonTitle
        clone.recomposeKey = origin.recomposeKey
        clone.size = origin.size
        clone.subtitle = origin.subtitle
        clone.title = origin.title
        clone.viewType = origin.viewType
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BlocksCarouselItemState>(size)
    }

    override fun create(): BlocksCarouselItemState {
        return BlocksCarouselItemState()
    }

    /**
     * Folds the fields in declaration order: starting from 1, each step computes result*31 +
     * fieldHash. Int fields are added as they are, and items is hashed by content through
     * Arrays.hashCode, which gives 0 for null. For example, a first step with action hash a gives
     * 31 + a, and composition = 2 then gives (31 + a)*31 + 2. Int overflow wraps silently.
     */
    override fun hashCode(obj: BaseValue): Int {
        val value = obj as BlocksCarouselItemState
        var result = 1
        result = result * 31 + value.action.hashCode()
        result = result * 31 + value.captionImage.hashCode()
        result = result * 31 + value.composition
        result = result * 31 + value.extraButtonTitle.hashCode()
        result = result * 31 + value.id
        result = result * 31 + value.imageUrl.hashCode()
        result = result * 31 + value.isLoading.hashCode()
        result = result * 31 + value.isSingleButton.hashCode()
        result = result * 31 + Arrays.hashCode(value.items)
        result = result * 31 + value.leftButtonTitle.hashCode()
        result = result * 31 + value.recomposeKey.hashCode()
        result = result * 31 + value.size
        result = result * 31 + value.subtitle.hashCode()
        result = result * 31 + value.title.hashCode()
        return result * 31 + value.viewType
    }

    /**
     * Both arguments are cast, so a second argument of another type throws ClassCastException
     * instead of returning false. The first differing field returns false. items is compared
     * element by element, and two null arrays count as equal.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1 = obj1 as BlocksCarouselItemState
        val value2 = obj2 as BlocksCarouselItemState
        if (value1.action != value2.action) return false
        if (value1.captionImage != value2.captionImage) return false
        if (value1.composition != value2.composition) return false
        if (value1.extraButtonTitle != value2.extraButtonTitle) return false
        if (value1.id != value2.id) return false
        if (value1.imageUrl != value2.imageUrl) return false
        if (value1.isLoading != value2.isLoading) return false
        if (value1.isSingleButton != value2.isSingleButton) return false
        if (!value1.items.contentEquals(value2.items)) return false
        if (value1.leftButtonTitle != value2.leftButtonTitle) return false
        if (value1.recomposeKey != value2.recomposeKey) return false
        if (value1.size != value2.size) return false
        if (value1.subtitle != value2.subtitle) return false
        if (value1.title != value2.title) return false
        return value1.viewType == value2.viewType
    }

    /**
     * Reads the fields in exactly the order write emits them. The parcel has no tags, so
     * reordering or adding a field on only one side shifts every later value.
     */
    override fun read(value: Any, parcel: Parcel) {
        val value = value as BlocksCarouselItemState
        value.action = Serializer.readEnum(parcel, Action::class.java) as Action?
        value.captionImage = parcel.readString()
        value.composition = parcel.readInt()
        value.extraButtonTitle = parcel.readString()
        value.id = parcel.readInt()
        value.imageUrl = parcel.readString()
        value.isLoading = parcel.readBoolean()
        value.isSingleButton = parcel.readBoolean()
        // The arguments are evaluated before readArray runs, so readItemsClass consumes the class
        // name string that write placed ahead of the array.
        value.items = Serializer.readArray(parcel, readItemsClass(parcel)) as Array<SectionItemScreenState>?
        value.leftButtonTitle = parcel.readString()
        value.recomposeKey = parcel.readString()
        value.size = parcel.readInt()
        value.subtitle = parcel.readString()
        value.title = parcel.readString()
        value.viewType = parcel.readInt()
    }

    /**
     * A null name yields the base class. Class.forName runs with initialize = false and the base
     * class's loader, so static initializers are not run here. A class outside the
     * SectionItemScreenState hierarchy fails require with IllegalArgumentException, and an unknown
     * name throws ClassNotFoundException.
     */
    private fun readItemsClass(parcel: Parcel): Class<SectionItemScreenState> {
        val baseClass = SectionItemScreenState::class.java
        val name = parcel.readString() ?: return baseClass
        val itemsClass = Class.forName(name, false, baseClass.classLoader)
        require(baseClass.isAssignableFrom(itemsClass)) { "Unexpected element class: $name" }
        return itemsClass as Class<SectionItemScreenState>
    }

    override fun write(value: Any, parcel: Parcel) {
        val value = value as BlocksCarouselItemState
        Serializer.writeEnum(parcel, value.action)
        parcel.writeString(value.captionImage)
        parcel.writeInt(value.composition)
        parcel.writeString(value.extraButtonTitle)
        parcel.writeInt(value.id)
        parcel.writeString(value.imageUrl)
        parcel.writeBoolean(value.isLoading)
        parcel.writeBoolean(value.isSingleButton)
        // The element class name goes first so that reading can restore the concrete array type
        val itemsClass = (value.items?.javaClass?.componentType ?: SectionItemScreenState::class.java) 
        // The base class name is still written when items is null, so read always finds a string
        // at this position.
        parcel.writeString(itemsClass.name)
        Serializer.writeArray(parcel, value.items, itemsClass as Class<Any?>)
        parcel.writeString(value.leftButtonTitle)
        parcel.writeString(value.recomposeKey)
        parcel.writeInt(value.size)
        parcel.writeString(value.subtitle)
        parcel.writeString(value.title)
        parcel.writeInt(value.viewType)
    }

    /**
     * Handles one JSON field per call. A recognized name sets that field and returns true; any
     * other name returns false and leaves the state unchanged.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = value as BlocksCarouselItemState
        when (fieldName) {
            "action"-> {
                value.action = JacksonJsoner.readEnum(Action::class.java, parser.valueAsString) as Action?
                return true
            }
            "captionImage"-> {
                value.captionImage = parser.valueAsString
                return true
            }
            "composition"-> {
                value.composition = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "extraButtonTitle"-> {
                value.extraButtonTitle = parser.valueAsString
                return true
            }
            "id"-> {
                value.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "imageUrl"-> {
                value.imageUrl = parser.valueAsString
                return true
            }
            "isLoading"-> {
                value.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isSingleButton"-> {
                value.isSingleButton = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "items"-> {
                // Unlike the parcel path, no element class name is read here; only the base
                // SectionItemScreenState class is passed.
                value.items = JacksonJsoner.readArray(parser, node, SectionItemScreenState::class.java) as Array<SectionItemScreenState>?
                return true
            }
            "leftButtonTitle"-> {
                value.leftButtonTitle = parser.valueAsString
                return true
            }
            "recomposeKey"-> {
                value.recomposeKey = parser.valueAsString
                return true
            }
            "size"-> {
                value.size = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "subtitle"-> {
                value.subtitle = parser.valueAsString
                return true
            }
            "title"-> {
                value.title = parser.valueAsString
                return true
            }
            "viewType"-> {
                value.viewType = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            else-> return false
        }
    }
}
