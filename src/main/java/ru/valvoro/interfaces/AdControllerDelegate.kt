package ru.valvoro.interfaces

/**
 * The content player's side of the ads controller (see Player).
 */
interface AdControllerDelegate : AdControllerListener
