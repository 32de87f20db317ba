package api

import K5.j_2
import K5.o_2
import e8.r_2
import e8.x_2
import app.report.ui.h
import t8.k_2
import v8.m_2

class JsonRequestBody(@JvmField val serializer: j_2<Any?>) : m_2<Any?, x_2> {

    // Writes the value as JSON into a buffer and wraps the bytes as a request body.
    override fun g(o: Any?): x_2 {
        val buffer = t8.h()
        val writer = o_2(buffer)
        serializer.c(writer, o)
        val content: k_2 = buffer.b0(buffer.q)
        return x_2(mediaType, content)
    }

    companion object {
        /**
         * Parsed once and shared by every body this converter builds, so each request declares
         * JSON encoded as UTF-8.
         */
        @JvmField
        val mediaType: r_2 = h.G("application/json; charset=UTF-8")
    }
}
