package bond.model

import app.currency.NewIssuesOption
import app.currency.OfzOption
import app.currency.TextResolver
import kotlinx.serialization.KSerializer
import java.util.UUID

/**
 * 'factory' methods for 'BondList'
 */
object BondListFactory {

    public fun serializer(): KSerializer<BondList> = BondList.serializer()

    /**
     * Uses the fixed id "adviser", so every adviser list shares one id.
     */
    public fun createAdviser(): BondList = create("adviser", "Adviser", kotlin.collections.emptyList(), BondSorting.YIELD_DESC, Settings2.defaultSettings(), BondList.Type.System)

    public fun create(
        id: kotlin.String = UUID.randomUUID().toString(),
        name: kotlin.String,
        isins: kotlin.collections.List<kotlin.String> = kotlin.collections.emptyList(),
        sorting: BondSorting = BondSorting.ISSUER_ASC,
        card: IxmeRex = Settings2.defaultSettings(),
        type: BondList.Type = BondList.Type.User,
    ): BondList = BondList(id, name, isins, sorting, card, type)

    /**
     * Uses the fixed id "recent", so every list built here shares that id.
     */
    public fun createRecent(): BondList = create("recent", "Recent", kotlin.collections.emptyList(), BondSorting.ORIGINAL_ASC, Settings2.defaultSettings(), BondList.Type.System)

    public fun createNewIssues(provider: TextResolver): BondList {
        // The prefix keeps the id recognisable, e.g. "new_issues_" followed by a 36-character
        // UUID.
        val id = "new_issues_" + UUID.randomUUID()
        // the wrapped id is created but only the raw string is stored in the list
        BondListId(id)
        // Keeps the default empty isins and the User type; only the title, sorting and card
        // change.
        return create(id, provider.resolve(NewIssuesOption.INSTANCE), sorting = BondSorting.DATE_ASC, card = IxmeRex(ListItem.NewBondIssue, IxmeRexOptions.DEFAULT))
    }

    public fun createOfz(provider: TextResolver): BondList {
        val id = "ofz_" + UUID.randomUUID()
        // the wrapped id is created but only the raw string is stored in the list
        BondListId(id)
        // Only the sorting changes; the card and User type stay at their defaults.
        return create(id, provider.resolve(OfzOption.INSTANCE), sorting = BondSorting.DURATION_ASC)
    }
}
