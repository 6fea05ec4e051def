/*
 * Models a purchased object whose object_info payload gets custom handling. read uses the first
 * entry of purchases as already set on the object to pick the content class that object_info is
 * parsed into, and stores the result in objectInfoContent. For plain content, read also attaches
 * that first purchase to the parsed object as product options. write sends only the raw objectInfo
 * back out under the same key.
 */
package ru.valvonex.models.billing

import kotlin.jvm.JvmField

import ru.valvonex.mapping.CustomJsonable
import ru.valvonex.mapping.JsonableReader
import ru.valvonex.mapping.JsonableWriter
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.PurchasedCollection
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.processor.Value

class PurchaseItem : BaseValue(), CustomJsonable {
    @Value(jsonKey = "object_info")
    @JvmField
    var objectInfo: Any? = null

    @Value(jsonKey = "object_title")
    @JvmField
    var title: String? = null

    @Value(jsonKey = "purchases")
    @JvmField
    var purchases: Array<IviPurchase?>? = null

    @JvmField
    var objectInfoContent: IContent? = null

    override fun read(reader: JsonableReader) {
        // Only the first purchase decides the type; later entries are ignored here.
        val firstPurchase = purchases?.get(0)
        val objectType = firstPurchase?.object_type
        // COLLECTION parses into PurchasedCollection, and CONTENT or SEASON parses into
        // UserlistContent. Any other or missing type leaves objectInfoContent null.
        objectInfoContent = when (objectType) {
            ObjectType.COLLECTION -> reader.readObject<PurchasedCollection?>(PurchasedCollection::class.java, OBJECT_INFO)
            ObjectType.CONTENT, ObjectType.SEASON -> reader.readObject<UserlistContent?>(UserlistContent::class.java, OBJECT_INFO)
            else -> null
        }
        // content purchases carry their purchase as product options
        if (objectInfoContent != null && firstPurchase?.object_type == ObjectType.CONTENT) {
            // Builds a fresh ProductOptions whose purchases array holds just the first purchase.
            val productOptions = ProductOptions()
            productOptions.purchases = arrayOf<IviPurchase?>(firstPurchase)
            objectInfoContent!!.setProductOptions(productOptions)
        }
    }

    override fun write(writer: JsonableWriter) {
        // Writes objectInfo, not objectInfoContent, so the parsed content object is not written
        // back.
        writer.writeObject(objectInfo, OBJECT_INFO)
    }

    companion object {

        private const val OBJECT_INFO = "object_info"
    }
}
