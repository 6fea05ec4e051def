/*
 * Screen state holding a guide's type, texts, target rectangle and image details. It has the same
 * guide fields as GuideScreenInitData, but none of that class's parent-content fields.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.constants.GuideTypes;
import ru.valvonex.processor.Value;

public class GuideState extends ScreenState {
    @Value
    public GuideTypes guideType;
    @Value
    public String title;
    @Value
    public String subtitle;
    @Value
    public int targetWidth;
    @Value
    public int targetHeight;
    @Value
    public float targetX;
    @Value
    public float targetY;
    @Value
    public int imageResId;
    @Value
    public String imageTitle;
    @Value
    public int imageTitleMarginTopResId;


    /**
     * Leaves every field at its default: null, 0 or 0.0.
     */
    public GuideState(){}

    /**
     * Sets the guide type, texts and target geometry. The three image fields keep their defaults
     * and can only be filled by direct assignment afterwards.
     */
    public GuideState(GuideTypes guideType,
                      String title,
                      String subtitle,
                      int targetWidth,
                      int targetHeight,
                      float targetX,
                      float targetY) {
        this.guideType = guideType;
        this.title = title;
        this.subtitle = subtitle;
        this.targetWidth = targetWidth;
        this.targetHeight =targetHeight;
        this.targetX = targetX;
        this.targetY = targetY;
    }
}
