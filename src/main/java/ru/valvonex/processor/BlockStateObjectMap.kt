/*
 * Maps BlockState to and from a positional binary Parcel, JSON read through Jackson, and in-memory
 * copies, and gives value equality and hashing over the same fields. write and read walk the
 * fields in one fixed order, so a Parcel produced by write only decodes correctly through a read
 * with the identical order. The items array goes out after its element class name, so an array
 * created with a subclass element type comes back with that same type. The JSON read handles one
 * property per call and uses its return value to report whether the key belonged to BlockState.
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
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.SectionItemScreenState

@StabilityInferred(parameters = 0)
class BlockStateObjectMap : ObjectMap<BlockState> {
    /**
     * Returns a BlockState carrying whatever defaults its constructor sets; the read methods then
     * overwrite fields on such an instance.
     */
    override fun create(): Any = BlockState()

    /**
     * Creates a BlockState-typed array of the requested length with every slot null, so size 3
     * gives [null, null, null].
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BlockState>(size)

    /**
     * Writes every field by position, with no names or tags, so this sequence is the wire format
     * itself. read below must consume values in exactly this order, and inserting or reordering a
     * field on only one side shifts every later value.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val sourceObject = obj as BlockState
        parcel.writeInt(sourceObject.blockId)
        parcel.writeString(sourceObject.captionImage)
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(sourceObject.enableBlockScroll)
        parcel.writeInt(sourceObject.id)
        parcel.writeString(sourceObject.imageUrl)
        parcel.writeBoolean(sourceObject.isArrowVisible)
        parcel.writeBoolean(sourceObject.isEmptyAnswer)
        parcel.writeBoolean(sourceObject.isLoading)
        parcel.writeBoolean(sourceObject.isNewUi)
        parcel.writeBoolean(sourceObject.isPreviewSupported)
        parcel.writeBoolean(sourceObject.isTitleArrowVisible)
        parcel.writeBoolean(sourceObject.isVisible)
        parcel.writeInt(sourceObject.blockVersion)
        parcel.writeBoolean(sourceObject.isSingleBlock)
        parcel.writeBoolean(sourceObject.isError)
        parcel.writeInt(sourceObject.itemLoadingViewType)
        // Chooses the element class before writing the array. A null items uses
        // SectionItemScreenState. Otherwise the array's runtime component type is used, so an
        // array created as a subclass array keeps that subclass after read.
        val items: Class<out SectionItemScreenState> = if (sourceObject.items == null) {
            SectionItemScreenState::class.java
        } else {
            sourceObject.items.javaClass.componentType as Class<out SectionItemScreenState>
        }
        // The class name goes out ahead of the array because read calls readClass first, to learn
        // which element type to pass to readArray.
        parcel.writeString(items.name)
        Serializer.writeArray(parcel, sourceObject.items, items)
        parcel.writeString(sourceObject.overTitle)
        parcel.writeString(sourceObject.recomposeKey)
        Serializer.writeStringArray(parcel, sourceObject.subtitle)
        parcel.writeString(sourceObject.title)
        parcel.writeString(sourceObject.uniqItemsKey)
        parcel.writeInt(sourceObject.viewType)
    }

    /**
     * Fills an existing instance, such as one from create, by reading values back in the order
     * write emitted them. Nothing is returned; the object is changed in place.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val destinationObject = `object` as BlockState
        destinationObject.blockId = parcel.readInt()
        destinationObject.captionImage = parcel.readString()
        val doEnableBlockScroll = Serializer.VERSION_MIGRATION_MAP
        destinationObject.enableBlockScroll = parcel.readBoolean()
        destinationObject.id = parcel.readInt()
        destinationObject.imageUrl = parcel.readString()
        destinationObject.isArrowVisible = parcel.readBoolean()
        destinationObject.isEmptyAnswer = parcel.readBoolean()
        destinationObject.isLoading = parcel.readBoolean()
        destinationObject.isNewUi = parcel.readBoolean()
        destinationObject.isPreviewSupported = parcel.readBoolean()
        destinationObject.isTitleArrowVisible = parcel.readBoolean()
        destinationObject.isVisible = parcel.readBoolean()
        destinationObject.blockVersion = parcel.readInt()
        destinationObject.isSingleBlock = parcel.readBoolean()
        destinationObject.isError = parcel.readBoolean()
        destinationObject.itemLoadingViewType = parcel.readInt()
        // readClass consumes the class name written ahead of the array, with
        // SectionItemScreenState passed as the expected type, and readArray then decodes the
        // elements with that class.
        destinationObject.items = Serializer.readArray(
            parcel,
            Serializer.readClass(parcel, SectionItemScreenState::class.java)
        ) as Array<SectionItemScreenState>?
        destinationObject.overTitle = parcel.readString()
        destinationObject.recomposeKey = parcel.readString()
        destinationObject.subtitle = Serializer.readStringArray(parcel)
        destinationObject.title = parcel.readString()
        destinationObject.uniqItemsKey = parcel.readString()
        destinationObject.viewType = parcel.readInt()
    }

    /**
     * Builds a new BlockState field by field. Ints, booleans and strings are assigned directly.
     * The two arrays go through Copier.cloneArray, so the clone does not share the source's array
     * instances.
     */
    override fun clone(obj: Any): Any {
        val sourceObject = obj as BlockState
        val clonedObj = BlockState()
        clonedObj.blockId = sourceObject.blockId
        clonedObj.captionImage = sourceObject.captionImage
        clonedObj.enableBlockScroll = sourceObject.enableBlockScroll
        clonedObj.id = sourceObject.id
        clonedObj.imageUrl = sourceObject.imageUrl
        clonedObj.isArrowVisible = sourceObject.isArrowVisible
        clonedObj.isEmptyAnswer = sourceObject.isEmptyAnswer
        clonedObj.isLoading = sourceObject.isLoading
        clonedObj.isNewUi = sourceObject.isNewUi
        clonedObj.isPreviewSupported = sourceObject.isPreviewSupported
        clonedObj.isTitleArrowVisible = sourceObject.isTitleArrowVisible
        clonedObj.isVisible = sourceObject.isVisible
        clonedObj.blockVersion = sourceObject.blockVersion
        clonedObj.isSingleBlock = sourceObject.isSingleBlock
        clonedObj.isError = sourceObject.isError
        clonedObj.itemLoadingViewType = sourceObject.itemLoadingViewType
        // Uses the same component-type rule as write. An items array of a subclass is cloned as an
        // array of that subclass, and a null items takes the SectionItemScreenState branch.
        clonedObj.items = Copier.cloneArray(
            sourceObject.items,
            if (sourceObject.items == null) {
                SectionItemScreenState::class.java
            } else {
                sourceObject.items.javaClass.componentType
            }
        ) as Array<SectionItemScreenState>?
        clonedObj.overTitle = sourceObject.overTitle
        clonedObj.recomposeKey = sourceObject.recomposeKey
        clonedObj.subtitle = Copier.cloneArray(
            sourceObject.subtitle,
            String::class.java
        ) as Array<String>?
        clonedObj.title = sourceObject.title
        clonedObj.uniqItemsKey = sourceObject.uniqItemsKey
        clonedObj.viewType = sourceObject.viewType
        return clonedObj
    }

    /**
     * Value equality over every field that write serializes, stopping at the first mismatch.
     * Arrays are compared with contentEquals, so two distinct arrays holding equal elements in the
     * same order count as equal, and two null arrays are equal too.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val sourceObject = value1 as BlockState
        val destinationObject = value2 as BlockState
        return sourceObject.blockId == destinationObject.blockId
                && Objects.equals(sourceObject.captionImage, destinationObject.captionImage)
                && Objects.equals(sourceObject.enableBlockScroll, destinationObject.enableBlockScroll)
                && Objects.equals(sourceObject.id, destinationObject.id)
                && Objects.equals(sourceObject.imageUrl, destinationObject.imageUrl)
                && Objects.equals(sourceObject.isArrowVisible, destinationObject.isArrowVisible)
                && Objects.equals(sourceObject.isEmptyAnswer, destinationObject.isEmptyAnswer)
                && Objects.equals(sourceObject.isLoading, destinationObject.isLoading)
                && Objects.equals(sourceObject.isNewUi, destinationObject.isNewUi)
                && Objects.equals(sourceObject.isPreviewSupported, destinationObject.isPreviewSupported)
                && Objects.equals(sourceObject.isTitleArrowVisible, destinationObject.isTitleArrowVisible)
                && Objects.equals(sourceObject.isVisible, destinationObject.isVisible)
                && sourceObject.blockVersion == destinationObject.blockVersion
                && sourceObject.isSingleBlock == destinationObject.isSingleBlock
                && sourceObject.isError == destinationObject.isError
                && sourceObject.itemLoadingViewType == destinationObject.itemLoadingViewType
                && sourceObject.items.contentEquals(destinationObject.items)
                && Objects.equals(sourceObject.overTitle, destinationObject.overTitle)
                && Objects.equals(sourceObject.recomposeKey, destinationObject.recomposeKey)
                && sourceObject.subtitle.contentEquals(destinationObject.subtitle)
                && Objects.equals(sourceObject.title, destinationObject.title)
                && Objects.equals(sourceObject.uniqItemsKey, destinationObject.uniqItemsKey)
                && sourceObject.viewType == destinationObject.viewType
    }

    /**
     * Folds the fields in the same order as equals, using a multiply-by-31 step, so objects that
     * equals accepts get the same hash. Booleans contribute 1231 for true and 1237 for false, the
     * values Java's Boolean.hashCode uses. Null references and null arrays contribute 0, and Int
     * overflow simply wraps.
     */
    override fun hashCode(value: BaseValue): Int {
        val sourceObject = value as BlockState
        // Equivalent to starting from 1 and computing 1 * 31 + blockId. For blockId 5 this gives
        // 36, and the next step with a null captionImage gives 36 * 31 + 0 = 1116.
        var result = sourceObject.blockId + 31
        result = result * 31 + Objects.hashCode(sourceObject.captionImage)
        result = result * 31 + (if (sourceObject.enableBlockScroll) 1231 else 1237)
        result = result * 31 + sourceObject.id
        result = result * 31 + Objects.hashCode(sourceObject.imageUrl)
        result = result * 31 + (if (sourceObject.isArrowVisible) 1231 else 1237)
        result = result * 31 + (if (sourceObject.isEmptyAnswer) 1231 else 1237)
        result = result * 31 + (if (sourceObject.isLoading) 1231 else 1237)
        result = result * 31 + (if (sourceObject.isNewUi) 1231 else 1237)
        result = result * 31 + (if (sourceObject.isPreviewSupported) 1231 else 1237)
        result = result * 31 + (if (sourceObject.isTitleArrowVisible) 1231 else 1237)
        result = result * 31 + (if (sourceObject.isVisible) 1231 else 1237)
        result = result * 31 + sourceObject.blockVersion
        result = result * 31 + (if (sourceObject.isSingleBlock) 1231 else 1237)
        result = result * 31 + (if (sourceObject.isError) 1231 else 1237)
        result = result * 31 + sourceObject.itemLoadingViewType
        // contentHashCode hashes the elements rather than the array identity, which matches the
        // contentEquals check in equals.
        result = result * 31 + sourceObject.items.contentHashCode()
        result = result * 31 + Objects.hashCode(sourceObject.overTitle)
        result = result * 31 + Objects.hashCode(sourceObject.recomposeKey)
        result = result * 31 + sourceObject.subtitle.contentHashCode()
        result = result * 31 + Objects.hashCode(sourceObject.title)
        result = result * 31 + Objects.hashCode(sourceObject.uniqItemsKey)
        return result * 31 + sourceObject.viewType
    }

    /**
     * Handles one JSON property, where name is the key and the parser sits on its value. A
     * recognised key sets the matching field and returns true; any other key returns false and
     * leaves the object untouched. blockVersion, isSingleBlock and isError have no case here, so
     * this method never sets them from JSON.
     */
    override fun read(name: String, obj: Any, jsonParser: JsonParser, jsonNode: JsonNode): Boolean {
        val destinationObject = obj as BlockState
        when (name) {
            "captionImage" -> {
                destinationObject.captionImage = jsonParser.valueAsString
                return true
            }

            "viewType" -> {
                // Integer and boolean fields go through JacksonJsoner's tryParse helpers, while
                // string fields take valueAsString directly.
                destinationObject.viewType = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }

            "blockId" -> {
                destinationObject.blockId = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }

            "enableBlockScroll" -> {
                destinationObject.enableBlockScroll = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "isPreviewSupported" -> {
                destinationObject.isPreviewSupported = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "title" -> {
                destinationObject.title = jsonParser.valueAsString
                return true
            }

            "overTitle" -> {
                destinationObject.overTitle = jsonParser.valueAsString
                return true
            }

            "isVisible" -> {
                destinationObject.isVisible = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "isEmptyAnswer" -> {
                destinationObject.isEmptyAnswer = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "items" -> {
                // The element class is fixed to SectionItemScreenState here. The Parcel path
                // differs: it reads the element class from the stream.
                destinationObject.items = JacksonJsoner.readArray(
                    jsonParser,
                    jsonNode,
                    SectionItemScreenState::class.java
                ) as Array<SectionItemScreenState>?
                return true
            }

            "imageUrl" -> {
                destinationObject.imageUrl = jsonParser.valueAsString
                return true
            }

            "recomposeKey" -> {
                destinationObject.recomposeKey = jsonParser.valueAsString
                return true
            }

            "isNewUi" -> {
                destinationObject.isNewUi = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "isLoading" -> {
                destinationObject.isLoading = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "uniqItemsKey" -> {
                destinationObject.uniqItemsKey = jsonParser.valueAsString
                return true
            }

            "subtitle" -> {
                destinationObject.subtitle = JacksonJsoner.readArray(
                    jsonParser,
                    jsonNode,
                    String::class.java
                ) as Array<String>?
                return true
            }

            "isTitleArrowVisible" -> {
                destinationObject.isTitleArrowVisible = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "id" -> {
                destinationObject.id = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }

            "itemLoadingViewType" -> {
                destinationObject.itemLoadingViewType = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }

            "isArrowVisible" -> {
                destinationObject.isArrowVisible = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }
        }
        return false
    }

    /**
     * BlockState declares no field list, unlike maps that return a comma-separated list of their
     * JSON keys.
     */
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 611022539
}
