package com.selmemex.mobilesdk.model

/**
 * Data class representing a consent notice.
 * This data class has five properties:
 *
 * @param title representing the title of the notice.
 * @param iconResource representing the ID of the icon resource of the notice.
 * @param id representing the unique identifier of the notice.
 * @param listOf representing the ID of the list that the notice belongs to.
 * @param position representing the position of the notice.
 * @constructor Creates a new instance of ConsentNotice with the given values for the above mentioned properties.
 */
data class ConsentNotice(
    val title: String?,
    val iconResource: Int,
    val id: Int,
    val listOf: Int,
    val position:Int
)
