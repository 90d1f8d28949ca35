package br.com.garderia.util

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.squareup.picasso.Picasso

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Image picking shared by the profile, refund, refund ARM and prescription screens.
 *
 * pickImage opens a chooser with the gallery and, when allowed, the camera, always with request
 * code PICK_IMAGE_REQUEST (1000). A gallery pick comes back as a content Uri in the result data;
 * a camera capture comes back without one, and the photo is in the file named by
 * currentPhotoPath. The permission request asks for exactly two permissions (camera first,
 * pictures second), because the callers read grantResults[0] and grantResults[1].
 */
object CameraUtils {

    /**
     * Callers compare this with requestCode in onActivityResult. It must stay different from
     * PERMISSION_REQUEST.
     */
    const val PICK_IMAGE_REQUEST = 1000
    const val PERMISSION_REQUEST = 1001

    /**
     * Requested only on API 33 and above (see requiredPermissions).
     */
    private const val READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES"
    /**
     * Example: a 4000×3000 photo decodes with sample size 2 to 2000×1500, then scales to
     * 1600×1200.
     */
    private const val MAX_IMAGE_SIDE = 1600
    /**
     * JPEG quality on a 0–100 scale.
     */
    private const val JPEG_QUALITY = 70
    /**
     * Previews are bounded to 1024 px per side. Circle avatars use half of that, 512.
     */
    private const val PREVIEW_SIDE = 1024

    /**
     * Absolute path of the file the camera writes into; empty until a camera intent was prepared.
     * Kept as a plain field so getCurrentPhotoPath() does not clash with a generated getter.
     */
    @JvmField
    var currentPhotoPath: String = ""

    fun getCurrentPhotoPath(): String {
        return currentPhotoPath
    }

