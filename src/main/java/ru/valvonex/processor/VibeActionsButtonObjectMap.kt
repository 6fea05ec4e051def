/*
 * Maps VibeActionsButton, made of a title, an icon, a style and a nested VibeButtonAction, to and
 * from a Parcel and JSON, and gives it copying, equality and hashing. The nested action always
 * goes through Copier, Serializer or JacksonJsoner with its class, while the three strings are
 * handled directly. Parcel order is action, icon, style, title on both write and read.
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
import ru.valvonex.models.screen.state.vibesearch.VibeActionsButton
import ru.valvonex.models.vibesearch.VibeButtonAction

/**
 * VibeActionsButtonObjectMap
 * ru.valvonex.models.screen.state.vibesearch.VibeActionsButton
 */
@StabilityInferred(parameters = 0)
class VibeActionsButtonObjectMap : ObjectMap<VibeActionsButton> {

	override fun getCurrentVersion() = 2123540611

	override fun getFieldsParameter(): String? = null

	override fun create() = VibeActionsButton()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<VibeActionsButton?>(size)

	/**
	 * The action is copied through Copier, while the three strings are shared with the source.
	 */
	override fun clone(cloneable: Any) = (cloneable as VibeActionsButton).let { src ->
			(create() as VibeActionsButton).also {
				it.action = Copier.cloneObject(VibeButtonAction::class.java, src.action)
				it.icon = src.icon
				it.style = src.style
				it.title = src.title
			}
		}


	/**
	 * The action is compared with ==, which calls VibeButtonAction's equals. The strings are
	 * compared by content.
	 */
	override fun equals(left: BaseValue, right: Any): Boolean =
		 	(left as VibeActionsButton).let { l ->
			(right as VibeActionsButton) .let { r -> 
					l.action == r.action && l.icon == r.icon && l.style == r.style && l.title == r.title
		}
		}

	/**
	 * The null-safe hashCode calls give 0 for a null field. An all-null button therefore steps
	 * through 961, 29791 and 923521, and title is added last without a further multiply.
	 */
	override fun hashCode(value: BaseValue) = (value as VibeActionsButton).let {
				v -> 	var hashCode = 31
				hashCode = (hashCode + (v.action?.hashCode() ?: 0)) * 31
				hashCode = (hashCode + (v.icon?.hashCode() ?: 0)) * 31
				hashCode = (hashCode + (v.style?.hashCode() ?: 0)) * 31
				hashCode = hashCode + (v.title?.hashCode() ?: 0)
		 hashCode
		}

	/**
	 * The order must match write: the action object first, then the icon, style and title strings.
	 */
	override fun read(cloneable: Any, parcel: Parcel) {
		(cloneable as VibeActionsButton).also {
			it.action = Serializer.read(parcel, VibeButtonAction::class.java)
			it.icon = parcel.readString()
			it.style = parcel.readString()
			it.title = parcel.readString()
		
		}
	}

	/**
	 * The JSON keys equal the property names here. Unknown keys return false and leave the button
	 * unchanged.
	 */
	override fun read(fieldName: String, cloneable: Any, parser: JsonParser, node: JsonNode): Boolean {
		(cloneable as VibeActionsButton).let { receiver -> 
			when(fieldName) {
				"action" -> { receiver.action = JacksonJsoner.readObject(parser, node, VibeButtonAction::class.java) }
				"icon" -> { receiver.icon = parser.getValueAsString() }
				"style" -> { receiver.style = parser.getValueAsString() }
				"title" -> { receiver.title = parser.getValueAsString() }
			else -> return false 
			}
			return true
		}
	}

	/**
	 * Writes the action through Serializer with its class, followed by three plain strings.
	 */
	override fun write(cloneable: Any, parcel: Parcel) {
		(cloneable as VibeActionsButton).also {
			Serializer.write(parcel, it.action, VibeButtonAction::class.java)
			parcel.writeString(it.icon)
			parcel.writeString(it.style)
			parcel.writeString(it.title)
		}
	}

}
