/*
 * Empty class with no fields and no declared supertype, so only its type can carry meaning.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor.events;

public class GoToCatalogEvent {}
