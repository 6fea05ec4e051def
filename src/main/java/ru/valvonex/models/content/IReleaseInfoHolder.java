/*
 * Exposes a model's kind, its release info and its nested seasons.
 */
package ru.valvonex.models.content;

public interface IReleaseInfoHolder {
    int getKind();

    IReleaseInfoWrapper getReleaseInfo();

    IReleaseInfoHolder[] getSeasons();
}
