/*
 * Maps InfinityMiniDramaItemState onto the ObjectMap contract; the type holds display texts, ids,
 * two flags and a nested BeerkaShieldState. The shield is the only field not handled as a
 * primitive or string. Cloning passes it to Copier.cloneObject, the parcel routes it through
 * Serializer.read and write with its class, and JSON parsing hands it to JacksonJsoner.readObject
 * together with param. Every other field is a string, Int or Boolean, and hashing, equality,
 * cloning and the parcel pair all list the fields in one alphabetical order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.beerka.BeerkaShieldState
import ru.valvonex.models.screen.state.infinity.InfinityMiniDramaItemState

class InfinityMiniDramaItemStateObjectMap : ObjectMap<InfinityMiniDramaItemState> {
    override fun hashCode(value: BaseValue): Int {
        val _value = value as InfinityMiniDramaItemState
        var hash = 1
        hash = 31 * hash + Objects.hashCode(_value.endScreenFirstButtonText)
        hash = 31 * hash + Objects.hashCode(_value.endScreenSecondButtonText)
        hash = 31 * hash + Objects.hashCode(_value.endScreenTitle)
        hash = 31 * hash + Objects.hashCode(_value.errorButtonText)
        hash = 31 * hash + Objects.hashCode(_value.errorSubtitle)
        hash = 31 * hash + Objects.hashCode(_value.errorTitle)
        // id and viewType enter the hash as raw Int values, while the two Booleans use the
        // 1231/1237 constants. For example, isInFavourite adds 1231 at its step when true and 1237
        // when false.
        hash = 31 * hash + _value.id
        hash = 31 * hash + if (_value.isInFavourite) 1231 else 1237
        hash = 31 * hash + Objects.hashCode(_value.preview)
        hash = 31 * hash + Objects.hashCode(_value.recomposeKey)
        // The shield contributes its own hashCode through Objects.hashCode, or 0 when null, so
        // equal shields must hash alike for this item hash to agree with equals.
        hash = 31 * hash + Objects.hashCode(_value.shield)
        hash = 31 * hash + Objects.hashCode(_value.subtitle)
        hash = 31 * hash + Objects.hashCode(_value.title)
        hash = 31 * hash + Objects.hashCode(_value.titleImageUrl)
        hash = 31 * hash + if (_value.titleImageWidthBiggerThanHeight) 1231 else 1237
        hash = 31 * hash + _value.viewType
        return hash
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val _a = a as InfinityMiniDramaItemState
        val _b = b as InfinityMiniDramaItemState
        // Objects.equals hands the shield comparison to BeerkaShieldState.equals, so item equality
        // follows however that class compares. The && chain returns false at the first field that
        // differs.
        return (Objects.equals(_a.endScreenFirstButtonText, _b.endScreenFirstButtonText) &&
                Objects.equals(_a.endScreenSecondButtonText, _b.endScreenSecondButtonText) &&
                Objects.equals(_a.endScreenTitle, _b.endScreenTitle) &&
                Objects.equals(_a.errorButtonText, _b.errorButtonText) &&
                Objects.equals(_a.errorSubtitle, _b.errorSubtitle) &&
                Objects.equals(_a.errorTitle, _b.errorTitle) &&
                _a.id == _b.id &&
                _a.isInFavourite == _b.isInFavourite &&
                Objects.equals(_a.preview, _b.preview) &&
                Objects.equals(_a.recomposeKey, _b.recomposeKey) &&
                Objects.equals(_a.shield, _b.shield) &&
                Objects.equals(_a.subtitle, _b.subtitle) &&
                Objects.equals(_a.title, _b.title) &&
                Objects.equals(_a.titleImageUrl, _b.titleImageUrl) &&
                _a.titleImageWidthBiggerThanHeight == _b.titleImageWidthBiggerThanHeight &&
                _a.viewType == _b.viewType)
    }

    override fun clone(value: Any): Any {
        val _value = value as InfinityMiniDramaItemState
        val copy = InfinityMiniDramaItemState()
        copy.endScreenFirstButtonText = _value.endScreenFirstButtonText
        copy.endScreenSecondButtonText = _value.endScreenSecondButtonText
        copy.endScreenTitle = _value.endScreenTitle
        copy.errorButtonText = _value.errorButtonText
        copy.errorSubtitle = _value.errorSubtitle
        copy.errorTitle = _value.errorTitle
        copy.id = _value.id
        copy.isInFavourite = _value.isInFavourite
        copy.preview = _value.preview
        copy.recomposeKey = _value.recomposeKey
        // Only the shield is routed through Copier.cloneObject with its class; the strings, Ints
        // and Booleans are assigned directly.
        copy.shield = Copier.cloneObject(BeerkaShieldState::class.java, _value.shield)
        copy.subtitle = _value.subtitle
        copy.title = _value.title
        copy.titleImageUrl = _value.titleImageUrl
        copy.titleImageWidthBiggerThanHeight = _value.titleImageWidthBiggerThanHeight
        copy.viewType = _value.viewType
        return copy
    }

    override fun read(value: Any, parcel: Parcel) {
        val _value = value as InfinityMiniDramaItemState
        // This sequence mirrors write exactly: six strings, id, isInFavourite, two strings, the
        // shield, three strings, titleImageWidthBiggerThanHeight and viewType. Any change to one
        // method must be made to the other.
        _value.endScreenFirstButtonText = parcel.readString()
        _value.endScreenSecondButtonText = parcel.readString()
        _value.endScreenTitle = parcel.readString()
        _value.errorButtonText = parcel.readString()
        _value.errorSubtitle = parcel.readString()
        _value.errorTitle = parcel.readString()
        _value.id = parcel.readInt()
        _value.isInFavourite = parcel.readBoolean()
        _value.preview = parcel.readString()
        _value.recomposeKey = parcel.readString()
        // The nested shield is read from the same parcel between recomposeKey and subtitle, so
        // where subtitle starts depends on how much Serializer.read consumes here.
        _value.shield = Serializer.read(parcel, BeerkaShieldState::class.java)
        _value.subtitle = parcel.readString()
        _value.title = parcel.readString()
        _value.titleImageUrl = parcel.readString()
        _value.titleImageWidthBiggerThanHeight = parcel.readBoolean()
        _value.viewType = parcel.readInt()
    }

    override fun write(value: Any, parcel: Parcel) {
        val _value = value as InfinityMiniDramaItemState
        parcel.writeString(_value.endScreenFirstButtonText)
        parcel.writeString(_value.endScreenSecondButtonText)
        parcel.writeString(_value.endScreenTitle)
        parcel.writeString(_value.errorButtonText)
        parcel.writeString(_value.errorSubtitle)
        parcel.writeString(_value.errorTitle)
        parcel.writeInt(_value.id)
        parcel.writeBoolean(_value.isInFavourite)
        parcel.writeString(_value.preview)
        parcel.writeString(_value.recomposeKey)
        // Pairs with the Serializer.read call in read, which is given the same BeerkaShieldState
        // class.
        Serializer.write(parcel, _value.shield, BeerkaShieldState::class.java)
        parcel.writeString(_value.subtitle)
        parcel.writeString(_value.title)
        parcel.writeString(_value.titleImageUrl)
        parcel.writeBoolean(_value.titleImageWidthBiggerThanHeight)
        parcel.writeInt(_value.viewType)
    }

    override fun getCurrentVersion(): Int {
        // Returns a fixed number that does not depend on any instance's field values.
        return -271905911
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(fieldName: String, value: Any, parser: JsonParser, param: JsonNode): Boolean {
        val _value = value as InfinityMiniDramaItemState
        when (fieldName) {
            "endScreenFirstButtonText" -> {
                _value.endScreenFirstButtonText = parser.valueAsString
            }
            "endScreenSecondButtonText" -> {
                _value.endScreenSecondButtonText = parser.valueAsString
            }
            "endScreenTitle" -> {
                _value.endScreenTitle = parser.valueAsString
            }
            "errorButtonText" -> {
                _value.errorButtonText = parser.valueAsString
            }
            "errorSubtitle" -> {
                _value.errorSubtitle = parser.valueAsString
            }
            "errorTitle" -> {
                _value.errorTitle = parser.valueAsString
            }
            "id" -> {
                _value.id = JacksonJsoner.tryParseInteger(parser)
            }
            "isInFavourite" -> {
                // JSON booleans go through tryParseBoolean and Ints through tryParseInteger, while
                // every text field takes parser.valueAsString.
                _value.isInFavourite = JacksonJsoner.tryParseBoolean(parser)
            }
            "preview" -> {
                _value.preview = parser.valueAsString
            }
            "recomposeKey" -> {
                _value.recomposeKey = parser.valueAsString
            }
            "shield" -> {
                // The shield is the only case that uses param, which is forwarded to
                // JacksonJsoner.readObject together with the target class.
                _value.shield = JacksonJsoner.readObject(parser, param, BeerkaShieldState::class.java)
            }
            "subtitle" -> {
                _value.subtitle = parser.valueAsString
            }
            "title" -> {
                _value.title = parser.valueAsString
            }
            "titleImageUrl" -> {
                _value.titleImageUrl = parser.valueAsString
            }
            "titleImageWidthBiggerThanHeight" -> {
                _value.titleImageWidthBiggerThanHeight = JacksonJsoner.tryParseBoolean(parser)
            }
            "viewType" -> {
                _value.viewType = JacksonJsoner.tryParseInteger(parser)
            }
            else -> return false
        }
        // Returning true marks the field as handled. Any other name returns false, including a
        // name that differs only in letter case, because when compares the strings exactly.
        return true
    }

    override fun create(): Any {
        // Gives an instance with default field values, which the two read methods can then fill in
        // place.
        return InfinityMiniDramaItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // The array has the requested length with every slot null.
        return arrayOfNulls<InfinityMiniDramaItemState>(size)
    }
}
