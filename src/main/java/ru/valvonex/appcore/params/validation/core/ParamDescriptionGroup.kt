/*
 * Holds one group's key and a name-to-description map that BaseParamDataProvider fills once on
 * registration. It also holds two prepared messages, naming this class and the key, for
 * initialization errors.
 */
package ru.valvonex.appcore.params.validation.core

class ParamDescriptionGroup(
    val groupKey: ItHasGroupKey
) {

    val mCurrentInstanceIsNotInitialized = "The current instance " +
            "of \"${ParamDescriptionGroup::class.simpleName ?: "Unknown type name"}\" " +
            "with the group key \"$groupKey\" is not initialized."

    val mCurrentInstanceAlreadyInitialized = "The current instance " +
            "of \"${ParamDescriptionGroup::class.simpleName ?: "Unknown type name"}\" " +
            "with the group key \"$groupKey\" has already been initialized."

    val mParamDescriptions = HashMap<String, ParamDescription>()
}
