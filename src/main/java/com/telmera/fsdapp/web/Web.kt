@file:JvmName("Web")

package com.telmera.fsdapp.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the web address held by the string resource in the browser; nothing happens when no app
 * can show it.
 */
fun openUrl(context: Context, urlRes: Int) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlRes)))
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}
