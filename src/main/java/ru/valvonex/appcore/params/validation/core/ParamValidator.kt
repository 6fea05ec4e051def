package ru.valvonex.appcore.params.validation.core

class ParamValidator {
    /**
     * Each group validation produces exactly one of these outcomes.
     */
    enum class ParamGroupValidationResult {
        ALL_PARAMETERS_NOT_FOUND, // must be returned if none of the parameters are found in query
        CONTAINS_ERRORS, // must be provided if any of parameters fail validation
        PARAMETERS_ARE_VALID // must be returned if all parameters are found and valid
    }
}
