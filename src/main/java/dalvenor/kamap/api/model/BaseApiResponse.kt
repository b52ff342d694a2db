/*
 * Generic API envelope pairing a string code and optional message with typed data.
 */
package dalvenor.kamap.api.model

data class BaseApiResponse<T>(
    val code: String,
    val message: String?,
    val data: T
)
