/*
 * Converts between the RocketParent model and UI element flyweights in both directions, copying
 * type, id, title, content id, compilation id and position field by field.
 */
package ru.valvonex.rocket

import ru.valvonex.models.RocketParent

fun RocketParent.toRocketUiElement(): RocketUIElement {
    val uiEvent = RocketUiFlyweight.of(uiType).apply {
        mUiId = this@toRocketUiElement.uiId
        mUiTitle = this@toRocketUiElement.uiTitle
        mContentId = this@toRocketUiElement.contentId
        mCompilationId = this@toRocketUiElement.compilationId
        uiPosition(this@toRocketUiElement.uiPosition)
    }

    return uiEvent
}

fun RocketUIElement.toRocketParent(): RocketParent {
    // The cast throws ClassCastException for any RocketUIElement that is not a RocketUiFlyweight.
    this as RocketUiFlyweight
    return RocketParent().apply {
        uiType = mType
        uiId = mUiId
        uiTitle = mUiTitle
        contentId = mContentId
        compilationId = mCompilationId
        uiPosition = mUiPosition
    }
}
