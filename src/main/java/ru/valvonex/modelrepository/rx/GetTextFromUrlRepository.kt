/*
 * Declares a marker interface with no members for implementations to carry.
 */
package ru.valvonex.modelrepository.rx

interface GetTextFromUrlRepository
