/*
 * Holds the tv_channels_moved_onboarding JSON flag; a Boolean, so it may stay null.
 */
package ru.valvonex.models;

import ru.valvonex.processor.Value;

public class TvChannelsMovedOnboardingSegment extends BaseValue {

    @Value(jsonKey = "tv_channels_moved_onboarding") public Boolean tvChannelsMovedOnboarding;

}
