/*
 * Turns bond lists into shareable links and turns fetched shares back into bond lists, fetching
 * user profiles along the way. createShareLink converts a BondList into share parameters, posts
 * them, and then requests a preview. loadSharedData parses a fetched share into a fresh BondList
 * wrapped in a UriListing. Profiles come from getUser, which reads userCache before falling back
 * to fetchUser. The Flow methods wrap these suspend calls: shareList chains loadUser into
 * createShareLink, and observeShareList repeats that on each SecuritiesRepository update. Errors
 * pass on unchanged in FailureResult, while a successful null means no usable share or preview.
 */
package app.quarilor

import app.network.ApiRepository
import app.context.BondResult
import app.context.FailureResult
import app.context.SuccessResult
import bond.model.IxmeRex
import bond.model.IxmeRexOptions
import bond.model.BondList
import bond.model.BondSorting
import bond.model.ListItem as BondViewType
import bond.model.DurationOption as DurationType
import bond.model.GoogleId
import bond.model.PremiumOption as PremiumType
import bond.model.PriceOption as PriceType
import bond.model.ShareDataType
import bond.model.SortOrder as SortField
import bond.model.Spread
import bond.model.UriListing
import bond.model.UserProfile
import bond.model.YieldOption as YieldType
import com.seltaren.garbevo.api.seltaren.client.PreviewApiService
import com.seltaren.garbevo.api.seltaren.client.ShareApiService
import com.seltaren.garbevo.api.seltaren.client.UserApiService
import com.seltaren.garbevo.api.seltaren.dto.SharePreviewDto
import com.seltaren.garbevo.model.ShareAuthor
import com.seltaren.garbevo.model.ShareListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.UUID

/**
 * Exposes its services and caches as public vals, so callers can reach the APIs directly.
 */
