// Members that R8 merged into GetSummaryQuery (kinds other than 0: a Compose font loader G0.y_2 and
// a measurement flag supplier K3.E_2, plus their static helpers), moved here unchanged from
// GetSummaryQuery.kt. Library code, not the app's: this file stays on the not-yet-built list.
package app.bonds

import android.graphics.Typeface
import android.os.Looper
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.J3
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.Q2_2
import com.google.android.gms.internal.measurement.R2_2
import com.google.android.gms.internal.measurement.S2_2
import com.google.android.gms.internal.measurement.T2_2
import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.m4_2
import java.util.Objects

/**
 * One object serves both implemented interfaces: the two typeface methods ignore kind, while a()
 * uses kind to pick a flag branch. Kinds 12 to 28 have their own branches.
 */
class GetSummaryQueryLibraryMembers(@JvmField val kind: Int) : G0.y_2, K3.E_2 {
  /**
   * fontFamily is ignored; the typeface is always built from the sans-serif family with the given
   * weight and style.
   */
  override fun b(fontFamily: G0.v_2, weight: G0.u_2, style: Int): Typeface =
      createTypeface("sans-serif", weight, style)

  /**
   * A null family makes createTypeface start from Typeface.DEFAULT, and style 0 with weight u
   * returns Typeface.DEFAULT itself.
   */
  override fun e(style: Int, weight: G0.u_2): Typeface = createTypeface(null, weight, style)

  // Most flag branches read K3.G.a first so that its holder class gets initialised.
  override fun a(): Any = when (kind) {
    // Each branch yields the value of its last b() call, cast to Boolean or, for kinds 13, 19 and
    // 25, a Long narrowed by toInt; a value of another type throws ClassCastException.
    12 -> {
      K3.G.a
      i3_2.q.p.p as j3_2
      k3_2.b.b() as Boolean
    }
    // toInt keeps only the low 32 bits, so a Long beyond the Int range wraps, e.g. 4294967297
    // becomes 1.
    13 -> {
      K3.G.a
      T2_2.q.get()
      (V2_2.o0.b() as Long).toInt()
    }
    14 -> {
      K3.G.a
      D3_2.q.p.p as E3_2
      F3_2.a.b() as Boolean
    }
    15 -> {
      K3.G.a
      k4_2.q.p.p as l4_2
      m4_2.a.b() as Boolean
    }
    16 -> {
      K3.G.a
      f3_2.q.p.p as g3_2
      h3_2.a.b() as Boolean
    }
    17 -> {
      K3.G.a
      Q2_2.q.p.p as R2_2
      S2_2.a.b() as Boolean
    }
    18 -> {
      K3.G.a
      b4_2.q.get()
      d4_2.g.b() as Boolean
    }
    19 -> {
      K3.G.a
      T2_2.q.get()
      (V2_2.f0.b() as Long).toInt()
    }
    20 -> {
      K3.G.a
      b4_2.q.get()
      d4_2.e.b() as Boolean
    }
    21 -> {
      K3.G.a
      b4_2.q.get()
      d4_2.d.b() as Boolean
    }
    22 -> {
      K3.G.a
      b4_2.q.get()
      d4_2.a.b() as Boolean
    }
    // Kind 23 and the fallback branch are the ones that do not read K3.G.a first.
    23 -> {
      A3_2.q.p.p as B3_2
      C3_2.a.b() as Boolean
    }
    24 -> {
      K3.G.a
      J3.q.get()
      L3_2.a.b() as Boolean
    }
    25 -> {
      K3.G.a
      T2_2.q.get()
      (V2_2.j0.b() as Long).toInt()
    }
    26 -> {
      K3.G.a
      J3.q.get()
      L3_2.d.b() as Boolean
    }
    27 -> {
      K3.G.a
      J3.q.get()
      L3_2.c.b() as Boolean
    }
    28 -> {
      K3.G.a
      e4_2.q.p.p as f4_2
      g4_2.a.b() as Boolean
    }
    else -> {
      // Any kind outside 12 to 28, 0 to 11 included, lands here.
      Z2_2.q.p.p as a3_2
      b3_2.c.b() as Boolean
    }
  }

  companion object {

    /** Style 0 is normal, 1 is italic. */
    @JvmStatic
    fun createTypeface(familyName: String?, weight: G0.u_2, style: Int): Typeface {
      // The shortcut needs normal style, weight u and a null or empty family name. An empty name
      // with any other style or weight still goes through Typeface.create(familyName, 0).
      if (style == 0 && weight == G0.u_2.u && familyName.isNullOrEmpty()) {
        return Typeface.DEFAULT
      }
      // The weight comes from weight.p, and italic is true only for style 1, so any other style, 2
      // included, comes out upright.
      return Typeface.create(
          if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
          weight.p,
          style == 1)
    }

    /** Y position down to which the area under a chart line is filled. */
    @JvmStatic
    fun getFillLinePosition(dataSet: F2.e_2, provider: D2.c_2): Float {
      // A data set with p above zero and q below zero always fills to 0. Otherwise a q at or above
      // zero picks the chart minimum and anything else the maximum, each first replaced by 0 when
      // lineData.b is below zero (for the minimum) or lineData.a is above zero (for the maximum);
      // e.g. q = 2 with b = -1 gives 0, while q = 2 with b = 3 gives yChartMin.
      var chartMax = provider.yChartMax
      var chartMin = provider.yChartMin
      val lineData = provider.lineData
      if (dataSet.p > 0.0f && dataSet.q < 0.0f) {
        return 0.0f
      }
      if (lineData.a > 0.0f) {
        chartMax = 0.0f
      }
      if (lineData.b < 0.0f) {
        chartMin = 0.0f
      }
      if (dataSet.q >= 0.0f) {
        return chartMin
      }
      return chartMax
    }

    /**
     * The loopers are compared by identity, so a thread without a Looper gets null from myLooper
     * and counts as not main.
     */
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() === Looper.getMainLooper()

    @JvmStatic
    fun toCharSequence(value: Any?): CharSequence {
      // A null value throws NullPointerException here. A CharSequence is returned as the same
      // object, so a StringBuilder stays mutable, and any other value becomes its toString().
      Objects.requireNonNull(value)
      if (value is CharSequence) {
        return value
      }
      return value.toString()
    }
  }
}
