/*
 * Checks for updates off the main thread. It shows a progress message at once, then replaces it
 * with the answer read from the JSON at update_url.
 */
package com.landalin.oditsync.ui.update

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import com.landalin.oditsync.R
import org.json.JSONObject
import java.net.URL
import kotlin.concurrent.thread

/** Compares the update server's latest versionCode with the installed one; the caller shows [status]. */
class UpdateViewModel(application: Application) : AndroidViewModel(application) {
    var status by mutableStateOf("")
        private set

    fun checkForUpdates() {
        val app = getApplication<Application>()
        // Set before the thread starts, so a dialog opened now shows progress instead of an empty
        // string.
        status = "Checking for updates…"
        thread {
            // Any exception, such as no connection or a missing JSON key, becomes the failure
            // text. For example, a server versionCode of 8 against an installed 7 gives
            // "available", and equal codes give "latest".
            status = try {
                val latest = JSONObject(URL(app.getString(R.string.update_url)).readText())
                if (latest.getLong("versionCode") > app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode)
                    "Version ${latest.getString("versionName")} is available"
                else "You have the latest version"
            } catch (e: Exception) {
                "Update check failed: ${e.message}"
            }
        }
    }
}
