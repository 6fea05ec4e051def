package ru.valvonex.client.screensimpl.about.event;

import ru.valvonex.client.arch.event.ScreenEvent;

/** Действие нажатия на пункт "Политика конфиденциальности" */
public final class PrivacyPolicyClickEvent extends ScreenEvent {
}
