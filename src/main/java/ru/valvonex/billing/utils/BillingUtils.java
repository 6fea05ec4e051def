package ru.valvonex.billing.utils;

@Deprecated
public class BillingUtils {
}
