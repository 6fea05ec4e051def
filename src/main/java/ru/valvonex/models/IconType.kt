/*
 * Lists the app icon choices, each tied to an activity alias name and an enabled flag that
 * defaults to true. The last six are disabled.
 */
package ru.valvonex.models

enum class IconType(val activityAliasName: String, val isEnabled: Boolean = true) {
    APPICON("MainActivityAppIcon", ),
    MISTIKA("MainActivityLadaGold"),
    GOSPOZHA("MainActivityGospozha"),
    POTOK("MainActivityPotok"),
    NEON("MainActivityNeon"),
    KIDS("MainActivityKids"),
    TURKISH("MainActivityTurkish"),
    POTEMNEE("MainActivityPotemnee", false),
    BONANZA("MainActivityBonanza", false),
    BLACKOUT("MainActivityBlackout", false),
    CHB("MainActivityChb", false),
    REVERS("MainActivityRevers", false),
    OBOROTEN("MainActivityOboroten", false);
}
