/*
 * Declares the notification endpoints as suspending Retrofit calls that return the raw Response,
 * so callers check the status themselves. Read state is set for one id through the is_read form
 * field, or for a whole range through readAll.
 */
package mvg.dragonmoney.app.data.api

import mvg.dragonmoney.app.presentation.ui.notification.model.NotificationModel
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The list comes oldest first; the "all" calls act on every notification up to lastId.
 */
interface NotificationApi {

    @GET("notifications/")
    suspend fun getNotifications(): Response<List<NotificationModel>>

    @FormUrlEncoded
    @POST("notifications/{id}/read/")
    suspend fun readNotification(@Path("id") id: Long,
                                 @Field("is_read") isRead: Boolean): Response<Unit>

    /**
     * id is a String here, while readNotification takes a Long for the same path segment.
     */
    @DELETE("notifications/{id}/")
    suspend fun deleteNotification(@Path("id") id: String): Response<Unit>

    @FormUrlEncoded
    @POST("notifications/delete_all/")
    suspend fun deleteAll(@Field("last_id") lastId: String): Response<Unit>

    @FormUrlEncoded
    @POST("notifications/read_all/")
    suspend fun readAll(@Field("last_id") lastId: String): Response<Unit>
}
