/*
 * Gives ActionBinder an abstract base class that adds no members of its own.
 */
package ru.valvonex.client.tv.presentation.controller;

import ru.valvonex.client.tv.presentation.model.ActionBinder;

public abstract class SimpleActionBinder implements ActionBinder {
}
