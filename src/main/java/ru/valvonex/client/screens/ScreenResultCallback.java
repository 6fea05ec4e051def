/*
 * Generic callback through which a screen hands back its typed result.
 */
package ru.valvonex.client.screens;

public interface ScreenResultCallback<ScreenResult> {
    void onResult(ScreenResult result);
}
