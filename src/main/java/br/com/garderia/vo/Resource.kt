/*
 * Wraps a request outcome as a status, optional data, message and code; neither factory sets code.
 */
package br.com.garderia.vo

// Wrapper para tratar requisição
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val code: Int?
) {
    companion object {
        /**
         * Success keeps the data, which may itself be null, and leaves message empty.
         */
        fun <T> success(data: T?): Resource<T>{
            return Resource(Status.SUCCESS, data, null, null)
        }
        /**
         * Error carries only the message, with data always null.
         */
        fun <T>error(msg: String): Resource<T>{
            return Resource(Status.ERROR, null, msg, null)
        }
    }
}
