/*
 * Converts ListLandingAdvantageState to and from a binary Parcel and JSON, and supplies clone,
 * equals and hashCode over five fields: four strings and an integer id. Binary read and write
 * share one alphabetical order, with the id stored as an int between iconColor and subtitle. The
 * JSON read parses the id through JacksonJsoner and takes the other fields as text. Every method
 * covers the same five fields, so a new field must be added to all of them.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.landing.ListLandingAdvantageState
import java.util.Objects

class ListLandingAdvantageStateObjectMap : ObjectMap<ListLandingAdvantageState> {
   /**
    * The order icon, iconColor, id, subtitle, title must match write exactly. Moving the int read,
    * for example, would make the reads that follow misread the parcel.
    */
   override fun read(where: Any, parcel: Parcel) {
      val target = where as ListLandingAdvantageState
      target.icon = parcel.readString()
      target.iconColor = parcel.readString()
      target.id = parcel.readInt()
      target.subtitle = parcel.readString()
      target.title = parcel.readString()
   }

   /**
    * Only id goes through JacksonJsoner.tryParseInteger; the four text properties take the
    * parser's string value. An unknown name returns false.
    */
   override fun read(fieldName: String, where: Any, parser: JsonParser, node: JsonNode): Boolean {
      val target = where as ListLandingAdvantageState
      when (fieldName) {
         "subtitle" -> target.subtitle = parser.valueAsString
         "iconColor" -> target.iconColor = parser.valueAsString
         "id" -> target.id = JacksonJsoner.tryParseInteger(parser)
         "icon" -> target.icon = parser.valueAsString
         "title" -> target.title = parser.valueAsString
         else -> return false
      }
      return true
   }

   override fun clone(from: Any): Any {
      val source = from as ListLandingAdvantageState
      val target = ListLandingAdvantageState()
      target.icon = source.icon
      target.iconColor = source.iconColor
      target.id = source.id
      target.subtitle = source.subtitle
      target.title = source.title
      return target
   }

   public override fun create(): Any {
      return ListLandingAdvantageState()
   }

   /**
    * Returns an array of the requested length filled with nulls; a negative size throws
    * NegativeArraySizeException.
    */
   override fun createArray(size: Int): Array<out Any?> {
      val array = arrayOfNulls<ListLandingAdvantageState>(size)
      return array
   }

   public override fun getCurrentVersion(): Int {
      return -252683678
   }

   /**
    * The id is compared with == as a number, and the strings are compared with null-tolerant
    * Objects.equals.
    */
   override fun equals(a1: BaseValue, a2: Any): Boolean {
      val self1 = a1 as ListLandingAdvantageState
      val self2 = a2 as ListLandingAdvantageState
      return ((((Objects.equals(self1.icon, self2.icon)
            && Objects.equals(self1.iconColor, self2.iconColor))
            && self1.id == self2.id)
            && Objects.equals(self1.subtitle, self2.subtitle))
            && Objects.equals(self1.title, self2.title))
   }

   public override fun getFieldsParameter(): String? {
      return null
   }

   /**
    * The id is added as is, with no null check. With every string null and id 5, the result goes
    * 1, 31, 961, 29796, 923676, 28633956.
    */
   override fun hashCode(a: BaseValue): Int {
      val value = a as ListLandingAdvantageState
      var result = 1
      result = 31 * result + (value.icon?.hashCode() ?: 0)
      result = 31 * result + (value.iconColor?.hashCode() ?: 0)
      result = 31 * result + value.id
      result = 31 * result + (value.subtitle?.hashCode() ?: 0)
      result = 31 * result + (value.title?.hashCode() ?: 0)
      return result
   }

   override fun write(where: Any, parcel: Parcel) {
      val source = where as ListLandingAdvantageState
      parcel.writeString(source.icon)
      parcel.writeString(source.iconColor)
      parcel.writeInt(source.id)
      parcel.writeString(source.subtitle)
      parcel.writeString(source.title)
   }
}
