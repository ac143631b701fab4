/*
 * Shows a settings card with the current version text and a button that starts a manual update
 * check. A tap first calls updateViewModel.checkForUpdates and then sets the caller-owned
 * showUpdateDialog flag, so the request and the dialog opening happen in one handler. This card
 * displays no result of the check. Both the view model and the flag come from the caller, and the
 * function must be called within a Column.
 */
package com.landalin.oditsync.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalin.oditsync.ui.update.UpdateViewModel

@Composable
internal fun ColumnScope.UpdateCheckContent(updateViewModel: UpdateViewModel, showUpdateDialog: MutableState<Boolean>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) {
        Text(
            "Check for Updates",
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        // The version is a fixed literal here, so it changes only when this text is edited.
        Text(
            "Current version: 1.0.7 (7)",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            "The app automatically checks for updates daily. You can also manually check now.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Button(
            onClick = {
                updateViewModel.checkForUpdates()
                showUpdateDialog.value = true
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Check for Updates")
        }
    }
}