class SharedDataRepository(
    val userApi: UserApiService,
    val shareApi: ShareApiService,
    val previewApi: PreviewApiService,
    val dataSource: SecuritiesRepository,
) : ApiRepository() {

    /**
     * Only getUser reads or fills this cache, keyed by UserCacheId key; updateUser does not touch
     * it, so a cached profile is returned as it was first fetched.
     */
    val userCache = LruCache<String, CachedUser>(50L * 1024 * 1024) { 1L }
    val previewCache = LruCache<String, CachedUri>(50L * 1024 * 1024) { 1L }

    /**
     * flowOf evaluates its argument when updateUser is called, so the request runs on the caller's
     * dispatcher and the flow only replays that one result; flowOn does not move it to IO.
     * getSharedData and loadUser behave the same way.
     */
    suspend fun updateUser(user: UserProfile) =
        flowOf(executeRequest { userApi.registerAppleId(UserApiService.RequestBody(user.googleId.id, user.email, user.firstName, user.lastName)) }).flowOn(Dispatchers.IO)

    /**
     * The map lambda is suspending, so createShareLink runs only when the flow is collected, and
     * on IO because of flowOn. A failed user lookup is rewrapped with the same error and no share
     * is attempted.
     */
    suspend fun shareList(
        id: GoogleId,
        list: BondList,
        includedAnalyses: List<*>
    ) = loadUser(id)
        .map { result ->
            when (result) {
                is FailureResult -> FailureResult(result.error)
                is SuccessResult -> createShareLink(result.value, list, includedAnalyses)
            }
        }
        .flowOn(Dispatchers.IO)

    suspend fun getSharedData(uri: String) =
        flowOf(loadSharedData(uri)).flowOn(Dispatchers.IO)

    suspend fun loadUser(id: GoogleId) =
        flowOf(getUser(id)).flowOn(Dispatchers.IO)

    /**
     * The returned profile keeps the id passed in rather than one from the response; only email
     * and names come from the fetched data.
     */
    suspend fun fetchUser(id: GoogleId): BondResult<UserProfile> {
        val dto = when (val result = executeRequest { userApi.fetchUser(id.id) }) {
            is FailureResult -> return FailureResult(result.error)
            is SuccessResult -> result.value
        }
        return SuccessResult(UserProfile(id, dto.email, dto.firstName, dto.lastName))
    }

    /** Creates a share for the list and returns its id, or null when the preview is not ready. */
    suspend fun createShareLink(
        user: UserProfile,
        list: BondList,
        includedAnalyses: List<*>
    ): BondResult<String?> {
        // Two requests run in order: the share is created first, and its id is then sent for
        // preview generation. filterIsInstance drops non-String entries, so ["A", 3] shares only
        // "A", and a list with no Strings falls back to every ISIN in the list.
        val shareId = when (val shareResult = executeRequest {
            // The author is the user's email (empty when unknown); an empty includedAnalyses shares every ISIN of the list.
            shareApi.createShareUri(ShareApiService.ShareUriRequestBody(ShareAuthor(user.email.orEmpty()), ShareListData(
                list = includedAnalyses.filterIsInstance<String>().ifEmpty { list.isins }.map { ShareListData.BondListItem(isin = it).listItem },
                name = list.name,
                // The names loadSharedData reads back.
                params = ShareListData.Parameters(
                    price = list.card.options.price.name.lowercase(),
                    duration = list.card.options.duration.name.lowercase(),
                    sort = when (list.sorting.type) {
                        // Every other sort type is sent as its lowercased name, for example
                        // Duration becomes "duration", which matches the strings loadSharedData
                        // parses. Price and duration names round-trip the same way (Volume to
                        // "volume", Macaulay to "macaulay").
                        SortField.Yield -> "yieldEffective"
                        SortField.EffectivePremium -> "effectivePremium"
                        else -> list.sorting.type.name.lowercase()
                    },
                    view = when (list.card.style) {
                        // Other styles are lowercased, so Trades and General become "trades" and
                        // "general", both of which loadSharedData also accepts.
                        BondViewType.NewBondIssue -> "new_bond_issue"
                        BondViewType.List -> "list_ru"
                        BondViewType.Lite -> "lite_ru"
                        else -> list.card.style.name.lowercase()
                    },
                ),
            )))
        }) {
            is FailureResult -> return FailureResult(shareResult.error)
            is SuccessResult -> shareResult.value
        }
        // A preview whose status is not ok still counts as success with a null id, so callers must
        // tell "not ready" apart from a FailureResult.
        return when (val previewResult = executeRequest { previewApi.generatePreview(PreviewApiService.ShareUriRequestBody(shareId)) }) {
            is FailureResult -> FailureResult(previewResult.error)
            is SuccessResult -> if (previewResult.value.isStatusOk) SuccessResult(shareId) else SuccessResult(null)
        }
    }

    /**
     * Each update from the data source is mapped to the flow returned by shareList, which the
     * collector still has to collect. The update value itself is not used, and every update
     * creates a new share.
     */
    suspend fun observeShareList(
        id: GoogleId,
        list: BondList,
        includedAnalyses: List<*>
    ) = dataSource.observeUpdates()
        .map { shareList(id, list, includedAnalyses) }

    /**
     * Only a failed fetch yields FailureResult; a share that is not a list, or that lacks a name,
     * params, items or ISINs, yields SuccessResult(null).
     */
    suspend fun loadSharedData(uri: String): BondResult<UriListing?> {
        val dto = when (val result = executeRequest { shareApi.fetchSharedData(uri) }) {
            is FailureResult -> return FailureResult(result.error)
            is SuccessResult -> result.value
        }
        // A missing type stays null and an unrecognised one becomes Unknown; either leaves listing
        // null.
        val dataType = when (dto.data.type) {
            null -> null
            "list" -> ShareDataType.List
            "bond" -> ShareDataType.Bond
            "bond_issue" -> ShareDataType.BondIssue
            else -> ShareDataType.Unknown
        }
        var listing: UriListing? = null
        // Only shared bond lists can be turned into a listing
        if (dataType == ShareDataType.List) {
            val name = dto.data.name
            if (name != null) {
                val params = dto.data.params
                if (params != null) {
                    val items = dto.data.list
                    if (items != null) {
                        // Keeps only "bond" items that carry an isin; "id" items, unknown types
                        // and bonds without an isin are dropped. For example, [bond A, id X, bond
                        // with null isin] gives [A].
                        val bondItems = items.mapNotNull { item ->
                            val itemType = when (item.type) {
                                "bond" -> ShareListData.ListItemType.Bond
                                "id" -> ShareListData.ListItemType.Id
                                else -> null
                            }
                            when (itemType) {
                                ShareListData.ListItemType.Bond -> item.isin?.let { ShareListData.BondListItem(isin = it) }
                                ShareListData.ListItemType.Id -> null
                                null -> null
                            }
                        }
                        val isins = bondItems.map { it.isin }
                        // Items that all get filtered out produce no listing, even when name and
                        // params are present.
                        if (isins.isNotEmpty()) {
                            // A missing or unrecognised sort string falls back to Yield.
                            val sortField = when (params.sort) {
                                "duration" -> SortField.Duration
                                "issuer" -> SortField.Issuer
                                "rating" -> SortField.Rating
                                "spread" -> SortField.Spread
                                "yieldEffective" -> SortField.Yield
                                "date" -> SortField.Date
                                "effectivePremium" -> SortField.EffectivePremium
                                else -> null
                            } ?: SortField.Yield
                            // first() throws if BondSorting.ALL_SORTINGS has no entry for the chosen
                            // field. sortField is never null here, so every SortField listed above
                            // must have an option.
                            val sorting = BondSorting.ALL_SORTINGS.first { it.type == sortField }
                            // Unrecognised or missing views fall back to General.
                            val viewType = when (params.view) {
                                "new_bond_issue" -> BondViewType.NewBondIssue
                                "trades" -> BondViewType.Trades
                                "general" -> BondViewType.General
                                "list_ru" -> BondViewType.List
                                "lite_ru" -> BondViewType.Lite
                                else -> null
                            } ?: BondViewType.General
                            // The fallback price is Volume and the fallback duration is Macaulay.
                            val priceType = when (params.price) {
                                "volume" -> PriceType.Volume
                                "current" -> PriceType.Current
                                else -> null
                            } ?: PriceType.Volume
                            val durationType = when (params.duration) {
                                "modified" -> DurationType.Modified
                                "macaulay" -> DurationType.Macaulay
                                else -> null
                            } ?: DurationType.Macaulay
                            // createShareLink sends no yield, so lists shared from this class read
                            // back with EffectiveYield.
                            val yieldType = when (params.yield) {
                                "yield_current" -> YieldType.CurrentYield
                                "effective_yield" -> YieldType.EffectiveYield
                                "yield_simple" -> YieldType.SimpleYield
                                else -> null
                            } ?: YieldType.EffectiveYield
                            // Premium is always Effective whatever the share holds, and spread is
                            // off when the params omit it.
                            val indicators = IxmeRexOptions(
                                priceType,
                                durationType,
                                yieldType,
                                PremiumType.Effective,
                                Spread(params.spread ?: false)
                            )
                            val options = IxmeRex(viewType, indicators)
                            // A new random id is generated on every load, so loading the same uri
                            // twice gives two lists with different ids, both marked as user lists.
                            val bondList = BondList(UUID.randomUUID().toString(), name, isins, sorting, options, BondList.Type.User)
                            listing = UriListing(uri, bondList)
                        }
                    }
                }
            }
        }
        return SuccessResult(listing)
    }

    /**
     * Failures are not cached, so the next call for the same id tries the network again; a
     * successful fetch is stored before it is returned.
     */
    suspend fun getUser(id: GoogleId): BondResult<UserProfile> {
        val cacheId = UserCacheId(id)
        val cached = userCache.get(cacheId.key)
        if (cached != null) {
            return SuccessResult(cached.user)
        }
        return when (val result = fetchUser(id)) {
            is FailureResult -> FailureResult(result.error)
            is SuccessResult -> {
                val user = result.value
                userCache.put(cacheId.key, CachedUser(user))
                SuccessResult(user)
            }
        }
    }
}
