/*
 * Holds a purchase's id and finish time, kept as a Long. Its custom read and write carry the
 * finish time as an ISO 8601 string.
 */
package ru.valvonex.models.profit

import ru.valvonex.mapping.CustomJsonable
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.JsonableReader
import ru.valvonex.mapping.JsonableWriter
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value
import ru.valvonex.utils.DateUtils

class IsBoughtPurchase : BaseValue(), CustomJsonable{

    @Value(jsonKey = "id")
    var id: Long = 0

    @Value(jsonKey = "finish_time")
    var finishTime: Long = 0

    override fun read(reader: JsonableReader) {
        // read sets only finishTime and leaves id untouched.
        finishTime = JacksonJsoner.tryParseIso8601Timestamp(reader.readString("finish_time"));
    }

    override fun write(writer: JsonableWriter) {
        // A finish time of zero is treated as absent, so no key is written.
        val finish_time =  finishTime.takeIf { it != 0L };
        if(finish_time != null){
            writer.writeString("finish_time", DateUtils.formatIso8601Date(finish_time));
        }
    }
}
