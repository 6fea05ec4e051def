package ru.valvonex.screenlinkpaymentmethodresult;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
    }
}
