/*
 * Implements four lookup and flag interfaces in one class whose behaviour is chosen by kind, the
 * only state it holds. supply() switches on kind to read one value from a flag holder: it first
 * touches that holder, then reads a Boolean or a Long, and narrows two of the Longs to Int. The
 * typeface methods all end in the companion's createTypeface. resolveTypeface first tries a
 * platform sans-serif family picked from the weight, and falls back when the platform hands back a
 * default instead. wrapComponents copies a registrar's component list in order, replacing the
 * factory of each named entry.
 */
package app.font2

import D4.e_2
import android.graphics.Typeface
import app.components.ComponentEntry
import app.flags.FlagSource
import app.flags.FlagSupplier
import app.font.FontFamilyValues
import app.font.FontLookup
import app.font.FontResolver
import app.font.FontWeightSpec
import app.util.CommonUiUtils
import com.google.android.gms.internal.measurement.J3
import com.google.android.gms.internal.measurement.K2_2
import com.google.android.gms.internal.measurement.L2_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.M2_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.Q3_2
import com.google.android.gms.internal.measurement.R3_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.T2_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.i4
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.firebase.components.ComponentRegistrar

// Library members that R8 had merged into FontProvider (Play services measurement flag readers,
// Compose's platform typeface lookup, Firebase component wrapping); nothing in the app calls them.
// Kept out of the build: see README.md.
class FontProviderLibraryParts(val kind: Int) : FontLookup, FontResolver, FlagSource, FlagSupplier {

    /**
     * Each kind from 12 to 28 has its own pair of reads. The first line of a branch only casts or
     * gets its holder, and the branch's value is its second line; a failed cast throws
     * ClassCastException. Kinds 15 and 25 narrow a Long to Int, so a value beyond Int range wraps.
     * Any other kind falls to else and returns the Long as it is.
     */
    override fun supply(): Any? {
        return when (kind) {
            12 -> {
                i3_2.q.p.p as j3_2
                k3_2.a.b() as Boolean
            }
            13 -> {
                i3_2.q.p.p as j3_2
                k3_2.c.b() as Boolean
            }
            14 -> {
                h4_2.q.p.p as i4
                j4_2.a.b() as Boolean
            }
            15 -> {
                W2_2.q.p.p as X2_2
                (Y2_2.a.b() as Long).toInt()
            }
            16 -> {
                f3_2.q.p.p as g3_2
                h3_2.b.b() as Boolean
            }
            17 -> {
                V3_2.q.p.p as W3_2
                X3_2.a.b() as Boolean
            }
            18 -> {
                b4_2.q.get()
                d4_2.c.b() as Boolean
            }
            19 -> {
                b4_2.q.get()
                d4_2.h.b() as Boolean
            }
            20 -> {
                b4_2.q.get()
                d4_2.f.b() as Boolean
            }
            21 -> {
                b4_2.q.get()
                d4_2.b.b() as Boolean
            }
            22 -> {
                K2_2.q.p.p as L2_2
                M2_2.a.b() as Boolean
            }
            23 -> {
                J3.q.get()
                L3_2.f.b() as Boolean
            }
            24 -> {
                J3.q.get()
                L3_2.h.b() as Boolean
            }
            25 -> {
                T2_2.q.get()
                (V2_2.k0.b() as Long).toInt()
            }
            26 -> {
                M3_2.q.p.p as N3_2
                O3_2.a.b() as Boolean
            }
            27 -> {
                S3_2.q.p.p as T3_2
                U3_2.a.b() as Boolean
            }
            28 -> {
                P3_2.q.p.p as Q3_2
                R3_2.a.b() as Boolean
            }
            else -> {
                T2_2.q.get()
                V2_2.a.b() as Long
            }
        }
    }

    /**
     * Ignores both names and never offers a fallback, whatever is passed.
     */
    override fun lookupFallback(first: String?, second: String?): String? = null

    override fun resolveTypeface(family: FontFamilyValues, weightspec: FontWeightSpec, style: Int): Typeface? {
        // Integer division buckets the weight by hundreds: 150 gives 1 (thin) and 550 gives 5
        // (medium). 600 or 700 give 6 or 7, which no branch lists, so they get plain sans-serif.
        val weight: Int = weightspec.weight / 100
        val typefaceName = when {
            weight in 0..1 -> "sans-serif-thin"
            weight in 2..3 -> "sans-serif-light"
            weight == 4 -> "sans-serif"
            weight == 5 -> "sans-serif-medium"
            weight in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        var typeface: Typeface? = null
        if (typefaceName.length != 0) {
            val tf = createTypeface(typefaceName, weightspec, style)
            // Only use the named family if the platform did not fall back to a default.
            if (tf != Typeface.create(Typeface.DEFAULT, CommonUiUtils.typefaceStyle(style, weightspec)) &&
                tf != createTypeface(null, weightspec, style)
            ) {
                typeface = tf
            }
        }
        // Reached with typeface still null when the named family came back equal to either
        // default, so the result is plain sans-serif at the requested style and weight.
        return typeface ?: createTypeface("sans-serif", weightspec, style)
    }

    /**
     * Always the nameless typeface for this style and weight, never a named family.
     */
    override fun getTypefaceForStyle(style: Int, weightspec: FontWeightSpec): Typeface? {
        return createTypeface(null, weightspec, style)
    }

    companion object {
        @JvmStatic
        fun createTypeface(name: String?, weight: FontWeightSpec, style: Int): Typeface? {
            // The unstyled, normal-weight, nameless case skips the style mapping and returns
            // Typeface.DEFAULT; an empty name counts the same as null in both checks.
            return if (style == 0 && weight == FontWeightSpec.normal && (name == null || name.isEmpty())) Typeface.DEFAULT else {
                val platformStyle = CommonUiUtils.typefaceStyle(style, weight)
                if (name == null || name.isEmpty()) Typeface.defaultFromStyle(platformStyle)
                else Typeface.create(name, platformStyle)
            }
        }
    }

    /** Copies named components with a factory wrapped for their name. */
    fun wrapComponents(registrar: ComponentRegistrar): List<ComponentEntry> {
        val componentList = ArrayList<ComponentEntry>()
        for (component in registrar.components as List<ComponentEntry>) {
            var entry = component
            val name = component.name
            // Unnamed components are added as they are. A named one is rebuilt with every field
            // copied except the factory, so the result keeps the input's order and size.
            if (name != null) {
                val factory = e_2(1, name, component)
                entry = ComponentEntry(name, component.providedTypes, component.dependencies, component.instantiation, component.type, factory, component.publishedEvents)
            }
            componentList.add(entry)
        }
        return componentList
    }
}
