/*
 * Implements ObjectMap for four model types at once: every method branches on classId and casts
 * its arguments to the chosen type, so callers must pass objects of that type. The binary write
 * and read methods visit each type's fields in one fixed order. The JSON read method fills one
 * field per key. For each type, equals, hashCode, toString and clone all cover the same set of
 * fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.Book
import ru.valvonex.models.TemplateErrorData
import ru.valvonex.models.TemplatePostMessage
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.FakeCollectionItemState
import ru.valvonex.models.screen.state.ProductOptionsState
import ru.valvonex.models.screen.state.SubscriptionOptionState

// classId picks the model type: 0 Book, 1 FakeCollectionItemState, 2 ProductOptionsState, else TemplatePostMessage
class BookObjectMap(@JvmField val classId: Int) : ObjectMap<Any> {

    /**
     * Returns a fixed constant for each type. The value is not used anywhere else in this class
     * and is only handed back to the ObjectMap caller.
     */
    override fun getCurrentVersion(): Int = when (classId) {
        0 -> -1662976615
        1 -> -1002640746
        2 -> -2106636747
        else -> -805011399
    }

    /**
     * Types 1 and 2 return null, while type 0 and the else branch return fixed strings to the
     * caller.
     */
    override fun getFieldsParameter(): String? = when (classId) {
        0 -> "unavailable_in_current_country"
        1 -> null
        2 -> null
        else -> "message,data.error_code-text"
    }

    /**
     * Builds an empty instance of the selected type. Both read methods take the target object as a
     * parameter and fill an instance like this in place.
     */
    override fun create(): Any = when (classId) {
        0 -> Book()
        1 -> FakeCollectionItemState()
        2 -> ProductOptionsState()
        else -> TemplatePostMessage()
    }

    /**
     * Compares field by field with ==, so nested values such as textBadge and
     * changeCardPurchaseOption rely on their own equals. The subscriptionOptions array uses
     * contentEquals, which compares elements rather than array identity. Both arguments are cast
     * to the model type, so a null or a value of another type makes this throw instead of
     * returning false.
     */
    override fun equals(o1: BaseValue?, o2: Any?) = when (classId) {
        0 -> (o1 as Book).id == (o2 as Book).id &&
                o1.title == o2.title &&
                o1.unavailableInCurrentCountry == o2.unavailableInCurrentCountry
        1 -> (o1 as FakeCollectionItemState).ageRating == (o2 as FakeCollectionItemState).ageRating &&
                o1.id == o2.id &&
                o1.imageUrl == o2.imageUrl &&
                o1.isFooterVisible == o2.isFooterVisible &&
                o1.isSubscribed == o2.isSubscribed &&
                o1.isSubscriptionButtonVisible == o2.isSubscriptionButtonVisible &&
                o1.textBadge == o2.textBadge &&
                o1.title == o2.title &&
                o1.viewType == o2.viewType
        2 -> (o1 as ProductOptionsState).changeCardPurchaseOption == (o2 as ProductOptionsState).changeCardPurchaseOption &&
                o1.currentSubscriptionTitle == o2.currentSubscriptionTitle &&
                o1.isUpsale == o2.isUpsale &&
                o1.offeredSubscriptionTitle == o2.offeredSubscriptionTitle &&
                o1.purchasingSubscriptionTitle == o2.purchasingSubscriptionTitle &&
                o1.subscriptionOptions.contentEquals(o2.subscriptionOptions)
        else -> (o1 as TemplatePostMessage).data == (o2 as TemplatePostMessage).data &&
                o1.message == o2.message
    }

    /**
     * Starts at 31, multiplies by 31 before adding each field, and maps booleans to 1231 or 1237
     * as java.lang.Boolean.hashCode does. It covers the same fields as equals, so equal objects
     * hash alike, and contentHashCode matches the contentEquals used there. For a Book with id 5,
     * title hash h and the flag true: ((31 + 5) * 31 + h) * 31 + 1231 = (1116 + h) * 31 + 1231.
     * Int overflow wraps silently.
     */
    override fun hashCode(o: BaseValue) = when (classId) {
        0 -> 31.let { o as Book
            ((31 + o.id) * it + o.title.hashCode()) * it + (if (o.unavailableInCurrentCountry) 1231 else 1237)
        }
        1 -> 31.let { o as FakeCollectionItemState
            ((((((((31 + o.ageRating) * it + o.id) * it + o.imageUrl.hashCode()) * it + (if (o.isFooterVisible) 1231 else 1237)) * it + (if (o.isSubscribed) 1231 else 1237)) * it + (if (o.isSubscriptionButtonVisible) 1231 else 1237)) * it + o.textBadge.hashCode()) * it + o.title.hashCode()) * it + o.viewType
        }
        2 -> 31.let { o as ProductOptionsState
            (((((31 + o.changeCardPurchaseOption.hashCode()) * it + o.currentSubscriptionTitle.hashCode()) * it + (if (o.isUpsale) 1231 else 1237)) * it + o.offeredSubscriptionTitle.hashCode()) * it + o.purchasingSubscriptionTitle.hashCode()) * it + o.subscriptionOptions.contentHashCode()
        }
        else -> 31.let { o as TemplatePostMessage
            (31 + o.data.hashCode()) * it + o.message.hashCode()
        }
    }

    /**
     * Writes fields in a fixed order for each type, with no tags or names, so read(o, p) must
     * consume them in exactly this order. Adding, removing or reordering a field here without
     * mirroring it there misaligns every later value. Booleans, nested objects and the
     * SubscriptionOptionState array go through Serializer helpers, each given its class
     * explicitly.
     */
    override fun write(o: Any, p: Parcel) = when (classId) {
        0 -> (o as Book).let { p.writeInt(it.id); p.writeString(it.title); Serializer.writeBoolean(p, it.unavailableInCurrentCountry) }
        1 -> (o as FakeCollectionItemState).let { p.writeInt(it.ageRating); p.writeInt(it.id); p.writeString(it.imageUrl); Serializer.writeBoolean(p, it.isFooterVisible); Serializer.writeBoolean(p, it.isSubscribed); Serializer.writeBoolean(p, it.isSubscriptionButtonVisible); Serializer.write(p, it.textBadge, TextBadge::class.java); p.writeString(it.title); p.writeInt(it.viewType) }
        2 -> (o as ProductOptionsState).let { Serializer.write(p, it.changeCardPurchaseOption, PurchaseOption::class.java); p.writeString(it.currentSubscriptionTitle); Serializer.writeBoolean(p, it.isUpsale); p.writeString(it.offeredSubscriptionTitle); p.writeString(it.purchasingSubscriptionTitle); Serializer.writeArray(p, it.subscriptionOptions, SubscriptionOptionState::class.java) }
        else -> (o as TemplatePostMessage).let { Serializer.write(p, it.data, TemplateErrorData::class.java); p.writeString(it.message) }
    }

    /**
     * Mirrors write: it assigns fields onto an existing instance in the order they were written.
     * Strings are interned after reading, and the safe call keeps a null string null instead of
     * interning it.
     */
    override fun read(o: Any, p: Parcel) = when (classId) {
        0 -> (o as Book).let { it.id = p.readInt(); it.title = p.readString()?.intern(); it.unavailableInCurrentCountry = Serializer.readBoolean(p) }
        1 -> (o as FakeCollectionItemState).let { it.ageRating = p.readInt(); it.id = p.readInt(); it.imageUrl = p.readString()?.intern(); it.isFooterVisible = Serializer.readBoolean(p); it.isSubscribed = Serializer.readBoolean(p); it.isSubscriptionButtonVisible = Serializer.readBoolean(p); it.textBadge = Serializer.read(p, TextBadge::class.java); it.title = p.readString()?.intern(); it.viewType = p.readInt() }
        2 -> (o as ProductOptionsState).let { it.changeCardPurchaseOption = Serializer.read(p, PurchaseOption::class.java); it.currentSubscriptionTitle = p.readString()?.intern(); it.isUpsale = Serializer.readBoolean(p); it.offeredSubscriptionTitle = p.readString()?.intern(); it.purchasingSubscriptionTitle = p.readString()?.intern(); it.subscriptionOptions = Serializer.readArray(p, SubscriptionOptionState::class.java) }
        else -> (o as TemplatePostMessage).let { it.data = Serializer.read(p, TemplateErrorData::class.java); it.message = p.readString()?.intern() }
    }

    /**
     * Handles one JSON key s for object o, with p positioned at that key's value and n passed on
     * to the nested object and array readers. Returns true when the key belongs to the selected
     * type and was stored, and false for any other key, leaving it to the caller. Keys match
     * exactly and case-sensitively: Book expects unavailable_in_current_country, while the other
     * types use camelCase names.
     */
    override fun read(s: String, o: Any, p: JsonParser, n: JsonNode) = when (classId) {
        0 -> when (s) {
            "id" -> { (o as Book).id = JacksonJsoner.tryParseInteger(p); true }
            "title" -> { (o as Book).title = p.valueAsString?.intern(); true }
            "unavailable_in_current_country" -> { (o as Book).unavailableInCurrentCountry = JacksonJsoner.tryParseBoolean(p); true }
            else -> false
        }
        1 -> when (s) {
            "ageRating" -> { (o as FakeCollectionItemState).ageRating = JacksonJsoner.tryParseInteger(p); true }
            "id" -> { (o as FakeCollectionItemState).id = JacksonJsoner.tryParseInteger(p); true }
            "imageUrl" -> { (o as FakeCollectionItemState).imageUrl = p.valueAsString?.intern(); true }
            "isFooterVisible" -> { (o as FakeCollectionItemState).isFooterVisible = JacksonJsoner.tryParseBoolean(p); true }
            "isSubscribed" -> { (o as FakeCollectionItemState).isSubscribed = JacksonJsoner.tryParseBoolean(p); true }
            "isSubscriptionButtonVisible" -> { (o as FakeCollectionItemState).isSubscriptionButtonVisible = JacksonJsoner.tryParseBoolean(p); true }
            "textBadge" -> { (o as FakeCollectionItemState).textBadge = JacksonJsoner.readObject(p, n, TextBadge::class.java); true }
            "title" -> { (o as FakeCollectionItemState).title = p.valueAsString?.intern(); true }
            "viewType" -> { (o as FakeCollectionItemState).viewType = JacksonJsoner.tryParseInteger(p); true }
            else -> false
        }
        2 -> when (s) {
            "changeCardPurchaseOption" -> { (o as ProductOptionsState).changeCardPurchaseOption = JacksonJsoner.readObject(p, n, PurchaseOption::class.java); true }
            "currentSubscriptionTitle" -> { (o as ProductOptionsState).currentSubscriptionTitle = p.valueAsString?.intern(); true }
            "isUpsale" -> { (o as ProductOptionsState).isUpsale = JacksonJsoner.tryParseBoolean(p); true }
            "offeredSubscriptionTitle" -> { (o as ProductOptionsState).offeredSubscriptionTitle = p.valueAsString?.intern(); true }
            "purchasingSubscriptionTitle" -> { (o as ProductOptionsState).purchasingSubscriptionTitle = p.valueAsString?.intern(); true }
            "subscriptionOptions" -> { (o as ProductOptionsState).subscriptionOptions = JacksonJsoner.readArray(p, n, SubscriptionOptionState::class.java); true }
            else -> false
        }
        else -> when (s) {
            "data" -> { (o as TemplatePostMessage).data = JacksonJsoner.readObject(p, n, TemplateErrorData::class.java); true }
            "message" -> { (o as TemplatePostMessage).message = p.valueAsString?.intern(); true }
            else -> false
        }
    }

    /**
     * Builds a fixed-format text that holds the fully qualified class name under _class_. The
     * array field uses contentToString so its elements appear instead of the array's identity.
     */
    override fun toString(o: Any): String = when (classId) {
        0 -> (o as Book).let { "{ _class_=ru.valvonex.models.Book, id=${it.id}, title=${it.title}, unavailableInCurrentCountry=${it.unavailableInCurrentCountry} }" }
        1 -> (o as FakeCollectionItemState).let { "{ _class_=ru.valvonex.models.screen.state.FakeCollectionItemState, ageRating=${it.ageRating}, id=${it.id}, imageUrl=${it.imageUrl}, isFooterVisible=${it.isFooterVisible}, isSubscribed=${it.isSubscribed}, isSubscriptionButtonVisible=${it.isSubscriptionButtonVisible}, textBadge=${it.textBadge}, title=${it.title}, viewType=${it.viewType} }" }
        2 -> (o as ProductOptionsState).let { "{ _class_=ru.valvonex.models.screen.state.ProductOptionsState, changeCardPurchaseOption=${it.changeCardPurchaseOption}, currentSubscriptionTitle=${it.currentSubscriptionTitle}, isUpsale=${it.isUpsale}, offeredSubscriptionTitle=${it.offeredSubscriptionTitle}, purchasingSubscriptionTitle=${it.purchasingSubscriptionTitle}, subscriptionOptions=${it.subscriptionOptions.contentToString()} }" }
        else -> (o as TemplatePostMessage).let { "{ _class_=ru.valvonex.models.TemplatePostMessage, data=${it.data}, message=${it.message} }" }
    }

    /**
     * Creates a new instance and copies each field. Primitives and strings are assigned directly,
     * so the copy shares the same immutable String objects. Nested objects and the
     * SubscriptionOptionState array are handed to Copier together with their class.
     */
    override fun clone(o: Any) = when (classId) {
        0 -> (o as Book).let { Book().apply { id = it.id; title = it.title; unavailableInCurrentCountry = it.unavailableInCurrentCountry } }
        1 -> (o as FakeCollectionItemState).let { FakeCollectionItemState().apply { ageRating = it.ageRating; id = it.id; imageUrl = it.imageUrl; isFooterVisible = it.isFooterVisible; isSubscribed = it.isSubscribed; isSubscriptionButtonVisible = it.isSubscriptionButtonVisible; textBadge = Copier.cloneObject(it.textBadge, TextBadge::class.java); title = it.title; viewType = it.viewType } }
        2 -> (o as ProductOptionsState).let { ProductOptionsState().apply { changeCardPurchaseOption = Copier.cloneObject(it.changeCardPurchaseOption, PurchaseOption::class.java); currentSubscriptionTitle = it.currentSubscriptionTitle; isUpsale = it.isUpsale; offeredSubscriptionTitle = it.offeredSubscriptionTitle; purchasingSubscriptionTitle = it.purchasingSubscriptionTitle; subscriptionOptions = Copier.cloneArray(it.subscriptionOptions, SubscriptionOptionState::class.java) } }
        else -> (o as TemplatePostMessage).let { TemplatePostMessage().apply { data = Copier.cloneObject(it.data, TemplateErrorData::class.java); message = it.message } }
    }

    /**
     * Returns an array of the selected element type, of length size and filled with nulls. A
     * negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> = when (classId) {
        0 -> arrayOfNulls<Book>(size)
        1 -> arrayOfNulls<FakeCollectionItemState>(size)
        2 -> arrayOfNulls<ProductOptionsState>(size)
        else -> arrayOfNulls<TemplatePostMessage>(size)
    }
}
