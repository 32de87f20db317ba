package app.adapter

import com.google.android.gms.internal.measurement.W1_2

/**
 * 已给出的值的包装。
 *
 * 包装的值本身可以为 null。
 */
data class Present(val value: Any?) : W1_2()
