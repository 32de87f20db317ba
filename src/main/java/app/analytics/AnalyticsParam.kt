package app.analytics

/** Names of analytics event properties; [key] is the name sent with the event. */
enum class AnalyticsParam {
    ACCOUNT_TYPE,
    ALL_POSITION,
    BROKER,
    CARD_TYPE,
    COUNT,
    COUNT_WITH_PRICE,
    COUNT_WITH_QUANTITY,
    COUPON_PER_YEAR,
    CURRENT_PAGE_ONBOARDING,
    ISIN,
    ISIN_COUNT,
    ISSUER,
    LIST_ID,
    LIST_NAME,
    MAX_PAGE_ONBOARDING,
    NEW_CARD_TYPE,
    NEW_NAME,
    NEW_OPTION,
    NEW_POSITION,
    OLD_CARD_TYPE,
    OLD_NAME,
    OLD_OPTION,
    PORTFOLIO_VALUE,
    PORTFOLIO_VOLUME_RUB,
    SEARCH_TEXT,
    SEARCH_TYPE,
    SHOW_SPREAD,
    SID,
    SORT,
    YIELD_TYPE;

    val key: String get() = name.lowercase()
}
