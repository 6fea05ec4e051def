/*
 * Converts ChatContentState objects to and from a binary Parcel and streamed JSON fields, makes
 * copies, and provides equality and hashing over the same eleven properties. The parcel pair,
 * write and read(obj, parcel), must visit the fields in one fixed order, here alphabetical by
 * property name, because the stream carries no field names. Both read methods fill an instance
 * they are given, such as one from create. The JSON read handles one field per call and reports
 * through its Boolean whether it knew the name. equals and hashCode cover the same fields, so
 * states that are equal under equals also hash alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ChatContentState

@StabilityInferred(parameters = 0)
class ChatContentStateObjectMap : ObjectMap<ChatContentState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Reads values in exactly the order write emits them. Adding, removing or reordering a field
     * in one method and not the other shifts every later value onto the wrong property. posterType
     * goes through Serializer.readEnum with its enum class, paired with Serializer.writeEnum in
     * write.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val modelObject = obj as ChatContentState
        modelObject.backgroundUrl = parcel.readString()
        modelObject.collectionSize = parcel.readInt()
        modelObject.firstSubtitle = parcel.readString()
        modelObject.footerStyle = parcel.readInt()
        modelObject.footerText = parcel.readString()
        modelObject.isError = parcel.readBoolean()
        modelObject.isExpiring = parcel.readBoolean()
        modelObject.posterType = Serializer.readEnum(parcel, ChatContentState.PosterType::class.java)
        modelObject.posterUrl = parcel.readString()
        modelObject.secondSubtitle = parcel.readString()
        modelObject.title = parcel.readString()
    }

    /**
     * Called once per JSON field, with the parser positioned on that field's value. A known name
     * sets the matching property and yields true. Any other name yields false and leaves the
     * object unchanged, so the caller deals with that field. Strings come straight from
     * parser.valueAsString, numbers and flags come through the JacksonJsoner tryParse helpers, and
     * posterType is looked up from its string value in the enum class. The node argument is not
     * used here.
     */
    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?,
    ): Boolean {
        val modelObject = obj as ChatContentState
        return when (fieldName) {
            "secondSubtitle" -> {
                modelObject.secondSubtitle = parser.valueAsString
                return true
            }
            "backgroundUrl" -> {
                modelObject.backgroundUrl = parser.valueAsString
                return true
            }
            "firstSubtitle" -> {
                modelObject.firstSubtitle = parser.valueAsString
                return true
            }
            "title" -> {
                modelObject.title = parser.valueAsString
                return true
            }
            "collectionSize" -> {
                modelObject.collectionSize = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "footerStyle" -> {
                modelObject.footerStyle = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "footerText" -> {
                modelObject.footerText = parser.valueAsString
                return true
            }
            "isExpiring" -> {
                modelObject.isExpiring = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "posterUrl" -> {
                modelObject.posterUrl = parser.valueAsString
                return true
            }
            "isError" -> {
                modelObject.isError = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "posterType" -> {
                modelObject.posterType = JacksonJsoner.readEnum(ChatContentState.PosterType::class.java, parser.valueAsString)
                return true
            }
            else -> false
        }
    }

    /**
     * Writes the fields in the same alphabetical order that read(obj, parcel) consumes them. With
     * no names in the stream, this order is the whole format.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val modelObject = obj as ChatContentState
        parcel.writeString(modelObject.backgroundUrl)
        parcel.writeInt(modelObject.collectionSize)
        parcel.writeString(modelObject.firstSubtitle)
        parcel.writeInt(modelObject.footerStyle)
        parcel.writeString(modelObject.footerText)
        parcel.writeBoolean(modelObject.isError)
        parcel.writeBoolean(modelObject.isExpiring)
        Serializer.writeEnum(parcel, modelObject.posterType)
        parcel.writeString(modelObject.posterUrl)
        parcel.writeString(modelObject.secondSubtitle)
        parcel.writeString(modelObject.title)
    }

    /**
     * Builds a new ChatContentState and copies each property across. Strings and the enum are
     * assigned by reference, and both are immutable. The two Int fields pass through
     * Copier.cloneObject with the boxed Integer class.
     */
    override fun clone(obj: Any): Any {
        val modelObject = obj as ChatContentState
        val result = ChatContentState()
        result.backgroundUrl = modelObject.backgroundUrl
        result.collectionSize = Copier.cloneObject(Int::class.javaObjectType, modelObject.collectionSize)
        result.firstSubtitle = modelObject.firstSubtitle
        result.footerStyle = Copier.cloneObject(Int::class.javaObjectType, modelObject.footerStyle)
        result.footerText = modelObject.footerText
        result.isError = modelObject.isError
        result.isExpiring = modelObject.isExpiring
        result.posterType = modelObject.posterType
        result.posterUrl = modelObject.posterUrl
        result.secondSubtitle = modelObject.secondSubtitle
        result.title = modelObject.title
        return result
    }

    /**
     * Returns an empty instance, since both read methods only fill an object they are handed.
     */
    override fun create(): Any = ChatContentState()

    /**
     * The array's runtime element type stays ChatContentState and is only viewed as Array<Any?>.
     * Storing a value of any other type into it throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<ChatContentState>(length) as Array<Any?>

    /**
     * Returns a fixed constant reported as this mapping's current version.
     */
    override fun getCurrentVersion(): Int = 15254573

    /**
     * Both arguments are cast to ChatContentState, so any other type throws ClassCastException.
     * posterType is compared by identity (===), which matches equality for enum constants because
     * each constant is a single instance. The other fields use ==, which is null-safe.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val left = value as ChatContentState
        val right = obj as ChatContentState
        return left.backgroundUrl == right.backgroundUrl &&
            left.collectionSize == right.collectionSize &&
            left.firstSubtitle == right.firstSubtitle &&
            left.footerStyle == right.footerStyle &&
            left.footerText == right.footerText &&
            left.isError == right.isError &&
            left.isExpiring == right.isExpiring &&
            left.posterType === right.posterType &&
            left.posterUrl == right.posterUrl &&
            left.secondSubtitle == right.secondSubtitle &&
            left.title == right.title
    }

    /**
     * Folds each field into an accumulator that starts at 1 and is multiplied by 31 before each
     * addition, in the same field order as equals. A null field adds 0: with backgroundUrl null,
     * the first step gives 31 * 1 + 0 = 31. The two Booleans are hashed directly, with no null
     * check.
     */
    override fun hashCode(value: BaseValue): Int {
        val modelObject = value as ChatContentState
        var result = 1
        result = 31 * result + (modelObject.backgroundUrl?.hashCode() ?: 0)
        result = 31 * result + (modelObject.collectionSize?.hashCode() ?: 0)
        result = 31 * result + (modelObject.firstSubtitle?.hashCode() ?: 0)
        result = 31 * result + (modelObject.footerStyle?.hashCode() ?: 0)
        result = 31 * result + (modelObject.footerText?.hashCode() ?: 0)
        result = 31 * result + modelObject.isError.hashCode()
        result = 31 * result + modelObject.isExpiring.hashCode()
        result = 31 * result + (modelObject.posterType?.hashCode() ?: 0)
        result = 31 * result + (modelObject.posterUrl?.hashCode() ?: 0)
        result = 31 * result + (modelObject.secondSubtitle?.hashCode() ?: 0)
        result = 31 * result + (modelObject.title?.hashCode() ?: 0)
        return result
    }
}
