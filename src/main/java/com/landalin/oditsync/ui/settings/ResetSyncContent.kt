/*
 * Draws a settings card that lets the user reset sync through MainActivityViewModel.resetSync. A
 * tap calls resetSync directly, with no confirmation dialog in between, unlike the
 * clear-association card. The view model is nullable, so the card can be composed without one. In
 * that case the button is rendered disabled. As a ColumnScope extension, it must be called within
 * a Column.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalin.oditsync.ui.main.MainActivityViewModel

@Composable
internal fun ColumnScope.ResetSyncContent(mainViewModel: MainActivityViewModel?) {
    // The nested Column carries its own 12 dp spacing and 16 dp padding, matching the other
    // settings cards in this package.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) {
        Text(
            "Reset Sync",
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        Text(
            "Clear sync history and reload all SMS messages from the beginning",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // Disabled while no view model is available
        Button(
            onClick = {
                mainViewModel?.resetSync()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = mainViewModel != null,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.error
            )
        ) {
            Text("Reset Sync")
        }
    }
}
