/*
 * Collects static helpers in the companion of an abstract class, covering several separate areas.
 * These are Compose UI for a bond card and two dialogs, pointer handlers for press, selection and
 * drag, and searches of the focus tree. There is also type conversion and erasure for reflection,
 * special-builtin name lookups, stream and bit-packing helpers, date comparisons and a TLS
 * handshake summary. The card functions form a fixed tree: BondItemCard lays out BondDetailsPanel,
 * which lays out BondYieldRow, BondRateRow, BondPriceRow and BondCallPutRow, each handing down
 * masked change bits. The reflection helpers call back into each other: javaTypeOf uses
 * parameterizedType, which uses projectionJavaType, which calls javaTypeOf again, and typeErasure
 * and classifierErasure recurse the same way. The only mutable shared state is clearIconCache,
 * which clearIcon fills lazily.
 */
package app.bonds.util

import C.t0_2
import C6.S_2
import E.P_2
import K.L0_2
import K.T0_2
import K.h0_2
import K.j0_2
import M.A0_2
import Q7.g0_2
import analytics.AnalyticsEvent
import analytics.EventParam
import analytics.EventSource
import analytics.WatchlistSource
import android.content.Context
import android.icu.text.DecimalFormat
import android.icu.text.NumberFormat
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import bond.BondInfo
import card.BookmarkState
import com.google.android.gms.internal.measurement.W1_2
import com.google.android.gms.internal.measurement.w1_2
import e0.N_2
import formatting.AmountFormat
import formatting.AppError
import formatting.PercentFormat
import formatting.RateFormat
import formatting.ValueFormatter
import formatting.YieldFormat
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.security.cert.Certificate
import java.time.Clock
import java.time.Month
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import model.CardOptions
import model.KeyValueSource
import model.ListKeyValueSource
import model.MapKeyValueSource
import model.OptionEvent
import model.OptionType
import model.ScheduleEvent
import model.YieldType
import names.BondNames
import o7.L_2
import o7.U_2
import o7.W_2
import o7.Y_2
import app.bonds.util.B_2
import app.bonds.util.F_2
import app.bonds.util.G
import app.bonds.util.H
import app.bonds.util.I
import app.bonds.util.K_2
import app.bonds.util.a_2
import app.bonds.util.d_2
import app.bonds.util.e_2
import app.bonds.util.y_2
import app.bonds.util.z_2
import bond.model.EventKind
import schedule.ScheduleEntry
import t6.l0_2
import t6.m0_2
import u0.F0_2
import app.scroll.Z_2
import app.bond.card.c0_2

abstract class BondUtils {

    /**
     * Implementations decode size bytes starting at index into a String and may throw the declared
     * x_2 instead of returning a result.
     */
    @Throws(androidx.datastore.preferences.protobuf.x_2::class)
    abstract fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String

    /**
     * Implementations write text into bytes within the range given by offset and length and return
     * an Int of their choosing.
     */
    abstract fun encodeUtf8(text: String, bytes: ByteArray, offset: Int, length: Int): Int

