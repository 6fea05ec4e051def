/*
 * Implements the ObjectMap operations for LandingPageState, a fifteen-field screen state made of
 * strings, flags, two ints and a BlockFeature array. create() supplies the blank instances that
 * clone, the JSON read and the Parcel read then fill in. write and read(obj, src) walk the fields
 * alphabetically in one fixed order, and the Parcel format depends on that order. equals, hashCode
 * and toString cover all fifteen fields. The features array is compared, hashed and printed
 * element by element through java.util.Arrays.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.landing.BlockFeature
import ru.valvonex.models.screen.state.LandingPageState

class LandingPageStateObjectMap : ObjectMap<LandingPageState> {
    override fun clone(src: Any): LandingPageState {
        src as LandingPageState
        val result = create()
        result.accentButtonText = src.accentButtonText
        result.backgroundImage = src.backgroundImage
        result.description = src.description
        // Only features goes through Copier.cloneArray. The other fourteen fields are strings,
        // ints or booleans and are assigned directly from src.
        result.features = Copier.cloneArray(
            src.features,
            BlockFeature::class.java
        )
        result.header = src.header
        result.headerImage = src.headerImage
        result.id = src.id
        result.info = src.info
        result.isSubHeaderVisible = src.isSubHeaderVisible
        result.pageCount = src.pageCount
        result.showAccentButton = src.showAccentButton
        result.showActivateCertificateLink = src.showActivateCertificateLink
        result.showInfo = src.showInfo
        result.showSignInLink = src.showSignInLink
        result.subHeader = src.subHeader
        return result
    }

    override fun create(): LandingPageState = LandingPageState()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<LandingPageState>(length)

    override fun equals(obj: BaseValue, other: Any): Boolean {
        obj as LandingPageState
        other as LandingPageState
        // Strings compare by content with ==. features uses Arrays.equals, so two arrays match
        // when they have the same length and pairwise-equal elements, and two null arrays also
        // match.
        return obj.accentButtonText == other.accentButtonText
                && obj.backgroundImage == other.backgroundImage
                && obj.description == other.description
                && Arrays.equals(obj.features, other.features)
                && obj.header == other.header
                && obj.headerImage == other.headerImage
                && obj.id == other.id
                && obj.info == other.info
                && obj.isSubHeaderVisible == other.isSubHeaderVisible
                && obj.pageCount == other.pageCount
                && obj.showAccentButton == other.showAccentButton
                && obj.showActivateCertificateLink == other.showActivateCertificateLink
                && obj.showInfo == other.showInfo
                && obj.showSignInLink == other.showSignInLink
                && obj.subHeader == other.subHeader
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as LandingPageState
        // The hash is split into i and i15 only to keep the expression readable. It is one chain
        // over all fifteen fields in declaration order, seeded with 31. With null accentButtonText
        // and backgroundImage, i = 31*(31+0)+0 = 961.
        val i = 31 * (31 + Objects.hashCode(obj.accentButtonText)) + Objects.hashCode(obj.backgroundImage)
        val i15 = 31 * (31 * (31 * (31 * (31 * (31 * (31 * i + Objects.hashCode(obj.description)) + Arrays.hashCode(
            obj.features
        )) + Objects.hashCode(obj.header)) + Objects.hashCode(obj.headerImage)) + obj.id) + Objects.hashCode(obj.info)) + (if (obj.isSubHeaderVisible) 1231 else 1237)
        // Each flag adds 1231 for true or 1237 for false, as Boolean.hashCode does, and the ints
        // add their raw value. The Int arithmetic overflows and wraps without error. A new field
        // belongs both here and in equals, so the two methods stay consistent.
        return 31 * (31 * (31 * (31 * (31 * (31 * i15 + obj.pageCount) + (if (obj.showAccentButton) 1231 else 1237)) + (if (obj.showActivateCertificateLink) 1231 else 1237)) + (if (obj.showInfo) 1231 else 1237)) +
                (if (obj.showSignInLink) 1231 else 1237)) + Objects.hashCode(obj.subHeader)
    }

    override fun toString(obj: LandingPageState): String {
        // The class name is a literal string, so it does not follow a rename or package move of
        // LandingPageState.
        val builder = StringBuilder("{ _class_=ru.valvonex.models.screen.state.LandingPageState, accentButtonText=")
        builder.append(obj.accentButtonText)
        builder.append(", backgroundImage=")
        builder.append(obj.backgroundImage)
        builder.append(", description=")
        builder.append(obj.description)
        builder.append(", features=")
        // Arrays.toString prints each BlockFeature through its own toString, and prints null for a
        // null array.
        builder.append(Arrays.toString(obj.features))
        builder.append(", header=")
        builder.append(obj.header)
        builder.append(", headerImage=")
        builder.append(obj.headerImage)
        builder.append(", id=")
        builder.append(obj.id)
        builder.append(", info=")
        builder.append(obj.info)
        builder.append(", isSubHeaderVisible=")
        builder.append(obj.isSubHeaderVisible)
        builder.append(", pageCount=")
        builder.append(obj.pageCount)
        builder.append(", showAccentButton=")
        builder.append(obj.showAccentButton)
        builder.append(", showActivateCertificateLink=")
        builder.append(obj.showActivateCertificateLink)
        builder.append(", showInfo=")
        builder.append(obj.showInfo)
        builder.append(", showSignInLink=")
        builder.append(obj.showSignInLink)
        builder.append(", subHeader=")
        builder.append(obj.subHeader)
        builder.append(" }")
        return builder.toString()
    }

    override fun write(obj: Any, dest: Parcel) {
        obj as LandingPageState
        // Fields are written in the same alphabetical order that read(obj, src) consumes them.
        // Strings go straight to the Parcel, flags go through Serializer.writeBoolean, and the
        // array goes through Serializer.writeArray with its element class.
        dest.writeString(obj.accentButtonText)
        dest.writeString(obj.backgroundImage)
        dest.writeString(obj.description)
        Serializer.writeArray(dest, obj.features, BlockFeature::class.java)
        dest.writeString(obj.header)
        dest.writeString(obj.headerImage)
        dest.writeInt(obj.id)
        dest.writeString(obj.info)
        Serializer.writeBoolean(dest, obj.isSubHeaderVisible)
        dest.writeInt(obj.pageCount)
        Serializer.writeBoolean(dest, obj.showAccentButton)
        Serializer.writeBoolean(dest, obj.showActivateCertificateLink)
        Serializer.writeBoolean(dest, obj.showInfo)
        Serializer.writeBoolean(dest, obj.showSignInLink)
        dest.writeString(obj.subHeader)
    }

    @Throws(IOException::class)
    override fun read(field: String, obj: Any, jp: JsonParser, ctx: JsonNode?): Boolean {
        obj as LandingPageState
        // Branches are matched by key name, so the JSON may list fields in any order and may leave
        // some out. Fields that are left out keep their current values on obj. Unknown keys return
        // false so the caller can handle them.
        when (field) {
            "description" -> {
                obj.description = jp.getValueAsString()?.intern()
                return true
            }

            "header" -> {
                obj.header = jp.getValueAsString()?.intern()
                return true
            }

            "isSubHeaderVisible" -> {
                obj.isSubHeaderVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "subHeader" -> {
                obj.subHeader = jp.getValueAsString()?.intern()
                return true
            }

            "showActivateCertificateLink" -> {
                obj.showActivateCertificateLink = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "showInfo" -> {
                obj.showInfo = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "features" -> {
                // ctx is handed on to readArray together with the BlockFeature element class.
                obj.features = JacksonJsoner.readArray(jp, ctx, BlockFeature::class.java)
                return true
            }
            "showSignInLink" -> {
                obj.showSignInLink = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "accentButtonText" -> {
                // Every string field is interned after reading. A JSON null gives null from
                // getValueAsString and is stored as null.
                obj.accentButtonText = jp.getValueAsString()?.intern()
                return true
            }

            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "info" -> {
                obj.info = jp.getValueAsString()?.intern()
                return true
            }
            "pageCount" -> {
                obj.pageCount = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "showAccentButton" -> {
                obj.showAccentButton = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "headerImage" -> {
                obj.headerImage = jp.getValueAsString()?.intern()
                return true
            }
            "backgroundImage" -> {
                obj.backgroundImage = jp.getValueAsString()?.intern()
                return true
            }
            else -> return false
        }
    }

    override fun read(obj: Any, src: Parcel) {
        obj as LandingPageState
        // Reads back the fifteen values in write's order: three strings, the features array, three
        // strings around the id int, isSubHeaderVisible, pageCount, four flags, then subHeader.
        // Reordering or skipping one entry misaligns every later read.
        obj.accentButtonText = src.readString()?.intern()
        obj.backgroundImage = src.readString()?.intern()
        obj.description = src.readString()?.intern()
        obj.features = Serializer.readArray(src, BlockFeature::class.java)
        obj.header = src.readString()?.intern()
        obj.headerImage = src.readString()?.intern()
        obj.id = src.readInt()
        obj.info = src.readString()?.intern()
        obj.isSubHeaderVisible = Serializer.readBoolean(src)
        obj.pageCount = src.readInt()
        obj.showAccentButton = Serializer.readBoolean(src)
        obj.showActivateCertificateLink = Serializer.readBoolean(src)
        obj.showInfo = Serializer.readBoolean(src)
        obj.showSignInLink = Serializer.readBoolean(src)
        obj.subHeader = src.readString()?.intern()
    }

    override fun getCurrentVersion(): Int = 225560123

    override fun getFieldsParameter(): String? = null
}
