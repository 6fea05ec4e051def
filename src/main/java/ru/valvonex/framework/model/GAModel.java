/*
 * Holds a deprecated set of advertising event names: start, tap, end and skip for each of the
 * preroll, midroll, pauseroll and postroll slots.
 */
package ru.valvonex.framework.model;

@Deprecated
public class GAModel {
    public static enum Adv {
        adv_preroll_start,
        adv_preroll_tap,
        adv_preroll_end,
        adv_preroll_skip,
        adv_midroll_start,
        adv_midroll_tap,
        adv_midroll_end,
        adv_midroll_skip,
        adv_pauseroll_start,
        adv_pauseroll_tap,
        adv_pauseroll_end,
        adv_pauseroll_skip,
        adv_postroll_start,
        adv_postroll_tap,
        adv_postroll_end,
        adv_postroll_skip;
    }

}
