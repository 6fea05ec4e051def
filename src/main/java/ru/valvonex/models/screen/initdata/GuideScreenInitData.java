/*
 * Carries popup setup values for a guide screen: a guide type, texts, and a target rectangle's
 * size and position, plus optional image and parent-content details. create fills the required
 * part, and the chained with-methods then fill the optional groups on that same instance. Since
 * those are instance methods, create must come first. Fields never set keep Java defaults, which
 * are null, 0 or false.
 */
package ru.valvonex.models.screen.initdata;

import ru.valvonex.constants.GuideTypes;
import ru.valvonex.processor.Value;

public class GuideScreenInitData extends PopupScreenInitData{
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

    @Value
    public String parentUiId;
    @Value
    public String parentUiTitle;
    @Value
    public int contentId;
    @Value
    public boolean isCompilation;

    /**
     * Fills only the guide type, texts and target geometry. The image and parent fields stay at
     * their defaults until a with-method is called.
     */
    public static GuideScreenInitData create(GuideTypes guideType,
                                             String title,
                                             String subtitle,
                                             int targetWidth,
                                             int targetHeight,
                                             float targetX,
                                             float targetY) {
        GuideScreenInitData data = new GuideScreenInitData();
        data.guideType = guideType;
        data.title = title;
        data.subtitle = subtitle;
        data.targetWidth = targetWidth;
        data.targetHeight =targetHeight;
        data.targetX = targetX;
        data.targetY = targetY;
        return data;
    }

    /**
     * Overwrites the three image fields on this instance and returns it for chaining. Calling it
     * twice keeps the last values.
     */
    public final GuideScreenInitData withImageAndTitle(int imageResId,
                                                        String imageTitle,
                                                        int imageTitleMarginTopResId) {
        this.imageResId = imageResId;
        this.imageTitle = imageTitle;
        this.imageTitleMarginTopResId = imageTitleMarginTopResId;
        return this;
    }

    /**
     * Sets contentId and isCompilation, then delegates to the private two-argument overload for
     * the identifier and title, returning this same instance.
     */
    public  final GuideScreenInitData withParent(String uiId,
                                      String uiTitle ,
                                      int contentId,
                                      boolean isCompilation){
        this.contentId = contentId;
        this.isCompilation = isCompilation;
        return withParent(uiId,uiTitle);
    }

   /**
    * Being private, this is reachable only through the public overload, so the parent id and title
    * are always set alongside contentId and isCompilation.
    */
   private GuideScreenInitData withParent(String uiId, String uiTitle) {
        this.parentUiId = uiId;
        this.parentUiTitle = uiTitle;
        return this;
    }
}
