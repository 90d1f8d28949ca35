package br.com.garderia.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream

/**
 * Renders views to bitmaps and stores them as temporary PNG files to share (membership card).
 */
object ImageUtils {

    /**
     * Draws view as it is on screen. A view that was never laid out is measured at its
     * wrap-content size first, so the bitmap is never 0x0.
     */
    fun viewToImage(view: View): Bitmap {
        // A view that was never laid out reports 0x0. Measuring it UNSPECIFIED gives its
        // wrap-content size.
        if (view.width <= 0 || view.height <= 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // Bitmap.createBitmap throws for a zero width or height, so an empty view still gives a
        // 1x1 bitmap.
        val width = view.width.coerceAtLeast(1)
        val height = view.height.coerceAtLeast(1)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Views without their own background would come out transparent (black in many viewers);
        // view.draw paints its own background when it has one.
        if (view.background == null) {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    /**
     * Saves bitmap as <cache>/shared_images/<fileName>.png (replacing an earlier one) and returns
     * a content Uri from the FileProvider "<package>.fileprovider" that other apps can read, or
     * null when the file cannot be written.
     */
    fun saveTempImage(context: Context, fileName: String, bitmap: Bitmap): Uri? {
        return try {
            val directory = File(context.cacheDir, "shared_images")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // The same fileName overwrites the earlier file, so repeated shares do not pile up
            // files.
            val file = File(directory, "$fileName.png")
            FileOutputStream(file).use { output ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            }
            try {
                // The authority must match the FileProvider declared in the manifest, and
                // shared_images must be one of its paths; otherwise this throws
                // IllegalArgumentException.
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            } catch (e: IllegalArgumentException) {
                // Provider not declared: a file Uri still works where file Uris are allowed.
                Uri.fromFile(file)
            }
        } catch (e: Exception) {
            null
        }
    }
}
