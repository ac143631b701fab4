package com.landalin.oditsync.ui.main

import android.app.Application
import android.provider.Telephony.Sms
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.AndroidViewModel

/** Loads inbox SMS newer than the sync history (newest date loaded) into [messages], oldest first. */
class MainActivityViewModel(application: Application) : AndroidViewModel(application) {
    private val syncPrefs = application.getSharedPreferences("sync", Application.MODE_PRIVATE)
    val messages = mutableStateListOf<Pair<String, String>>()

    init { loadSms() }

    /** Clears the sync history and reloads every SMS from the beginning. */
    fun resetSync() {
        syncPrefs.edit().clear().apply()
        messages.clear()
        loadSms()
    }

    /** Removes the stored association data. */
    fun clearAssociation() = getApplication<Application>().getSharedPreferences("association", Application.MODE_PRIVATE).edit().clear().apply()

    private fun loadSms() {
        getApplication<Application>().contentResolver.query(Sms.Inbox.CONTENT_URI, arrayOf(Sms.ADDRESS, Sms.BODY, Sms.DATE),
            "${Sms.DATE} > ?", arrayOf("${syncPrefs.getLong(Sms.DATE, 0)}"), Sms.DATE)?.use {
            while (it.moveToNext()) messages += it.getString(0) to it.getString(1)
            if (it.moveToLast()) syncPrefs.edit().putLong(Sms.DATE, it.getLong(2)).apply()
        }
    }
}
