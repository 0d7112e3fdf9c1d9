/*
 * Declares the endpoints for the signed-in user: the profile, phone and email codes, password
 * reset and change, and the push token. Each is a suspending call that returns Retrofit's
 * Response, so callers read the status code and the error body themselves. Form calls send their
 * arguments as url-encoded fields under the snake_case names in @Field. Phone and email each pair
 * a send_code call with a verify call that takes the received code. Password reset runs through
 * reset, reset/verify and reset/confirm, and the same login goes into every one of them.
 */
package mvg.dragonmoney.app.data.api

import mvg.dragonmoney.app.data.models.http.ChangePasswordResponse
import mvg.dragonmoney.app.data.models.http.PhoneVerifyModel
import mvg.dragonmoney.app.data.models.http.UserModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * Failed calls carry their field errors or a "detail" key in the error body.
 */
interface UserApi {

    /**
     * Returns the whole profile, including its address, work and pay account sections.
     */
    @GET("users/me/")
    suspend fun getUser(): Response<UserModel>

    /**
     * 202 means the update needs a verification before it takes effect.
     */
    @PATCH("users/me/")
    suspend fun updateUser(@Body user: UserModel): Response<UserModel>

    @FormUrlEncoded
    @POST("users/phone/send_code/")
    suspend fun sendPhoneCode(@Field("phone") phone: String): Response<Unit>

    /**
     * On success the body carries the phone number the code confirmed.
     */
    @FormUrlEncoded
    @POST("users/phone/verify/")
    suspend fun verifyPhone(@Field("code") code: String): Response<PhoneVerifyModel>

    @FormUrlEncoded
    @POST("users/email/send_code/")
    suspend fun sendEmailCode(@Field("email") email: String): Response<Unit>

    @FormUrlEncoded
    @POST("users/email/verify/")
    suspend fun verifyEmail(@Field("code") code: String): Response<Unit>

    @FormUrlEncoded
    @POST("users/password/reset/")
    suspend fun sendResetPasswordCode(@Field("login") login: String): Response<Unit>

    /**
     * Takes both the login and the code, so the code is checked against that login.
     */
    @FormUrlEncoded
    @POST("users/password/reset/verify/")
    suspend fun verifyResetPasswordCode(@Field("login") login: String,
                                        @Field("code") code: String): Response<Unit>

    /**
     * Sends the same login and code as the verify step, together with the new password.
     */
    @FormUrlEncoded
    @POST("users/password/reset/confirm/")
    suspend fun resetPassword(@Field("login") login: String, @Field("code") code: String,
                              @Field("password") password: String): Response<ChangePasswordResponse>

    @FormUrlEncoded
    @POST("users/password/change/")
    suspend fun changePassword(@Field("current_password") currentPassword: String,
                               @Field("new_password") newPassword: String): Response<ChangePasswordResponse>

    /**
     * Sends the push token as a plain form field; the body is empty.
     */
    @FormUrlEncoded
    @POST("users/fcm_token/")
    suspend fun sendFcmToken(@Field("token") token: String): Response<Unit>
}
