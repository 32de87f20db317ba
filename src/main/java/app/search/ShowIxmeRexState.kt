/*
 * Pairs an IxmeRexSource, which may be null, with a visibility flag.
 */
package app.search

import app.ixmerex.IxmeRexSource

data class ShowIxmeRexState(val source: IxmeRexSource?, val isShow: Boolean)
