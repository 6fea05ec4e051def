/*
 * Hosts the preview screens and places the group list in the content container on first start.
 */
package ru.valvonex.previewer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PreviewerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_previewer)

        // After recreation the fragment manager restores the existing fragment, so adding here
        // would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.add(R.id.content, GroupsListFragment())
            ft.commit()
        }
    }
}
