/*
 * Converts ButtonsV1QueryCompilation between JSON, a Parcel stream and in-memory copies, and
 * supplies value equality and hashing for it. JSON keys arrive in snake_case, one per call, and
 * set the five properties of the same names. The Parcel read and write both go through the five
 * properties in one alphabetical order. episode_id and id are compared with ==, while
 * livestream_id and season_number go through Objects and Copier, which handle them as boxed or
 * nullable values.
 */
package ru.valvonex.processor

class ButtonsV1QueryCompilationObjectMap: ru.valvonex.mapping.ObjectMap<ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation> {
    
    /**
     * Assigns the property named by s from the parser's current value and returns true. Any other
     * key returns false and changes nothing.
     */
    @Throws(com.fasterxml.jackson.core.JsonProcessingException::class, java.io.IOException::class)
    override fun read(
        s: kotlin.String,
        value: kotlin.Any,
        jp: com.fasterxml.jackson.core.JsonParser,
        node: com.fasterxml.jackson.databind.JsonNode
    ): kotlin.Boolean {
        val object1 = value as ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation
        when(s) {
  
          "season_number" -> {
              object1.season_number = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
              return true
          }
  
          "livestream_id" -> {
              object1.livestream_id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
              return true
          }
  
          "id" -> {
              object1.id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
              return true
          }
  
          "hru" -> {
              // hru is taken as Jackson's string view of the current token, which is null for a
              // JSON null.
              object1.hru = jp.valueAsString
              return true
          }
  
          "episode_id" -> {
              object1.episode_id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
              return true
          }
  
        }
        // Returned for any key outside the five handled above.
        return false
    }
    
    /**
     * Reads episode_id, hru, id, livestream_id and season_number in that order, which must stay
     * identical to the order in write.
     */
    @Throws(java.io.IOException::class)
    override fun read(
        source: kotlin.Any,
        parcel: ru.valvonex.mapping.Parcel
    ) {
        val object1 = source as ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation
        object1.episode_id = parcel.readInt()
        object1.hru = parcel.readString()
        object1.id = parcel.readInt()
        object1.livestream_id = parcel.readInt()
        object1.season_number = parcel.readInt()
    }
    
    /**
     * Mirrors the Parcel read. Reordering these calls would make the reader assign each int to the
     * wrong property.
     */
    @Throws(java.io.IOException::class)
    override fun write(
        source: kotlin.Any,
        parcel: ru.valvonex.mapping.Parcel
    ) {
        val object1 = source as ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation
        parcel.writeInt(object1.episode_id)
        parcel.writeString(object1.hru)
        parcel.writeInt(object1.id)
        parcel.writeInt(object1.livestream_id)
        parcel.writeInt(object1.season_number)
    }
    
    /**
     * livestream_id and season_number are compared with Objects.equals, so a null on both sides
     * counts as equal. The other two ints use ==.
     */
    override fun equals(o1: ru.valvonex.mapping.value.BaseValue, o2: kotlin.Any): kotlin.Boolean {
        val first = o1 as ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation
        val second = o2 as ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation
        return first.episode_id == second.episode_id
            && java.util.Objects.equals(first.hru, second.hru)
            && first.id == second.id
            && java.util.Objects.equals(first.livestream_id, second.livestream_id)
            && java.util.Objects.equals(first.season_number, second.season_number)
    }
    
    /**
     * Uses the 31-multiplier fold over the same five properties as equals. A null livestream_id or
     * season_number contributes 0 through Objects.hashCode. For example, with every field 0 and
     * hru null, the result is 31^5 = 28629151.
     */
    override fun hashCode(o: ru.valvonex.mapping.value.BaseValue): kotlin.Int {
        val source = o as ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation
        var result = 1
        result = 31 * result + source.episode_id.toInt()
        result = 31 * result + java.util.Objects.hashCode(source.hru)
        result = 31 * result + source.id.toInt()
        result = 31 * result + java.util.Objects.hashCode(source.livestream_id)
        result = 31 * result + java.util.Objects.hashCode(source.season_number)
        return result
    }
    
    override fun create(): kotlin.Any {
        return ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation()
    }
    
    /**
     * The two ints compared with Objects.equals pass through Copier.cloneObject with the Integer
     * class, and the result is cast back to Int?. The other properties are assigned directly.
     */
    override fun clone(source: kotlin.Any): kotlin.Any? {
        val object1 = source as ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation
        val target = ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation()
        target.episode_id = object1.episode_id
        target.hru = object1.hru
        target.id = object1.id
        target.livestream_id = ru.valvonex.mapping.Copier.cloneObject(java.lang.Integer::class.java, object1.livestream_id) as kotlin.Int?
        target.season_number = ru.valvonex.mapping.Copier.cloneObject(java.lang.Integer::class.java, object1.season_number) as kotlin.Int?
        return target
    }
    
    /**
     * Returns a null-filled array of the given size.
     */
    override fun createArray(size: kotlin.Int): kotlin.Array<ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation?> = arrayOfNulls(size)
    
    override fun getFieldsParameter(): kotlin.String? {
        return null
    }
    
    override fun getCurrentVersion(): kotlin.Int {
        return 1130808746
    }
  }