    companion object {
        /**
         * Holds the icon built by clearIcon. It stays null until that first call, and setting it
         * back to null makes the next call rebuild the icon.
         */
        @JvmField
        var clearIconCache: i0.f? = null

        const val NO_FLAGS: Int = 0

        // Searches the children for a focus target that is active, active-parent or captured.
        @JvmStatic
        fun findActiveChild(focusNode: c0.n_2): c0.n_2? {
            // The search only runs on a node whose p_3 reports B as true. For any other node it
            // falls straight through to the final return null.
            val node = focusNode.p_3
            val attached = node.B
            if (attached) {
                if (!attached) {
                    throw IllegalStateException("visitChildren called on an unattached node")
                }
                // Uses an explicit stack of nodes with initial room for 16 instead of recursion.
                // When node.u is null, the stack is seeded through t0.f.b on the node itself.
                val stack = O.d_2(arrayOfNulls<Y.n_2>(16))
                val child = node.u
                if (child == null) {
                    t0.f.b(stack, node)
                } else {
                    stack.b(child)
                }
                while (stack.l()) {
                    // Inspects the top entry each round. When its s_3 lacks bit 0x400, no node
                    // below it can match, so t0.f.b pushes its descendants and the loop moves on.
                    var current: Y.n_2? = stack.n(stack.r - 1) as Y.n_2
                    if ((current!!.s_3 and 0x400) == 0) {
                        t0.f.b(stack, current)
                        continue
                    }
                    while (current != null) {
                        if ((current.r_3 and 0x400) != 0) {
                            var branches: O.d_2<Y.n_2>? = null
                            while (current != null) {
                                // A focus node ends this branch whatever its state. It is returned
                                // only when attached and in one of the first three ordinals, and
                                // its own children are never searched here, unlike in
                                // findActiveFocusNode.
                                if (current is c0.n_2) {
                                    if (current.p_3.B) {
                                        val ordinal = current.F0().ordinal
                                        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                            return current
                                        }
                                    }
                                } else if ((current.r_3 and 0x400) != 0 && current is t0.m_2) {
                                    // A t0.m_2 wrapper is opened through its D chain. With exactly
                                    // one matching delegate the walk simply continues on it; with
                                    // two or more, the current node and every further delegate go
                                    // onto a separate branches stack so none is lost.
                                    var delegate = current.D
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.r_3 and 0x400) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (branches == null) {
                                                    branches = O.d_2(arrayOfNulls<Y.n_2>(16))
                                                }
                                                if (current != null) {
                                                    branches.b(current)
                                                    current = null
                                                }
                                                branches.b(delegate)
                                            }
                                        }
                                        delegate = delegate.u
                                    }
                                    // The count of 1 re-enters the inner loop with the single
                                    // delegate. A count of 0 or 2+ falls through and pops the next
                                    // pending branch.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // t0.f.f takes the next pending node from branches, possibly null.
                                // A null result ends the inner loop, so the outer walk resumes
                                // from the u link of the node it started with.
                                current = t0.f.f(branches)
                            }
                            break
                        }
                        current = current.u
                    }
                }
            }
            return null
        }

        /**
         * Builds the identifier from the resolver's d and b lookups at the same index, so both
         * parts must be valid for that index.
         */
        @JvmStatic
        fun classIdAt(nameResolver: U6.f, index: Int): X6.b_2 {
            return X6.b_2.e(nameResolver.d(index), nameResolver.b(index))
        }

        /**
         * Builds a 24 by 24 vector icon once, then serves the cached instance. Two racing first
         * calls can each build one; the last to finish is the one left in the field.
         */
        @JvmStatic
        fun clearIcon(): i0.f {
            val cached = clearIconCache
            if (cached != null) {
                return cached
            }
            val builder = i0.e_2("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = i0.G.a
            val fill = N_2(e0.s_2.b)
            // The twelve points outline two bars of thickness 1.41 that cross at (12, 12), drawn
            // as a single closed path from (19, 6.41) back to the start.
            val path = S7.c_2(2, false)
            path.n(19.0f, 6.41f)
            path.l(17.59f, 5.0f)
            path.l(12.0f, 10.59f)
            path.l(6.41f, 5.0f)
            path.l(5.0f, 6.41f)
            path.l(10.59f, 12.0f)
            path.l(5.0f, 17.59f)
            path.l(6.41f, 19.0f)
            path.l(12.0f, 13.41f)
            path.l(17.59f, 19.0f)
            path.l(19.0f, 17.59f)
            path.l(13.41f, 12.0f)
            path.h()
            i0.e_2.a(builder, path.p, fill)
            val icon = builder.b()
            // Stored before returning, so every later call returns this same object until the
            // field is cleared.
            clearIconCache = icon
            return icon
        }

        /**
         * Maps one type argument to a java.lang.reflect.Type. A null variance yields the shared
         * K_2.c, and every other case first converts the argument with forceWrapper true.
         */
        @JvmStatic
        fun projectionJavaType(projection: B_2): Type {
            val variance = projection.a ?: return K_2.c
            val argumentType = projection.b!!
            // Ordinal 0 returns the converted type directly. Ordinal 1 passes it as the second K_2
            // argument and ordinal 2 as the first. Any other ordinal throws.
            return when (variance.ordinal) {
                0 -> javaTypeOf(argumentType, true)
                1 -> K_2(null, javaTypeOf(argumentType, true))
                2 -> K_2(javaTypeOf(argumentType, true), null)
                else -> throw B1.p_2()
            }
        }

        /**
         * Accepts only the map-backed or list-backed source; any other subtype throws B1.p_2. For
         * a list source the values come out in entry order.
         */
        @JvmStatic
        fun valuesOf(source: KeyValueSource): List<*> {
            if (source is MapKeyValueSource) {
                return m8.l_2.v0(source.source.values())
            }
            if (source !is ListKeyValueSource) {
                throw B1.p_2()
            }
            return source.entries.map { it.value() }
        }

        /**
         * A class classifier is already its own erasure. A type parameter is erased through its
         * upper bounds, and any other classifier throws E7.C_2 with the classifier in the message.
         */
        @JvmStatic
        fun classifierErasure(classifier: e_2): d_2 {
            if (classifier is d_2) {
                return classifier
            }
            if (classifier !is z_2) {
                throw E7.C_2("Cannot calculate JVM erasure for type: $classifier")
            }
            val typeParameter = classifier as m0_2
            val upperBoundsProperty = m0_2.s[0]
            val upperBounds = typeParameter.q_3.invoke() as List<*>
            var chosen: Any? = null
            // Picks the first bound whose descriptor is a class descriptor with z() other than 2
            // or 5. Bounds whose descriptors are not class descriptors are skipped.
            for (bound in upperBounds) {
                val boundType = bound as y_2
                val descriptor = (boundType as l0_2).p.W().o()
                val classDescriptor = descriptor as? z6.e_2
                if (classDescriptor != null && classDescriptor.z() != 2 && classDescriptor.z() != 5) {
                    chosen = bound
                    break
                }
            }
            // If no bound qualifies, the first declared bound is used. With no bounds at all, the
            // erasure is the class of Any.
            var erasedBound = chosen as y_2?
            if (erasedBound == null) {
                erasedBound = upperBounds.firstOrNull() as y_2?
            }
            if (erasedBound != null) {
                return typeErasure(erasedBound)
            }
            return kotlin.jvm.internal.x_2.a.b(Any::class.java)
        }

        /**
         * Fails with E7.C_2 when the type has no classifier. Otherwise it hands off to
         * classifierErasure, which may call back here for a bound.
         */
        @JvmStatic
        fun typeErasure(type: y_2): d_2 {
            val classifier = (type as l0_2).f()
                ?: throw E7.C_2("Cannot calculate JVM erasure for type: $type")
            return classifierErasure(classifier)
        }

        /**
         * Returns a special JVM name only for callables that w6.i_2.z accepts and that have a
         * builtin counterpart. Every other path, including a failed map lookup, ends in null.
         */
        @JvmStatic
        fun specialJvmName(callable: z6.s_2): String? {
            val builtin = if (w6.i_2.z(callable)) builtinWithSpecialName(callable) else null
            if (builtin != null) {
                val original = e7.e_2.k(builtin)
                if (original is z6.H) {
                    w6.i_2.z(original)
                    val overridden = e7.e_2.b(e7.e_2.k(original), I6.e_2.s)
                    if (overridden != null) {
                        // For a z6.H original, the name comes from I6.g_2.a, keyed by e7.e_2.g of
                        // the overridden descriptor found with predicate I6.e_2.s.
                        val name = (I6.g_2.a as Map<*, *>)[e7.e_2.g(overridden)] as X6.f?
                        if (name != null) {
                            return name.b()
                        }
                    }
                } else if (original is S_2) {
                    // For an S_2 original, the name comes from I6.G.i, keyed by the signature
                    // string w1_2.N computes; a null signature skips the lookup.
                    val signatureKind = I6.d_2.l
                    val signatures = I6.G.i
                    val signature = w1_2.N(original)
                    val name = if (signature == null) null else signatures[signature] as X6.f?
                    if (name != null) {
                        return name.b()
                    }
                }
            }
            return null
        }

        /**
         * Wraps the resolver's a(index) string with X6.f.d, so the index must be one the resolver
         * knows.
         */
        @JvmStatic
        fun nameAt(nameResolver: U6.f, index: Int): X6.f {
            return X6.f.d(nameResolver.a(index))
        }

        /**
         * A descriptor qualifies when its own name is in I6.G.j, or when the name of its e7.e_2.k
         * counterpart is in I6.g_2.d. Then z6.H and z6.G are searched with predicate u and S_2
         * with predicate v. All other types give null.
         */
        @JvmStatic
        fun builtinWithSpecialName(descriptor: z6.c_2): z6.c_2? {
            if (I6.G.j.contains(descriptor.name) || I6.g_2.d.contains(e7.e_2.k(descriptor).name)) {
                if (descriptor is z6.H || descriptor is z6.G) {
                    return e7.e_2.b(descriptor, I6.e_2.u)
                }
                if (descriptor is S_2) {
                    return e7.e_2.b(descriptor, I6.e_2.v)
                }
            }
            return null
        }

        /**
         * Tries builtinWithSpecialName first. Only if that fails does it check the name with
         * I6.f.b and search with predicate w, returning null when the name is rejected.
         */
        @JvmStatic
        fun overriddenSpecialBuiltin(descriptor: z6.c_2): z6.c_2? {
            val special = builtinWithSpecialName(descriptor)
            if (special != null) {
                return special
            }
            val signatureKind = I6.f.l
            val name = descriptor.name
            if (!I6.f.b(name)) {
                return null
            }
            return e7.e_2.b(descriptor, I6.e_2.w)
        }

        /**
         * Mirrors valuesOf for keys: the same two accepted source types, the same B1.p_2 for any
         * other, and entry order kept for lists.
         */
        @JvmStatic
        fun keysOf(source: KeyValueSource): List<*> {
            if (source is MapKeyValueSource) {
                return m8.l_2.v0(source.source.keys())
            }
            if (source !is ListKeyValueSource) {
                throw B1.p_2()
            }
            return source.entries.map { it.key() }
        }

        /**
         * Compares year first, then b(), then dayOfMonth. Equal dates count as after, so both date
         * and other on the same day give true.
         */
        @JvmStatic
        fun isSameOrAfter(date: P7.t_2, other: P7.t_2): Boolean {
            val dateValue = date.p
            val year = dateValue.year
            val otherValue = other.p
            if (year == otherValue.year) {
                if (date.b() == other.b()) {
                    return dateValue.dayOfMonth >= otherValue.dayOfMonth
                }
                return date.b().compareTo(other.b()) > 0
            }
            return dateValue.year > otherValue.year
        }

        /**
         * Walks up the superclass chain of classDescriptor looking for the first superclass whose
         * supertype graph reaches the class that declares specialCallableDescriptor. The answer
         * comes from that superclass alone: true unless w6.i_2.z accepts it. If no superclass
         * reaches it, the result is false.
         */
        @JvmStatic
        fun hasKotlinSuperClassWithOverride(classDescriptor: z6.e_2, specialCallableDescriptor: z6.c_2): Boolean {
            val containingClass = specialCallableDescriptor.n_4() as z6.e_2
            val builtinType = containingClass.j()
            var superClass = a7.d_2.j(classDescriptor)
            while (superClass != null) {
                // Superclasses that are K6.c_2 are skipped without a search, and the walk
                // continues to their own superclass.
                if (superClass !is K6.c_2) {
                    val subtype = superClass.j()
                    if (subtype == null) {
                        val message = String.format(
                            "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                            "subtype", "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                            "findCorrespondingSupertype"
                        )
                        throw IllegalArgumentException(message)
                    }
                    // Breadth-first walk over the supertypes until the builtin's constructor is found.
                    val queue = ArrayDeque<p7.n_2>()
                    var found: Y_2? = null
                    // Each queue entry links back to the entry it came from. Once a match is
                    // found, that chain lets the matching type be rewritten in terms of the
                    // starting superclass's type arguments.
                    queue.add(p7.n_2(subtype, null))
                    val supertypeConstructor = builtinType.W()
                    while (!queue.isEmpty()) {
                        val step = queue.poll()
                        var currentType = step.a
                        val typeConstructor = currentType.W()
                        if (typeConstructor == null) {
                            p7.g_2.a(3)
                            throw NullPointerException()
                        }
                        if (supertypeConstructor == null) {
                            p7.g_2.a(4)
                            throw NullPointerException()
                        }
                        // On a mismatch, every immediate supertype is queued with this step as its
                        // parent. Types reachable along several paths are queued once per path.
                        if (typeConstructor != supertypeConstructor) {
                            for (immediateSupertype in typeConstructor.p() as Collection<o7.v_2>) {
                                queue.add(p7.n_2(immediateSupertype, step))
                            }
                            continue
                        }
                        // On a match, the found type is substituted outward through each parent in
                        // turn. The result is nullable if any type on the path is marked nullable.
                        var nullable = currentType.b0()
                        var parent = step.b
                        while (parent != null) {
                            val parentType = parent.a
                            val arguments = parentType.C()
                            val approximator = L_2.b
                            // When some argument of the parent has a() other than 1, the
                            // substitution runs on the t0-adjusted form and keeps the b part of
                            // the result. Otherwise it is applied directly.
                            currentType = if (arguments.any { (it as o7.N_2).a() != 1 }) {
                                val substitution = w1_2.t0(approximator.f(parentType.W(), parentType.C()))
                                B1.D_2.g(U_2(substitution).g(1, currentType)).b as o7.v_2
                            } else {
                                val substitution = approximator.f(parentType.W(), parentType.C())
                                U_2(substitution).g(1, currentType)
                            }
                            nullable = nullable || parentType.b0()
                            parent = parent.b
                        }
                        val substitutedConstructor = currentType.W()
                        if (substitutedConstructor == null) {
                            p7.g_2.a(3)
                            throw NullPointerException()
                        }
                        if (substitutedConstructor != supertypeConstructor) {
                            val message = "Type constructors should be equals!\nsubstitutedSuperType: " +
                                p7.g_2.n(substitutedConstructor) + ", \n\nsupertype: " +
                                p7.g_2.n(supertypeConstructor) + " \n" +
                                (substitutedConstructor == supertypeConstructor)
                            throw AssertionError(message)
                        }
                        found = W_2.g(currentType, nullable)
                        break
                    }
                    // The method returns at the first superclass that reaches the target, so
                    // superclasses further up are never consulted once one matches.
                    if (found != null) {
                        return !w6.i_2.z(superClass)
                    }
                }
                superClass = a7.d_2.j(superClass)
            }
            return false
        }

        /**
         * Returns the check's a() text only when c(function) fails. A null result means the
         * function passed.
         */
        @JvmStatic
        fun failureMessage(check: u7.e_2, function: K6.f): String? {
            if (!check.c(function)) {
                return check.a()
            }
            return null
        }

        /**
         * Requires the node's coordinator and its x to exist, with both D() and C() true on that
         * x. Any missing link gives false instead of throwing.
         */
        @JvmStatic
        fun isEligibleForFocus(focusNode: c0.n_2): Boolean {
            val coordinator = focusNode.w
            if (coordinator != null) {
                val layoutNode = coordinator.x
                if (layoutNode != null && layoutNode.D()) {
                    val currentCoordinator = focusNode.w
                    if (currentCoordinator != null) {
                        val currentLayoutNode = currentCoordinator.x
                        if (currentLayoutNode != null && currentLayoutNode.C()) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Returns true for an event with no changes, since the loop never runs. One change whose i
         * differs from 2 is enough to return false.
         */
        @JvmStatic
        fun allChangesHaveTypeTwo(event: o0.h): Boolean {
            val changes = event.a as List<*>
            val size = changes.size
            for (index in 0 until size) {
                if ((changes[index] as o0.q_2).i != 2) {
                    return false
                }
            }
            return true
        }

        /**
         * Strict version of the same year, b(), day ordering: equal dates give false. For example,
         * two values on the same day give false in both orders.
         */
        @JvmStatic
        fun isBefore(date: P7.t_2, other: P7.t_2): Boolean {
            val dateValue = date.p
            val year = dateValue.year
            val otherValue = other.p
            if (year == otherValue.year) {
                if (date.b() == other.b()) {
                    return dateValue.dayOfMonth < otherValue.dayOfMonth
                }
                return date.b().compareTo(other.b()) < 0
            }
            return dateValue.year < otherValue.year
        }

        /**
         * Same ordering as isBefore, but equal dates give true, so on any pair exactly one of
         * isSameOrBefore and isSameOrAfter holds unless the dates are equal, when both hold.
         */
        @JvmStatic
        fun isSameOrBefore(date: P7.t_2, other: P7.t_2): Boolean {
            val dateValue = date.p
            val year = dateValue.year
            val otherValue = other.p
            if (if (year == otherValue.year) {
                    if (date.b() == other.b()) {
                        dateValue.dayOfMonth <= otherValue.dayOfMonth
                    } else {
                        date.b().compareTo(other.b()) < 0
                    }
                } else {
                    dateValue.year < otherValue.year
                }
            ) {
                return true
            }
            return false
        }

        /**
         * Takes the current instant from the system UTC clock and converts it through S3.b_2.i0
         * with P7.B_2.b before extracting the result with a().
         */
        @JvmStatic
        fun todayInUtc(clock: P7.r_2): P7.t_2 {
            val instant = Clock.systemUTC().instant()
            val now = P7.q_2(instant)
            return S3.b_2.i0(now, P7.B_2.b).a()
        }

        @JvmStatic
        fun callWithNoneMode(reader: Q7.y_2) {
            val mode = g0_2.NONE
            reader.n()
        }

        @JvmStatic
        fun callAlternateWithNoneMode(reader: Q7.y_2) {
            val mode = g0_2.NONE
            reader.g()
        }

        /**
         * Starts the buffer at whichever is larger, 8192 bytes or the stream's available()
         * estimate. For example, 20000 available bytes start it at 20000. It then reads until end
         * of stream, so a blocking stream blocks here.
         */
        @JvmStatic
        fun readBytes(stream: InputStream): ByteArray {
            val buffer = ByteArrayOutputStream(Math.max(8192, stream.available()))
            copyTo(stream, buffer)
            return buffer.toByteArray()
        }

        /**
         * Expects a big-endian int count followed by that many big-endian ints. A count of zero or
         * less yields an empty array, and a stream that ends early raises EOFException from
         * readInt.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readIntArray(stream: InputStream): T6.a_2 {
            val input = DataInputStream(stream)
            val values = (1..input.readInt()).map { input.readInt() }
            return T6.a_2(*values.toIntArray())
        }

        /**
         * Splits packed into its upper and lower 32 bits, the reverse of packInts. For example,
         * 0x0000000300000005 gives 3 and 5. A lower half of 0xFFFFFFFF arrives as -1.
         */
        @JvmStatic
        fun repackOffset(packed: Long): Long {
            return S3.b_2.o((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
        }

        /**
         * The modifier slot is always flagged by OR-ing 6, so only onDismissRequest is compared.
         * The restart lambda receives Y.l_2.a whenever the body ran and the caller's modifier when
         * it was skipped.
         */
        @JvmStatic
        fun InfoDialog(changed: Int, composer: M.p_2, modifier: Y.l_2?, onDismissRequest: k6.a_2) {
            var restartModifier = modifier
            composer.Z(318336768)
            // Worked example: changed 0 with an unchanged callback gives 6 or 16 = 22, and 22 and
            // 0x13 is 18, so the body may be skipped. A changed callback gives 38, masked to 2, so
            // it runs.
            val dirty = changed or 6 or (if (composer.h(onDismissRequest)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.E()) {
                composer.S()
            } else {
                restartModifier = Y.l_2.a
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                composer.X(989554332)
                val invalid = (dirty and 0x70) == 32
                var dismissAction = composer.N()
                // The dismiss lambda is rebuilt and stored when the callback's change bits equal
                // 32 or the slot still holds the empty marker M.l_2.a. Otherwise the stored one is
                // reused across recompositions.
                if (invalid || dismissAction == M.l_2.a) {
                    dismissAction = B5.a_2(0, onDismissRequest)
                    composer.h0(dismissAction)
                }
                composer.q(false)
                S3.b_2.i(
                    dismissAction as k6.a_2, null,
                    U.b_2.c(-268233833, B5.e_2(context, onDismissRequest), composer), composer, 384, 2
                )
            }
            // v() can return null, in which case no restart lambda is attached.
            val scope = composer.v()
            if (scope != null) {
                scope.d = B5.b_2(restartModifier, onDismissRequest, changed)
            }
        }

        /**
         * Always rounds to one decimal, since decimals is fixed at 1, by scaling by 10, adding one
         * when the fraction is at least 0.5, then dividing. For example, 2.46 gives 24.6, then 25,
         * then "2.5". Negative inputs truncate toward zero before that check, so -2.46 gives
         * "-2.4".
         */
        @JvmStatic
        fun formatOneDecimal(value: Float): String {
            val decimals = Math.max(1, 0)
            val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
            val scaled = value * factor
            val truncated = scaled.toInt()
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
            if (decimals > 0) {
                return rounded.toString()
            }
            return rounded.toInt().toString()
        }

        /**
         * Emits one draw-modified layout of modifier and onDraw. It is skipped only when both
         * inputs are unchanged.
         */
        @JvmStatic
        fun DrawBox(changed: Int, composer: M.p_2, modifier: Y.o_2, onDraw: k6.k_2) {
            composer.Z(-932836462)
            val dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.h(onDraw)) 32 else 16)
            // Mask 0x5b keeps bits 1, 2, 8, 16 and 64. With changed 0 and both inputs unchanged,
            // dirty is 2 or 16 = 18, so the skip test passes.
            if ((dirty and 0x5b) == 18 && composer.E()) {
                composer.S()
            } else {
                a.a_2.g(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = E.L_2(modifier, onDraw, changed, 8)
            }
        }

        /**
         * The list id is sent only for the watchlist source, with a null id sent as an empty
         * string. Every other source gets just the ISIN and the source value.
         */
        @JvmStatic
        fun buildUpdatePositionInfo(isin: String, source: EventSource, listId: String?): AnalyticsEvent {
            val params = if (source == WatchlistSource) {
                val list = listId ?: ""
                mapOf(
                    EventParam.ISIN to isin,
                    EventParam.FROM to source.value(),
                    EventParam.LIST_ID to list
                )
            } else {
                mapOf(
                    EventParam.ISIN to isin,
                    EventParam.FROM to source.value()
                )
            }
            return AnalyticsEvent("update_position_info", params)
        }

        /**
         * Masks low to 32 bits before combining so that a negative value does not fill the upper
         * half. For example, packInts(3, -1) gives 0x00000003FFFFFFFF, not -1.
         */
        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        /**
         * Shows a labelled current-yield value in a column. cardOptions is not part of the skip
         * check and is only forwarded to the restart lambda.
         */
        @JvmStatic
        fun BondYieldRow(
            bondInfo: BondInfo,
            formatter: ValueFormatter,
            cardOptions: CardOptions,
            modifier: Y.o_2,
            composer: M.p_2,
            changed: Int
        ) {
            composer.Z(1337059643)
            // Bits in changed's slot for a parameter take precedence; the composer is asked only
            // when that slot is zero. For the formatter, bit 0x40 of changed selects h instead of
            // f.
            var dirty = if ((changed and 6) == 0) (if (composer.h(bondInfo)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                val formatterChanged = if ((changed and 0x40) == 0) composer.f(formatter) else composer.h(formatter)
                dirty = dirty or (if (formatterChanged) 32 else 16)
            }
            val skipFlags = if ((changed and 0xc00) == 0) dirty or (if (composer.f(modifier)) 2048 else 1024) else dirty
            // Mask 0x413 requires bits 2, 16 and 1024 (bondInfo, formatter and modifier unchanged)
            // and bit 1 clear. With changed 0 and nothing changed, dirty is 1042 and matches.
            if ((skipFlags and 0x413) == 1042 && composer.E()) {
                composer.S()
            } else {
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                val alignment = Y.b_2.D
                composer.Y(-483455358)
                val measurePolicy = v.r_2.a(v.j_2.c, alignment, composer)
                composer.Y(-1323940314)
                val compositeKey = composer.P
                val locals = composer.m()
                val factory = t0.i_2.b
                val content = r0.V_2.h(modifier)
                composer.b0()
                // When O is true a new node is created from the factory; otherwise the existing
                // one is reused via k0. Either way the measure policy, locals and key are then set
                // through M.d_2.R.
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                M.d_2.R(composer, measurePolicy, t0.i_2.e)
                M.d_2.R(composer, locals, t0.i_2.d)
                val setCompositeKey = t0.i_2.f
                if (composer.O || composer.N() != compositeKey) {
                    Y3.i_2.u(compositeKey, composer, compositeKey, setCompositeKey)
                }
                Y3.i_2.v(0, content, A0_2(composer), composer, 2058660585)
                m8.l_2.u(
                    M1.a_2.i(W1_2.F(context, 2131820678), " %"), null, (composer.k(j0_2.a) as h0_2).A,
                    null, null, 0, false, 0, 0, null, composer, 0, 8186
                )
                val formatted = formatter.format(bondInfo.currentYield(), YieldFormat(), m0.c_2.C(context))
                // A null from the formatter, such as for a missing yield, is shown as an em dash
                // rather than empty text.
                m8.l_2.G(formatted ?: "\u2014", null, 0L, G0.u_2.w, 0, false, 0, 0, null, composer, 24576, 8174)
                q7.f.n(composer, false, true, false, false)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = H5.r_2(bondInfo, formatter, cardOptions, modifier, changed, 2)
            }
        }

        /**
         * Lays out a column whose first child is a row of the yield, rate and price columns spaced
         * 24 apart. After an 8-unit spacer comes the call or put line, aligned with
         * HorizontalAlignElement.
         */
        @JvmStatic
        fun BondDetailsPanel(
            bondInfo: BondInfo,
            formatter: ValueFormatter,
            cardOptions: CardOptions,
            modifier: Y.o_2,
            composer: M.p_2,
            changed: Int
        ) {
            composer.Z(-1700510383)
            var dirty = if ((changed and 6) == 0) (if (composer.h(bondInfo)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                val formatterChanged = if ((changed and 0x40) == 0) composer.f(formatter) else composer.h(formatter)
                dirty = dirty or (if (formatterChanged) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(cardOptions)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
            }
            // Skips only if bondInfo, formatter, cardOptions and modifier are all unchanged: 0x493
            // keeps bits 2, 16, 128 and 1024, which sum to 1170, plus bit 1, which must be clear.
            if ((dirty and 0x493) == 1170 && composer.E()) {
                composer.S()
            } else {
                composer.Y(-483455358)
                val columnPolicy = v.r_2.a(v.j_2.c, Y.b_2.B, composer)
                composer.Y(-1323940314)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val factory = t0.i_2.b
                val columnContent = r0.V_2.h(modifier)
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = t0.i_2.e
                M.d_2.R(composer, columnPolicy, setMeasurePolicy)
                val setLocals = t0.i_2.d
                M.d_2.R(composer, columnLocals, setLocals)
                val setCompositeKey = t0.i_2.f
                if (composer.O || composer.N() != columnKey) {
                    Y3.i_2.u(columnKey, composer, columnKey, setCompositeKey)
                }
                Y3.i_2.v(0, columnContent, A0_2(composer), composer, 2058660585)
                val spacing = v.j_2.g(24f)
                composer.Y(693286680)
                val rowPolicy = Z_2.a(spacing, Y.b_2.y, composer)
                composer.Y(-1323940314)
                val rowKey = composer.P
                val rowLocals = composer.m()
                val rowContent = r0.V_2.h(modifier)
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                M.d_2.R(composer, rowPolicy, setMeasurePolicy)
                M.d_2.R(composer, rowLocals, setLocals)
                if (composer.O || composer.N() != rowKey) {
                    Y3.i_2.u(rowKey, composer, rowKey, setCompositeKey)
                }
                Y3.i_2.v(0, rowContent, A0_2(composer), composer, 2058660585)
                // Children receive the same parameter slots in the same positions. Masking with
                // 0x1ffe forwards them while dropping bit 1 and every bit above the modifier slot.
                val rowFlags = dirty and 0x1ffe
                BondYieldRow(bondInfo, formatter, cardOptions, modifier, composer, rowFlags)
                BondRateRow(bondInfo, formatter, cardOptions, modifier, composer, rowFlags)
                BondPriceRow(bondInfo, formatter, cardOptions, modifier, composer, rowFlags)
                q7.f.n(composer, false, true, false, false)
                a.a_2.g(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
                val endAlignment = Y.b_2.D
                // This child gets a different modifier from the panel's, so 0x3fe keeps the
                // bondInfo, formatter and cardOptions bits and drops the modifier slot.
                BondCallPutRow(
                    bondInfo, formatter, cardOptions, modifier.g(HorizontalAlignElement(endAlignment)),
                    composer, dirty and 0x3fe
                )
                q7.f.n(composer, false, true, false, false)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = H5.r_2(bondInfo, formatter, cardOptions, modifier, changed, 5)
            }
        }

        /**
         * Shows the nearer of the call and put options with a tinted badge, or a maturity line
         * when neither date exists. cardOptions is not part of the skip check.
         */
        @JvmStatic
        fun BondCallPutRow(
            bondInfo: BondInfo,
            formatter: ValueFormatter,
            cardOptions: CardOptions,
            modifier: Y.o_2,
            composer: M.p_2,
            changed: Int
        ) {
            composer.Z(-357664675)
            var dirty = if ((changed and 6) == 0) (if (composer.h(bondInfo)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                val formatterChanged = if ((changed and 0x40) == 0) composer.f(formatter) else composer.h(formatter)
                dirty = dirty or (if (formatterChanged) 32 else 16)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
            }
            if ((dirty and 0x413) == 1042 && composer.E()) {
                composer.S()
            } else {
                val callDate = bondInfo.callDate()
                val putDate = bondInfo.putDate()
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                // The earlier of the two dates decides which option is shown.
                val optionType: OptionType? = if (callDate != null && putDate != null) {
                    // Equal dates fall to Put, because only a strictly earlier call date selects
                    // Call. For example, call and put on the same day show the put.
                    if (callDate.compareTo(putDate) < 0) OptionType.Call else OptionType.Put
                } else if (callDate != null) {
                    OptionType.Call
                } else if (putDate != null) {
                    OptionType.Put
                } else {
                    null
                }
                val amountFormat = AmountFormat
                if (optionType != null) {
                    if (optionType != OptionType.Call && optionType != OptionType.Put) {
                        throw q7.f.e(-874767421, composer, false)
                    }
                    composer.X(-1347955552)
                    // The amount shown belongs to the chosen option, so the badge, title and value
                    // always describe the same option.
                    val optionValue = if (optionType == OptionType.Call) bondInfo.callValue else bondInfo.putValue
                    val text = q7.f.c(-874760472, composer)
                    val defaultStyle = B0.C_2.d
                    val bodyStyle = m8.l_2.l0(composer)
                    val colors = j0_2.a
                    val labelColor = (composer.k(colors) as h0_2).A
                    val spanStyle = bodyStyle.a
                    val labelIndex = text.g(B0.w_2.a(spanStyle, labelColor, null, 0L, 65534))
                    try {
                        text.d(" ")
                        val label = W1_2.F(context, 2131820839)
                        text.d(label)
                        text.d(" ")
                    } finally {
                        text.f(labelIndex)
                    }
                    val valueIndex = text.g(spanStyle)
                    try {
                        text.c(formatter.format(optionValue, amountFormat, m0.c_2.C(context)))
                    } finally {
                        text.f(valueIndex)
                    }
                    // The label and value spans are popped in finally, but this last span is
                    // popped here only when appending throws. On success its index goes to q7.f.d
                    // along with the builder.
                    val suffixIndex = text.g(B0.w_2.a(spanStyle, (composer.k(colors) as h0_2).A, null, 0L, 65534))
                    try {
                        text.d(" ")
                        val suffix = W1_2.F(context, 2131821011)
                        text.d(suffix)
                    } catch (e: Throwable) {
                        text.f(suffixIndex)
                        throw e
                    }
                    // The annotated text is finished before the row is built, because it is drawn
                    // after the badge box inside that row.
                    val annotated = q7.f.d(text, suffixIndex, composer, false)
                    val rowAlignment = Y.b_2.z
                    composer.Y(693286680)
                    val rowPolicy = Z_2.a(v.j_2.a, rowAlignment, composer)
                    composer.Y(-1323940314)
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val factory = t0.i_2.b
                    val rowContent = r0.V_2.h(modifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = t0.i_2.e
                    M.d_2.R(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = t0.i_2.d
                    M.d_2.R(composer, rowLocals, setLocals)
                    val setCompositeKey = t0.i_2.f
                    if (composer.O || composer.N() != rowKey) {
                        Y3.i_2.u(rowKey, composer, rowKey, setCompositeKey)
                    }
                    Y3.i_2.v(0, rowContent, A0_2(composer), composer, 2058660585)
                    val baseModifier = Y.l_2.a
                    // The badge background comes from e0.s_2.b with 0.2f and the option's N3.j_2.F
                    // colour, the same colour used for the title text.
                    val badgeModifier = androidx.compose.foundation.a_2.a(
                        baseModifier, e0.s_2.b(0.2f, N3.j_2.F(optionType)), e0.G.a
                    )
                    composer.Y(733328855)
                    val boxPolicy = v.n_2.c(Y.b_2.p, false, composer)
                    composer.Y(-1323940314)
                    val boxKey = composer.P
                    val boxLocals = composer.m()
                    val boxContent = r0.V_2.h(badgeModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, boxPolicy, setMeasurePolicy)
                    M.d_2.R(composer, boxLocals, setLocals)
                    if (composer.O || composer.N() != boxKey) {
                        Y3.i_2.u(boxKey, composer, boxKey, setCompositeKey)
                    }
                    Y3.i_2.v(0, boxContent, A0_2(composer), composer, 2058660585)
                    val title = optionType.title().resolve(context)
                    val badgeColor = N3.j_2.F(optionType)
                    m8.l_2.w(
                        title, androidx.compose.foundation.layout.b_2.j(baseModifier, 2f, 0.0f, 2), badgeColor,
                        null, 0L, 0, false, 0, 0, null, composer, 48, 0, 16376
                    )
                    q7.f.n(composer, false, true, false, false)
                    m8.l_2.v(
                        annotated, null, 0L, null, 0L, null, 0, false, 0, 0, null, null, null,
                        composer, 0, 0, 32766
                    )
                    q7.f.n(composer, false, true, false, false)
                    composer.q(false)
                } else {
                    // The no-option branch builds the same three-span text with an extra leading
                    // resource string and the maturity value, with no badge or row around it.
                    composer.X(-1346252815)
                    composer.X(-874710661)
                    val text = B0.c_2()
                    val defaultStyle = B0.C_2.d
                    val bodyStyle = m8.l_2.l0(composer)
                    val colors = j0_2.a
                    val labelColor = (composer.k(colors) as h0_2).A
                    val spanStyle = bodyStyle.a
                    val labelIndex = text.g(B0.w_2.a(spanStyle, labelColor, null, 0L, 65534))
                    try {
                        val prefix = W1_2.F(context, 2131820838)
                        text.d(prefix)
                        text.d(" ")
                        val label = W1_2.F(context, 2131820839)
                        text.d(label)
                        text.d(" ")
                    } finally {
                        text.f(labelIndex)
                    }
                    val valueIndex = text.g(spanStyle)
                    try {
                        text.c(formatter.format(bondInfo.maturityValue, amountFormat, m0.c_2.C(context)))
                    } finally {
                        text.f(valueIndex)
                    }
                    val suffixIndex = text.g(B0.w_2.a(spanStyle, (composer.k(colors) as h0_2).A, null, 0L, 65534))
                    try {
                        text.d(" ")
                        val suffix = W1_2.F(context, 2131821011)
                        text.d(suffix)
                    } catch (e: Throwable) {
                        text.f(suffixIndex)
                        throw e
                    }
                    // The text here receives the caller's modifier directly, and part of dirty
                    // shifted down by 6 is passed as a flag argument.
                    m8.l_2.v(
                        q7.f.d(text, suffixIndex, composer, false), modifier, 0L, null, 0L, null, 0, false,
                        0, 0, null, null, null, composer, (dirty shr 6) and 0x70, 0, 32764
                    )
                    composer.q(false)
                }
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = H5.r_2(bondInfo, formatter, cardOptions, modifier, changed, 3)
            }
        }

        /**
         * Same column layout and skip rule as BondYieldRow, showing the coupon rate instead of the
         * current yield.
         */
        @JvmStatic
        fun BondRateRow(
            bondInfo: BondInfo,
            formatter: ValueFormatter,
            cardOptions: CardOptions,
            modifier: Y.o_2,
            composer: M.p_2,
            changed: Int
        ) {
            composer.Z(715867014)
            var dirty = if ((changed and 6) == 0) (if (composer.h(bondInfo)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                val formatterChanged = if ((changed and 0x40) == 0) composer.f(formatter) else composer.h(formatter)
                dirty = dirty or (if (formatterChanged) 32 else 16)
            }
            val skipFlags = if ((changed and 0xc00) == 0) dirty or (if (composer.f(modifier)) 2048 else 1024) else dirty
            if ((skipFlags and 0x413) == 1042 && composer.E()) {
                composer.S()
            } else {
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                val alignment = Y.b_2.D
                composer.Y(-483455358)
                val measurePolicy = v.r_2.a(v.j_2.c, alignment, composer)
                composer.Y(-1323940314)
                val compositeKey = composer.P
                val locals = composer.m()
                val factory = t0.i_2.b
                val content = r0.V_2.h(modifier)
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                M.d_2.R(composer, measurePolicy, t0.i_2.e)
                M.d_2.R(composer, locals, t0.i_2.d)
                val setCompositeKey = t0.i_2.f
                if (composer.O || composer.N() != compositeKey) {
                    Y3.i_2.u(compositeKey, composer, compositeKey, setCompositeKey)
                }
                Y3.i_2.v(0, content, A0_2(composer), composer, 2058660585)
                m8.l_2.u(
                    M1.a_2.i(x1.c_2.c(2131820945, composer), " %"), null, (composer.k(j0_2.a) as h0_2).A,
                    null, null, 0, false, 0, 0, null, composer, 0, 8186
                )
                // Formats with RateFormat; a null result is shown as an em dash, like the other
                // rows.
                val formatted = formatter.format(bondInfo.couponRate(), RateFormat, m0.c_2.C(context))
                m8.l_2.G(formatted ?: "\u2014", null, 0L, G0.u_2.w, 0, false, 0, 0, null, composer, 24576, 8174)
                q7.f.n(composer, false, true, false, false)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = H5.r_2(bondInfo, formatter, cardOptions, modifier, changed, 4)
            }
        }

        /**
         * Builds the full card. The bookmark state and modifier are replaced on every run of the
         * body, and the restart lambda receives those replacements, not the values passed in.
         */
        @JvmStatic
        fun BondItemCard(
            changed: Int,
            bondInfo: BondInfo,
            bondNames: BondNames,
            bookmarkState: BookmarkState?,
            composer: M.p_2,
            formatter: ValueFormatter,
            modifier: Y.o_2?,
            cardOptions: CardOptions
        ) {
            composer.Z(1745540359)
            // Every slot is taken from the composer and OR-ed with changed, and 0x36000 is always
            // added. For example, all unchanged with changed 0 gives 2|16|128|1024|0x36000, which
            // masked by 0x12493 is 74898.
            val dirty = changed or (if (composer.h(bondInfo)) 4 else 2) or (if (composer.f(bondNames)) 32 else 16) or
                (if (composer.f(cardOptions)) 256 else 128) or (if (composer.f(formatter)) 2048 else 1024) or 0x36000
            val restartState: BookmarkState?
            val restartModifier: Y.o_2?
            if ((0x12493 and dirty) == 74898 && composer.E()) {
                composer.S()
                restartState = bookmarkState
                restartModifier = modifier
            } else {
                val baseModifier = Y.l_2.a
                // The bookmark shown always comes from BookmarkState.Hidden, so the icon appears
                // only if that state supplies one, whatever bookmarkState was passed.
                restartState = BookmarkState.Hidden
                val bookmarkIcon = restartState.icon()
                val extraInfo = bondInfo.extraInfo
                val hasExtraInfo = if (extraInfo != null) extraInfo.isAvailable() else false
                // Padding moves between the column and the inner row: with extra info the column
                // has 0 horizontal padding and the row 16, without it the column has 16 and the
                // row 0.
                val horizontalPadding = if (hasExtraInfo) 0f else 16f
                val rowPadding = if (hasExtraInfo) 16f else 0f
                val fillWidth = androidx.compose.foundation.layout.c_2.a
                val cardModifier = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.n(fillWidth, null, 3),
                    (composer.k(j0_2.a) as h0_2).J, e0.G.a
                )
                composer.Y(733328855)
                val topStart = Y.b_2.p
                val boxPolicy = v.n_2.c(topStart, false, composer)
                composer.Y(-1323940314)
                val boxKey = composer.P
                val boxLocals = composer.m()
                val factory = t0.i_2.b
                val boxContent = r0.V_2.h(cardModifier)
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = t0.i_2.e
                M.d_2.R(composer, boxPolicy, setMeasurePolicy)
                val setLocals = t0.i_2.d
                M.d_2.R(composer, boxLocals, setLocals)
                val setCompositeKey = t0.i_2.f
                if (composer.O || composer.N() != boxKey) {
                    Y3.i_2.u(boxKey, composer, boxKey, setCompositeKey)
                }
                Y3.i_2.v(0, boxContent, A0_2(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                composer.X(-906104812)
                // The icon goes in the box's top-start position with a left inset of 16, and is
                // drawn with the e0.s_2.g tint.
                if (bookmarkIcon != null) {
                    val iconModifier = androidx.compose.foundation.layout.b_2.l(
                        boxScope.a(baseModifier, topStart), 16f, 0.0f, 0.0f, 0.0f, 14
                    )
                    L0_2.a(c0_2.c(bookmarkIcon.resId(), composer), "bookmark icon", iconModifier, e0.s_2.g, composer, 3120, 0)
                }
                composer.q(false)
                val wrapModifier = androidx.compose.foundation.layout.c_2.n(fillWidth, null, 3)
                val spacing = 16f
                val columnModifier = androidx.compose.foundation.layout.b_2.k(
                    wrapModifier, horizontalPadding, spacing, horizontalPadding, horizontalPadding
                )
                composer.Y(-483455358)
                val columnPolicy = v.r_2.a(v.j_2.c, Y.b_2.B, composer)
                composer.Y(-1323940314)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnContent = r0.V_2.h(columnModifier)
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                M.d_2.R(composer, columnPolicy, setMeasurePolicy)
                M.d_2.R(composer, columnLocals, setLocals)
                if (composer.O || composer.N() != columnKey) {
                    Y3.i_2.u(columnKey, composer, columnKey, setCompositeKey)
                }
                Y3.i_2.v(0, columnContent, A0_2(composer), composer, 2058660585)
                val rowModifier = androidx.compose.foundation.layout.b_2.j(fillWidth, rowPadding, 0.0f, 2)
                val arrangement = v.j_2.g(spacing)
                val topAlignment = Y.b_2.y
                composer.Y(693286680)
                val rowPolicy = Z_2.a(arrangement, topAlignment, composer)
                composer.Y(-1323940314)
                val rowKey = composer.P
                val rowLocals = composer.m()
                val rowContent = r0.V_2.h(rowModifier)
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                M.d_2.R(composer, rowPolicy, setMeasurePolicy)
                M.d_2.R(composer, rowLocals, setLocals)
                if (composer.O || composer.N() != rowKey) {
                    Y3.i_2.u(rowKey, composer, rowKey, setCompositeKey)
                }
                Y3.i_2.v(0, rowContent, A0_2(composer), composer, 2058660585)
                val weight = 1.0f
                if (!(1.0f > 0.0)) {
                    val message = Y3.i_2.k("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                // Remaps the card's slots to the panel's layout: bondFlags keeps bondInfo's bits 2
                // to 8 in place, and cardOptions' 128 and 256 bits already sit where the panel
                // expects them.
                val bondFlags = dirty and 0xe
                m6.a_2.m(bondInfo, bondNames, element, composer, dirty and 0x7e)
                // The formatter sits at 1024 or 2048 here but at 16 or 32 in the panel. Shifting
                // right by 6 moves 1024 to 16, and the panel's modifier slot is filled with 0xc00.
                val formatterFlags = (dirty shr 6) and 0x70
                val optionsFlags = dirty and 0x380
                BondDetailsPanel(
                    bondInfo, formatter, cardOptions, baseModifier, composer,
                    bondFlags or 0xc00 or formatterFlags or optionsFlags
                )
                q7.f.n(composer, false, true, false, false)
                composer.X(1821894608)
                // The divider and the extra section are emitted only when extraInfo exists and
                // reports isAvailable. A null extraInfo counts as unavailable.
                if (hasExtraInfo) {
                    a.a_2.g(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, 8f))
                    T0_2.f(null, 0.0f, 0L, composer, 0, 7)
                    m6.a_2.a(
                        bondInfo, formatter, cardOptions, baseModifier, composer,
                        optionsFlags or (bondFlags or formatterFlags) or 0xc00
                    )
                }
                q7.f.n(composer, false, false, true, false)
                q7.f.n(composer, false, false, true, false)
                composer.q(false)
                // Records the modifier actually used, Y.l_2.a, for the restart lambda below.
                restartModifier = baseModifier
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = H5.U_2(bondInfo, bondNames, cardOptions, formatter, restartModifier, restartState, changed, 1)
            }
        }

        /**
         * Shows the yield chosen by cardOptions.yieldType. Unlike the yield and rate rows,
         * cardOptions' bits are part of the skip check here.
         */
        @JvmStatic
        fun BondPriceRow(
            bondInfo: BondInfo,
            formatter: ValueFormatter,
            cardOptions: CardOptions,
            modifier: Y.o_2,
            composer: M.p_2,
            changed: Int
        ) {
            composer.Z(-788680246)
            var dirty = if ((changed and 6) == 0) (if (composer.h(bondInfo)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                val formatterChanged = if ((changed and 0x40) == 0) composer.f(formatter) else composer.h(formatter)
                dirty = dirty or (if (formatterChanged) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(cardOptions)) 256 else 128)
            }
            val skipFlags = if ((changed and 0xc00) == 0) dirty or (if (composer.f(modifier)) 2048 else 1024) else dirty
            if ((skipFlags and 0x493) == 1170 && composer.E()) {
                composer.S()
            } else {
                composer.X(1417292363)
                val yieldType = cardOptions.yieldType
                // Both flags are cached in the composer and recomputed only when f reports
                // yieldType changed or the slot is still empty. Otherwise the stored Boolean is
                // reused.
                val effectiveChanged = composer.f(yieldType)
                var rememberedEffective = composer.N()
                val empty = M.l_2.a
                if (effectiveChanged || rememberedEffective == empty) {
                    rememberedEffective = yieldType == YieldType.EffectiveYield
                    composer.h0(rememberedEffective)
                }
                val isEffective = rememberedEffective as Boolean
                composer.q(false)
                composer.X(1417296296)
                val simpleChanged = composer.f(yieldType)
                var rememberedSimple = composer.N()
                if (simpleChanged || rememberedSimple == empty) {
                    rememberedSimple = yieldType == YieldType.SimpleYield
                    composer.h0(rememberedSimple)
                }
                val isSimple = rememberedSimple as Boolean
                composer.q(false)
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                val alignment = Y.b_2.D
                composer.Y(-483455358)
                val measurePolicy = v.r_2.a(v.j_2.c, alignment, composer)
                composer.Y(-1323940314)
                val compositeKey = composer.P
                val locals = composer.m()
                val factory = t0.i_2.b
                val content = r0.V_2.h(modifier)
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                M.d_2.R(composer, measurePolicy, t0.i_2.e)
                M.d_2.R(composer, locals, t0.i_2.d)
                val setCompositeKey = t0.i_2.f
                if (composer.O || composer.N() != compositeKey) {
                    Y3.i_2.u(compositeKey, composer, compositeKey, setCompositeKey)
                }
                Y3.i_2.v(0, content, A0_2(composer), composer, 2058660585)
                // Effective takes precedence over simple; any other yield type shows baseYield.
                val shownYield = if (isEffective) {
                    bondInfo.effectiveYield()
                } else if (isSimple) {
                    bondInfo.simpleYield()
                } else {
                    bondInfo.baseYield()
                }
                m8.l_2.u(
                    M1.a_2.i(x1.c_2.c(2131821008, composer), " %"), null, (composer.k(j0_2.a) as h0_2).A,
                    null, null, 0, false, 0, 0, null, composer, 0, 8186
                )
                val formatted = formatter.format(shownYield, PercentFormat, m0.c_2.C(context))
                m8.l_2.G(formatted ?: "\u2014", null, 0L, G0.u_2.w, 0, false, 0, 0, null, composer, 24576, 8174)
                q7.f.n(composer, false, true, false, false)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = H5.r_2(bondInfo, formatter, cardOptions, modifier, changed, 1)
            }
        }

        /**
         * Shows a dialog with dismiss handling. Only onDismissRequest's change bits are computed,
         * so error does not affect the skip decision, though it is forwarded to the restart
         * lambda.
         */
        @JvmStatic
        fun ErrorDialog(error: AppError, onDismissRequest: k6.a_2, modifier: Y.l_2?, composer: M.p_2, changed: Int) {
            composer.Z(-1038916541)
            // Mask 0x11 keeps bits 1 and 16: with changed 0 and an unchanged callback, dirty is
            // 16, the test matches and the body may be skipped.
            val dirty = changed or (if (composer.h(onDismissRequest)) 32 else 16)
            val restartModifier: Y.l_2?
            if ((dirty and 0x11) == 16 && composer.E()) {
                composer.S()
                restartModifier = modifier
            } else {
                restartModifier = Y.l_2.a
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                composer.X(-2102616782)
                val invalid = (dirty and 0x70) == 32
                var dismissAction = composer.N()
                // Same cached-lambda rule as InfoDialog: rebuilt when the callback's slot equals
                // 32 or nothing is stored yet.
                if (invalid || dismissAction == M.l_2.a) {
                    dismissAction = B5.a_2(28, onDismissRequest)
                    composer.h0(dismissAction)
                }
                composer.q(false)
                K.D_2.a(
                    dismissAction as k6.a_2,
                    U.b_2.c(231943931, B5.e_2(onDismissRequest, context, 2), composer), null,
                    U.b_2.c(-388055658, D5.o_2(context, 6), composer), null, 0L, 0L, 0L, 0L, 0.0f, null,
                    composer, 1572912
                )
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = D5.k_2(error, onDismissRequest, restartModifier, changed, 8)
            }
        }

        // Waits for pointer events until every change in one event passes the check.
        @JvmStatic
        suspend fun awaitUntilAllChangesMatch(scope: o0.B_2): o0.h {
            while (true) {
                val event = scope.c(o0.i_2.Main) as o0.h
                val changes = event.a as List<*>
                val size = changes.size
                // An event with no changes counts as matching and is returned at once. Events with
                // any failing change are dropped, and the loop waits for the next one.
                var allMatch = true
                var index = 0
                while (index < size) {
                    if (!o0.o_2.a(changes[index] as o0.q_2)) {
                        allMatch = false
                        break
                    }
                    index++
                }
                if (allMatch) {
                    return event
                }
            }
        }

        /**
         * Counts repeated presses, starts a selection sized by the press count, then follows the
         * drag. The click state is updated even when no selection starts.
         */
        @JvmStatic
        suspend fun handleSelectionPress(scope: o0.B_2, handler: f3.i_2, clicks: E.k_2, event: o0.h) {
            // A press continues the series when it comes within (clicks.c as F0_2).b() of the
            // previous one and d0.c_2.c of the two positions is below 100.0. Otherwise the count
            // restarts at 1.
            val previous = clicks.d as o0.q_2?
            val change = (event.a as List<*>)[0] as o0.q_2
            if (previous != null && change.b - previous.b < (clicks.c as F0_2).b() &&
                d0.c_2.c(d0.c_2.f(change.c, previous.c)) < 100.0
            ) {
                clicks.b++
            } else {
                clicks.b = 1
            }
            clicks.d = change
            val down = (event.a as List<*>)[0] as o0.q_2
            val clickCount = clicks.b
            // One press selects with E.r_2.d, two with E.r_2.e, and three or more with E.r_2.f.
            // For example, a third quick press on the same spot yields E.r_2.f.
            val adjustment = if (clickCount != 1) {
                if (clickCount != 2) E.r_2.f else E.r_2.e
            } else {
                E.r_2.d
            }
            val position = down.c
            val state = handler.q_3 as P_2
            val started: Boolean
            // Selection starts only for non-empty text while state.d?.d() is non-null. k is set to
            // the press position and p to -1 before P_2.a runs.
            if (state.i().a.p.length != 0 && state.d?.d() != null) {
                val focusRequester = state.i
                focusRequester?.a()
                state.k = position
                state.p = -1
                started = true
                state.f(true)
                P_2.a(state, state.i(), state.k, true, false, adjustment, false)
            } else {
                started = false
            }
            if (!started) {
                return
            }
            // When the drag helper returns true, a() is called on each current change that
            // o0.o_2.b accepts.
            val dragged = s.W_2.c(scope, down.a, C.m_2(4, handler, adjustment)) as Boolean
            if (dragged) {
                val changes = scope.t.E.a as List<*>
                val size = changes.size
                for (index in 0 until size) {
                    val pointer = changes[index] as o0.q_2
                    if (o0.o_2.b(pointer)) {
                        pointer.a()
                    }
                }
            }
        }

        /**
         * Notifies the observer only after the pointer has moved at least once within the distance
         * limit. Returns without any observer call when no movement arrives or the movement is too
         * far.
         */
        @JvmStatic
        suspend fun handleDragAfterPress(scope: o0.B_2, observer: t0_2, event: o0.h) {
            try {
                val down = (event.a as List<*>).first() as o0.q_2
                val slopChange = (s.W_2.b(scope, down.a) as o0.q_2?) ?: return
                val position = slopChange.c
                // The distance from the press to the first movement must be strictly below
                // scope.h().d(). An equal or larger distance abandons the gesture.
                if (!(d0.c_2.c(d0.c_2.f(down.c, position)) < scope.h().d())) {
                    return
                }
                observer.c(position)
                val dragged = s.W_2.c(scope, slopChange.a, C.o0_2(observer, 1)) as Boolean
                if (dragged) {
                    val changes = scope.t.E.a as List<*>
                    val size = changes.size
                    for (index in 0 until size) {
                        val pointer = changes[index] as o0.q_2
                        if (o0.o_2.b(pointer)) {
                            pointer.a()
                        }
                    }
                    observer.a()
                    return
                }
                observer.d()
            } catch (e: CancellationException) {
                // Cancellation still reaches observer.d() before being rethrown, so an observer
                // started with c(position) always gets a or d.
                observer.d()
                throw e
            }
        }

        /**
         * Non-array classes use getName and other Type values use toString. Arrays are rebuilt
         * from the last class in the y7.j_2.i(I.p, type) sequence plus a "[]" suffix made by
         * z7.r_2.p from the sequence count.
         */
        @JvmStatic
        fun typeToString(type: Type): String {
            if (type is Class<*>) {
                if (type.isArray) {
                    // An empty sequence throws NoSuchElementException before anything is appended.
                    val componentTypes = y7.j_2.i(I.p, type)
                    val builder = StringBuilder()
                    val iterator = componentTypes.iterator()
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException("Sequence is empty.")
                    }
                    var last = iterator.next()
                    while (iterator.hasNext()) {
                        last = iterator.next()
                    }
                    return builder.append((last as Class<*>).name)
                        .append(z7.r_2.p("[]", y7.j_2.d(componentTypes))).toString()
                }
                return type.name
            }
            return type.toString()
        }

        /**
         * Creates the future and its completer first, then registers the completion hook with
         * deferred.S.
         */
        @JvmStatic
        fun asListenableFuture(deferred: E7.H): S0.k_2 {
            val completer = S0.i_2()
            completer.c = S0.l_2()
            val future = S0.k_2(completer)
            completer.b = future
            completer.a = M1.a_2::class.java
            try {
                deferred.S(C.m_2(17, completer, deferred))
                completer.a = "Deferred.asListenableFuture"
                return future
            } catch (e: Exception) {
                // If registering the hook throws, the returned future is failed with that
                // exception through future.q.k instead of the exception propagating.
                future.q.k(e)
                return future
            }
        }

        /**
         * Type parameters become G instances, and classifiers that are neither type parameters nor
         * classes throw UnsupportedOperationException.
         */
        @JvmStatic
        fun javaTypeOf(kType: y_2, forceWrapper: Boolean): Type {
            val typeImpl = kType as l0_2
            val classifier = typeImpl.f()
            if (classifier is z_2) {
                return G(classifier)
            }
            if (classifier !is d_2) {
                throw UnsupportedOperationException("Unsupported type classifier: $typeImpl")
            }
            // forceWrapper selects B1.D_2.t over B1.D_2.s for the class lookup. Recursive calls
            // for array elements always pass false.
            val jClass: Class<*> = if (forceWrapper) B1.D_2.t(classifier) else B1.D_2.s(classifier)
            var result: Type = jClass
            val arguments = typeImpl.e()
            if (!arguments.isEmpty()) {
                if (!jClass.isArray) {
                    return parameterizedType(jClass, arguments)
                }
                // Arrays with a primitive component keep the plain class whatever their arguments
                // are. Object arrays need exactly one argument, or IllegalArgumentException names
                // the type.
                if (!jClass.componentType.isPrimitive) {
                    val projection = arguments.singleOrNull() as B_2?
                        ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $typeImpl")
                    val variance = projection.a
                    val mapped = if (variance == null) -1 else H.`$SwitchMap$q6$C_2`[variance.ordinal]
                    // A null variance gives -1, and -1 or 1 keeps the plain array class. 2 or 3
                    // converts the element type, and any other mapped value throws.
                    if (mapped != -1 && mapped != 1) {
                        if (mapped != 2 && mapped != 3) {
                            throw B1.p_2()
                        }
                        val elementType = javaTypeOf(projection.b!!, false)
                        // When the element type converts to a plain Class, the array class is
                        // already exact and kept; only parameterized or variable element types are
                        // wrapped in a_2.
                        if (elementType !is Class<*>) {
                            result = a_2(elementType)
                        }
                    }
                }
            }
            return result
        }

        /**
         * Neither stream is closed or flushed here; callers own both. IOExceptions from either
         * side propagate unchanged.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyTo(input: InputStream, output: OutputStream) {
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            // A read of zero bytes writes nothing and loops again; only a negative result, which
            // means end of stream, stops copying.
            while (read >= 0) {
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
        }

        /**
         * Reads the class's declared annotations into a header visitor and returns a wrapper only
         * if a complete header results. Otherwise it returns null.
         */
        @JvmStatic
        fun createKotlinClass(klass: Class<*>): E6.c_2? {
            val visitor = R6.f()
            visitor.a = null
            visitor.b = null
            visitor.c = 0
            visitor.d = null
            visitor.e = null
            visitor.f = null
            visitor.g = null
            visitor.h = null
            val declaredAnnotations = klass.declaredAnnotations
            // Each annotation is routed by its qualified name: two names get their own argument
            // visitors, and any other annotation may set the header kind once, unless R6.f.i is
            // set.
            for (annotation in declaredAnnotations) {
                val annotationClass = B1.D_2.s(B1.D_2.r(annotation))
                val classId = F6.d_2.a(annotationClass)
                val fqName = classId.b()
                val argumentVisitor: Q6.l_2?
                if (fqName == I6.y_2.a) {
                    argumentVisitor = R6.d_2(visitor, 0)
                } else if (fqName == I6.y_2.o) {
                    argumentVisitor = f3.i_2(24, visitor)
                } else if (!R6.f.i && visitor.g == null) {
                    // The kind is taken only from the first annotation found in R6.f.j, because
                    // visitor.g must still be null. Later matches are ignored.
                    val kind = R6.f.j.get(classId) as R6.a_2?
                    if (kind != null) {
                        visitor.g = kind
                        argumentVisitor = R6.d_2(visitor, 1)
                    } else {
                        argumentVisitor = null
                    }
                } else {
                    argumentVisitor = null
                }
                if (argumentVisitor != null) {
                    m8.d_2.m0(argumentVisitor, annotation, annotationClass)
                }
            }
            val currentVersion = W6.f.g
            var header: R6.b_2? = null
            // A header needs both a kind and version numbers. Bit 8 of visitor.c marks the version
            // as strict.
            if (visitor.g != null && visitor.a != null) {
                val versionNumbers = visitor.a
                val strict = (visitor.c and 8) != 0
                val version = W6.f(versionNumbers, strict)
                var missingData = false
                // An incompatible version moves d into f and clears d, and the header is still
                // built. For a compatible version, CLASS, FILE_FACADE or MULTIFILE_CLASS_PART
                // without d produce no header.
                if (!version.b(currentVersion)) {
                    visitor.f = visitor.d
                    visitor.d = null
                } else {
                    val kind = visitor.g
                    if ((kind == R6.a_2.CLASS || kind == R6.a_2.FILE_FACADE || kind == R6.a_2.MULTIFILE_CLASS_PART) &&
                        visitor.d == null
                    ) {
                        missingData = true
                    }
                }
                if (!missingData) {
                    val strings = visitor.h
                    if (strings != null) {
                        W6.a_2.a(strings)
                    }
                    header = R6.b_2(visitor.g, version, visitor.d, visitor.f, visitor.e, visitor.b, visitor.c)
                }
            }
            if (header == null) {
                return null
            }
            return E6.c_2(klass, header)
        }

        /**
         * Drops every h7.m_2.b entry and flattens nested h7.a_2 scopes by one level. For example,
         * [h7.m_2.b, A, chain of B and C] becomes one h7.a_2 over A, B and C.
         */
        @JvmStatic
        fun createChainedScope(debugName: String, scopes: List<*>): h7.n_2 {
            val flattened = x7.f()
            val iterator = scopes.iterator()
            var result: h7.n_2
            while (true) {
                val hasNext = iterator.hasNext()
                result = h7.m_2.b
                if (!hasNext) {
                    break
                }
                val scope = iterator.next() as h7.n_2
                // Flattening copies the nested scope's c array as is, so anything h7.m_2.b inside
                // that array is kept.
                if (scope != result) {
                    if (scope is h7.a_2) {
                        flattened.addAll(scope.c.asList())
                        continue
                    }
                    flattened.add(scope)
                }
            }
            val size = flattened.p
            // No remaining scopes returns h7.m_2.b, exactly one returns that scope unwrapped, and
            // more than one builds a new h7.a_2 named debugName.
            if (size != 0) {
                result = if (size != 1) {
                    h7.a_2(debugName, flattened.toArray(arrayOfNulls<h7.n_2>(0)) as Array<h7.n_2>)
                } else {
                    flattened.get(0) as h7.n_2
                }
            }
            return result
        }

        /**
         * Builds an entry where the event's type name takes precedence over the option's. The
         * option supplies only the option price, and the event supplies amount, percent and price.
         */
        @JvmStatic
        fun buildScheduleEntry(date: P7.t_2, option: OptionEvent?, event: ScheduleEvent?): ScheduleEntry {
            var typeName: String? = event?.type?.name
            if (typeName == null) {
                typeName = option?.type?.name
            }
            // Lowercasing with Locale.ROOT keeps matching independent of the device locale, so
            // "MATURITY" becomes "maturity" even under a Turkish locale. Names other than the
            // three listed give a null kind.
            val lowerName = typeName?.lowercase(Locale.ROOT)
            val kind = when (lowerName) {
                "maturity" -> EventKind.Maturity
                "call" -> EventKind.Call
                "put" -> EventKind.Put
                else -> null
            }
            val optionPrice = option?.price
            val amount = event?.amount
            val percent = event?.percent
            val price = event?.price
            return ScheduleEntry(date, kind, optionPrice, amount, percent, price)
        }

        /**
         * Arguments list this class's own type arguments first and the enclosing class's after.
         * For example, with Outer<A>.Inner<B> and arguments [B, A], Inner takes [B] and Outer is
         * built from [A].
         */
        @JvmStatic
        fun parameterizedType(jClass: Class<*>, arguments: List<*>): F_2 {
            val declaringClass = jClass.declaringClass
            if (declaringClass == null) {
                return F_2(jClass, null, arguments.map { projectionJavaType(it as B_2) })
            }
            // A static nested class gets its raw declaring class as owner, and all arguments are
            // its own.
            if (Modifier.isStatic(jClass.modifiers)) {
                return F_2(jClass, declaringClass, arguments.map { projectionJavaType(it as B_2) })
            }
            // An inner class splits the list at its own type parameter count. A list shorter than
            // that count makes subList throw.
            val size = jClass.typeParameters.size
            val owner = parameterizedType(declaringClass, arguments.subList(size, arguments.size))
            return F_2(jClass, owner, arguments.subList(0, size).map { projectionJavaType(it as B_2) })
        }

        /**
         * Ordinals 0 and 2 return the node itself, and 3 returns null. Ordinal 1 searches
         * descendants depth first for the first node this same function accepts, and any other
         * ordinal throws.
         */
        @JvmStatic
        fun findActiveFocusNode(focusNode: c0.n_2): c0.n_2? {
            when (focusNode.F0().ordinal) {
                0, 2 -> return focusNode
                1 -> {
                    val node = focusNode.p_3
                    if (!node.B) {
                        throw IllegalStateException("visitChildren called on an unattached node")
                    }
                    val stack = O.d_2(arrayOfNulls<Y.n_2>(16))
                    val child = node.u
                    if (child == null) {
                        t0.f.b(stack, node)
                    } else {
                        stack.b(child)
                    }
                    while (stack.l()) {
                        var current: Y.n_2? = stack.n(stack.r - 1) as Y.n_2
                        if ((current!!.s_3 and 0x400) == 0) {
                            t0.f.b(stack, current)
                            continue
                        }
                        while (current != null) {
                            if ((current.r_3 and 0x400) != 0) {
                                var branches: O.d_2<Y.n_2>? = null
                                while (current != null) {
                                    if (current is c0.n_2) {
                                        // Unlike findActiveChild, each focus node met is searched
                                        // recursively, so a deeper match is returned as soon as it
                                        // is found.
                                        val found = findActiveFocusNode(current)
                                        if (found != null) {
                                            return found
                                        }
                                    } else if ((current.r_3 and 0x400) != 0 && current is t0.m_2) {
                                        var delegate = current.D
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.r_3 and 0x400) != 0) {
                                                if (++count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (branches == null) {
                                                        branches = O.d_2(arrayOfNulls<Y.n_2>(16))
                                                    }
                                                    if (current != null) {
                                                        branches.b(current)
                                                        current = null
                                                    }
                                                    branches.b(delegate)
                                                }
                                            }
                                            delegate = delegate.u
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    current = t0.f.f(branches)
                                }
                                break
                            }
                            current = current.u
                        }
                    }
                    return null
                }
                3 -> return null
                else -> throw B1.p_2()
            }
        }

        /**
         * Without a coordinator the result is d0.d_2.e. Otherwise the coordinator's bounds are
         * taken relative to r0.V_2.f(coordinator) with false passed as the second argument.
         */
        @JvmStatic
        fun focusRect(focusNode: c0.n_2): d0.d_2 {
            val coordinator = focusNode.w
            if (coordinator != null) {
                return r0.V_2.f(coordinator).H(coordinator, false)
            }
            return d0.d_2.e
        }

        /**
         * Builds a handshake summary from an SSL session. A missing cipher suite or protocol
         * throws IllegalStateException, and the null cipher suites or a protocol of NONE throw
         * IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun handshakeOf(session: SSLSession): e8.m_2 {
            val noCertificates = emptyList<Certificate>()
            val cipherSuite = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            // The two names checked are the null cipher suites that a session reports before
            // negotiation completes, so they are rejected rather than summarised.
            if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuite")
            }
            val suite = e8.g_2.b.c(cipherSuite)
            val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = a.a_2.B(protocol)
            // An unverified peer is reported as an empty certificate list rather than as an error,
            // and so is a null certificate array.
            val peerCertificates = try {
                val certificates = session.peerCertificates
                if (certificates != null) {
                    f8.b_2.m(*certificates)
                } else {
                    noCertificates
                }
            } catch (e: SSLPeerUnverifiedException) {
                noCertificates
            }
            // Local certificates may be null when this side sent none, and that also becomes the
            // empty list.
            val localCertificates = session.localCertificates
            return e8.m_2(
                tlsVersion, suite,
                if (localCertificates != null) f8.b_2.m(*localCertificates) else noCertificates,
                e8.k_2(0, peerCertificates)
            )
        }
    }
}
