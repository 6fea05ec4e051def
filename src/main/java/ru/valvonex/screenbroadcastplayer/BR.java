package ru.valvonex.screenbroadcastplayer;

/**
 * Declares no binding property ids for this package.
 */
public class BR {
}
