/*
 * Shapes of bank, city and relationship entries read from the server. A bank without description,
 * mystatement_id or allow_ticket_request decodes with an empty text, null or false.
 */
package mvg.dragonmoney.app.data.models.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name are required; a body missing either one fails to decode.
 */
@Serializable
data class BankModel(
    val id: Long,
    val name: String,
    val description: String = "",
    @SerialName("mystatement_id") val mystatementId: Long? = null,
    @SerialName("allow_ticket_request") val allowTicketRequest: Boolean = false
)

@Serializable
data class CityResponseModel(val id: Long, val name: String)

@Serializable
data class RelationshipResponseModel(val id: Long, val name: String)
