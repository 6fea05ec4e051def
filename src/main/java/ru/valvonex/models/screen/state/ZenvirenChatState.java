package ru.valvonex.models.screen.state;

/**
 * ZenvirenChatState as its object map (ru.valvonex.processor.ZenvirenChatStateObjectMap) reads and writes it.
 */
public class ZenvirenChatState extends ScreenState {
    public boolean isVisible;
}
