package ru.valvonex.billing;

/**
 * Declares no members, so implementing it adds no methods; P is unconstrained.
 */
public interface Purchaser<P> {
}
