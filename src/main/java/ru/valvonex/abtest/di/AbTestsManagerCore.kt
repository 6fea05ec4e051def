package ru.valvonex.abtest.di

import ru.valvonex.mapi.AbTestsManager

/**
 * Builds the A/B tests manager that AbTestsManagerComponent hands out: the process's one manager,
 * the same that AbTestsManager.instance gives, so the tests applied through either are shared.
 */
object AbTestsManagerCore {
    fun initialize(component: AbTestsManagerComponent): AbTestsManager = AbTestsManager.instance
}
