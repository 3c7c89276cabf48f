/*
 * Holds one saved creation's file and metadata; the upload status defaults to 0.
 */
package com.norbelia.avatar.emoticons.utils

import java.io.File

data class CreationItem(
    val id: String,
    val title: String,
    val file: File,
    val timestamp: Long,
    val isMeme: Boolean = false,
    val uploadStatus: Int = 0,
)
