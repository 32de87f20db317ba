package app.graphql.type

/**
 * GraphQL enum LegacyParameter: the rating field a ratings-history change sets, as the older change records name it.
 * It has the same values as [ChangeParameter].
 */
public typealias LegacyParameter = ChangeParameter
