/*
 * Holds only the nested OnSplashListener callback, which has a single no-argument method.
 */
package ru.valvonex.player.flow;

@SuppressWarnings("InterfaceWithOnlyOneDirectInheritor")
public interface PlayerSplashController {

    interface OnSplashListener {

        void onSplashHid();
    }
}
