/*
 * Supplies the ObjectMap operations for ChatInitData.InaccessibleQualityParams: cloning,
 * field-wise equality and hashing, a readable dump, Parcel write and read, and JSON reading field
 * by field. The Parcel path is positional, so write and read(obj, src) must share one field order.
 * The JSON path picks each field by its name and does not depend on order. Two fields are not
 * primitives or strings: isInaccessible is a boxed Boolean and purchaseOption is a PurchaseOption.
 * Both go through the generic Copier, Serializer and JacksonJsoner object helpers.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.ChatInitData.InaccessibleQualityParams

class InaccessibleQualityParamsObjectMap : ObjectMap<InaccessibleQualityParams> {
    override fun clone(src: Any): InaccessibleQualityParams {
        src as InaccessibleQualityParams
        val result = create()
        result.autoPayment = src.autoPayment
        // isInaccessible is typed as the boxed java.lang.Boolean (javaObjectType), so it goes
        // through the generic object copier, unlike the primitive autoPayment above.
        result.isInaccessible =
            Copier.cloneObject(src.isInaccessible, Boolean::class.javaObjectType)
        result.message = src.message
        result.purchaseOption =
            Copier.cloneObject(src.purchaseOption, PurchaseOption::class.java)
        result.subTitle = src.subTitle
        result.title = src.title
        return result
    }

    override fun create(): InaccessibleQualityParams = InaccessibleQualityParams()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<InaccessibleQualityParams>(length)

    override fun equals(obj: BaseValue, other: Any): Boolean {
        obj as InaccessibleQualityParams
        other as InaccessibleQualityParams
        return obj.autoPayment == other.autoPayment
                && obj.isInaccessible == other.isInaccessible
                && obj.message == other.message
                && obj.purchaseOption == other.purchaseOption
                && obj.subTitle == other.subTitle
                && obj.title == other.title
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as InaccessibleQualityParams
        // Starts from 31 and adds 1231 or 1237 for autoPayment. Then, for each remaining field, it
        // multiplies by 31 and adds that field's hash, with Objects.hashCode turning null into 0.
        // With autoPayment true and isInaccessible null: i = 1262 and i9 = 31*1262 = 39122. Later
        // steps overflow Int and wrap without error.
        val i = 31 + (if (obj.autoPayment) 1231 else 1237)
        val i9 = 31 * i + Objects.hashCode(obj.isInaccessible)
        val i8 = 31 * i9 + Objects.hashCode(obj.message)
        val i5 = 31 * i8 + Objects.hashCode(obj.purchaseOption)
        val i4 = 31 * i5 + Objects.hashCode(obj.subTitle)
        return 31 * i4 + Objects.hashCode(obj.title)
    }

    override fun toString(obj: InaccessibleQualityParams): String {
        val builder =
            StringBuilder("{ _class_=ru.valvonex.models.screen.initdata.ChatInitData.InaccessibleQualityParams, autoPayment=")
        builder.append(obj.autoPayment)
        builder.append(", isInaccessible=")
        // Objects.toString prints a null value as the text null.
        builder.append(Objects.toString(obj.isInaccessible))
        builder.append(", message=")
        builder.append(obj.message)
        builder.append(", purchaseOption=")
        builder.append(Objects.toString(obj.purchaseOption))
        builder.append(", subTitle=")
        builder.append(obj.subTitle)
        builder.append(", title=")
        builder.append(obj.title)
        builder.append(" }")
        return builder.toString()
    }

    override fun write(obj: Any, dest: Parcel) {
        obj as InaccessibleQualityParams
        Serializer.writeBoolean(dest, obj.autoPayment)
        // The boxed Boolean and PurchaseOption use the typed Serializer.write. Each is matched by
        // Serializer.read with the same class, at the same position, in read(obj, src).
        Serializer.write(dest, obj.isInaccessible, Boolean::class.javaObjectType)
        dest.writeString(obj.message)
        Serializer.write(dest, obj.purchaseOption, PurchaseOption::class.java)
        dest.writeString(obj.subTitle)
        dest.writeString(obj.title)
    }

    @Throws(IOException::class)
    override fun read(
        field: String,
        obj: Any,
        jp: JsonParser,
        ctx: JsonNode?
    ): Boolean {
        obj as InaccessibleQualityParams
        // Each matched key stores its value and returns true. Unknown keys return false so the
        // caller can handle or skip them. String fields are interned after reading, and a JSON
        // null leaves them null.
        when (field) {
            "subTitle" -> {
                obj.subTitle = jp.getValueAsString()?.intern()
                return true
            }

            "isInaccessible" -> {
                // Read as an object of type java.lang.Boolean through JacksonJsoner.readObject.
                // autoPayment below is the primitive flag and uses tryParseBoolean instead.
                obj.isInaccessible =
                    JacksonJsoner.readObject(jp, ctx, Boolean::class.javaObjectType)
                return true
            }

            "title" -> {
                obj.title = jp.getValueAsString()?.intern()
                return true
            }

            "message" -> {
                obj.message = jp.getValueAsString()?.intern()
                return true
            }

            "purchaseOption" -> {
                obj.purchaseOption =
                    JacksonJsoner.readObject(jp, ctx, PurchaseOption::class.java)
                return true
            }

            "autoPayment" -> {
                obj.autoPayment = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            else -> return false
        }
    }

    override fun read(obj: Any, src: Parcel) {
        obj as InaccessibleQualityParams
        // Reads in the exact order that write used: autoPayment, isInaccessible, message,
        // purchaseOption, subTitle, title. Any change to one method must be mirrored in the other.
        obj.autoPayment = Serializer.readBoolean(src)
        obj.isInaccessible = Serializer.read(src, Boolean::class.javaObjectType)
        obj.message = src.readString()?.intern()
        obj.purchaseOption = Serializer.read(src, PurchaseOption::class.java)
        obj.subTitle = src.readString()?.intern()
        obj.title = src.readString()?.intern()
    }

    override fun getCurrentVersion(): Int = -1913600713

    override fun getFieldsParameter(): String? = null
}
