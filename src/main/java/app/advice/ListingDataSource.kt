package app.advice

/** New-issue listings; BaseListingRepository (ListingRepository in the graph) implements it. */
interface ListingDataSource
