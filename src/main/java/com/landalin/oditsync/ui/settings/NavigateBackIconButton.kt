/*
 * Wraps a back-arrow IconButton that calls onNavigateBack on each tap. The auto-mirrored icon
 * flips in right-to-left layouts, and "Back" is its accessibility label.
 */
package com.landalin.oditsync.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun NavigateBackIconButton(onNavigateBack: () -> Unit) {
    IconButton(
        onClick = onNavigateBack
    ) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }
}
