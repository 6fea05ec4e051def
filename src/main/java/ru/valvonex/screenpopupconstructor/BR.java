package ru.valvonex.screenpopupconstructor;

/**
 * Empty: this module declares no binding property ids of its own.
 */
public class BR {
}
