/*
 * Exposes a Preferences DataStore named userPrefs on every Context, with the preferencesDataStore
 * delegate keeping a single instance.
 */
@file:JvmName("DataStoreManagerKt")

package ir.dorbenor.core.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "userPrefs")
