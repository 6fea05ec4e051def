/*
 * Stand-in for the Kodable JSON library (see IKodable): decoders of plain values.
 */
package pro.sollarex.kodable.core.defaults

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.json.JsonWriter

object StringKodable : IKodable<String> {
    override fun readValue(reader: JsonReader): String = reader.readString()
    override fun writeValue(writer: JsonWriter, instance: String) = writer.writeString(instance)
}

object IntKodable : IKodable<Int> {
    override fun readValue(reader: JsonReader): Int = reader.readInt()
    override fun writeValue(writer: JsonWriter, instance: Int) = writer.writeNumber(instance)
}

object DoubleKodable : IKodable<Double> {
    override fun readValue(reader: JsonReader): Double = reader.readDouble()
    override fun writeValue(writer: JsonWriter, instance: Double) = writer.writeNumber(instance)
}
