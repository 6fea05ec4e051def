/*
 * Groups a result list with one parameter's description and name, and adds no behaviour of its
 * own.
 */
package ru.valvonex.appcore.params.validation.core

import java.util.ArrayList

class ValidateGroupHandler(
    val validationResults: ArrayList<BaseValidationResult>,
    val paramDescription: ParamDescription,
    val paramName: String) : TypeUtil.ExpectedTypeHandler
