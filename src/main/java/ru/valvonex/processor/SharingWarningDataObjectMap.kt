/*
 * Converts SharingWarningData between a binary Parcel, JSON and in-memory copies, and gives it
 * value-based hashing and equality through the ObjectMap contract. Every method first casts its
 * untyped argument with `as`, so passing any other type throws a ClassCastException. The two
 * parcel methods share one fixed field order, alphabetical by property name, because the parcel
 * calls pass bare values with no field names. The JSON reader instead dispatches on each field
 * name it is handed. Hashing and equality cover the same nine properties, so equal objects get
 * equal hashes.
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
import ru.valvonex.models.screen.state.billing.sharing.SharingWarningData

class SharingWarningDataObjectMap : ObjectMap<SharingWarningData> {
    override fun read(
        value: Any,
        parcel: Parcel
    ) {
        // Values are consumed in exactly the order write emits them. Adding, removing or
        // reordering a property here without the same change in write would shift every later
        // value onto the wrong property.
        val data = value as SharingWarningData
        data.otherButtonAction = Serializer.readEnum(parcel, Action::class.java)
        data.otherButtonActionParams = Serializer.read(parcel, ActionParams::class.java)
        data.otherButtonTitle = parcel.readString()
        data.primaryButtonAction = Serializer.readEnum(parcel, Action::class.java)
        data.primaryButtonActionParams = Serializer.read(parcel, ActionParams::class.java)
        data.primaryButtonSubtitle = parcel.readString()
        data.primaryButtonTitle = parcel.readString()
        data.subtitle = parcel.readString()
        data.title = parcel.readString()
    }

    override fun write(
        value: Any,
        parcel: Parcel
    ) {
        // Enums and ActionParams go through Serializer helpers, while strings go straight to the
        // parcel. The sequence must match read line for line.
        val data = value as SharingWarningData
        Serializer.writeEnum(parcel, data.otherButtonAction)
        Serializer.write(parcel, data.otherButtonActionParams, ActionParams::class.java)
        parcel.writeString(data.otherButtonTitle)
        Serializer.writeEnum(parcel, data.primaryButtonAction)
        Serializer.write(parcel, data.primaryButtonActionParams, ActionParams::class.java)
        parcel.writeString(data.primaryButtonSubtitle)
        parcel.writeString(data.primaryButtonTitle)
        parcel.writeString(data.subtitle)
        parcel.writeString(data.title)
    }

    override fun clone(
        value: Any
    ): Any {
        val data = value as SharingWarningData
        // Strings and enum constants are immutable, so assigning them shares nothing that can
        // change. Only the two ActionParams values are passed through Copier.cloneObject instead
        // of being assigned directly.
        val copy = SharingWarningData()
        copy.otherButtonAction = data.otherButtonAction
        copy.otherButtonActionParams = Copier.cloneObject(ActionParams::class.java, data.otherButtonActionParams)
        copy.otherButtonTitle = data.otherButtonTitle
        copy.primaryButtonAction = data.primaryButtonAction
        copy.primaryButtonActionParams = Copier.cloneObject(ActionParams::class.java, data.primaryButtonActionParams)
        copy.primaryButtonSubtitle = data.primaryButtonSubtitle
        copy.primaryButtonTitle = data.primaryButtonTitle
        copy.subtitle = data.subtitle
        copy.title = data.title
        return copy
    }

    override fun create(): Any {
        return SharingWarningData()
    }

    override fun hashCode(
        value: BaseValue
    ): Int {
        val data = value as SharingWarningData
        // The hash is seeded with 1 and folded with multiplier 31, one step per property, in the
        // order equals compares them. A null property adds 0, and Int overflow simply wraps
        // around.
        var hash = 1
        hash = 31 * hash + if (data.otherButtonAction == null) 0 else data.otherButtonAction!!.hashCode()
        hash = 31 * hash + if (data.otherButtonActionParams == null) 0 else data.otherButtonActionParams.hashCode()
        hash = 31 * hash + if (data.otherButtonTitle == null) 0 else data.otherButtonTitle.hashCode()
        hash = 31 * hash + if (data.primaryButtonAction == null) 0 else data.primaryButtonAction!!.hashCode()
        hash = 31 * hash + if (data.primaryButtonActionParams == null) 0 else data.primaryButtonActionParams.hashCode()
        hash = 31 * hash + if (data.primaryButtonSubtitle == null) 0 else data.primaryButtonSubtitle.hashCode()
        hash = 31 * hash + if (data.primaryButtonTitle == null) 0 else data.primaryButtonTitle.hashCode()
        hash = 31 * hash + if (data.subtitle == null) 0 else data.subtitle.hashCode()
        hash = 31 * hash + if (data.title == null) 0 else data.title.hashCode()
        return hash
    }

    override fun equals(
        value: BaseValue,
        objectData: Any
    ): Boolean {
        val data = value as SharingWarningData
        val other = objectData as SharingWarningData
        // Kotlin == handles null on either side, so two null properties count as equal.
        // ActionParams is compared by its own equals, which matches its use of hashCode above.
        return (data.otherButtonAction == other.otherButtonAction &&
            data.otherButtonActionParams == other.otherButtonActionParams &&
            data.otherButtonTitle == other.otherButtonTitle &&
            data.primaryButtonAction == other.primaryButtonAction &&
            data.primaryButtonActionParams == other.primaryButtonActionParams &&
            data.primaryButtonSubtitle == other.primaryButtonSubtitle &&
            data.primaryButtonTitle == other.primaryButtonTitle &&
            data.subtitle == other.subtitle &&
            data.title == other.title)
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Returns an array of the requested size with every slot null. A negative size throws
        // NegativeArraySizeException.
        return arrayOfNulls<SharingWarningData>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 130206398
    }

    override fun read(
        name: String,
        value: Any,
        jp: JsonParser,
        root: JsonNode
    ): Boolean {
        // Each recognised JSON name sets exactly one property and returns true. An unrecognised
        // name leaves data untouched and falls through to return false.
        val data = value as SharingWarningData
        when (name) {
            "subtitle" -> {
                data.subtitle = jp.valueAsString
                return true
            }
            "primaryButtonSubtitle" -> {
                data.primaryButtonSubtitle = jp.valueAsString
                return true
            }
            "otherButtonTitle" -> {
                data.otherButtonTitle = jp.valueAsString
                return true
            }
            "title" -> {
                data.title = jp.valueAsString
                return true
            }
            "primaryButtonTitle" -> {
                data.primaryButtonTitle = jp.valueAsString
                return true
            }
            "primaryButtonAction" -> {
                // Enum properties are resolved from the current token's string form by
                // JacksonJsoner.readEnum. The ActionParams properties are read as nested objects,
                // with the root node passed along.
                data.primaryButtonAction = JacksonJsoner.readEnum(Action::class.java, jp.valueAsString)
                return true
            }
            "primaryButtonActionParams" -> {
                data.primaryButtonActionParams = JacksonJsoner.readObject(jp, root, ActionParams::class.java)
                return true
            }
            "otherButtonAction" -> {
                data.otherButtonAction = JacksonJsoner.readEnum(Action::class.java, jp.valueAsString)
                return true
            }
            "otherButtonActionParams" -> {
                data.otherButtonActionParams = JacksonJsoner.readObject(jp, root, ActionParams::class.java)
                return true
            }
        }
        return false
    }

}
