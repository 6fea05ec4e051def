/*
 * Carries no data, and opening the report form without a category handles it.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories.event

import ru.valvonex.client.arch.event.ScreenEvent

class ProblemCategoryNullEvent : ScreenEvent()
