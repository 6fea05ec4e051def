/*
 * A content action that carries only an integer additional-data id.
 */
package ru.valvonex.actions.content

class OpenAdditionalMaterialAction(val additionalDataId: Int) : ContentAction()
