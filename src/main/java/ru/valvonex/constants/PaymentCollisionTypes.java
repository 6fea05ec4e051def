package ru.valvonex.constants;

public enum PaymentCollisionTypes {
    NONE,
    WAS_BOUGHT,
    TRIAL_NOT_AVAILABLE,
    HAS_UPSALE_COLLISION,
    HAS_SEPARATED_COLLISION,
    NOTHING_TO_BUY,
    /** An upsale found among the options' upsale purchases (from the subscription landing). */
    HAS_UPSALE_COLLISION_FROM_GUP,
    /** A part of the bundle to buy can still be bought alone (from the subscription landing). */
    HAS_SEPARATED_COLLISION_FROM_GUP
}
