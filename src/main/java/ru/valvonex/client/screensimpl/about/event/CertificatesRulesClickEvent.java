package ru.valvonex.client.screensimpl.about.event;

import ru.valvonex.client.arch.event.ScreenEvent;

/** Нажатие на пункт правил сертификатов */
public final class CertificatesRulesClickEvent extends ScreenEvent {
}
