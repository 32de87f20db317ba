package bond.model

/**
 * What a shared link holds (SharedDataDto.data.type): a bond list ("list"), a bond ("bond"), a bond
 * issue ("bond_issue"), or a type this app does not know.
 */
enum class ShareDataType {
    List, Bond, BondIssue, Unknown
}
