/*
 * Reads a peer connection id from a JSON object, giving a PeerConnectionId only when the object's
 * first property is named peerId. The adapter only reads and refuses to write.
 */
package com.dorsaren.core.utils.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.dorsaren.core.PeerConnectionId

class PeerIdJsonAdapter : JsonAdapter<PeerConnectionId?>() {
    override fun fromJson(reader: JsonReader): PeerConnectionId? {
        var id: String? = null
        reader.beginObject()
        // Only the first property name is checked, and later keys are never searched.
        if ("peerId" == reader.nextName()) {
            id = reader.nextString()
        }
        reader.endObject()
        return if (id != null) PeerConnectionId(id) else null
    }

    override fun toJson(writer: JsonWriter, id: PeerConnectionId?) {
        throw UnsupportedOperationException("PeerId json adapter not using for converting to json")
    }
}
