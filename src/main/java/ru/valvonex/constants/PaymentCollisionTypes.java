package ru.valvonex.constants;

public enum PaymentCollisionTypes {
    NONE,
    WAS_BOUGHT,
    TRIAL_NOT_AVAILABLE,
    HAS_UPSALE_COLLISION,
    HAS_SEPARATED_COLLISION,
    NOTHING_TO_BUY
}
