/*
 * Maps TabularLandingState objects for a mapping framework: it creates instances and arrays,
 * copies, compares, hashes and prints them, and moves their fields to and from a Parcel and a
 * Jackson JSON stream. Every method handles the same fifteen properties, with the nested
 * LandingImage, advantage, sub-benefit and warning values passed to the helpers of the
 * ru.valvonex.mapping package together with their class. write and read must visit the fields in
 * one shared order, because the Parcel carries no names. The JSON read works per property name and
 * reports through its Boolean result whether the name belonged to this type.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.screen.state.TabularLandingAdvantageState
import ru.valvonex.models.screen.state.TabularLandingState
import ru.valvonex.models.screen.state.TabularLandingSubBenefitState
import ru.valvonex.models.screen.state.landing.TabularLandingWarningState

class TabularLandingStateObjectMap : ObjectMap<TabularLandingState> {
    /**
     * Builds a fresh instance through create() and fills it from the source. Strings and booleans
     * are assigned directly, while the advantages array and the four nested objects go through
     * Copier with their element or object class. The cast throws ClassCastException if o is not a
     * TabularLandingState.
     */
    override fun clone(o: Any): TabularLandingState {
        o as TabularLandingState
        val out = create()
        out.activateCertificateText = o.activateCertificateText
        out.advantages = ru.valvonex.mapping.Copier.cloneArray(o.advantages, TabularLandingAdvantageState::class.java)
        out.alreadyHasSubscriptionText = o.alreadyHasSubscriptionText
        out.backgroundImage = ru.valvonex.mapping.Copier.cloneObject(o.backgroundImage, LandingImage::class.java)
        out.backgroundImageNarrow = ru.valvonex.mapping.Copier.cloneObject(o.backgroundImageNarrow, LandingImage::class.java)
        out.buttonDescription = o.buttonDescription
        out.buttonText = o.buttonText
        out.canShowAlreadyShowSubscriptionText = o.canShowAlreadyShowSubscriptionText
        out.isTabularLanding = o.isTabularLanding
        out.showActivateCertificateLink = o.showActivateCertificateLink
        out.showLinksBlock = o.showLinksBlock
        out.showSignInLink = o.showSignInLink
        out.subBenefitState = ru.valvonex.mapping.Copier.cloneObject(o.subBenefitState, TabularLandingSubBenefitState::class.java)
        out.subtitle = o.subtitle
        out.title = o.title
        out.warningState = ru.valvonex.mapping.Copier.cloneObject(o.warningState, TabularLandingWarningState::class.java)
        return out
    }

    /**
     * Returns an array of the requested size in which every slot is null, typed as
     * TabularLandingState so that callers can fill it element by element.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TabularLandingState>(size)
    }

    /**
     * Every object this mapper produces, in clone() and for readers that fill an instance, starts
     * here with the no-argument constructor.
     */
    override fun create(): TabularLandingState {
        return TabularLandingState()
    }

    /**
     * Returns a fixed constant that depends on no field of any instance.
     */
    override fun getCurrentVersion(): Int {
        return 1116454643
    }

    /**
     * Two states are equal only if all fifteen properties match. Strings and booleans use Kotlin
     * ==, which is null-safe. The advantages array goes through Arrays.equals, so two null arrays
     * match and two arrays match element by element. Each nested object is equal if both sides are
     * null or if obj1's value equals obj2's. Both casts throw if either argument has another type.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as TabularLandingState
        obj2 as TabularLandingState
        return ((((((((((((((((obj1.activateCertificateText == obj2.activateCertificateText) && java.util.Arrays.equals(obj1.advantages, obj2.advantages)) && (obj1.alreadyHasSubscriptionText == obj2.alreadyHasSubscriptionText)) && (if (obj1.backgroundImage != null)
            (obj1.backgroundImage == obj2.backgroundImage)
        else
            (obj2.backgroundImage == null))) && (if (obj1.backgroundImageNarrow != null)
            (obj1.backgroundImageNarrow == obj2.backgroundImageNarrow)
        else
            (obj2.backgroundImageNarrow == null))) && (obj1.buttonDescription == obj2.buttonDescription)) && (obj1.buttonText == obj2.buttonText)) && (obj1.canShowAlreadyShowSubscriptionText == obj2.canShowAlreadyShowSubscriptionText)) && (obj1.isTabularLanding == obj2.isTabularLanding)) && (obj1.showActivateCertificateLink == obj2.showActivateCertificateLink)) && (obj1.showLinksBlock == obj2.showLinksBlock)) && (obj1.showSignInLink == obj2.showSignInLink)) && (if (obj1.subBenefitState != null)
            (obj1.subBenefitState == obj2.subBenefitState)
        else
            (obj2.subBenefitState == null))) && (obj1.subtitle == obj2.subtitle)) && (obj1.title == obj2.title)) && (if (obj1.warningState != null)
            (obj1.warningState == obj2.warningState)
        else
            (obj2.warningState == null)))
    }

    /**
     * Follows the usual 31-based scheme in the same field order as equals, so equal states give
     * equal hashes. A null field adds 0, the array uses Arrays.hashCode, and a boolean adds 1231
     * for true and 1237 for false, as Boolean.hashCode does. Example: a null
     * activateCertificateText gives 31 + 0 = 31, and a null advantages array then gives 31 * 31 +
     * 0 = 961. Overflow wraps silently in Int arithmetic.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as TabularLandingState
        return (((((((((((((((31 + (if ((obj.activateCertificateText != null))
            obj.activateCertificateText!!.hashCode()
        else
            0)) * 31 + (if ((obj.advantages != null))
            java.util.Arrays.hashCode(obj.advantages)
        else
            0)) * 31 + (if ((obj.alreadyHasSubscriptionText != null))
            obj.alreadyHasSubscriptionText!!.hashCode()
        else
            0)) * 31 + (if ((obj.backgroundImage != null))
            obj.backgroundImage!!.hashCode()
        else
            0)) * 31 + (if ((obj.backgroundImageNarrow != null))
            obj.backgroundImageNarrow!!.hashCode()
        else
            0)) * 31 + (if ((obj.buttonDescription != null))
            obj.buttonDescription!!.hashCode()
        else
            0)) * 31 + (if ((obj.buttonText != null))
            obj.buttonText!!.hashCode()
        else
            0)) * 31 + (if (obj.canShowAlreadyShowSubscriptionText)
            1231
        else
            1237)) * 31 + (if (obj.isTabularLanding)
            1231
        else
            1237)) * 31 + (if (obj.showActivateCertificateLink)
            1231
        else
            1237)) * 31 + (if (obj.showLinksBlock)
            1231
        else
            1237)) * 31 + (if (obj.showSignInLink)
            1231
        else
            1237)) * 31 + (if ((obj.subBenefitState != null))
            obj.subBenefitState!!.hashCode()
        else
            0)) * 31 + (if ((obj.subtitle != null))
            obj.subtitle!!.hashCode()
        else
            0)) * 31 + (if ((obj.title != null))
            obj.title!!.hashCode()
        else
            0)) * 31 + (if ((obj.warningState != null))
            obj.warningState!!.hashCode()
        else
            0)
    }

    /**
     * Produces a single-line dump that starts with the class name, then lists each property as
     * name=value in declaration order and ends with " }". The array is printed through
     * Arrays.toString, so its elements show up rather than an array identity.
     */
    override fun toString(obj: TabularLandingState): String {
        val out = StringBuilder("{ _class_=ru.valvonex.models.screen.state.TabularLandingState, activateCertificateText=")
        out.append(obj.activateCertificateText)
        out.append(", advantages=")
        out.append(java.util.Arrays.toString(obj.advantages))
        out.append(", alreadyHasSubscriptionText=")
        out.append(obj.alreadyHasSubscriptionText)
        out.append(", backgroundImage=")
        // For a null nested object the literal "null" is printed, which matches what append gives
        // for the null strings above.
        out.append((if ((obj.backgroundImage != null))
            obj.backgroundImage!!.toString()
        else
            "null"))
        out.append(", backgroundImageNarrow=")
        out.append((if ((obj.backgroundImageNarrow != null))
            obj.backgroundImageNarrow!!.toString()
        else
            "null"))
        out.append(", buttonDescription=")
        out.append(obj.buttonDescription)
        out.append(", buttonText=")
        out.append(obj.buttonText)
        out.append(", canShowAlreadyShowSubscriptionText=")
        out.append(obj.canShowAlreadyShowSubscriptionText)
        out.append(", isTabularLanding=")
        out.append(obj.isTabularLanding)
        out.append(", showActivateCertificateLink=")
        out.append(obj.showActivateCertificateLink)
        out.append(", showLinksBlock=")
        out.append(obj.showLinksBlock)
        out.append(", showSignInLink=")
        out.append(obj.showSignInLink)
        out.append(", subBenefitState=")
        out.append((if ((obj.subBenefitState != null))
            obj.subBenefitState!!.toString()
        else
            "null"))
        out.append(", subtitle=")
        out.append(obj.subtitle)
        out.append(", title=")
        out.append(obj.title)
        out.append(", warningState=")
        out.append((if ((obj.warningState != null))
            obj.warningState!!.toString()
        else
            "null"))
        out.append(" }")
        return out.toString()
    }

    /**
     * Writes the fields in a fixed sequence with no names or tags, so read() must consume them in
     * exactly this order. When adding or moving a property, change both methods at the same
     * position, or every later field will be read from the wrong bytes. Strings go straight to the
     * parcel, while booleans, the array and the nested objects go through Serializer with their
     * class.
     */
    override fun write(obj: Any, parcel: ru.valvonex.mapping.Parcel) {
        obj as TabularLandingState
        parcel.writeString(obj.activateCertificateText)
        ru.valvonex.mapping.Serializer.writeArray(parcel, obj.advantages, TabularLandingAdvantageState::class.java)
        parcel.writeString(obj.alreadyHasSubscriptionText)
        ru.valvonex.mapping.Serializer.write(parcel, obj.backgroundImage, LandingImage::class.java)
        ru.valvonex.mapping.Serializer.write(parcel, obj.backgroundImageNarrow, LandingImage::class.java)
        parcel.writeString(obj.buttonDescription)
        parcel.writeString(obj.buttonText)
        ru.valvonex.mapping.Serializer.writeBoolean(parcel, obj.canShowAlreadyShowSubscriptionText)
        ru.valvonex.mapping.Serializer.writeBoolean(parcel, obj.isTabularLanding)
        ru.valvonex.mapping.Serializer.writeBoolean(parcel, obj.showActivateCertificateLink)
        ru.valvonex.mapping.Serializer.writeBoolean(parcel, obj.showLinksBlock)
        ru.valvonex.mapping.Serializer.writeBoolean(parcel, obj.showSignInLink)
        ru.valvonex.mapping.Serializer.write(parcel, obj.subBenefitState, TabularLandingSubBenefitState::class.java)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
        ru.valvonex.mapping.Serializer.write(parcel, obj.warningState, TabularLandingWarningState::class.java)
    }

    /**
     * Mirrors write() step by step. It fills an existing instance rather than creating one, so the
     * caller supplies the object, for example one from create().
     */
    override fun read(obj: Any, parcel: ru.valvonex.mapping.Parcel) {
        obj as TabularLandingState
        // Each string read from the parcel is interned, so repeated texts share one instance. A
        // null string stays null because of the safe call.
        obj.activateCertificateText = parcel.readString()?.intern()
        obj.advantages = ru.valvonex.mapping.Serializer.readArray(parcel, TabularLandingAdvantageState::class.java)
        obj.alreadyHasSubscriptionText = parcel.readString()?.intern()
        obj.backgroundImage = ru.valvonex.mapping.Serializer.read(parcel, LandingImage::class.java)
        obj.backgroundImageNarrow = ru.valvonex.mapping.Serializer.read(parcel, LandingImage::class.java)
        obj.buttonDescription = parcel.readString()?.intern()
        obj.buttonText = parcel.readString()?.intern()
        obj.canShowAlreadyShowSubscriptionText = ru.valvonex.mapping.Serializer.readBoolean(parcel)
        obj.isTabularLanding = ru.valvonex.mapping.Serializer.readBoolean(parcel)
        obj.showActivateCertificateLink = ru.valvonex.mapping.Serializer.readBoolean(parcel)
        obj.showLinksBlock = ru.valvonex.mapping.Serializer.readBoolean(parcel)
        obj.showSignInLink = ru.valvonex.mapping.Serializer.readBoolean(parcel)
        obj.subBenefitState = ru.valvonex.mapping.Serializer.read(parcel, TabularLandingSubBenefitState::class.java)
        obj.subtitle = parcel.readString()?.intern()
        obj.title = parcel.readString()?.intern()
        obj.warningState = ru.valvonex.mapping.Serializer.read(parcel, TabularLandingWarningState::class.java)
    }


    /**
     * Returns null for this type.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Handles one JSON property whose name has already been read. The parser p is positioned on
     * that property's value, and node, when present, is handed to the array and object readers.
     * The match on name is exact and case-sensitive, and each property name is the same as the
     * Kotlin property it sets.
     */
    override fun read(name: String, obj: Any, p: com.fasterxml.jackson.core.JsonParser, node: com.fasterxml.jackson.databind.JsonNode?): Boolean {
        obj as TabularLandingState
        when (name) {
            "activateCertificateText" -> {
                // As in the parcel read, string values are interned. valueAsString can return
                // null, for example for a JSON null, and the safe call keeps the field null in
                // that case.
                obj.activateCertificateText = p.valueAsString?.intern()
                return true
            }
            "advantages" -> {
                // The array and nested objects are parsed by JacksonJsoner using the element or
                // object class, which tells it what type to build.
                obj.advantages = ru.valvonex.mapping.JacksonJsoner.readArray(p, node, TabularLandingAdvantageState::class.java)
                return true
            }
            "alreadyHasSubscriptionText" -> {
                obj.alreadyHasSubscriptionText = p.valueAsString?.intern()
                return true
            }
            "backgroundImage" -> {
                obj.backgroundImage = ru.valvonex.mapping.JacksonJsoner.readObject(p, node, LandingImage::class.java)
                return true
            }
            "backgroundImageNarrow" -> {
                obj.backgroundImageNarrow = ru.valvonex.mapping.JacksonJsoner.readObject(p, node, LandingImage::class.java)
                return true
            }
            "buttonDescription" -> {
                obj.buttonDescription = p.valueAsString?.intern()
                return true
            }
            "buttonText" -> {
                obj.buttonText = p.valueAsString?.intern()
                return true
            }
            "canShowAlreadyShowSubscriptionText" -> {
                // Booleans go through tryParseBoolean rather than direct reading from the parser,
                // so its rules decide what JSON values count as true.
                obj.canShowAlreadyShowSubscriptionText = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(p)
                return true
            }
            "isTabularLanding" -> {
                obj.isTabularLanding = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(p)
                return true
            }
            "showActivateCertificateLink" -> {
                obj.showActivateCertificateLink = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(p)
                return true
            }
            "showLinksBlock" -> {
                obj.showLinksBlock = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(p)
                return true
            }
            "showSignInLink" -> {
                obj.showSignInLink = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(p)
                return true
            }
            "subBenefitState" -> {
                obj.subBenefitState = ru.valvonex.mapping.JacksonJsoner.readObject(p, node, TabularLandingSubBenefitState::class.java)
                return true
            }
            "subtitle" -> {
                obj.subtitle = p.valueAsString?.intern()
                return true
            }
            "title" -> {
                obj.title = p.valueAsString?.intern()
                return true
            }
            "warningState" -> {
                obj.warningState = ru.valvonex.mapping.JacksonJsoner.readObject(p, node, TabularLandingWarningState::class.java)
                return true
            }
            else -> {
                return false
            }
        }
    }
}
