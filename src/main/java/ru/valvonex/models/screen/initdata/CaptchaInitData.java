package ru.valvonex.models.screen.initdata;

import ru.valvonex.processor.Value;

/** The captcha screen; isDraggable lets the user drag the sheet down to close it. */
public class CaptchaInitData extends ScreenInitData {

    @Value
    public boolean isDraggable;

    @Value
    public boolean isPivi;

    public CaptchaInitData() {
    }

    public CaptchaInitData(boolean isDraggable) {
        this.isDraggable = isDraggable;
    }
}
