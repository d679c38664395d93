package app.zalvarix.verify

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Base64
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.lifecycle.viewModelScope
import java.io.ByteArrayOutputStream
import kotlin.math.min
import kotlinx.coroutines.launch
import logging.AppLogger
import pe.quavenia.ecar.ui.data.rest.request.PlateRequest
import pe.quavenia.ecar.ui.data.sources.local.models.PhotoItem
import pe.quavenia.ecar.ui.presentation.activity.zalvaRix.ZalvaRixActivity

// Ánalisis de imagen con CameraX
class PlateImageAnalyzer(
    // Actividad ZalvaRixActivity
    private val activity: ZalvaRixActivity,
    private val authToken: String
) : ImageCapture.OnImageCapturedCallback() {
    /**
     * Runs once per capture. The proxy is closed only at the end of this method, so an exception
     * before that point leaves the frame unreleased.
     */
    override fun onCaptureSuccess(imageProxy: ImageProxy) {
        // Referencia a ImageProxy para acceder y procesar las imagenes.
        val imageProxyRef = imageProxy

        var bitmap = imageProxyRef.toBitmap()  // Obtener la imagen en el objeto ImageProxy como Bitmap

        // Girar la imagen según los grados de rotación definidos - rotationDegrees
        val matrix = Matrix()
        val rotationDegrees = imageProxyRef.imageInfo.rotationDegrees

        if (rotationDegrees != 0) {
            // Si la rotación es diferente a 0 grados.
            matrix.postRotate(rotationDegrees.toFloat()) // Los grados de rotación se recogen en la variable rotationDegrees
            // The matrix is built from the proxy's rotation, so a 90 or 270 degree turn swaps
            // width and height. The size limits below therefore apply to the upright image.
            bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            ) // Crear un nuevo bitmap con la rotación aplicada
        }

        // Reducir el tamaño de la imagen
        var width = bitmap.width
        var height = bitmap.height

        val maxWidth = 1280  // Anchura máxima deseada
        val maxHeight = 720  // Altura máxima deseada

        // Calcular la relación de escala para mantener las proporciones
        val scale = min(maxWidth / width.toFloat(), maxHeight / height.toFloat())

        // Images already within 1280x720 are never enlarged, so a scale of 1 or more leaves the
        // size as it is.
        if (scale < 1) {
            width = (width * scale).toInt()
        }

        if (scale < 1) {
            height = (height * scale).toInt()
        }

        // El bitmap reducido solo se usa para el envío; la lista conserva el bitmap girado.
        val resizedBitmap = if (scale < 1) {
            Bitmap.createScaledBitmap(bitmap, width, height, true)
        } else {
            bitmap
        }

        // Comprimir la imagen
        val byteArrayOutputStream = ByteArrayOutputStream()

        // Quality 100 does the least JPEG compression, so the payload size depends mainly on the
        // resized dimensions.
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)

        val byteArray = byteArrayOutputStream.toByteArray() // Convertir la imagen comprimida en ByteArray.

        // Integer division truncates, so anything under 1024 bytes is logged as 0 KB.
        val imageSizeKB = byteArray.size / 1024 // Obtener el peso de la imagen en KB.

        AppLogger.info("Rekognition: Nueva dimensión de la imagen: ${width}x${height}")

        // Mostrar el peso de la imagen en la consola
        AppLogger.info("Rekognition: Peso de la imagen comprimida: $imageSizeKB KB")

        // Convertir el byte Array a base64 a través del método encodeToString de la clase Base64
        val base64Image = Base64.encodeToString(byteArray, Base64.NO_WRAP)

        // Agregar la imagen en el RecyclerView como "cargando".
        val plateRequest = PlateRequest(base64Image) // Crear el objeto PlateRequest (body)
        val vm = activity.viewModel
        val plateRequestRef = plateRequest  // Referencia al objeto con la imagen en base64
        val token = authToken // Token de acceso del usuario autenticado.
        // When LiveData has no value, a fresh list is used. That list is only published through
        // postValue in the branch below.
        val currentList = vm.photoItems.value ?: mutableListOf() // Obtener la lista actualizada de fotos

        // At five or more photos, the capture is dropped without being uploaded and only the busy
        // flag is set. The scroll and close below still run.
        if (currentList.size >= 5) { // Validar el límite de fotos permitidas.
            vm.busy.value = true
        } else {
            val placeholder = PhotoItem(plateRequestRef.imageBase64, bitmap, "loading", null) // Crear el placeholder.
            // Index 0 keeps the newest capture first, which matches the scroll to position 0.
            currentList.add(0, placeholder) // Agregar el placeholder en index = 0.
            vm.photoItems.postValue(currentList) // Actualizar LiveData con el nuevo placeholder.

            // Enviar la imagen en base64 
            vm.viewModelScope.launch {
                // PlateUploadTask is called inside viewModelScope, so the upload outlives this
                // analyzer but not the ViewModel.
                PlateUploadTask(vm, token, plateRequestRef)() // La petición envía la imagen a Rekognition
            }
        }

        // Índice del ítem recién agregado (el primero)
        val blackIndex = 0

        // Desplazarse hasta el ítem que se muestra en el RecyclerView.
        activity.recyclerView.scrollToPosition(blackIndex)

        // Liberar los recursos.
        imageProxyRef.close()
    }

    /**
     * Capture failures are only printed here. No placeholder is added and the busy state is left
     * unchanged.
     */
    override fun onError(exception: ImageCaptureException) {
        exception.printStackTrace()
    }
}
