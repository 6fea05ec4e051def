/*
 * Block state for a rating: main rating text, four int sub-scores for story, actors, director and
 * pretty, a detailed-rating flag, and an accent flag with its description.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.processor.Value;

public final class RatingBlockState extends PapirusBlockState {

    @Value public String mainRating;
    @Value public int storyScore;
    @Value public int actorsScore;
    @Value public int directorScore;
    @Value public int prettyScore;
    @Value public boolean hasDetailedRating;
    @Value public boolean isAccent;
    @Value public String accentRatingDescription;
}
