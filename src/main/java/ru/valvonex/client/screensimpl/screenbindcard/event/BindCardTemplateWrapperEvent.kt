/*
 * A screen event that carries a TemplateWebViewWrapper, so that event handlers can reach the web
 * view.
 */
package ru.valvonex.client.screensimpl.screenbindcard.event

import ru.valvonex.billing.card.TemplateWebViewWrapper
import ru.valvonex.client.arch.event.ScreenEvent

class BindCardTemplateWrapperEvent(val templateWrapper: TemplateWebViewWrapper) : ScreenEvent()
