package ru.valvonex.models.screen.state;

/**
 * SegmentedLandingTimelineBlockState as its object map (ru.valvonex.processor.SegmentedLandingTimelineBlockStateObjectMap) reads and writes it.
 */
public class SegmentedLandingTimelineBlockState extends ScreenState {
    public String chargeDate;
    public String grootId;
    public int id;
    public String imageNarrowUrl;
    public String imageWideUrl;
    public String reminderDate;
    public String signUpDate;
    public String title;
    public int type;
}
