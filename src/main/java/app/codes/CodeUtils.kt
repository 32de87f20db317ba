/*
 * Top-level helpers that turn small integer codes into labels or other codes, plus one-line string
 * building and hash mixing. shiftCode and operatorIndex undo each other on their mapped values.
 * Most tables throw NullPointerException for unmapped input instead of returning a default.
 */
@file:JvmName("CodeUtils")

package app.codes

import bond.model.ValueIn

/**
 * Unmapped values give the four-letter text "null", not a Kotlin null, so a == null test never
 * matches.
 */
fun varianceLabel(variance: Int): String = when (variance) {
    1 -> "INVARIANT"
    2 -> "IN_VARIANCE"
    3 -> "OUT_VARIANCE"
    else -> "null"
}

/**
 * Only 1 through 12 are accepted; any other code, 0 included, throws.
 */
fun statusName(code: Int): String = when (code) {
    1 -> "CLIENT_UPLOAD_ELIGIBILITY_UNKNOWN"
    2 -> "CLIENT_UPLOAD_ELIGIBLE"
    3 -> "MEASUREMENT_SERVICE_NOT_ENABLED"
    4 -> "ANDROID_TOO_OLD"
    5 -> "NON_PLAY_MODE"
    6 -> "SDK_TOO_OLD"
    7 -> "MISSING_JOB_SCHEDULER"
    8 -> "NOT_ENABLED_IN_MANIFEST"
    9 -> "CLIENT_FLAG_OFF"
    10 -> "SERVICE_FLAG_OFF"
    11 -> "PINNED_TO_SERVICE_UPLOAD"
    12 -> "MISSING_SGTM_SERVER_URL"
    else -> throw NullPointerException()
}

/**
 * Returns 1 through 4 unchanged and throws for anything else, e.g. normalizeCode(5).
 */
fun normalizeCode(code: Int): Int = when (code) {
    1 -> 1
    2 -> 2
    3 -> 3
    4 -> 4
    else -> throw NullPointerException()
}

/**
 * 0..8 go up by one and 20..22 become 10..12, e.g. shiftCode(21) is 11; others, 9 included, give
 * 0.
 */
fun shiftCode(code: Int): Int = when (code) {
    0 -> 1
    1 -> 2
    2 -> 3
    3 -> 4
    4 -> 5
    5 -> 6
    6 -> 7
    7 -> 8
    8 -> 9
    20 -> 10
    21 -> 11
    22 -> 12
    else -> 0
}

/**
 * The backslash makes the dollar sign literal, so results read like "$set".
 */
fun operatorTag(op: Int): String = when (op) {
    1 -> "\$set"
    2 -> "\$setOnce"
    3 -> "\$add"
    4 -> "\$append"
    5 -> "\$clearAll"
    6 -> "\$prepend"
    7 -> "\$unset"
    8 -> "\$preInsert"
    9 -> "\$postInsert"
    10 -> "\$remove"
    else -> throw NullPointerException()
}

fun operatorIndex(op: Int): Int = when (op) {
    1 -> 0
    2 -> 1
    3 -> 2
    4 -> 3
    5 -> 4
    6 -> 5
    7 -> 6
    8 -> 7
    9 -> 8
    10 -> 20
    11 -> 21
    12 -> 22
    else -> throw NullPointerException()
}

fun createTaggedPair(
    code: Int,
    depth: Int,
    tag: String
): Pair<String, ValueIn> = Pair(tag, ValueIn(code, depth))

/**
 * Concatenation calls toString on the number, so ("w=", 1.5f, "px") gives "w=1.5px".
 */
fun concatWithFloat(prefix: String, value: Float, suffix: String): String =
    prefix + value + suffix

fun concatWithInt(prefix: String, value: Int): String =
    prefix + value

fun concatWithBuilder(prefix: String, builder: StringBuilder): String =
    prefix + builder

/**
 * Mutates the caller's builder and returns all of its contents, not just the appended part.
 */
fun appendFloatChar(builder: StringBuilder, value: Float, delimiter: Char): String =
    builder.append(value).append(delimiter).toString()

fun appendIntChar(builder: StringBuilder, value: Int, delimiter: Char): String =
    builder.append(value).append(delimiter).toString()

fun buildIntString(value: Int, prefix: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

fun appendStrings(builder: StringBuilder, prefix: String, suffix: String): String =
    builder.append(prefix).append(suffix).toString()

/**
 * Int arithmetic wraps on overflow, so results can turn negative without error.
 */
fun combineFloatHash(other: Float, value: Int, multiplier: Int): Int =
    (other.hashCode() + value) * multiplier

fun combineListHash(other: List<*>, value: Int, multiplier: Int): Int =
    (other.hashCode() + value) * multiplier

fun combineBoolHash(value: Int, multiplier: Int, other: Boolean): Int =
    (other.hashCode() + value) * multiplier

/**
 * Only zero fails; every other flag, negatives included, passes.
 */
fun checkReference(flag: Int) {
    if (flag == 0) {
        throw NullPointerException("null reference")
    }
}
