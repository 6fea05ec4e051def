package ru.valvonex.client.appcore.initializer;

import ru.valvonex.rocket.Rocket;

public class ForceAppInitializer {
    /**
     * Receives the built Rocket, or null when one could not be provided.
     */
    public interface OnProvideRocketListener{
        void onRocket(final Rocket rocket);
    }
}
