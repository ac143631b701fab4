/*
 * Renders a settings card with a title, an explanation and a red full-width button for clearing
 * association data. The button only sets the caller-owned showClearAssociationDialog flag to true.
 * This composable removes nothing itself, so whatever confirms and performs the clearing must read
 * that flag. Because the function extends ColumnScope, it can only be called from inside a
 * Column's content.
 */
package com.landalin.oditsync.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.ClearAssociationContent(showClearAssociationDialog: MutableState<Boolean>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) {
        Text(
            "Clear Association Data",
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        Text(
            "Remove stored user data (email, username, etc.) from device. You will need to scan QR code again to re-associate.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The error container color marks the action as destructive. The click is a plain state
        // write, so repeated taps just keep the flag true.
        Button(
            onClick = { showClearAssociationDialog.value = true },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.error
            )
        ) {
            Text("Clear Association Data")
        }
    }
}
