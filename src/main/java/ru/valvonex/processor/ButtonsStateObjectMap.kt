/*
 * Converts ButtonsState, which describes two buttons, between JSON, a Parcel stream and in-memory
 * copies, and gives it value equality and hashing. The JSON read is called once per key and sets a
 * single property from the parser's current value. The Parcel read and write handle all thirteen
 * properties in the same alphabetical order. Informer states are delegated by class to the shared
 * Serializer, Copier and JacksonJsoner helpers. Strings, flags, the icon number and the two
 * ContentButtonState enums are handled inline.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Holds no state, so one instance can be reused for every ButtonsState. Each method casts its Any
 * arguments and throws ClassCastException for any other type.
 */
@StabilityInferred(parameters = 0)
class ButtonsStateObjectMap: ru.valvonex.mapping.ObjectMap<ru.valvonex.models.screen.state.ButtonsState> {
    
    /**
     * Matches s against the thirteen known keys, assigns that property and returns true. Any other
     * key returns false and leaves the object as it was.
     */
    @Throws(com.fasterxml.jackson.core.JsonProcessingException::class, java.io.IOException::class)
    override fun read(
        s: kotlin.String,
        value: kotlin.Any,
        jp: com.fasterxml.jackson.core.JsonParser,
        node: com.fasterxml.jackson.databind.JsonNode
    ): kotlin.Boolean {
        val object1 = value as ru.valvonex.models.screen.state.ButtonsState
        when(s) {
  
          "secondButtonIcon" -> {
              object1.secondButtonIcon = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
              return true
          }
  
          "secondButtonSubTitle" -> {
              // Jackson's valueAsString returns null for a JSON null, so every string property set
              // this way can end up null.
              object1.secondButtonSubTitle = jp.valueAsString
              return true
          }
  
          "isButtonsStubVisible" -> {
              object1.isButtonsStubVisible = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(jp)
              return true
          }
  
          "secondButtonInformerState" -> {
              // Both informer states use readObject with the node and the InformerState class. The
              // cast is to a nullable type, so a null result is kept as null.
              object1.secondButtonInformerState = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, ru.valvonex.models.screen.state.InformerState::class.java) as ru.valvonex.models.screen.state.InformerState?
              return true
          }
  
          "firstButtonSubTitle" -> {
              object1.firstButtonSubTitle = jp.valueAsString
              return true
          }
  
          "firstButtonState" -> {
              // There is no !! here, unlike the block-type read in ButtonsRowBlockStateObjectMap.
              // A null from readEnum is stored, and firstButtonState becomes null.
              object1.firstButtonState = ru.valvonex.mapping.JacksonJsoner.readEnum(ru.valvonex.models.screen.ContentButtonState::class.java, jp.valueAsString) as ru.valvonex.models.screen.ContentButtonState?
              return true
          }
  
          "firstButtonTitle" -> {
              object1.firstButtonTitle = jp.valueAsString
              return true
          }
  
          "priceForFirstButton" -> {
              object1.priceForFirstButton = jp.valueAsString
              return true
          }
  
          "isLoading" -> {
              object1.isLoading = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(jp)
              return true
          }
  
          "priceForSecondButton" -> {
              object1.priceForSecondButton = jp.valueAsString
              return true
          }
  
          "secondButtonState" -> {
              object1.secondButtonState = ru.valvonex.mapping.JacksonJsoner.readEnum(ru.valvonex.models.screen.ContentButtonState::class.java, jp.valueAsString) as ru.valvonex.models.screen.ContentButtonState?
              return true
          }
  
          "secondButtonTitle" -> {
              object1.secondButtonTitle = jp.valueAsString
              return true
          }
  
          "firstButtonInformerState" -> {
              object1.firstButtonInformerState = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, ru.valvonex.models.screen.state.InformerState::class.java) as ru.valvonex.models.screen.state.InformerState?
              return true
          }
  
        }
        // Reached only when s is not one of the thirteen keys handled above.
        return false
    }
    
    /**
     * Reads in the exact order write uses: the first button's informer, state, subtitle and title,
     * then both flags, both prices, the icon, and the second button's informer, state, subtitle
     * and title. A mismatch would shift every later value onto the wrong property.
     */
    @Throws(java.io.IOException::class)
    override fun read(
        source: kotlin.Any,
        parcel: ru.valvonex.mapping.Parcel
    ) {
        val object1 = source as ru.valvonex.models.screen.state.ButtonsState
        // Nested objects and enums go through Serializer by class, while strings, booleans and
        // ints use the Parcel's own typed readers.
        object1.firstButtonInformerState = ru.valvonex.mapping.Serializer.read(parcel, ru.valvonex.models.screen.state.InformerState::class.java) as ru.valvonex.models.screen.state.InformerState?
        object1.firstButtonState = ru.valvonex.mapping.Serializer.readEnum(parcel, ru.valvonex.models.screen.ContentButtonState::class.java) as ru.valvonex.models.screen.ContentButtonState?
        object1.firstButtonSubTitle = parcel.readString()
        object1.firstButtonTitle = parcel.readString()
        object1.isButtonsStubVisible = parcel.readBoolean()
        object1.isLoading = parcel.readBoolean()
        object1.priceForFirstButton = parcel.readString()
        object1.priceForSecondButton = parcel.readString()
        object1.secondButtonIcon = parcel.readInt()
        object1.secondButtonInformerState = ru.valvonex.mapping.Serializer.read(parcel, ru.valvonex.models.screen.state.InformerState::class.java) as ru.valvonex.models.screen.state.InformerState?
        object1.secondButtonState = ru.valvonex.mapping.Serializer.readEnum(parcel, ru.valvonex.models.screen.ContentButtonState::class.java) as ru.valvonex.models.screen.ContentButtonState?
        object1.secondButtonSubTitle = parcel.readString()
        object1.secondButtonTitle = parcel.readString()
    }
    
    /**
     * Writes the same thirteen properties in the same order the Parcel read expects. Any property
     * added or moved here must be changed at the same position in that read.
     */
    @Throws(java.io.IOException::class)
    override fun write(
        source: kotlin.Any,
        parcel: ru.valvonex.mapping.Parcel
    ) {
        val object1 = source as ru.valvonex.models.screen.state.ButtonsState
        ru.valvonex.mapping.Serializer.write(parcel, object1.firstButtonInformerState, ru.valvonex.models.screen.state.InformerState::class.java)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, object1.firstButtonState)
        parcel.writeString(object1.firstButtonSubTitle)
        parcel.writeString(object1.firstButtonTitle)
        parcel.writeBoolean(object1.isButtonsStubVisible)
        parcel.writeBoolean(object1.isLoading)
        parcel.writeString(object1.priceForFirstButton)
        parcel.writeString(object1.priceForSecondButton)
        parcel.writeInt(object1.secondButtonIcon)
        ru.valvonex.mapping.Serializer.write(parcel, object1.secondButtonInformerState, ru.valvonex.models.screen.state.InformerState::class.java)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, object1.secondButtonState)
        parcel.writeString(object1.secondButtonSubTitle)
        parcel.writeString(object1.secondButtonTitle)
    }
    
    /**
     * Compares every property. Strings, enums and informer states go through Objects.equals, so
     * two nulls are equal and informers use their own equals. The two flags and the icon use ==.
     */
    override fun equals(o1: ru.valvonex.mapping.value.BaseValue, o2: kotlin.Any): kotlin.Boolean {
        val first = o1 as ru.valvonex.models.screen.state.ButtonsState
        val second = o2 as ru.valvonex.models.screen.state.ButtonsState
        return java.util.Objects.equals(first.firstButtonInformerState, second.firstButtonInformerState)
            && java.util.Objects.equals(first.firstButtonState, second.firstButtonState)
            && java.util.Objects.equals(first.firstButtonSubTitle, second.firstButtonSubTitle)
            && java.util.Objects.equals(first.firstButtonTitle, second.firstButtonTitle)
            && first.isButtonsStubVisible == second.isButtonsStubVisible
            && first.isLoading == second.isLoading
            && java.util.Objects.equals(first.priceForFirstButton, second.priceForFirstButton)
            && java.util.Objects.equals(first.priceForSecondButton, second.priceForSecondButton)
            && first.secondButtonIcon == second.secondButtonIcon
            && java.util.Objects.equals(first.secondButtonInformerState, second.secondButtonInformerState)
            && java.util.Objects.equals(first.secondButtonState, second.secondButtonState)
            && java.util.Objects.equals(first.secondButtonSubTitle, second.secondButtonSubTitle)
            && java.util.Objects.equals(first.secondButtonTitle, second.secondButtonTitle)
    }
    
    /**
     * Combines the same thirteen properties as equals with the 31-multiplier scheme, so equal
     * objects hash alike. Null references contribute 0 through Objects.hashCode, and true/false
     * contribute 1231/1237 as java.lang.Boolean.hashCode does.
     */
    override fun hashCode(o: ru.valvonex.mapping.value.BaseValue): kotlin.Int {
        val source = o as ru.valvonex.models.screen.state.ButtonsState
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(source.firstButtonInformerState)
        result = 31 * result + java.util.Objects.hashCode(source.firstButtonState)
        result = 31 * result + java.util.Objects.hashCode(source.firstButtonSubTitle)
        result = 31 * result + java.util.Objects.hashCode(source.firstButtonTitle)
        result = 31 * result + (if(source.isButtonsStubVisible) 1231 else 1237)
        result = 31 * result + (if(source.isLoading) 1231 else 1237)
        result = 31 * result + java.util.Objects.hashCode(source.priceForFirstButton)
        result = 31 * result + java.util.Objects.hashCode(source.priceForSecondButton)
        // The icon is an Int, and it is added unchanged. For example, after the eight earlier
        // steps, an icon value of 7 adds 7 to 31 times the running result.
        result = 31 * result + source.secondButtonIcon.toInt()
        result = 31 * result + java.util.Objects.hashCode(source.secondButtonInformerState)
        result = 31 * result + java.util.Objects.hashCode(source.secondButtonState)
        result = 31 * result + java.util.Objects.hashCode(source.secondButtonSubTitle)
        result = 31 * result + java.util.Objects.hashCode(source.secondButtonTitle)
        return result
    }
    
    /**
     * Returns a default-valued instance for the read methods to populate.
     */
    override fun create(): kotlin.Any {
        return ru.valvonex.models.screen.state.ButtonsState()
    }
    
    /**
     * Only the two informer states are copied through Copier.cloneObject. Strings, enums and
     * primitives are assigned directly, so source and clone share those same String and enum
     * instances.
     */
    override fun clone(source: kotlin.Any): kotlin.Any? {
        val object1 = source as ru.valvonex.models.screen.state.ButtonsState
        val target = ru.valvonex.models.screen.state.ButtonsState()
        target.firstButtonInformerState = ru.valvonex.mapping.Copier.cloneObject(ru.valvonex.models.screen.state.InformerState::class.java, object1.firstButtonInformerState) as ru.valvonex.models.screen.state.InformerState?
        target.firstButtonState = object1.firstButtonState
        target.firstButtonSubTitle = object1.firstButtonSubTitle
        target.firstButtonTitle = object1.firstButtonTitle
        target.isButtonsStubVisible = object1.isButtonsStubVisible
        target.isLoading = object1.isLoading
        target.priceForFirstButton = object1.priceForFirstButton
        target.priceForSecondButton = object1.priceForSecondButton
        target.secondButtonIcon = object1.secondButtonIcon
        target.secondButtonInformerState = ru.valvonex.mapping.Copier.cloneObject(ru.valvonex.models.screen.state.InformerState::class.java, object1.secondButtonInformerState) as ru.valvonex.models.screen.state.InformerState?
        target.secondButtonState = object1.secondButtonState
        target.secondButtonSubTitle = object1.secondButtonSubTitle
        target.secondButtonTitle = object1.secondButtonTitle
        return target
    }
    
    /**
     * Gives an array of the requested size in which every slot is null.
     */
    override fun createArray(size: kotlin.Int): kotlin.Array<ru.valvonex.models.screen.state.ButtonsState?> = arrayOfNulls(size)
    
    override fun getFieldsParameter(): kotlin.String? {
        return null
    }
    
    override fun getCurrentVersion(): kotlin.Int {
        return -397823464
    }
  }
