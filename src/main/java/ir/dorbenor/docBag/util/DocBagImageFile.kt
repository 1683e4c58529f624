package ir.dorbenor.docBag.util

import android.content.Context
import java.io.File

/**
 * A new, empty file in the app's cache that holds one document image on its way to the server;
 * its name starts with the document's key.
 */
fun createDocBagImageFile(context: Context, docBagId: String): File =
    File.createTempFile("docbag_${docBagId}_", ".jpg", context.cacheDir)
