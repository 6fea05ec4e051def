/*
 * Type with no state; instances compare by identity through Object.equals.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.profile;

public class LocalCertificateActivationModel {

}
