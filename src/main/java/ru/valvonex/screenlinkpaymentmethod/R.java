package ru.valvonex.screenlinkpaymentmethod;

public final class R {
    private R() {
    }
}
