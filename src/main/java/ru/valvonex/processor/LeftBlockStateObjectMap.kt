/*
 * Maps LeftBlockState through the same ObjectMap contract: positional Parcel serialization,
 * name-keyed JSON reads, cloning, equality and hashing across eleven fields. write and
 * read(Parcel) use the same alphabetical field order, and that order alone ties bytes to fields,
 * so adding or reordering a field means editing both methods together. clone copies the primitives
 * and the enum by value. The four nested block states go through Copier when cloned and through
 * Serializer when parcelled.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.LeftBlockState

@StabilityInferred(parameters = 0)
public class LeftBlockStateObjectMap : ObjectMap<LeftBlockState> {
  /**
   * Reads fields by position, mirroring write: the enum, then buttons, two booleans, meta, two
   * ints, synopsis, a long, title and a final int. A mismatch here would shift every later value.
   */
  public override fun read(obj: Any, p: Parcel): Unit {
    val parcelable=obj as LeftBlockState
    parcelable.blockType = Serializer.readEnum(p, ru.valvonex.models.screen.state.contentcard.BlockType::class.java)
    parcelable.buttons = Serializer.read(p, ru.valvonex.models.screen.state.contentcard.ButtonsBlockState::class.java)
    parcelable.isLoading = p.readBoolean()
    parcelable.isVisible = p.readBoolean()
    parcelable.meta = Serializer.read(p, ru.valvonex.models.screen.state.contentcard.MetaBlockState::class.java)
    parcelable.pageId = p.readInt()
    parcelable.priority = p.readInt()
    parcelable.synopsis = Serializer.read(p, ru.valvonex.models.screen.state.contentcard.SynopsisBlockState::class.java)
    parcelable.timeStamp = p.readLong()
    parcelable.title = Serializer.read(p, ru.valvonex.models.screen.state.contentcard.TitleBlockState::class.java)
    parcelable.viewType = p.readInt()
  }

  /**
   * JSON fields may arrive in any order because each is matched by name. Scalars go through the
   * tryParse helpers and nested blocks through readObject with the current tree. blockType passes
   * the token's string value to readEnum.
   */
  public override fun read(fieldName: String, obj: Any, jp: JsonParser, tree: JsonNode,): Boolean {
    val jsonModel=obj as LeftBlockState
    when (fieldName) {
      "priority" -> jsonModel.priority = JacksonJsoner.tryParseInteger(jp)
      "pageId" -> jsonModel.pageId = JacksonJsoner.tryParseInteger(jp)
      "isLoading" -> jsonModel.isLoading = JacksonJsoner.tryParseBoolean(jp)
      "isVisible" -> jsonModel.isVisible = JacksonJsoner.tryParseBoolean(jp)
      "meta" -> jsonModel.meta = JacksonJsoner.readObject(jp, tree, ru.valvonex.models.screen.state.contentcard.MetaBlockState::class.java)
      "timeStamp" -> jsonModel.timeStamp = JacksonJsoner.tryParseLong(jp)
      "title" -> jsonModel.title = JacksonJsoner.readObject(jp, tree, ru.valvonex.models.screen.state.contentcard.TitleBlockState::class.java)
      "buttons" -> jsonModel.buttons = JacksonJsoner.readObject(jp, tree, ru.valvonex.models.screen.state.contentcard.ButtonsBlockState::class.java)
      "blockType" -> jsonModel.blockType = JacksonJsoner.readEnum(ru.valvonex.models.screen.state.contentcard.BlockType::class.java, jp.valueAsString)
      "viewType" -> jsonModel.viewType = JacksonJsoner.tryParseInteger(jp)
      "synopsis" -> jsonModel.synopsis = JacksonJsoner.readObject(jp, tree, ru.valvonex.models.screen.state.contentcard.SynopsisBlockState::class.java)
      else -> return false
    }
    // Reached only when one of the eleven names matched and its value was assigned.
    return true
  }

  /**
   * Scalars and blockType are assigned directly, and each nested block state is taken from
   * Copier.cloneObject with its class.
   */
  public override fun clone(source: Any): Any {
    val resultModel = LeftBlockState()
    val sourceModel=source as LeftBlockState
    resultModel.blockType = sourceModel.blockType
    resultModel.buttons = Copier.cloneObject(ru.valvonex.models.screen.state.contentcard.ButtonsBlockState::class.java,sourceModel.buttons)
    resultModel.isLoading = sourceModel.isLoading
    resultModel.isVisible = sourceModel.isVisible
    resultModel.meta = Copier.cloneObject(ru.valvonex.models.screen.state.contentcard.MetaBlockState::class.java,sourceModel.meta)
    resultModel.pageId = sourceModel.pageId
    resultModel.priority = sourceModel.priority
    resultModel.synopsis = Copier.cloneObject(ru.valvonex.models.screen.state.contentcard.SynopsisBlockState::class.java,sourceModel.synopsis)
    resultModel.timeStamp = sourceModel.timeStamp
    resultModel.title = Copier.cloneObject(ru.valvonex.models.screen.state.contentcard.TitleBlockState::class.java,sourceModel.title)
    resultModel.viewType = sourceModel.viewType
    return resultModel
  }

  public override fun getCurrentVersion(): Int = -737499913

  public override fun getFieldsParameter(): String? = null

  public override fun create(): Any = LeftBlockState()

  /**
   * The array's runtime element type is LeftBlockState, so storing any other type into the
   * returned Array<Any> throws ArrayStoreException despite the static type.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LeftBlockState>(size) as Array<Any>

  /**
   * Uses the standard 31-multiplier accumulation over all eleven fields, in the same order as
   * write.
   */
  public override fun hashCode(obj: BaseValue): Int {
    var prime = 31
    var result = 1
    val objModel=obj as LeftBlockState
    result = (prime * result) + (objModel.blockType.hashCode())
    result = (prime * result) + (objModel.buttons.hashCode())
    // Booleans contribute 1231 for true and 1237 for false, the same constants
    // java.lang.Boolean.hashCode uses.
    result = (prime * result) + (if (objModel.isLoading) 1231 else 1237)
    result = (prime * result) + (if (objModel.isVisible) 1231 else 1237)
    result = (prime * result) + (objModel.meta.hashCode())
    result = (prime * result) + (objModel.pageId)
    result = (prime * result) + (objModel.priority)
    result = (prime * result) + (objModel.synopsis.hashCode())
    // toInt keeps only the low 32 bits, so timestamps that differ by a multiple of 2^32 hash
    // alike: 4294967297L and 1L both contribute 1.
    result = (prime * result) + (objModel.timeStamp.toInt())
    result = (prime * result) + (objModel.title.hashCode())
    result = (prime * result) + (objModel.viewType)
    return result
  }

  /**
   * The field order here is the binary format and must match read(Parcel) exactly.
   */
  public override fun write(obj: Any, p: Parcel): Unit {
    val parcelable=obj as LeftBlockState
    Serializer.writeEnum(p, parcelable.blockType)
    Serializer.write(p, parcelable.buttons, ru.valvonex.models.screen.state.contentcard.ButtonsBlockState::class.java)
    p.writeBoolean(parcelable.isLoading)
    p.writeBoolean(parcelable.isVisible)
    Serializer.write(p, parcelable.meta, ru.valvonex.models.screen.state.contentcard.MetaBlockState::class.java)
    p.writeInt(parcelable.pageId)
    p.writeInt(parcelable.priority)
    Serializer.write(p, parcelable.synopsis, ru.valvonex.models.screen.state.contentcard.SynopsisBlockState::class.java)
    p.writeLong(parcelable.timeStamp)
    Serializer.write(p, parcelable.title, ru.valvonex.models.screen.state.contentcard.TitleBlockState::class.java)
    p.writeInt(parcelable.viewType)
  }

  /**
   * Compares fields in write's order and returns false at the first difference. Nested blocks use
   * their own equals through !=, which also treats two nulls as equal.
   */
  public override fun equals(model: BaseValue, obj: Any?): Boolean {
    val first = model as LeftBlockState
    val second = obj as LeftBlockState
    return when {
      (first.blockType != second.blockType) -> false
      (first.buttons != second.buttons) -> false
      (first.isLoading != second.isLoading) -> false
      (first.isVisible != second.isVisible) -> false
      (first.meta != second.meta) -> false
      (first.pageId != second.pageId) -> false
      (first.priority != second.priority) -> false
      (first.synopsis != second.synopsis) -> false
      (first.timeStamp != second.timeStamp) -> false
      (first.title != second.title) -> false
      (first.viewType != second.viewType) -> false
      else -> true
    }
  }
}
