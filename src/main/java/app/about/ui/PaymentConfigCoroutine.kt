package app.about.ui

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

suspend fun LiveDataScope<Resource<Any>>.getPaymentConfig(
    viewModel: AboutV3ViewModel,
    token: String,
    idUser: String,
    tunticode: String,
    email: String
) {

    emit(Resource.loading(null))
    try {
        emit(Resource.success(
            data = viewModel.repository.getPaymentConfig(
                token,
                idUser,
                tunticode,
                email)
        ))
    } catch (e: Exception) {
        emit(Resource.error(data = null,
            message = e.message ?: "Error Occurred!",
        ))
    }
}
