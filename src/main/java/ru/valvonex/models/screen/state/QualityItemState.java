/*
 * Quality row state with a title, subtitle text, enabled and selected flags, and a flag for
 * showing a subscribe button.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public final class QualityItemState extends ScreenState {
    @Value
    public String subtitle;

    @Value
    public String title;
    @Value
    public String subTitle;
    @Value
    public boolean isEnabled;
    @Value
    public boolean isSelected;
    @Value
    public boolean showSubscribeButton;
}
