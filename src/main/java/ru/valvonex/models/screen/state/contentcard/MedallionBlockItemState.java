/*
 * Section item for one medallion: title, subtitle, caption and image URL, plus two flags, one for
 * the no-person-photo display and one for using an underlay.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.SectionItemScreenState;
import ru.valvonex.processor.Value;

public final class MedallionBlockItemState extends SectionItemScreenState {

    @Value public String title;
    @Value public String subtitle;
    @Value public String caption;
    @Value public String imageUrl;
    @Value public boolean isShowNoPersonPhoto;
    @Value public boolean isUseUnderlay;
}
