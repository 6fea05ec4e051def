package ru.valvonex.screenreferralprogram;

/**
 * This module defines no binding variable ids here.
 */
public class BR {
}
