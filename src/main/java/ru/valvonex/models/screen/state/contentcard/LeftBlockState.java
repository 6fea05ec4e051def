/*
 * Block state composing the title, meta, synopsis and buttons block states into one left-side
 * group.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.processor.Value;

public final class LeftBlockState extends PapirusBlockState {

    @Value public TitleBlockState title;
    @Value public MetaBlockState meta;
    @Value public SynopsisBlockState synopsis;
    @Value public ButtonsBlockState buttons;
}
