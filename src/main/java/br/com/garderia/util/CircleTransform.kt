package br.com.garderia.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

import com.squareup.picasso.Transformation

/**
 * Picasso transformation for avatars: crops the centre square of the image and clips it to a
 * circle, transparent outside.
 */
class CircleTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // Example: an 800×600 source gives a size of 600, with x = 100 and y = 0.
        val size = minOf(source.width, source.height)

        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // Picasso requires the source to be recycled when a new bitmap is returned.
        if (squared != source) {
            source.recycle()
        }

        // A bitmap's config can be null, so ARGB_8888 is used as the fallback. It has alpha, which
        // keeps the outside of the circle transparent.
        val config = squared.config ?: Bitmap.Config.ARGB_8888
        val bitmap = Bitmap.createBitmap(size, size, config)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        // The shader draws squared from the origin, which lines up with the circle drawn over the
        // same size×size area.
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true

        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)

        // The pixels are already drawn into bitmap, so squared is no longer needed.
        squared.recycle()
        return bitmap
    }

    override fun key(): String {
        // Picasso adds this to its cache key. One fixed key is enough because the transform takes
        // no parameters.
        return "circle"
    }
}
