/*
 * A singleton object that declares no members of its own.
 */
package ru.evlatix.services.paylib

object PayResultCodeFactory
