/*
 * Carries the size and position of a target as a screen event; the constructor stores x as
 * targetWidth and y as targetHeight.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.processor.Value;

public class NeedShowGuideEvent extends ScreenEvent {

    @Value
    public int targetWidth;
    @Value
    public int targetHeight;
    @Value
    public float targetX;
    @Value
    public float targetY;

    public NeedShowGuideEvent(int x, int y, float targetX, float targetY) {
        this.targetWidth = x;
        this.targetHeight = y;
        this.targetX = targetX;
        this.targetY = targetY;
    }
}
