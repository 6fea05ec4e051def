package ru.valvonex.client.screensimpl.about.event;

import ru.valvonex.client.arch.event.ScreenEvent;

/** Действие нажатия на пункт "Пользовательское соглашение" */
public final class UserAgreementClickEvent extends ScreenEvent {
}
