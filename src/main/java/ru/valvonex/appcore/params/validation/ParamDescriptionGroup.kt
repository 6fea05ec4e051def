/*
 * Collects parameter descriptions under one group key and holds at most one description per
 * parameter name.
 */
package ru.valvonex.appcore.params.validation

import java.util.HashMap

import ru.valvonex.utils.Assert

internal class ParamDescriptionGroup(
    val groupKey: ItHasGroupKey
) {
	val mParamDescriptions = HashMap<String, ParamDescription<out Any>>()
	

    /**
     * The duplicate-name condition goes to Assert.assertFalse before storing; if execution
     * continues, a repeated name replaces the earlier description.
     */
    fun <TParam : Any> add(paramDescription: ParamDescription<TParam>) {
        Assert.assertFalse(
            "A parameter named \"paramDescription.parameterName\" " +
                    "with the value \"" + paramDescription.parameterName + "\" " +
                    "already exists in the parameter group.",
				
				mParamDescriptions.containsKey(paramDescription.parameterName)
        )
		
        mParamDescriptions[paramDescription.parameterName] = paramDescription
    }
}
