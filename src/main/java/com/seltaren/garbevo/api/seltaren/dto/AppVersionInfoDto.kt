/*
 * Describes an app version with its APK URL and optional minimum version.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class AppVersionInfoDto(
    val versionCode: Int,
    val versionName: String,
    val apkUrl: String,
    val minimalVersionCode: Int?,
    val minimalVersionName: String?,
)
