/*
 * Converts BookList to and from protobuf through Wire. decode treats each tag 1 as one Book,
 * decodes it with BookProtoDecoder and keeps the books in stream order. It sets books only when at
 * least one arrived. encode returns null when books is null.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Book
import ru.valvonex.models.BookList

object BookListProtoDecoder : ProtoDecoder<BookList> {
    override fun decode(reader: ProtoReader): Any {
        val result = BookList()
        val list: MutableList<Book> = mutableListOf()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            when (tag) {
                -1 -> break
                // Each occurrence of tag 1 adds one Book, so a repeated field gathers into the
                // list in the order received.
                1 -> list += BookProtoDecoder.decode(reader) as Book
                else -> reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        // An empty message leaves books null instead of an empty array, so callers must handle
        // null.
        if (list.isNotEmpty()) {
            result.books = list.toTypedArray()
        }
        return result
    }

    override fun encode(writer: ProtoWriter, value: BaseValue): Unit? {
        value as BookList

        return value.books?.let {
            it.forEach { value ->
                if (value != null) {
                    // Zero ids, blank titles and false flags are not written, so they decode back
                    // as default values.
                    if (value.id != 0) {
                        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
                    }
                    if (!value.title.isNullOrBlank()) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                    }
                    if (value.unavailableInCurrentCountry) {
                        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.unavailableInCurrentCountry)
                    }
                }
            }
        }
    }
}
