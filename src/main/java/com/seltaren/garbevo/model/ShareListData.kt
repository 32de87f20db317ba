/*
 * Models a shared list as a serializable payload with a type tag defaulting to "list", a name,
 * display parameters and entries stored as plain string maps. BondListItem and IssueListItem each
 * build one entry map, tagged by ListItemType, for the list field.
 */
package com.seltaren.garbevo.model

import kotlinx.serialization.Serializable

@Serializable
data class ShareListData(
    val type: String = "list",
    val list: List<Map<String, String>>,
    val name: String,
    val params: Parameters,
) {
    @Serializable
    data class Parameters(
        val price: String,
        val duration: String,
        val sort: String,
        val view: String,
    )

    @Serializable
    enum class ListItemType {
        Bond, Id;

        /**
         * Gives the lowercase tag stored under the "type" key of each entry map.
         */
        fun getValue(): String = when (this) {
            Bond -> "bond"
            Id -> "id"
        }
    }

    @Serializable
    data class BondListItem(
        val type: String = ListItemType.Bond.getValue(),
        val isin: String,
    ) {
        /**
         * Built once at construction, so isin "X" yields {type=bond, isin=X}.
         */
        val listItem: Map<String, String> = mapOf("type" to type, "isin" to isin)
    }

    data class IssueListItem(
        val type: String = ListItemType.Id.getValue(),
        val id: String,
    ) {
        /**
         * Same shape as bond entries, but keyed by "id" instead of "isin".
         */
        val listItem: Map<String, String> = mapOf("type" to type, "id" to id)
    }
}
