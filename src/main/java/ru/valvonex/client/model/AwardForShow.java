/*
 * Plain holder for an award's title and its win and nomination texts.
 */
package ru.valvonex.client.model;

public class AwardForShow {

    public String title;
    public String textWin;
    public String textNomin;
}
