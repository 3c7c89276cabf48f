/*
 * Pairs a left and a right file under one id, title and timestamp.
 */
package com.norbelia.avatar.emoticons.utils

import java.io.File

data class DuetPairItem(
    val id: String,
    val title: String,
    val leftFile: File,
    val rightFile: File,
    val timestamp: Long,
    val uploadStatus: Int = 0,
)
