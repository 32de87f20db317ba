// Stand-in for Apollo Kotlin's missingField() (com.apollographql.apollo3.api, Assertions.kt of the
// 4.0 betas), which generated response adapters call when a non-null field never appeared. The
// served Apollo 3.8.5 lacks it (3.x code calls checkFieldNotMissing instead).
@file:JvmName("MissingField")

package com.apollographql.apollo3.api

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.exception.JsonDataException

fun missingField(jsonReader: JsonReader, name: String): Nothing {
  throw JsonDataException("Field '$name' is missing or null at path ${jsonReader.getPath()}")
}
