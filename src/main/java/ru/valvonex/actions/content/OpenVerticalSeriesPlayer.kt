/*
 * A content action with no fields or behaviour of its own.
 */
package ru.valvonex.actions.content

class OpenVerticalSeriesPlayer() : ContentAction()
