/*
 * Lets the user pick a phone contact. Once the contacts permission is granted, it installs a
 * result handler on the shared picker holder and launches the picker. It then reads the chosen
 * contact's name and first phone number on the IO dispatcher and reports them through the
 * callback. Denied, cancelled and phone-less paths report null, and a permanent denial also offers
 * to open settings.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.client.R
import android.content.Context
import android.provider.ContactsContract
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.valvonex.appcore.entity.PermissionManager
import ru.valvonex.nonsdkutils.launchSafe

@Singleton
class ContactPickerController @Inject constructor(
    private val permissionManager: PermissionManager,
    private val context: Context,
    private val dialogsController: DialogsController,
) {
    /**
     * The SupervisorJob keeps one failed lookup from cancelling the scope for later picks, and the
     * IO dispatcher is used because content resolver queries block.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun openContacts(
        onResult: (ContactResult?) -> Unit,
    ) {
        permissionManager.requestPermission(PermissionManager.RequestedPermission.READ_CONTACTS) { result ->
            when (result) {
                PermissionManager.RequestPermissionResponse.GRANTED -> {
                    // Assigning the handler replaces any earlier one, so only the most recent
                    // openContacts call receives the picked URI.
                    ContactPickerManager.handleResult = { uri ->
                        scope.launchSafe {
                            // A null URI means nothing was picked, and the callback still fires
                            // with null.
                            if (uri == null) {
                                onResult(null)
                                return@launchSafe
                            }

                            // The projection order fixes the column indexes read below: 0 is the
                            // id, 1 the display name and 2 the has-phone flag.
                            val contact = context.contentResolver.query(
                                uri,
                                arrayOf(
                                    ContactsContract.Contacts._ID,
                                    ContactsContract.Contacts.DISPLAY_NAME,
                                    ContactsContract.Contacts.HAS_PHONE_NUMBER
                                ),
                                null, null, null
                            )?.use { cursor ->
                                if (!cursor.moveToFirst()) return@use null

                                val contactId = cursor.getString(0)
                                val name = cursor.getString(1)
                                val hasPhone = cursor.getInt(2)

                                // A contact is returned only when a phone number was found
                                if (hasPhone > 0) {
                                    // Phone rows are matched by the contact id, and only the first
                                    // row's number is used. A contact with several numbers
                                    // therefore yields whichever one the provider returns first.
                                    context.contentResolver.query(
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                        arrayOf(contactId),
                                        null
                                    )?.use { phoneCursor ->
                                        if (phoneCursor.moveToFirst()) {
                                            ContactResult(name, phoneCursor.getString(0))
                                        } else {
                                            null
                                        }
                                    }
                                } else {
                                    null
                                }
                            }

                            // This runs on the IO dispatcher, so a caller that touches the UI must
                            // switch threads itself.
                            onResult(contact)
                        }
                    }
                    // The picker takes no input, so null is passed. The result arrives through the
                    // handler assigned above, which is why that assignment must come first.
                    ContactPickerManager.resultLauncher?.launch(null)
                }

                // Asking again cannot help here, so the callback gets null and a dialog offers to
                // open settings with the contact title and description strings.
                PermissionManager.RequestPermissionResponse.PERMANENTLY_DENIED -> {
                    onResult(null)
                    dialogsController.showOpenSettingsRequest(
                        R.string.allow_contact_title,
                        R.string.allow_contact_description
                    )
                }

                else -> onResult(null)
            }
        }
    }

    data class ContactResult(
        val name: String?,
        val phone: String?,
    )
}
