/*
 * Abstract leanback PresenterSelector base that adds no members of its own.
 */
package ru.valvonex.client.arch.uicomponent.presenterselector

import androidx.leanback.widget.PresenterSelector

abstract class BasePresenterSelector : PresenterSelector()
