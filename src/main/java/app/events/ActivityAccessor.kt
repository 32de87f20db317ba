package app.events

import com.seltaren.garbevo.ui.search.SearchActivity

class ActivityAccessor(
    @JvmField val activity: SearchActivity,
    @JvmField val kind: Int
) : () -> Any? {
    /**
     * Kind 0 calls d, kind 1 calls g, and every other kind calls e.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.d()
            1 -> activity.g()
            else -> activity.e()
        }
    }
}
