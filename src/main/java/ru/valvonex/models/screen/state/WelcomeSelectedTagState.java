package ru.valvonex.models.screen.state;

/**
 * WelcomeSelectedTagState as its object map (ru.valvonex.processor.WelcomeSelectedTagStateObjectMap) reads and writes it.
 */
public class WelcomeSelectedTagState extends ScreenState {
    public int[] selectedTagIds;
}
