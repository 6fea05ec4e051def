/*
 * Stateless marker item; without an equals override, instances compare by identity.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.common;

public class LocalEmptyResultsModel {
}
