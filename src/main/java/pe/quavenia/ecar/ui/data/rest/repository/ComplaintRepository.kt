/*
 * Forwards complaint lookups, registration, voiding and plate-based queries to ApiEcarV3Helper,
 * using the token as the authorization argument in every call. Lookups return the helper's result.
 * register and void return Unit and discard any response, so a failure shows only as an exception
 * from the helper.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.request.ComplaintRequest
import pe.quavenia.ecar.ui.data.rest.response.ComplaintSunarpResponse
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class ComplaintRepository(private val apiHelper: ApiEcarV3Helper) {
    
    suspend fun findByIdUser(
        userId: String,
        token: String,
    ): List<ComplaintResponse> {
        return apiHelper.ecarV3ComplaintByIdUser(
            authorization = token,
            iduser = userId
        )
    }
    
    /**
     * Returns a nullable MensajeResponse rather than a ComplaintResponse.
     */
    suspend fun findById(id: String, token: String): MensajeResponse? {
        return apiHelper.ecarV3ComplaintById(
            authorization = token,
            idcomplaint = id
        )
    }
    
    suspend fun register(userId: String, token: String, complaintRequest: ComplaintRequest) {
        apiHelper.ecarV3ComplaintRegister(token, userId, complaintRequest)
    }
    
    /**
     * Argument order is complaintId, userId, token; the helper takes them as token, userId,
     * complaintId.
     */
    suspend fun void(complaintId: String, userId: String, token: String) {
        apiHelper.ecarV3ComplaintVoid(token, userId, complaintId)
    }
    
    suspend fun findByPlate(plate: String, token: String): List<ComplaintResponse> {
        return apiHelper.ecarV3ComplaintByPlate(token, plate)
    }
    
    /**
     * Takes the same plate-and-token pair as findByPlate but yields one ComplaintSunarpResponse
     * instead of a list.
     */
    suspend fun findSunarpData(plate: String, token: String): ComplaintSunarpResponse {
        return apiHelper.ecarV3ComplaintSunarpData(token, plate)
    }
}
