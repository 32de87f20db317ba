package app.fragments

import B1.H
import B1.q_2
import C1.c_2

abstract class FragmentUtils {

    companion object {
        @JvmField
        val defaultInstance: c_2 = c_2.a

        /**
         * Walks up the parent chain of a fragment.
         *
         * @param start Fragment to start traversal.
         * @return The default instance.
         */
        @JvmStatic
        fun resolveRootManager(start: q_2?): c_2 {
            var current = start
            // Visits the start fragment and then each J parent until null; o() runs at every level
            // where H_2 is set and z is true.
            while (current != null) {
                if (current.H_2 != null && current.z) {
                    current.o()
                }
                current = current.J
            }
            // The walk never changes the result: defaultInstance is returned for any start,
            // including null.
            return defaultInstance
        }

        /**
         * Creates a reuse exception for a fragment that is possibly being reused. The exception
         * is not thrown.
         *
         * @param fragment The fragment to check.
         * @param previousFragmentId ID of the fragment being replaced.
         */
        @JvmStatic
        fun checkFragmentReuse(fragment: q_2, previousFragmentId: String) {

            // The exception is neither thrown nor returned, so callers never see it.
            val exception = FragmentReuseException(
                fragment,
                "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
            )

            if (H.F(3)) {
                exception.fragment.javaClass
            }

            // Runs the parent walk for the fragment so that o() is invoked on each qualifying
            // level.
            resolveRootManager(fragment).javaClass
        }
    }
}
