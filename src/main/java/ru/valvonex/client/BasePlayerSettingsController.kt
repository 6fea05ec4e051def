/*
 * Empty interface with no members; it adds no behavior to types implementing it.
 */
package ru.valvonex.client

interface BasePlayerSettingsController
