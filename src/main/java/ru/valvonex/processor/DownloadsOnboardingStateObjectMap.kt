/*
 * Maps DownloadsOnboardingState to and from a Parcel stream and JSON fields, and also clones,
 * compares, hashes and creates instances of it. The stream carries no field names, so write and
 * read(obj, input) must handle the three fields in the same alphabetical order:
 * backgroundImageUrl, isLoading, then pageStates. The page-state array goes through Serializer,
 * Copier and JacksonJsoner, each given DownloadsOnboardingPageState as the element class. Both
 * read methods fill an object passed in rather than building one. Every method casts its argument,
 * so an object of another type throws ClassCastException.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.DownloadsOnboardingPageState
import ru.valvonex.models.screen.state.DownloadsOnboardingState

@StabilityInferred(parameters = 0)
class DownloadsOnboardingStateObjectMap : ObjectMap<DownloadsOnboardingState> {
	override fun getCurrentVersion(): Int {
		return -1689504493
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	override fun read(obj: Any, input: Parcel) {
		val `state`: DownloadsOnboardingState = obj as DownloadsOnboardingState
		`state`.backgroundImageUrl = input.readString()
		`state`.isLoading = input.readBoolean()
		// The nullable cast lets pageStates be null. This read must stay last to match the order
		// write uses.
		`state`.pageStates = Serializer.readArray(input, DownloadsOnboardingPageState::class.java) as Array<ru.valvonex.models.screen.state.DownloadsOnboardingPageState>?
	}

	/**
	 * Sets one field for each call. It returns false for a key it does not know and leaves the
	 * object untouched.
	 */
	override fun read(field: String, obj: Any, jp: JsonParser, readToJsonElement: JsonNode?): Boolean {
		val `state`: DownloadsOnboardingState = obj as DownloadsOnboardingState
		when (field) {
			"backgroundImageUrl" -> `state`.backgroundImageUrl = jp.valueAsString
			"isLoading" -> `state`.isLoading = JacksonJsoner.tryParseBoolean(jp)
			"pageStates" -> `state`.pageStates = JacksonJsoner.readArray(jp, readToJsonElement, DownloadsOnboardingPageState::class.java) as Array<ru.valvonex.models.screen.state.DownloadsOnboardingPageState>?
			else -> return false
		}
		return true
	}

	override fun write(obj: Any, out: Parcel) {
		val `state`: DownloadsOnboardingState = obj as DownloadsOnboardingState
		out.writeString(`state`.backgroundImageUrl)
		out.writeBoolean(`state`.isLoading)
		Serializer.writeArray(out, `state`.pageStates, DownloadsOnboardingPageState::class.java)
	}

	override fun clone(obj: Any): Any {
		val `state`: DownloadsOnboardingState = obj as DownloadsOnboardingState
		val result: DownloadsOnboardingState = DownloadsOnboardingState()
		result.backgroundImageUrl = `state`.backgroundImageUrl
		result.isLoading = `state`.isLoading
		result.pageStates = Copier.cloneArray(`state`.pageStates, DownloadsOnboardingPageState::class.java) as Array<ru.valvonex.models.screen.state.DownloadsOnboardingPageState>?
		return result
	}

	override fun equals(value: BaseValue, oo: Any): Boolean {
		val `state`: DownloadsOnboardingState = value as DownloadsOnboardingState
		val state2: DownloadsOnboardingState = oo as DownloadsOnboardingState
		// Arrays.equals compares the arrays element by element, not by reference, and two null
		// arrays count as equal.
		return (`state`.backgroundImageUrl == state2.backgroundImageUrl && `state`.isLoading == state2.isLoading && Arrays.equals(`state`.pageStates, state2.pageStates))
	}

	override fun hashCode(value: BaseValue): Int {
		val `state`: DownloadsOnboardingState = value as DownloadsOnboardingState
		// Computes 31*(31*(31+url)+flag)+pages, where a true flag adds 1231 and a false one adds
		// 1237. A null url, false and a null array give 31*(961+1237) = 68138. Arrays.hashCode
		// stays consistent with the element-wise equals.
		return (31 * (31 * (31 + (`state`.backgroundImageUrl?.hashCode() ?: 0)) + (if (`state`.isLoading) 1231 else 1237)) + Arrays.hashCode(`state`.pageStates))
	}

	override fun create(): Any {
		return DownloadsOnboardingState()
	}

	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<DownloadsOnboardingState>(size)
	}

}
