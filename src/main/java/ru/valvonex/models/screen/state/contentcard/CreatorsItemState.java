/*
 * Section item describing one creator by title, subtitle, second title and image URL, plus an int
 * person id and a flag for using the no-photo person poster.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.SectionItemScreenState;
import ru.valvonex.processor.Value;

public final class CreatorsItemState extends SectionItemScreenState {

    @Value public String title;
    @Value public String subtitle;
    @Value public String imageUrl;
    @Value public String secondTitle;
    @Value public int personId;
    @Value public boolean isUseNoPhotoPersonPoster;
}
