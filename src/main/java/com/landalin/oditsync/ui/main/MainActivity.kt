/*
 * Shows the app's settings screen as one scrolling Compose column, with a back button, reset sync,
 * update check and clear association rows. The activity gets two activity-scoped ViewModels and
 * two dialog flags. Each flag is held in Compose state and handed to its settings row; the
 * AlertDialogs below the column read the same flag. A dialog shows while its flag is true, and
 * every way of closing it sets the flag back to false. Clearing association data runs only from
 * the confirm button of its dialog.
 */
package com.landalin.oditsync.ui.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.*
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.landalin.oditsync.ui.settings.*
import com.landalin.oditsync.ui.update.UpdateViewModel

/** Launcher: the settings in one Column; owns the update and clear association dialogs. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) returns the instance tied to this activity, so the test's
        // senders helper reads these same messages.
        val mainViewModel = ViewModelProvider(this)[MainActivityViewModel::class.java]
        val updateViewModel = ViewModelProvider(this)[UpdateViewModel::class.java]
        setContent {
            MaterialTheme {
                // remember keeps the flag across recompositions only; a recreated activity starts
                // with both dialogs closed.
                val showUpdateDialog = remember { mutableStateOf(false) }
                val showClearAssociationDialog = remember { mutableStateOf(false) }
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // The bound reference ends the activity, which the test checks through
                    // isFinishing.
                    NavigateBackIconButton(::finish)
                    ResetSyncContent(mainViewModel)
                    UpdateCheckContent(updateViewModel, showUpdateDialog)
                    ClearAssociationContent(showClearAssociationDialog)
                }
                // status is Compose state written by the update check's background thread, so this
                // text recomposes from "Checking…" to the result while the dialog is open.
                if (showUpdateDialog.value) AlertDialog(
                    onDismissRequest = { showUpdateDialog.value = false },
                    confirmButton = { TextButton({ showUpdateDialog.value = false }) { Text("OK") } },
                    text = { Text(updateViewModel.status) }
                )
                // Confirm clears the association preferences before closing; Cancel and outside
                // dismissal only close, leaving the stored data untouched.
                if (showClearAssociationDialog.value) AlertDialog(
                    onDismissRequest = { showClearAssociationDialog.value = false },
                    confirmButton = {
                        TextButton({ mainViewModel.clearAssociation(); showClearAssociationDialog.value = false }) { Text("Clear") }
                    },
                    dismissButton = { TextButton({ showClearAssociationDialog.value = false }) { Text("Cancel") } },
                    text = { Text("Remove stored user data (email, username, etc.)? You will need to scan QR code again.") }
                )
            }
        }
    }
}
