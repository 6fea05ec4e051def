/*
 * Gives BankCatalog a mapping with no fields. The parcel methods write and read nothing, JSON read
 * accepts no key, and clone returns a new default instance. Equality is left to BankCatalog's own
 * equals, and hashCode is constant.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.BankCatalog

class BankCatalogObjectMap : ObjectMap<BankCatalog> {
    public override fun write(obj: Any?, parcel: Parcel) {
        // Only the cast runs here, so null passes and nothing is added to the parcel, while a
        // non-null object of another type throws ClassCastException.
        obj as BankCatalog?
    }

    public override fun read(obj: Any?, parcel: Parcel) {
        // Nothing is read, which matches write() putting nothing into the parcel.
        obj as BankCatalog?
    }

    override fun getCurrentVersion(): Int {
        return 0
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    public override fun create(): BankCatalog {
        return BankCatalog()
    }

    public override fun createArray(length: Int): Array<out Any?> {
        return Array<BankCatalog?>(length) { null }
    }

    public override fun read(
        fieldName: String?,
        obj: Any?,
        parser: JsonParser?,
        node: JsonNode?
    ): Boolean {
        // Every field name returns false, and obj is never changed.
        obj as BankCatalog?
        return false
    }

    public override fun clone(from: Any): BankCatalog {
        from as BankCatalog
        val to = BankCatalog()
        // Nothing from from is copied, so the clone holds only what the no-argument constructor
        // sets.
        return to
    }

    public override fun hashCode(obj: BaseValue?): Int {
        obj as BankCatalog?
        var result = 1
        // Every BankCatalog hashes to 1, which agrees with equals, since equal objects share that
        // value.
        return result
    }

    // No mapped fields to compare, so BankCatalog.equals compares its two maps
    public override fun equals(obj: BaseValue?, o: Any?): Boolean {
        // Kotlin's == calls BankCatalog.equals when obj is non-null, and when obj is null it gives
        // true only if otherObj is also null.
        obj as BankCatalog?
        val otherObj = o as BankCatalog?
        return obj == otherObj
    }
}
