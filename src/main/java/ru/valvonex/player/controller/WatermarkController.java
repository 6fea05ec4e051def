/*
 * Callback that shows or hides the watermark described by a Watermark.
 */
package ru.valvonex.player.controller;

import ru.valvonex.models.content.Watermark;

public interface WatermarkController {

    void showHideWatermark(Watermark watermark);

}
