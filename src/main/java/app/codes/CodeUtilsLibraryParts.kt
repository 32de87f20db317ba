package app.codes

import actions.Action
import app.core.helpers.packIntPair
import com.google.android.gms.internal.measurement.S1
import items.Item
import kotlin.jvm.internal.j_2
import kotlin.jvm.internal.y_2
import slots.Input
import slots.Recorder

// Members that R8 had merged into CodeUtils.kt from libraries (Kotlin's Intrinsics null checks
// and reflection, and outlined helpers over obfuscated library classes); nothing in the app calls
// them. Kept out of the build: see README.md.

fun combineHash3(value: Int, first: Int, second: Int): Int =
    S1.m0(value) + first + second

fun combineHash4(value: Int, first: Int, second: Int, third: Int): Int =
    S1.m0(value) + first + second + third

fun appendClassName(reflection: y_2, type: Class<*>, builder: StringBuilder): String =
    builder.append(reflection.b(type)).toString()

/**
 * A zero flag throws; any nonzero flag returns normally.
 */
fun throwNpeIfZero(flag: Int) {
    if (flag == 0) {
        val e = NullPointerException()
        j_2.h(e, j_2::class.java.name)
        throw e
    }
}

fun checkFiveNotNull(a: Int, b: Int, c: Int, d: Int, e: Int) {
    packIntPair(a)
    packIntPair(b)
    packIntPair(c)
    packIntPair(d)
    packIntPair(e)
}

/**
 * begin(key) runs before record, so the record call follows an open begin.
 */
fun beginAndRecord(key: Int, recorder: Recorder, slot: Int, item: Item) {
    recorder.begin(key)
    recorder.record(slot, item)
}

/**
 * end(endKey) runs only after the action returns; if run throws, end is skipped.
 */
fun runAndEnd(flags: Int, action: Action, input: Input, recorder: Recorder, endKey: Int) {
    action.run(input, recorder, flags)
    recorder.end(endKey)
}

fun checkParameterFlag(name: String, flag: Int) {
    if (flag == 0) {
        val stackTrace = Thread.currentThread().stackTrace
        val intrinsicsName = j_2::class.java.name
        // Skip to the first frame after the intrinsics frames: that is the caller.
        var index = 0
        while (stackTrace[index].className != intrinsicsName) index++
        while (stackTrace[index].className == intrinsicsName) index++
        val element = stackTrace[index]
        // Example: a caller Foo.bar and name "x" give "...method Foo.bar, parameter x".
        val message = "Parameter specified as non-null is null: method " + element.className + "." +
            element.methodName + ", parameter " + name
        val e = NullPointerException(message)
        j_2.h(e, j_2::class.java.name)
        throw e
    }
}

/**
 * Example: name "id" gives the message "id must not be null".
 */
fun checkNotNullFlag(name: String, flag: Int) {
    if (flag == 0) {
        val e = NullPointerException(name + " must not be null")
        j_2.h(e, j_2::class.java.name)
        throw e
    }
}
