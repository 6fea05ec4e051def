/*
 * Converts ButtonsRowBlockState between JSON, a Parcel stream and in-memory copies, and gives it
 * value equality and hashing. The JSON read is called once per key with the parser positioned on
 * that key's value, and it sets one property per call. The Parcel read and write handle the same
 * nine properties in one fixed alphabetical order, so the two methods must change together. The
 * nested ActionsBlockState and ButtonsBlockState values are passed by class to the shared
 * JacksonJsoner, Serializer and Copier helpers, while flags, numbers and the enum are handled
 * inline.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

/**
 * The class keeps no state of its own, so one instance can serve every ButtonsRowBlockState. Each
 * method casts its Any argument, so passing any other type throws ClassCastException.
 */
@StabilityInferred(parameters = 0)
class ButtonsRowBlockStateObjectMap: ru.valvonex.mapping.ObjectMap<ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState> {
    
    /**
     * Sets the property named by s from the parser's current value and returns true. An unknown
     * key leaves the object untouched and returns false. The node argument is used only by the two
     * nested-object branches.
     */
    @Throws(com.fasterxml.jackson.core.JsonProcessingException::class, java.io.IOException::class)
    override fun read(
        s: kotlin.String,
        value: kotlin.Any,
        jp: com.fasterxml.jackson.core.JsonParser,
        node: com.fasterxml.jackson.databind.JsonNode
    ): kotlin.Boolean {
        val object1 = value as ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
        when(s) {
  
          "actionsBlockState" -> {
              // The nested state is read through readObject by its class and cast to a nullable
              // type, so a null result is stored as null rather than failing here.
              object1.actionsBlockState = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, ru.valvonex.models.screen.state.contentcard.ActionsBlockState::class.java) as ru.valvonex.models.screen.state.contentcard.ActionsBlockState?
              return true
          }
  
          "priority" -> {
              object1.priority = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
              return true
          }
  
          "pageId" -> {
              object1.pageId = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
              return true
          }
  
          "isLoading" -> {
              object1.isLoading = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(jp)
              return true
          }
  
          "isVisible" -> {
              object1.isVisible = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(jp)
              return true
          }
  
          "timeStamp" -> {
              object1.timeStamp = ru.valvonex.mapping.JacksonJsoner.tryParseLong(jp)
              return true
          }
  
          "blockType" -> {
              // Unlike the nullable nested states, blockType goes through !!. If readEnum returns
              // null, a NullPointerException is thrown and blockType keeps its previous value.
              object1.blockType = (ru.valvonex.mapping.JacksonJsoner.readEnum(ru.valvonex.models.screen.state.contentcard.BlockType::class.java, jp.valueAsString) as ru.valvonex.models.screen.state.contentcard.BlockType?)!!
              return true
          }
  
          "viewType" -> {
              object1.viewType = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
              return true
          }
  
          "buttonsBlockState" -> {
              object1.buttonsBlockState = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, ru.valvonex.models.screen.state.contentcard.ButtonsBlockState::class.java) as ru.valvonex.models.screen.state.contentcard.ButtonsBlockState?
              return true
          }
  
        }
        // Reached only when s matched none of the nine keys above.
        return false
    }
    
    /**
     * Reads values in exactly the order write puts them: the two nested states around blockType,
     * then isLoading, isVisible, pageId, priority, timeStamp and viewType. Reading out of order
     * would shift every later value onto the wrong property.
     */
    @Throws(java.io.IOException::class)
    override fun read(
        source: kotlin.Any,
        parcel: ru.valvonex.mapping.Parcel
    ) {
        val object1 = source as ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
        object1.actionsBlockState = ru.valvonex.mapping.Serializer.read(parcel, ru.valvonex.models.screen.state.contentcard.ActionsBlockState::class.java) as ru.valvonex.models.screen.state.contentcard.ActionsBlockState?
        object1.blockType = (ru.valvonex.mapping.Serializer.readEnum(parcel, ru.valvonex.models.screen.state.contentcard.BlockType::class.java) as ru.valvonex.models.screen.state.contentcard.BlockType?)!!
        object1.buttonsBlockState = ru.valvonex.mapping.Serializer.read(parcel, ru.valvonex.models.screen.state.contentcard.ButtonsBlockState::class.java) as ru.valvonex.models.screen.state.contentcard.ButtonsBlockState?
        object1.isLoading = parcel.readBoolean()
        object1.isVisible = parcel.readBoolean()
        object1.pageId = parcel.readInt()
        object1.priority = parcel.readInt()
        object1.timeStamp = parcel.readLong()
        object1.viewType = parcel.readInt()
    }
    
    /**
     * Mirrors the Parcel read field for field. To add or reorder a property, make the same change
     * in both methods, or data written by one will be misread by the other.
     */
    @Throws(java.io.IOException::class)
    override fun write(
        source: kotlin.Any,
        parcel: ru.valvonex.mapping.Parcel
    ) {
        val object1 = source as ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
        ru.valvonex.mapping.Serializer.write(parcel, object1.actionsBlockState, ru.valvonex.models.screen.state.contentcard.ActionsBlockState::class.java)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, object1.blockType)
        ru.valvonex.mapping.Serializer.write(parcel, object1.buttonsBlockState, ru.valvonex.models.screen.state.contentcard.ButtonsBlockState::class.java)
        parcel.writeBoolean(object1.isLoading)
        parcel.writeBoolean(object1.isVisible)
        parcel.writeInt(object1.pageId)
        parcel.writeInt(object1.priority)
        parcel.writeLong(object1.timeStamp)
        parcel.writeInt(object1.viewType)
    }
    
    /**
     * Compares all nine properties. Object-typed ones use Objects.equals, so two nulls count as
     * equal and nested states are compared by their own equals. Booleans and numbers use ==.
     */
    override fun equals(o1: ru.valvonex.mapping.value.BaseValue, o2: kotlin.Any): kotlin.Boolean {
        val first = o1 as ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
        val second = o2 as ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
        return java.util.Objects.equals(first.actionsBlockState, second.actionsBlockState)
            && java.util.Objects.equals(first.blockType, second.blockType)
            && java.util.Objects.equals(first.buttonsBlockState, second.buttonsBlockState)
            && first.isLoading == second.isLoading
            && first.isVisible == second.isVisible
            && first.pageId == second.pageId
            && first.priority == second.priority
            && first.timeStamp == second.timeStamp
            && first.viewType == second.viewType
    }
    
    /**
     * Folds the same nine properties that equals compares into a 31-multiplier hash, so objects
     * that are equal here always hash alike. The 1231/1237 pair for booleans is the one
     * java.lang.Boolean.hashCode uses, and Objects.hashCode gives 0 for null.
     */
    override fun hashCode(o: ru.valvonex.mapping.value.BaseValue): kotlin.Int {
        val source = o as ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(source.actionsBlockState)
        result = 31 * result + java.util.Objects.hashCode(source.blockType)
        result = 31 * result + java.util.Objects.hashCode(source.buttonsBlockState)
        result = 31 * result + (if(source.isLoading) 1231 else 1237)
        result = 31 * result + (if(source.isVisible) 1231 else 1237)
        result = 31 * result + source.pageId.toInt()
        result = 31 * result + source.priority.toInt()
        // toInt keeps only the low 32 bits of the Long, so a timeStamp of 4294967301 (2^32 + 5)
        // contributes 5, the same as a timeStamp of 5.
        result = 31 * result + source.timeStamp.toInt()
        result = 31 * result + source.viewType.toInt()
        return result
    }
    
    /**
     * Returns a new instance with the type's default values, for the read methods to fill.
     */
    override fun create(): kotlin.Any {
        return ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState()
    }
    
    /**
     * Both nested states are passed through Copier.cloneObject by class. blockType and the
     * primitive properties are assigned directly, so the clone shares the same enum constant as
     * the source.
     */
    override fun clone(source: kotlin.Any): kotlin.Any? {
        val object1 = source as ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
        val target = ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState()
        target.actionsBlockState = ru.valvonex.mapping.Copier.cloneObject(ru.valvonex.models.screen.state.contentcard.ActionsBlockState::class.java, object1.actionsBlockState) as ru.valvonex.models.screen.state.contentcard.ActionsBlockState?
        target.blockType = object1.blockType
        target.buttonsBlockState = ru.valvonex.mapping.Copier.cloneObject(ru.valvonex.models.screen.state.contentcard.ButtonsBlockState::class.java, object1.buttonsBlockState) as ru.valvonex.models.screen.state.contentcard.ButtonsBlockState?
        target.isLoading = object1.isLoading
        target.isVisible = object1.isVisible
        target.pageId = object1.pageId
        target.priority = object1.priority
        target.timeStamp = object1.timeStamp
        target.viewType = object1.viewType
        return target
    }
    
    /**
     * Returns an array of the given size filled with nulls; a size of 0 gives an empty array.
     */
    override fun createArray(size: kotlin.Int): kotlin.Array<ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState?> = arrayOfNulls(size)
    
    override fun getFieldsParameter(): kotlin.String? {
        return null
    }
    
    override fun getCurrentVersion(): kotlin.Int {
        return 268814979
    }
  }
