/*
 * Tracks one rating-history analytics event when a role change carries a role selection, built
 * from the selected bond role. Only the guarantor case passes the stored guarantorId, which may
 * itself be null.
 */
package app.ixmerex

import analytics.builders.buildRatingHistory
import app.bond.chart.BondRole
import app.bond.chart.Role
import app.bond.chart.RoleChanged
import app.bond.chart.RoleSelection

class EmitTypeEventCoroutine(
    private val param: RoleChanged,
    private val viewModel: IxmeRexViewModel,
    private val guarantorId: Int?
) {

    fun run() {
        when (param.role) {
            is RoleSelection -> {
                when (param.role.type) {
                    BondRole.Bond -> {
                        // Bond and Issuer events are built with a null id.
                        viewModel.analytics.track(buildRatingHistory(BondRole.Bond, null))
                    }

                    BondRole.Issuer -> {
                        viewModel.analytics.track(buildRatingHistory(BondRole.Issuer, null))
                    }

                    BondRole.Guarantor -> {
                        viewModel.analytics.track(buildRatingHistory(BondRole.Guarantor, guarantorId))
                    }
                }
            }

            // An unknown role tracks nothing.
            Role.Unknown -> Unit
        }
    }
}
