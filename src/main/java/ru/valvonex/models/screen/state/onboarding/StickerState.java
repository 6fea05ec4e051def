package ru.valvonex.models.screen.state.onboarding;

import ru.valvonex.models.screen.state.ScreenState;

/**
 * StickerState as its object map (ru.valvonex.processor.StickerStateObjectMap) reads and writes it.
 */
public class StickerState extends ScreenState {
    public boolean isSelected;
    public String url;
}
