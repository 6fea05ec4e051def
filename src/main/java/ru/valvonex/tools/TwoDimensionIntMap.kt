package ru.valvonex.tools

/**
 * Карта значений по двум целочисленным ключам
 */
public class TwoDimensionIntMap<V> {
    /**
     * The outer key selects an inner map, whose values may be null.
     */
    private val map = mutableMapOf<Int, MutableMap<Int, V?>>()

}
