package ru.valvonex.screenplayererrors;

/**
 * Declares no binding property ids for this module.
 */
public class BR {
}
