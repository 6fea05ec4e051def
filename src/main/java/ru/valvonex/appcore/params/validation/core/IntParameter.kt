/*
 * Parameter subtype binding a description to an Int value, nothing more.
 */
package ru.valvonex.appcore.params.validation.core

class IntParameter(
    paramDescription: ParamDescription,
    value: Int
) : Parameter<Int>(paramDescription, value) {

}
