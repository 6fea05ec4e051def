package ru.valvonex.models.screen.state;

/**
 * WelcomeCarouselState as its object map (ru.valvonex.processor.WelcomeCarouselStateObjectMap) reads and writes it.
 */
public class WelcomeCarouselState extends ScreenState {
    public int currentPage;
    public boolean isPreviousButtonVisible;
    public boolean isWithoutFirstScreen;
}
