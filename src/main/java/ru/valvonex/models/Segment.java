package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Segment as its object map (ru.valvonex.processor.SegmentObjectMap) reads and writes it.
 */
public class Segment extends BaseValue {
    public int count_titles_svod;
    public int firstTitleId;
    public int last_watched_channel_id;
    public boolean motivation_profile;
    /** The pincode segments: the user is to be offered a pincode, or is in the pincode test group. */
    public boolean pin_setup_needed;
    public boolean pin_test_group;
    public boolean restart_tech_churn;
    public int show_duration_svod;
    public int show_duration_total;
    public boolean svod_without_tvod_est;
    public String user_lifetime_days;
    /** Zero-traffic playback for the user's segment; the player's SVPK informer is offered only then. */
    public boolean zero_traffic_for_player;
}
