/*
 * Parameter subtype binding a description to a Boolean value, nothing more.
 */
package ru.valvonex.appcore.params.validation.core

class BooleanParameter(
    paramDescription: ParamDescription,
    value: Boolean
) : Parameter<Boolean>(paramDescription, value) {

}
