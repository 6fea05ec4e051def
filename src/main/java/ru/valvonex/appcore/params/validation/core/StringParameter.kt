/*
 * Wraps a String value as a typed parameter that keeps its description.
 */
package ru.valvonex.appcore.params.validation.core

class StringParameter(description: ParamDescription, value: String) : Parameter<String>(description, value) {
}
