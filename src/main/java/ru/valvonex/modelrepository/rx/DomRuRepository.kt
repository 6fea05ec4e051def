package ru.valvonex.modelrepository.rx

/**
 * Has no members, so callers get nothing through this type.
 */
interface DomRuRepository
