/*
 * Maps a ProgressState's two values, a boolean and then a string, to and from a Parcel and JSON,
 * and also copies, compares and hashes them. The Parcel read must take the values in the order
 * write puts them.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.editprofile.ProgressState

@StabilityInferred(parameters = 0)
class ProgressStateObjectMap : ObjectMap<ProgressState?> {
  	/**
  	 * The cast throws if obj is null or another type. The boolean is read first, as write puts it
  	 * first.
  	 */
  	override fun read(obj:Any?, parcel:Parcel) {
    	(obj as ProgressState).displayProgressBar = parcel.readBoolean()
    	obj.progressBarTitle = parcel.readString()
	}
  	/**
  	 * Unlike the other maps, key is nullable here. A null key matches neither comparison and
  	 * returns false. parser is dereferenced with !! only for progressBarTitle.
  	 */
  	override fun read(key:String?, obj:Any?, parser:JsonParser?, node:JsonNode?) : Boolean {
    	val state = obj as ProgressState
    	if (key == "displayProgressBar") {
    		state.displayProgressBar = JacksonJsoner.tryParseBoolean(parser)
    		return true
    	} else {
    		if (key == "progressBarTitle") {
    			state.progressBarTitle = parser!!.valueAsString
    			return true
    		} else {
    			return false
    		}
    	}
	}
  	/**
  	 * Both values are a boolean and a string, so plain assignment is enough for the copy.
  	 */
  	override fun clone(`object`:Any?) : ProgressState? {
    	val source = `object` as ProgressState
    	val clone = ProgressState()
    	clone.displayProgressBar = source.displayProgressBar
    	clone.progressBarTitle = source.progressBarTitle
    	return clone
	}
  	override fun create() : ProgressState? {
    	return ProgressState()
	}
  	override fun createArray(size:Int) : Array<ProgressState?>? {
    	return arrayOfNulls<ProgressState>(size)
	}
  	/**
  	 * == on the nullable title treats two nulls as equal. Both casts throw on null or on another
  	 * type.
  	 */
  	override fun equals(first:BaseValue?, second:Any?) : Boolean {
    	val left = first as ProgressState
    	val right = second as ProgressState
    	return left.displayProgressBar == right.displayProgressBar && left.progressBarTitle == right.progressBarTitle
	}
  	override fun getCurrentVersion() : Int {
    	return 1787471695
	}
  	override fun getFieldsParameter() : String? {
    	return null
	}
  	/**
  	 * For example, a true flag with a null title gives (31 + 1231) * 31 + 0 = 1262 * 31 = 39122,
  	 * since Objects.hashCode returns 0 for null.
  	 */
  	override fun hashCode(`object`:BaseValue?) : Int {
    	val state = `object` as ProgressState
    	val result = (31 + (if (state.displayProgressBar) 1231 else 1237)) * 31 + Objects.hashCode(state.progressBarTitle)
    	return result
	}
  	/**
  	 * The boolean must be written before the title to match the order used by read.
  	 */
  	override fun write(obj:Any?, parcel:Parcel) {
    	val state = obj as ProgressState
    	parcel.writeBoolean(state.displayProgressBar)
    	parcel.writeString(state.progressBarTitle)
	}
}
