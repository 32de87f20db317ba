package app.filters

/** Where the adviser filters are kept; FilterRepository stores them in a preferences DataStore. */
interface FilterSource
