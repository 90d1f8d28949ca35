package br.com.garderia.util

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns

import java.io.File
import java.io.FileOutputStream

/**
 * Turns the Uri a picker returns into a file path that can be read directly (for previews and
 * uploads). Media-store and document Uris are resolved to their file when that file is readable;
 * anything else (cloud providers, scoped storage without permission) is copied once into the
 * cache folder, and that copy's path is returned. Null only when the Uri cannot be opened at all.
 */
object ImageFilePath {

    /**
     * Copies already made, by Uri, so rebinding a list row does not copy the same image again.
     */
    private val copies = HashMap<String, String>()

    /**
     * Tries the real file first and copies only as a last resort. Returns null only when the Uri
     * cannot be resolved to a readable file and cannot be opened for copying.
     */
    fun getPath(context: Context, uri: Uri): String? {
        // Provider queries can throw (security, missing columns); any failure simply falls through
        // to the copy.
        val resolved = try {
            resolvePath(context, uri)
        } catch (e: Exception) {
            null
        }
        // A path can resolve and still be unreadable (scoped storage, no permission), so it is
        // only returned if it can be read.
        if (resolved != null && File(resolved).canRead()) {
            return resolved
        }

        val key = uri.toString()
        // A cached copy whose file was removed (the cache was cleared) is made again rather than
        // returned.
        copies[key]?.let { cached ->
            if (File(cached).canRead()) {
                return cached
            }
        }
        val copied = copyToCache(context, uri)
        if (copied != null) {
            // Only successful copies are remembered; a failed Uri is tried again on the next call.
            // The map lives only as long as the process.
            copies[key] = copied
        }
        return copied
    }

    private fun resolvePath(context: Context, uri: Uri): String? {
        if ("file".equals(uri.scheme, true)) {
            return uri.path
        }
        if (uri.scheme == null) {
            // A bare path parsed into a Uri, as the camera file is handled by the callers.
            return uri.path
        }

        if (DocumentsContract.isDocumentUri(context, uri)) {
            val documentId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    // Ids look like "primary:DCIM/a.jpg". Only the primary volume maps to a path;
                    // other volumes return null and end up copied.
                    val split = documentId.split(":")
                    if (split.size > 1 && "primary".equals(split[0], true)) {
                        @Suppress("DEPRECATION")
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                    return null
                }
                "com.android.providers.downloads.documents" -> {
                    // A "raw:" id already carries the file path after the prefix.
                    if (documentId.startsWith("raw:")) {
                        return documentId.removePrefix("raw:")
                    }
                    // Takes the number after the colon, or the whole id when there is no colon. A
                    // non-numeric id returns null, so the file is copied instead.
                    val id = documentId.substringAfter(":").toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id
                    )
                    return getDataColumn(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    val split = documentId.split(":")
                    if (split.size < 2) {
                        return null
                    }
                    // Ids look like "image:42"; the type picks the media table and the number is
                    // the row _id.
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> return null
                    }
                    return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                }
            }
            return null
        }

        if ("content".equals(uri.scheme, true)) {
            if (uri.authority == "com.google.android.apps.photos.content") {
                // The last path segment is returned as is; getPath still keeps it only if it is a
                // readable file.
                return uri.lastPathSegment
            }
            return getDataColumn(context, uri, null, null)
        }

        return null
    }

    /** The first row's value of the column (the file path by default), or null. */
    @Suppress("DEPRECATION")
    private fun getDataColumn(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?,
        column: String = MediaStore.MediaColumns.DATA
    ): String? {
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(column)
                // getColumnIndex gives -1 when the provider does not offer the column; that counts
                // as no value.
                if (index >= 0) {
                    return cursor.getString(index)
                }
            }
        } catch (e: Exception) {
            return null
        } finally {
            cursor?.close()
        }
        return null
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        return try {
            val directory = File(context.cacheDir, "picked")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // Falls back to "image.jpg" when the provider has no display name.
            val name = getDataColumn(context, uri, null, null, OpenableColumns.DISPLAY_NAME) ?: "image.jpg"
            // Any character outside letters, digits, '.', '_' and '-' becomes '_', so the name
            // cannot add path separators.
            val safeName = name.replace(Regex("[^A-Za-z0-9._-]"), "_")
            // The millisecond prefix keeps two picks of files with the same display name from
            // overwriting each other.
            val target = File(directory, "${System.currentTimeMillis()}_$safeName")

            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source ->
                FileOutputStream(target).use { output ->
                    source.copyTo(output)
                }
            }
            target.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
