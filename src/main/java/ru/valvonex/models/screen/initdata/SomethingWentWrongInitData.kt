/*
 * Carries the data for an error popup, and the constructor used decides the kind recorded in type.
 * The no-argument constructor leaves UNKNOWN. The three-argument one sets DEFAULT and stores only
 * error details. The full one sets CUSTOM and adds texts and button data. Every constructor sets
 * hideNavigation to true.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField

import ru.valvonex.models.response.ErrorObject
import ru.valvonex.processor.Value

class SomethingWentWrongInitData : PopupScreenInitData {
    @Value
    @JvmField
    var errorType: ErrorObject.ErrorType? = null

    @Value
    @JvmField
    var type: Type = Type.UNKNOWN

    /**
     * Stays zero unless a constructor supplies a code.
     */
    @Value
    @JvmField
    var errorCode: Int = 0

    @Value
    @JvmField
    var errorDescription: String? = null

    @Value
    @JvmField
    var errorStackTrace: String? = null

    /**
     * Only the CUSTOM constructor fills the fields from here down; the others leave them null or
     * false.
     */
    @Value
    var title: String? = null

    @Value
    var description: String? = null

    @Value
    var uiId: String? = null

    @Value
    var primaryButtonCaption: String? = null

    @Value
    var primaryButtonUiId: String? = null

    @Value
    var otherButtonCaption: String? = null

    @Value
    var otherButtonUiId: String? = null

    @Value
    var withCloseButton: Boolean = false

    constructor() {
        hideNavigation = true
    }

    constructor(errorCode: Int, errorDescription: String?, errorStackTrace: String?) {
        hideNavigation = true
        type = Type.DEFAULT
        this.errorCode = errorCode
        this.errorDescription = errorDescription
        this.errorStackTrace = errorStackTrace
    }

    /**
     * The error arguments, title, primaryButtonCaption and primaryButtonUiId have no defaults, so
     * a caller passing only those gets no second button and no close button.
     */
    constructor(
        errorCode: Int,
        errorDescription: String?,
        errorStackTrace: String?,
        title: String?,
        description: String? = null,
        uiId: String? = null,
        primaryButtonCaption: String?,
        primaryButtonUiId: String?,
        otherButtonCaption: String? = null,
        otherButtonUiId: String? = null,
        withCloseButton: Boolean = false,
    ) {
        hideNavigation = true
        type = Type.CUSTOM
        this.errorCode = errorCode
        this.errorDescription = errorDescription
        this.errorStackTrace = errorStackTrace
        this.title = title
        this.description = description
        this.uiId = uiId
        this.primaryButtonCaption = primaryButtonCaption
        this.primaryButtonUiId = primaryButtonUiId
        this.otherButtonCaption = otherButtonCaption
        this.otherButtonUiId = otherButtonUiId
        this.withCloseButton = withCloseButton
    }

    enum class Type {
        UNKNOWN, DEFAULT, CUSTOM
    }
}
