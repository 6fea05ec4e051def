package ru.valvonex.client.player.splash;

import ru.valvonex.player.view.ISplashController;

/**
 * Nested class with no members; it declares nothing beyond its name.
 */
public interface IviSplashController extends ISplashController {
    /**
     * Empty holder type.
     */
    public static class Factory {

    }
}