    /**
     * Asks for the camera and pictures permissions the first time; once both are granted, or the
     * answer came back, the chooser opens. A denied camera leaves only the gallery.
     */
    fun pickImage(activity: Activity) {
        // The array order (camera, then pictures) is what fixes grantResults[0] and
        // grantResults[1] for the callers.
        val permissions = requiredPermissions()
        val missing = permissions.any {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }

        // Both permissions are requested even if one is already granted. The system skips the
        // dialog for the granted one but still returns its result.
        if (missing) {
            ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST)
        } else {
            openChooser(activity, true)
        }
    }

    /**
     * Called from the activities' onRequestPermissionsResult with the two grant results. The
     * pictures permission is not needed to read a picked image (ImageFilePath copies what it
     * cannot read), so only the camera answer changes what the chooser offers.
     */
    fun onRequestPermissionResult(activity: Activity, requestCode: Int, cameraResult: Int, storageResult: Int) {
        // Other request codes are ignored, so callers may forward every permission result here.
        if (requestCode != PERMISSION_REQUEST) {
            return
        }
        // A denied pictures permission still opens the chooser. A denied camera gives a
        // gallery-only chooser.
        openChooser(activity, cameraResult == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Shows a gallery image in imageView. path is the file ImageFilePath resolved for uri; the
     * Uri itself is the fallback when that file cannot be read.
     */
    fun setPicUri(uri: Uri, path: String, imageView: ImageView) {
        val file = File(path)
        // An empty path or an unreadable file falls back to loading the Uri.
        val request = if (path.isNotEmpty() && file.canRead()) {
            Picasso.get().load(file)
        } else {
            Picasso.get().load(uri)
        }
        // centerInside keeps the aspect ratio, and onlyScaleDown leaves images smaller than 1024
        // px untouched. For example, 4000×3000 becomes 1024×768.
        request.resize(PREVIEW_SIDE, PREVIEW_SIDE)
            .centerInside()
            .onlyScaleDown()
            .into(imageView)
    }

    /**
     * Shows the image stored at path (usually the camera file) in imageView.
     */
    fun setPicFile(path: String?, imageView: ImageView) {
        // A null or empty path leaves imageView unchanged.
        if (path.isNullOrEmpty()) {
            return
        }
        Picasso.get().load(File(path))
            .resize(PREVIEW_SIDE, PREVIEW_SIDE)
            .centerInside()
            .onlyScaleDown()
            .into(imageView)
    }

    /**
     * As setPicUri, cropped to a circle for the avatar.
     */
    fun setPicCircleUri(uri: Uri, path: String, imageView: ImageView) {
        val file = File(path)
        val request = if (path.isNotEmpty() && file.canRead()) {
            Picasso.get().load(file)
        } else {
            Picasso.get().load(uri)
        }
        // The image is center-cropped to 512×512 before being clipped to a circle.
        request.resize(PREVIEW_SIDE / 2, PREVIEW_SIDE / 2)
            .centerCrop()
            .transform(CircleTransform())
            .into(imageView)
    }

    /**
     * As setPicFile, cropped to a circle for the avatar.
     */
    fun setPicCircleFile(path: String?, imageView: ImageView) {
        if (path.isNullOrEmpty()) {
            return
        }
        Picasso.get().load(File(path))
            .resize(PREVIEW_SIDE / 2, PREVIEW_SIDE / 2)
            .centerCrop()
            .transform(CircleTransform())
            .into(imageView)
    }

    /**
     * Scales the image at path down to at most MAX_IMAGE_SIDE pixels per side, turns it upright
     * by its EXIF orientation and re-encodes it as JPEG in the cache folder. The result is the
     * multipart "file" part the upload endpoints take. An image that cannot be decoded is sent
     * as it is.
     */
    fun compress(context: Context, path: String): MultipartBody.Part {
        val source = File(path)
        val compressed = compressToFile(context, source)
        val file = compressed ?: source
        // A compressed file is always JPEG. An uncompressed one is typed by its file extension.
        val mediaType = if (compressed != null) "image/jpeg" else guessMediaType(source.name)
        val requestBody = RequestBody.create(MediaType.parse(mediaType), file)
        // The part name is always "file". A compressed file gets a timestamped name of its own.
        return MultipartBody.Part.createFormData("file", file.name, requestBody)
    }

    private fun requiredPermissions(): Array<String> {
        // From API 33, gallery reading uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        val pictures = if (Build.VERSION.SDK_INT >= 33) {
            READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // The order must stay camera first, because callers read the grant results by index.
        return arrayOf(Manifest.permission.CAMERA, pictures)
    }

    private fun openChooser(activity: Activity, withCamera: Boolean) {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "image/*"

        val chooser = Intent.createChooser(galleryIntent, "Selecione uma imagem")

        // If the camera intent cannot be built, the chooser is still shown with the gallery only.
        if (withCamera) {
            createCameraIntent(activity)?.let { cameraIntent ->
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
            }
        }

        try {
            // startActivityForResult throws when no activity can handle the intent.
            activity.startActivityForResult(chooser, PICK_IMAGE_REQUEST)
        } catch (e: Exception) {
            // No gallery app at all: try the plain content picker.
            val contentIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentIntent.type = "image/*"
            contentIntent.addCategory(Intent.CATEGORY_OPENABLE)
            // If this fails too, nothing opens and no message is shown.
            try {
                activity.startActivityForResult(contentIntent, PICK_IMAGE_REQUEST)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Prepares a new empty file in the cache and a capture intent writing into it through the
     * FileProvider "<package>.fileprovider". Returns null when the provider is not declared.
     */
    private fun createCameraIntent(context: Context): Intent? {
        // Any failure, including a missing or misconfigured FileProvider, disables the camera
        // option instead of throwing.
        return try {
            val photoFile = createImageFile(context)
            val authority = context.packageName + ".fileprovider"
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths.
            val photoUri = FileProvider.getUriForFile(context, authority, photoFile)

            // Remove the file of an earlier capture that was never taken.
            if (currentPhotoPath.isNotEmpty()) {
                val previous = File(currentPhotoPath)
                if (previous.exists() && previous.length() == 0L) {
                    previous.delete()
                }
            }
            // The path is replaced every time the chooser opens, even if the user then picks from
            // the gallery.
            currentPhotoPath = photoFile.absolutePath

            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            // Grant flags apply only to the intent's data and clipData. Putting the Uri in
            // clipData lets the camera app write to the EXTRA_OUTPUT Uri.
            cameraIntent.clipData = ClipData.newRawUri("", photoUri)
            cameraIntent.addFlags(
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            cameraIntent
        } catch (e: Exception) {
            null
        }
    }

    private fun createImageFile(context: Context): File {
        // Names are unique only to the second, so two captures prepared within the same second
        // share a file.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val directory = File(context.cacheDir, "camera")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        // The file is not created here. The camera app writes it.
        return File(directory, "JPEG_${timeStamp}.jpg")
    }

    private fun compressToFile(context: Context, source: File): File? {
        return try {
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            // Only the image size is read here, and no pixel memory is allocated.
            BitmapFactory.decodeFile(source.absolutePath, bounds)
            // A file that is not an image, such as a PDF, returns null here and is then sent
            // unchanged.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null
            }

            var sampleSize = 1
            // Doubles the power-of-two sample size while halving again would still leave a side of
            // at least 1600. For example, 4000 px gives 2, which decodes to 2000 px.
            while (bounds.outWidth / (sampleSize * 2) >= MAX_IMAGE_SIDE ||
                bounds.outHeight / (sampleSize * 2) >= MAX_IMAGE_SIDE
            ) {
                sampleSize *= 2
            }

            val options = BitmapFactory.Options()
            options.inSampleSize = sampleSize
            var bitmap = BitmapFactory.decodeFile(source.absolutePath, options) ?: return null

            // Scaling happens before rotating, so the rotation works on the smaller bitmap.
            // Orientation is read from the source file, because the decoded bitmap does not apply
            // EXIF.
            bitmap = scaleDown(bitmap)
            bitmap = rotateByExif(source.absolutePath, bitmap)

            val directory = File(context.cacheDir, "upload")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val baseName = source.nameWithoutExtension.ifEmpty { "image" }
            // The millisecond suffix gives each upload a new file.
            val target = File(directory, "${baseName}_${System.currentTimeMillis()}.jpg")
            FileOutputStream(target).use { output ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output)
            }
            bitmap.recycle()
            target
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    private fun scaleDown(bitmap: Bitmap): Bitmap {
        // Example: a 2000×1500 bitmap gives a ratio of 0.8 and becomes 1600×1200.
        val largest = maxOf(bitmap.width, bitmap.height)
        if (largest <= MAX_IMAGE_SIDE) {
            return bitmap
        }
        val ratio = MAX_IMAGE_SIDE.toFloat() / largest
        // The coerceAtLeast(1) calls keep a very thin image (for example 10000×5) from scaling to
        // a zero height, which createScaledBitmap rejects.
        val scaled = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * ratio).toInt().coerceAtLeast(1),
            (bitmap.height * ratio).toInt().coerceAtLeast(1),
            true
        )
        // createScaledBitmap may return the same instance, and that instance must not be recycled
        // since it is returned.
        if (scaled != bitmap) {
            bitmap.recycle()
        }
        return scaled
    }

    private fun rotateByExif(path: String, bitmap: Bitmap): Bitmap {
        // Unreadable EXIF means no rotation. Flipped orientations also fall under else, and are
        // not rotated.
        val degrees = try {
            when (ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (e: Exception) {
            0f
        }
        if (degrees == 0f) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // A 90° or 270° rotation swaps the width and height.
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (rotated != bitmap) {
            bitmap.recycle()
        }
        return rotated
    }

    /**
     * Any unknown extension is sent as image/jpeg.
     */
    private fun guessMediaType(name: String): String {
        val lower = name.lowercase(Locale.US)
        return when {
            lower.endsWith(".png") -> "image/png"
            lower.endsWith(".gif") -> "image/gif"
            lower.endsWith(".webp") -> "image/webp"
            lower.endsWith(".pdf") -> "application/pdf"
            else -> "image/jpeg"
        }
    }
}
