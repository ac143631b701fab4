/*
 * Robolectric tests that drive MainActivity through Compose semantics. They check the settings
 * buttons and back, incremental SMS loading with Reset Sync, the update dialog against a local
 * server, and confirm and cancel for clearing association data.
 */
package com.landalin.oditsync.ui.main

import SmsProvider
import UpdateServer
import android.content.ContentValues
import android.provider.Telephony.Sms
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import com.landalin.oditsync.R
import java.net.URL
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication()

    // Runs before every test, so the activity's Sms.Inbox query reaches the in-memory table
    // registered under authority "sms".
    @Before fun registerSmsStore() { Robolectric.setupContentProvider(SmsProvider::class.java, "sms") }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()
    // Same activity, same provider, so this is the ViewModel instance the screen loaded.
    private fun senders(activity: MainActivity) = ViewModelProvider(activity)[MainActivityViewModel::class.java].messages.map { it.first }
    private fun button(text: String) = rule.onNode(hasText(text) and hasClickAction())
    // Scrolls first because the column scrolls and a button may be outside the viewport.
    private fun click(text: String) = button(text).performScrollTo().performClick()
    // The address is the date as text, so senders reveal load order.
    private fun receiveSms(vararg dates: Long) = dates.forEach {
        app.contentResolver.insert(Sms.Inbox.CONTENT_URI, ContentValues().apply { put(Sms.ADDRESS, "$it"); put(Sms.BODY, "hi"); put(Sms.DATE, it) })
    }

    @Test fun startShowsTheSettingsAndBackFinishes() {
        val activity = start().get()
        listOf("Reset Sync", "Check for Updates", "Clear Association Data").forEach { button(it).assertExists() }
        println(rule.onRoot().printToString())
        assertTrue(senders(activity).isEmpty())
        rule.onNodeWithContentDescription("Back").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test fun startLoadsNewSmsAndResetSyncReloadsAll() {
        receiveSms(20, 10)
        // Inserted as 20 then 10, but loaded ordered by date. The stored high mark becomes 20, so
        // the next activity loads only 30, and reset reloads all three.
        start().apply { assertEquals(listOf("10", "20"), senders(get())) }.destroy()
        receiveSms(30)
        val activity = start().get()
        assertEquals(listOf("30"), senders(activity))
        click("Reset Sync")
        assertEquals(listOf("10", "20", "30"), senders(activity))
    }

    @Test fun checkForUpdatesShowsTheServersAnswer() {
        val url = URL(app.getString(R.string.update_url))
        start()
        fun check(expected: String) {
            click("Check for Updates")
            // Waits because the check writes its result from a background thread.
            rule.waitUntil(5000) { rule.onAllNodesWithText(expected, substring = true).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("OK").performClick()
        }
        UpdateServer(url, 8, "1.0.8").use { check("Version 1.0.8 is available") }
        UpdateServer(url, 7, "1.0.7").use { check("latest version") }
        // The closed server refuses the connection, so the failure text appears.
        check("Update check failed")
        rule.onNodeWithText("OK").assertDoesNotExist()
    }

    @Test fun clearAssociationAsksThenRemovesTheStoredUser() {
        val association = app.getSharedPreferences("association", 0)
        // commit writes synchronously, so the value is stored before the activity starts.
        association.edit().putString("email", "user@example.com").commit()
        start()
        click("Clear Association Data")
        rule.onNodeWithText("Cancel").performClick()
        assertTrue(association.contains("email"))
        click("Clear Association Data")
        rule.onNodeWithText("Clear").performClick()
        assertFalse(association.contains("email"))
    }
}
