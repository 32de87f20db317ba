package app.adapter

/**
 * 延迟 fragment 的标识（`path` + 可选 `label`）。
 *
 * 用于按片段路径和标签区分不同的延迟 fragment。
 *
 * @property path 延迟 fragment 在响应数据中的路径。
 * @property label 同一路径下区分多个延迟 fragment 的标签。
 */
data class DeferredFragmentIdentifier(
    val path: List<Any>,
    val label: String?,
)
