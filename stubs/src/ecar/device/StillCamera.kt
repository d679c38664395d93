package ecar.device

import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.BitmapFactory
import android.media.Image
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/**
 * Stand-in for the phone's back camera as CameraX's ImageCapture uses it (a device the host lacks):
 * takePicture hands the callback the picture in [picture] as a JPEG-format ImageProxy, as CameraX
 * does after a capture, or an ImageCaptureException when there is no picture. The picture comes
 * from the system property ecar.camera.picture, or a test sets it.
 */
object StillCamera {

    var picture: File? = System.getProperty("ecar.camera.picture")?.let(::File)

    fun takePicture(executor: Executor, callback: ImageCapture.OnImageCapturedCallback) {
        val file = picture
        executor.execute {
            if (file == null || !file.isFile) {
                callback.onError(ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "Sin cámara", null))
            } else {
                callback.onCaptureSuccess(FileImageProxy(file.readBytes()))
            }
        }
    }

    /** The captured picture: one plane holding the encoded bytes, upright (rotation 0). */
    private class FileImageProxy(private val bytes: ByteArray) : ImageProxy {
        private val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            .also { BitmapFactory.decodeByteArray(bytes, 0, bytes.size, it) }
        private var crop = Rect(0, 0, size.outWidth, size.outHeight)

        /**
         * Closing frees nothing here, unlike CameraX, where it releases the underlying image.
         */
        override fun close() {}
        override fun getCropRect(): Rect = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, width, height) }
        override fun getFormat(): Int = ImageFormat.JPEG
        override fun getHeight(): Int = size.outHeight
        override fun getWidth(): Int = size.outWidth
        override fun getImage(): Image? = null
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride(): Int = 0
            override fun getPixelStride(): Int = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        })
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp(): Long = 0
            // Always 0, where CameraX reports how far the picture must be turned upright.
            override fun getRotationDegrees(): Int = 0
            override fun getSensorToBufferTransformMatrix(): Matrix = Matrix()
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
    }
}
