package ru.valvonex.models.screen.state;

/** Tells the captcha screen to load its page again; has no fields. */
public class ReloadCaptchaState extends ScreenState {
}
