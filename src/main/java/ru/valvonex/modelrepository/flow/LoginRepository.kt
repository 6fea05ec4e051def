/*
 * Declares LoginRepository as an interface with no members.
 */
package ru.valvonex.modelrepository.flow

interface LoginRepository
