/*
 * Converts ButtonsV1QueryContent, whose only property is the integer id, between JSON, a Parcel
 * stream and in-memory copies, and gives it equality and hashing. Every method reads, writes,
 * compares or copies just that one id, so a new property has to be added to each method, and the
 * Parcel read and write have to stay in matching order.
 */
package ru.valvonex.processor

class ButtonsV1QueryContentObjectMap: ru.valvonex.mapping.ObjectMap<ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent> {
    
    /**
     * Sets id and returns true only when the key is "id". Any other key returns false and leaves
     * the object unchanged.
     */
    @Throws(com.fasterxml.jackson.core.JsonProcessingException::class, java.io.IOException::class)
    override fun read(
        s: kotlin.String,
        value: kotlin.Any,
        jp: com.fasterxml.jackson.core.JsonParser,
        node: com.fasterxml.jackson.databind.JsonNode
    ): kotlin.Boolean {
        val object1 = value as ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent
        when(s) {
  
          "id" -> {
              object1.id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
              return true
          }
  
        }
        return false
    }
    
    /**
     * Reads a single int into id, matching the single int that write puts out.
     */
    @Throws(java.io.IOException::class)
    override fun read(
        source: kotlin.Any,
        parcel: ru.valvonex.mapping.Parcel
    ) {
        val object1 = source as ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent
        object1.id = parcel.readInt()
    }
    
    @Throws(java.io.IOException::class)
    override fun write(
        source: kotlin.Any,
        parcel: ru.valvonex.mapping.Parcel
    ) {
        val object1 = source as ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent
        parcel.writeInt(object1.id)
    }
    
    /**
     * Two instances are equal exactly when their ids are equal.
     */
    override fun equals(o1: ru.valvonex.mapping.value.BaseValue, o2: kotlin.Any): kotlin.Boolean {
        val first = o1 as ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent
        val second = o2 as ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent
        return first.id == second.id
    }
    
    /**
     * Starts from 1 and adds id after one multiply by 31, so an id of 5 hashes to 36 and an id of
     * 0 hashes to 31.
     */
    override fun hashCode(o: ru.valvonex.mapping.value.BaseValue): kotlin.Int {
        val source = o as ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent
        var result = 1
        result = 31 * result + source.id.toInt()
        return result
    }
    
    override fun create(): kotlin.Any {
        return ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent()
    }
    
    /**
     * Builds a new instance and copies id into it, so the clone equals the source.
     */
    override fun clone(source: kotlin.Any): kotlin.Any? {
        val object1 = source as ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent
        val target = ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent()
        target.id = object1.id
        return target
    }
    
    /**
     * Returns an array of size slots, all null.
     */
    override fun createArray(size: kotlin.Int): kotlin.Array<ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent?> = arrayOfNulls(size)
    
    override fun getFieldsParameter(): kotlin.String? {
        return null
    }
    
    override fun getCurrentVersion(): kotlin.Int {
        return -2133280414
    }
  }
