package ru.valvonex.screen;

/**
 * Declares no members; nothing here can be read or referenced.
 */
public class BR {}
