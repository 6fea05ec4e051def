/*
 * Converts NewButtonsBlockState between its in-memory form and the mapping layer's forms: a copy,
 * a sequential Parcel encoding, field-by-field equality and hashing, and filling from JSON by key.
 * Every method visits the same eight fields in the same alphabetical order, which keeps write and
 * read aligned on the Parcel. The nested states firstButton, secondButton and informer are handed
 * to Copier, Serializer or JacksonJsoner together with their class, while the flat fields are
 * copied, written or parsed directly. Each method casts its argument with as, so passing another
 * type throws ClassCastException.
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
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.InformerItemState
import ru.valvonex.models.screen.state.newcontentcard.buttons.NewButtonsBlockState

@StabilityInferred(parameters = 0)
class NewButtonsBlockStateObjectMap : ObjectMap<NewButtonsBlockState> {
    /**
     * Gives an array whose runtime element type is NewButtonsBlockState and whose entries all
     * start as null, e.g. size 3 gives [null, null, null].
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<NewButtonsBlockState>(size)

    override fun getFieldsParameter(): String? = null

    /**
     * Both read overloads fill an instance the caller passes in rather than building one.
     */
    override fun create() = NewButtonsBlockState()

    /**
     * The flags, index and description are assigned directly, while the two buttons and the
     * informer go through Copier.cloneObject with their class instead of plain assignment.
     */
    override fun clone(src: Any): Any? {
        val srcObject = src as NewButtonsBlockState
        val dstObject = NewButtonsBlockState()
        dstObject.areNewButtons = srcObject.areNewButtons
        dstObject.description = srcObject.description
        dstObject.firstButton = Copier.cloneObject(ButtonItemState::class.java, srcObject.firstButton)
        dstObject.index = srcObject.index
        dstObject.informer = Copier.cloneObject(InformerItemState::class.java, srcObject.informer)
        dstObject.isLoading = srcObject.isLoading
        dstObject.isVisible = srcObject.isVisible
        dstObject.secondButton = Copier.cloneObject(ButtonItemState::class.java, srcObject.secondButton)
        return dstObject
    }

    override fun getCurrentVersion(): Int = -733994776

    /**
     * The call order here is the encoding, and read consumes the same eight values in the same
     * order, so any field added, removed or moved needs the identical change in read.
     */
    override fun write(src: Any, parcel: Parcel) {
        val instance = src as NewButtonsBlockState
        parcel.writeBoolean(instance.areNewButtons)
        parcel.writeString(instance.description)
        Serializer.write(parcel, instance.firstButton, ButtonItemState::class.java)
        parcel.writeInt(instance.index)
        Serializer.write(parcel, instance.informer, InformerItemState::class.java)
        parcel.writeBoolean(instance.isLoading)
        parcel.writeBoolean(instance.isVisible)
        Serializer.write(parcel, instance.secondButton, ButtonItemState::class.java)
    }

    override fun read(src: Any, parcel: Parcel) {
        val instance = src as NewButtonsBlockState
        instance.areNewButtons = parcel.readBoolean()
        instance.description = parcel.readString()
        instance.firstButton = Serializer.read(parcel, ButtonItemState::class.java)
        instance.index = parcel.readInt()
        instance.informer = Serializer.read(parcel, InformerItemState::class.java)
        instance.isLoading = parcel.readBoolean()
        instance.isVisible = parcel.readBoolean()
        instance.secondButton = Serializer.read(parcel, ButtonItemState::class.java)
    }

    /**
     * The && chain stops at the first mismatch; description and the nested states are compared
     * with ==, which uses their own equals.
     */
    override fun equals(object1: BaseValue, other: Any): Boolean {
        val object2 = other as NewButtonsBlockState
        val o1 = object1 as NewButtonsBlockState
        return o1.areNewButtons == object2.areNewButtons
                && o1.description == object2.description && o1.firstButton == object2.firstButton && o1.index == object2.index && o1.informer == object2.informer && o1.isLoading == object2.isLoading && o1.isVisible == object2.isVisible
                && o1.secondButton == object2.secondButton
    }

    /**
     * Booleans add 1231 for true and 1237 for false, and nulls add 0. Example: areNewButtons true
     * gives 31 * 1 + 1231 = 1262 after the first step, and each later field multiplies by 31
     * before adding its part, wrapping on Int overflow.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val object2 = `object` as NewButtonsBlockState
        var result = 1
        result = 31 * result + if (object2.areNewButtons) 1231 else 1237
        result = 31 * result + (object2.description?.hashCode() ?: 0)
        result = 31 * result + (object2.firstButton?.hashCode() ?: 0)
        result = 31 * result + object2.index
        result = 31 * result + (object2.informer?.hashCode() ?: 0)
        result = 31 * result + if (object2.isLoading) 1231 else 1237
        result = 31 * result + if (object2.isVisible) 1231 else 1237
        result = 31 * result + (object2.secondButton?.hashCode() ?: 0)
        return result
    }

    /**
     * src is the JSON key; a known key stores the parsed value and returns true, and any other key
     * returns false with the instance left untouched.
     */
    override fun read(src: String, dst: Any, p: JsonParser, ctxt: JsonNode): Boolean {
        val instance = dst as NewButtonsBlockState
        when (src) {
            "areNewButtons" -> instance.areNewButtons = JacksonJsoner.tryParseBoolean(p)
            "description" -> instance.description = p.valueAsString
            "firstButton" -> instance.firstButton = JacksonJsoner.readObject(p, ctxt, ButtonItemState::class.java) as ButtonItemState?
            "index" -> instance.index = JacksonJsoner.tryParseInteger(p)
            "informer" -> instance.informer = JacksonJsoner.readObject(p, ctxt, InformerItemState::class.java) as InformerItemState?
            "isLoading" -> instance.isLoading = JacksonJsoner.tryParseBoolean(p)
            "isVisible" -> instance.isVisible = JacksonJsoner.tryParseBoolean(p)
            "secondButton" -> instance.secondButton = JacksonJsoner.readObject(p, ctxt, ButtonItemState::class.java) as ButtonItemState?
            else -> return false
        }
        return true
    }
}
