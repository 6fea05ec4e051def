/*
 * Converts SegmentedLandingMainBlockState, a block with fifteen properties, between JSON fields, a
 * Parcel stream and in-memory copies, and gives it equality and hashing. Most properties are
 * strings or Ints handled directly. Two are nested: buttonAction is an Action enum and
 * buttonActionParams is an ActionParams object. The clone, JSON and Parcel paths route those two
 * through dedicated helpers: Copier, JacksonJsoner and Serializer. Parcel read and write walk the
 * properties in the same alphabetical order, which is the only thing tying stored values to
 * properties.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.state.landing.SegmentedLandingMainBlockState

class SegmentedLandingMainBlockStateObjectMap : ObjectMap<SegmentedLandingMainBlockState> {
    override fun create(): Any {
        return SegmentedLandingMainBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SegmentedLandingMainBlockState>(size)
    }

    override fun getCurrentVersion(): Int {
        return -1731023566
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun clone(from: Any?): Any {
        val fromObject = from as SegmentedLandingMainBlockState?
        val toObject = SegmentedLandingMainBlockState()
        // A null from throws NullPointerException at this !!, and string, Int and enum properties
        // are then assigned directly.
        toObject.albumVideoLink = fromObject!!.albumVideoLink
        toObject.albumVideoPreviewUrl = fromObject.albumVideoPreviewUrl
        toObject.authorizationLinkCaption = fromObject.authorizationLinkCaption
        toObject.buttonAction = fromObject.buttonAction
        // The nested ActionParams alone is handed to Copier.cloneObject with its class rather than
        // assigned. The result is cast back to ActionParams?, so a null result is accepted.
        toObject.buttonActionParams = Copier.cloneObject(ActionParams::class.java, fromObject.buttonActionParams) as ActionParams?
        toObject.buttonInfo = fromObject.buttonInfo
        toObject.buttonTitle = fromObject.buttonTitle
        toObject.certificateLinkCaption = fromObject.certificateLinkCaption
        toObject.grootId = fromObject.grootId
        toObject.id = fromObject.id
        toObject.portraitVideoLink = fromObject.portraitVideoLink
        toObject.portraitVideoPreviewUrl = fromObject.portraitVideoPreviewUrl
        toObject.subtitle = fromObject.subtitle
        toObject.title = fromObject.title
        toObject.type = fromObject.type
        return toObject
    }

    /**
     * Each branch sets one property from the parser's current value and returns true, and unknown
     * names return false. Text properties use the value as a string and Ints go through
     * JacksonJsoner.tryParseInteger. The two nested properties use the readers below.
     */
    override fun read(fieldName: String, to: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        val objField = to as SegmentedLandingMainBlockState?
        when (fieldName) {
            "subtitle" -> {
                objField!!.subtitle = parser!!.valueAsString
                return true
            }
            "buttonTitle" -> {
                objField!!.buttonTitle = parser!!.valueAsString
                return true
            }
            "albumVideoPreviewUrl" -> {
                objField!!.albumVideoPreviewUrl = parser!!.valueAsString
                return true
            }
            "portraitVideoPreviewUrl" -> {
                objField!!.portraitVideoPreviewUrl = parser!!.valueAsString
                return true
            }
            "buttonActionParams" -> {
                // This is the only branch that hands node to a reader: JacksonJsoner.readObject
                // receives parser, node and the ActionParams class.
                objField!!.buttonActionParams = JacksonJsoner.readObject(parser, node, ActionParams::class.java) as ActionParams?
                return true
            }
            "albumVideoLink" -> {
                objField!!.albumVideoLink = parser!!.valueAsString
                return true
            }
            "id" -> {
                objField!!.id = JacksonJsoner.tryParseInteger(parser!!)
                return true
            }
            "type" -> {
                objField!!.type = JacksonJsoner.tryParseInteger(parser!!)
                return true
            }
            "title" -> {
                objField!!.title = parser!!.valueAsString
                return true
            }
            "grootId" -> {
                objField!!.grootId = parser!!.valueAsString
                return true
            }
            "buttonInfo" -> {
                objField!!.buttonInfo = parser!!.valueAsString
                return true
            }
            "buttonAction" -> {
                // The enum is resolved from the current value's text by JacksonJsoner.readEnum
                // with the Action class, and the result is cast to a nullable Action.
                objField!!.buttonAction = JacksonJsoner.readEnum(Action::class.java, parser!!.valueAsString) as Action?
                return true
            }
            "certificateLinkCaption" -> {
                objField!!.certificateLinkCaption = parser!!.valueAsString
                return true
            }
            "portraitVideoLink" -> {
                objField!!.portraitVideoLink = parser!!.valueAsString
                return true
            }
            "authorizationLinkCaption" -> {
                objField!!.authorizationLinkCaption = parser!!.valueAsString
                return true
            }
            else -> return false
        }
    }

    /**
     * Fifteen values are read in the exact order write stores them. buttonAction and
     * buttonActionParams sit fourth and fifth, between authorizationLinkCaption and buttonInfo.
     * Any shift in either method misaligns every value after it.
     */
    override fun read(to: Any, source: Parcel) {
        val objField = to as SegmentedLandingMainBlockState
        objField.albumVideoLink = source.readString()
        objField.albumVideoPreviewUrl = source.readString()
        objField.authorizationLinkCaption = source.readString()
        // Both nested properties are encoded by Serializer, so they must be read back through
        // these matching Serializer calls rather than plain readString or readInt.
        objField.buttonAction = Serializer.readEnum(source, Action::class.java) as Action?
        objField.buttonActionParams = Serializer.read(source, ActionParams::class.java) as ActionParams?
        objField.buttonInfo = source.readString()
        objField.buttonTitle = source.readString()
        objField.certificateLinkCaption = source.readString()
        objField.grootId = source.readString()
        objField.id = source.readInt()
        objField.portraitVideoLink = source.readString()
        objField.portraitVideoPreviewUrl = source.readString()
        objField.subtitle = source.readString()
        objField.title = source.readString()
        objField.type = source.readInt()
    }

    override fun write(from: Any, dest: Parcel) {
        // Writes all fifteen properties without names, so this order is the stored layout that
        // read(to, source) has to mirror.
        val objField = from as SegmentedLandingMainBlockState
        dest.writeString(objField.albumVideoLink)
        dest.writeString(objField.albumVideoPreviewUrl)
        dest.writeString(objField.authorizationLinkCaption)
        // The enum and the nested ActionParams are written by Serializer, the latter with its
        // class passed explicitly, matching the Serializer.read call on the read side.
        Serializer.writeEnum(dest, objField.buttonAction)
        Serializer.write(dest, objField.buttonActionParams, ActionParams::class.java)
        dest.writeString(objField.buttonInfo)
        dest.writeString(objField.buttonTitle)
        dest.writeString(objField.certificateLinkCaption)
        dest.writeString(objField.grootId)
        dest.writeInt(objField.id)
        dest.writeString(objField.portraitVideoLink)
        dest.writeString(objField.portraitVideoPreviewUrl)
        dest.writeString(objField.subtitle)
        dest.writeString(objField.title)
        dest.writeInt(objField.type)
    }




    override fun equals(f1: BaseValue?, f2: Any): Boolean {
        // Returns false at the first differing property, checked in the same order as write. Both
        // arguments must be non-null instances of this state type, or the cast or !! throws.
        val obj1 = f1 as SegmentedLandingMainBlockState?
        val obj2 = f2 as SegmentedLandingMainBlockState?
        if (obj1!!.albumVideoLink != obj2!!.albumVideoLink) return false
        if (obj1.albumVideoPreviewUrl != obj2.albumVideoPreviewUrl) return false
        if (obj1.authorizationLinkCaption != obj2.authorizationLinkCaption) return false
        // Reference comparison is enough for an enum because each Action constant exists once, so
        // !== gives the same answer as != and two nulls count as equal.
        if (obj1.buttonAction !== obj2.buttonAction) return false
        // Nested ActionParams values are compared through their own equals, so this result is only
        // as deep as ActionParams defines it.
        if (obj1.buttonActionParams != obj2.buttonActionParams) return false
        if (obj1.buttonInfo != obj2.buttonInfo) return false
        if (obj1.buttonTitle != obj2.buttonTitle) return false
        if (obj1.certificateLinkCaption != obj2.certificateLinkCaption) return false
        if (obj1.grootId != obj2.grootId) return false
        if (obj1.id != obj2.id) return false
        if (obj1.portraitVideoLink != obj2.portraitVideoLink) return false
        if (obj1.portraitVideoPreviewUrl != obj2.portraitVideoPreviewUrl) return false
        if (obj1.subtitle != obj2.subtitle) return false
        if (obj1.title != obj2.title) return false
        if (obj1.type != obj2.type) return false

        return true
    }

    override fun hashCode(baseField: BaseValue?): Int {
        val obj = baseField as SegmentedLandingMainBlockState?
        var hashCode = 1
        // Starts at 1 and folds all fifteen properties as 31 * hash + part, with null references
        // adding 0. These are the same properties equals checks, so equal objects hash alike, and
        // the Int products wrap around over this many steps.
        hashCode = 31 * hashCode + if ((obj!!.albumVideoLink != null)) obj.albumVideoLink.hashCode() else 0
        hashCode = 31 * hashCode + if ((obj.albumVideoPreviewUrl != null)) obj.albumVideoPreviewUrl.hashCode() else 0
        hashCode = 31 * hashCode + if ((obj.authorizationLinkCaption != null)) obj.authorizationLinkCaption.hashCode() else 0
        // An enum's hashCode is identity-based on the JVM, so this part can differ between runs
        // for the same Action constant. It stays consistent within one process, which is all
        // equals needs.
        hashCode = 31 * hashCode + (if ((obj.buttonAction != null)) obj.buttonAction.hashCode() else 0)
        hashCode = 31 * hashCode + (if ((obj.buttonActionParams != null)) obj.buttonActionParams.hashCode() else 0)
        hashCode = 31 * hashCode + if ((obj.buttonInfo != null)) obj.buttonInfo.hashCode() else 0
        hashCode = 31 * hashCode + if ((obj.buttonTitle != null)) obj.buttonTitle.hashCode() else 0
        hashCode = 31 * hashCode + if ((obj.certificateLinkCaption != null)) obj.certificateLinkCaption.hashCode() else 0
        hashCode = 31 * hashCode + if ((obj.grootId != null)) obj.grootId.hashCode() else 0
        // Int properties contribute their own value, so id 7 adds exactly 7 after the running
        // total is multiplied by 31.
        hashCode = 31 * hashCode + obj.id.hashCode()
        hashCode = 31 * hashCode + if ((obj.portraitVideoLink != null)) obj.portraitVideoLink.hashCode() else 0
        hashCode = 31 * hashCode + if ((obj.portraitVideoPreviewUrl != null)) obj.portraitVideoPreviewUrl.hashCode() else 0
        hashCode = 31 * hashCode + if ((obj.subtitle != null)) obj.subtitle.hashCode() else 0
        hashCode = 31 * hashCode + if ((obj.title != null)) obj.title.hashCode() else 0
        hashCode = 31 * hashCode + obj.type.hashCode()
        return hashCode
    }
}
