package ru.valvonex.models.screen.state;

/**
 * Возврат на назад в вебвью
 */
public class GoBackWebViewState extends ScreenState {
    /**
     * Carries no data; only its type signals the back step.
     */
    public GoBackWebViewState() {
    }
}
