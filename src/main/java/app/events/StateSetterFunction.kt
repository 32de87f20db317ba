package app.events

// Writes the received value into the bound state; kind selects the value type.
class StateSetterFunction(val first: M.Z_2<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        // Kind only selects the cast. A value of the wrong type throws ClassCastException before
        // first is written, so the state keeps its old value.
        when (this.kind) {
            0 -> {
                this.first.value = state as H0.u_2
            }

            1 -> {
                this.first.value =
                    state as Boolean

            }

            2 -> {

                this.first.value =
                    (state as N0.k_2)

            }

            3 -> {
                this.first.value =
                    state as Boolean

            }

            4 -> {
                this.first.value =
                    state as H0.u_2

            }

            5, 6, 7, 8, 9, 11 -> {

                this.first.value =
                    (state as N0.k_2)

            }

            // This is the only kind that transforms the value before storing it.
            10 -> {

                this.first.value =
                    d0.c_2(
                        r0.V_2.j(
                            state as
                                    r0.p_2)
                    )

            }

            else -> {

                this
                    .first.value =
                    (state as N0.k_2)

            }
        }
    }
}
