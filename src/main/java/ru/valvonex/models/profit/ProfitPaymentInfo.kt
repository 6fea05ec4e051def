/*
 * Holds payment details: expiry, ps keys, methods and type, currency, prices, title, bank key and
 * account. Only the expiry goes through the custom read and write, where it is carried as an ISO
 * 8601 string and kept as a nullable Long.
 */
package ru.valvonex.models.profit

import ru.valvonex.mapping.CustomJsonable
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.JsonableReader
import ru.valvonex.mapping.JsonableWriter
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value
import ru.valvonex.utils.DateUtils

class ProfitPaymentInfo : BaseValue(), CustomJsonable {

    @Value(jsonKey = "expires")
    var expires: Long? = null

    @Value(jsonKey = "expiring")
    var expiring: Boolean = false

    @Value(jsonKey = "ps_key")
    var psKey: String = ""

    @Value(jsonKey = "ps_method")
    var psMethod: String = ""

    @Value(jsonKey = "ps_type")
    var psType: String? = null

    @Value(jsonKey = "renewal_ps_key")
    var renewalPsKey: String? = null

    @Value(jsonKey = "renewal_ps_method")
    var renewalPsMethod: String? = null

    @Value(jsonKey = "currency")
    var currency: String = ""

    @Value(jsonKey = "currency_symbol")
    var currencySymbol: String = ""

    @Value(jsonKey = "ps_display_name")
    var psDisplayName: String = ""

    @Value(jsonKey = "price")
    var price: Float = 0F

    @Value(jsonKey = "user_price")
    var userPrice: Float = 0F

    /**
     * Nullable yet starts as an empty string, while the other nullable fields start as null.
     */
    @Value(jsonKey = "title")
    var title: String? = ""

    @Value(jsonKey = "bank_key")
    var bankKey: String? = null

    @Value(jsonKey = "account_id")
    var accountId: Long = 0

    @Value(jsonKey = "ps_upsale_available")
    var psUpsaleAvailable: Boolean = false


    override fun read(reader: JsonableReader) {
        // Only the expiry is set here, and the other fields are left as they are.
        expires = JacksonJsoner.tryParseIso8601Timestamp(reader.readString("expires"))
    }

    override fun write(writer: JsonableWriter) {
        // This local shadows the property. Null and zero both end as null, so either way the key
        // is omitted; for example, 0L skips the write.
        val expires = expires.takeIf { it != 0L }
        if(expires != null){
            writer.writeString("expires", DateUtils.formatIso8601Date(expires));
        }

    }
}
