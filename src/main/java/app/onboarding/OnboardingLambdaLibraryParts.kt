package app.onboarding

import M.T0_2
import kotlin.math.max
import kotlin.math.min

// Library members that R8 merged into OnboardingLambda (types 1 to 3: a Compose shape and layout
// lambda and a kotlinx.coroutines Mutex unlock), moved here from it. Nothing in the app calls
// them; this file stays out of the build.
class OnboardingLibraryLambda(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (type) {

            1 -> {
                // Rounded outline whose corners shrink as the progress grows
                val path = o as e0.E_2
                val size = o1 as d0.f
                // At progress 0 the corner size is the full G5.D_2.b; at progress 1 it is zero.
                val cornerSize = (1 - ((second as T0_2<*>).value as Number).toFloat()) * G5.D_2.b
                val radius = (first as N0.b_2).w(cornerSize)
                val rect = t3.h.f(d0.c_2.b, size.a)
                val corner = m8.l_2.e(radius, radius)
                // The same radius is given to all four corners.
                val cornerRadius = m8.l_2.e(d0.a_2.b(corner), d0.a_2.c(corner))
                (path as e0.i_2).b(
                    d0.e_2(rect.a, rect.b, rect.c, rect.d, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                )
                return Unit
            }

            2 -> {
                // Sizes the content between its start and full constraints by the progress
                val measureScope = o as r0.H
                val measurable = o1 as r0.E_2
                val constraints = o2 as N0.a_2
                val offsetDp = ((first as T0_2<*>).value as N0.e_2).p
                val progressState = second as T0_2<*>
                val offset = measureScope.I(
                    m6.a_2.K(offsetDp, 0f, (progressState.value as Number).toFloat())
                )

                // The start size is the incoming minimum raised to a fixed floor, but if the floor
                // exceeds the maximum, the maximum wins.
                val minWidth = max(N0.a_2.j(constraints.a), measureScope.I(G5.D_2.d))
                val packed = constraints.a
                val maxWidth = min(N0.a_2.h(packed), measureScope.I(G5.D_2.e))
                val startWidth = if (minWidth > maxWidth) maxWidth else minWidth

                val minHeight = max(N0.a_2.i(packed), measureScope.I(K.g2_2.b))
                val maxHeight = N0.a_2.g(packed)
                val startHeight = if (minHeight > maxHeight) maxHeight else minHeight

                val endWidth = N0.a_2.h(packed)
                val endHeight = N0.a_2.g(packed)
                // At progress 0 the size is the start size; at progress 1 it is the full
                // constraint maximum.
                val width = m6.a_2.L((progressState.value as Number).toFloat(), startWidth, endWidth)
                val height = m6.a_2.L((progressState.value as Number).toFloat(), startHeight, endHeight) + offset

                val placeable = measurable.d(
                    m6.a_2.N(K3.C_2.j(width, height), 0, -offset, 1)
                )
                return measureScope.f(width, height, emptyMap(), G5.y_2(offset, 0, placeable))
            }

            else -> {
                // The updater clears the field on mutex before f(null) is called.
                val updater = N7.c_2.g
                (second as N7.b_2).javaClass
                val mutex = first as N7.c_2
                updater.set(mutex, null)
                mutex.f(null)
                return Unit
            }
        }
    }
}
