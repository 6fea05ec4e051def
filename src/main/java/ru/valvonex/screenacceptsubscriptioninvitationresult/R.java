package ru.valvonex.screenacceptsubscriptioninvitationresult;

public final class R {

    public static final class string {
        private string() {
        }
    }

    private R() {
    }
}
