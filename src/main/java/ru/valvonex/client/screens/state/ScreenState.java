/*
 * Common base type that every screen state here extends; adds nothing to BaseJsonableValue.
 */
package ru.valvonex.client.screens.state;

import ru.valvonex.models.BaseJsonableValue;

public class ScreenState extends BaseJsonableValue {
}
