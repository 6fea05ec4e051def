package ru.valvonex.models.adv;

/**
 * The type of an ad's statistics sender (ru.valvonex.adv.AdvStatistics); no caller reads a member
 * through it.
 */
public interface IAdvStatistics {
}
