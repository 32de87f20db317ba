/*
 * Holds several unrelated roles: get() reads one flag value picked by variant, create() builds a
 * component through AnalyticsConnectorRegistrar, and currentTimeMillis() reads the system clock.
 * In the companion, uploadReports walks a batch of crash reports and hands each to
 * uploadCrashReport, which reads that report's files, builds a multipart body and posts it.
 * Pending drop records are drained from CrashSession's drop store once per batch and put back if
 * the upload carrying them throws. addTag keeps a bounded key=value tag list, and interpolateCurve
 * maps a number along a piecewise-linear curve.
 */
package app.crash.upload

import android.net.Uri
import app.bond.ui2.IxmeRexComposables
import app.bond.ui2.CollectionUtils
import app.components.ComponentFactory
import app.container.ComponentContainer
import app.core.helpers.CommonUtils
import app.crash.CoreTracerConfiguration
import app.crash.CrashSession
import app.crash.drops.DropRecord
import app.crash.report.CrashReport
import app.crash.report.UploadResult
import app.events.ErrorListener
import app.helpers.FileHelper
import app.http.BinaryPart
import app.http.MultipartBody
import app.http.TextPart
import app.http.UploaderHttpClient
import app.net.UploadRequest
import app.random.RandomSource
import app.search.MultipartFormBuilder
import app.text.truncateKey
import app.time.Clock
import app.transport.UploadClient
import com.google.android.gms.internal.measurement.T2_2
import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.File
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

// Library members that R8 had merged into CrashUploader: Play services measurement flag readers,
// Firebase's analytics-connector component factory, a piecewise-linear curve lookup, and the
// crash-report SDK's tag list and report uploader; nothing in the app calls them. Kept out of the
// build: see README.md.
// Selects which flag value get() reads.
class CrashUploaderLibraryParts(@JvmField val variant: Int) : FlagSupplier, ErrorListener, ComponentFactory, Clock {

    /**
     * Each branch touches FlagRegistry.flags, and every branch but 8 also touches T2_2.q. The
     * result type depends on the branch: Int from a Long for 0, 1, 4, 9, 10, 11 and any other
     * variant; Long for 2 and 6; String? for 3, 5 and 7; Boolean for 8 and 12. A stored value of
     * another type fails the cast.
     */
    override fun get(): Any? {
        when (variant) {
            0 -> {
                val flags = FlagRegistry.flags
                T2_2.q.get()
                return (V2_2.s.b() as Long).toInt()
            }
            1 -> {
                val flags = FlagRegistry.flags
                T2_2.q.get()
                return (V2_2.d.b() as Long).toInt()
            }
            2 -> {
                val flags = FlagRegistry.flags
                T2_2.q.get()
                return V2_2.b0.b() as Long
            }
            3 -> {
                val flags = FlagRegistry.flags
                T2_2.q.get()
                return V2_2.f.b() as String?
            }
            4 -> {
                val flags = FlagRegistry.flags
                T2_2.q.get()
                return (V2_2.n.b() as Long).toInt()
            }
            5 -> {
                val flags = FlagRegistry.flags
                T2_2.q.get()
                return V2_2.V.b() as String?
            }
            6 -> {
                val flags = FlagRegistry.flags
                T2_2.q.get()
                return V2_2.i.b() as Long
            }
            7 -> {
                val flags = FlagRegistry.flags
                T2_2.q.get()
                return V2_2.t0.b() as String?
            }
            8 -> {
                val flags = FlagRegistry.flags
                // Variant 8 reads through e3_2.a instead of V2_2, and the d3_2 cast throws first
                // if c3_2.q.p.p has another type.
                val supplier = c3_2.q.p.p as d3_2
                return e3_2.a.b() as Boolean
            }
            9 -> {
                val flags = FlagRegistry.flags
                T2_2.q.get()
                return (V2_2.g0.b() as Long).toInt()
            }
            10 -> {
                val flags = FlagRegistry.flags
                T2_2.q.get()
                return (V2_2.T.b() as Long).toInt()
            }
            11 -> {
                val flags = FlagRegistry.flags
                T2_2.q.get()
                return (V2_2.u.b() as Long).toInt()
            }
            12 -> {
                val flags = FlagRegistry.flags
                T2_2.q.get()
                return V2_2.c.b() as Boolean
            }
            else -> {
                val flags = FlagRegistry.flags
                T2_2.q.get()
                return (V2_2.z.b() as Long).toInt()
            }
        }
    }

    override fun onEvent(code: Int, payload: Serializable?) {
        // Codes other than 6, 7 and 8 return at once; for those three the payload must be a
        // Throwable or null, or the cast throws.
        if (code != 6 && code != 7 && code != 8) return
        val error = payload as Throwable?
    }

    override fun create(container: ComponentContainer): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    companion object {

        /**
         * xPoints must be sorted ascending for binarySearch, with yPoints at least as long.
         * Negative input is mirrored: the work uses the absolute value and reapplies the sign.
         * With xPoints [1, 2] and yPoints [10, 20], -1.5 blends 10 and 20 at fraction 0.5 and
         * gives -15. An input of 0.5 blends from the origin and gives 5. An input of 3 extends the
         * last point's slope, 20 / 2 * 3 = 30.
         */
        @JvmStatic
        fun interpolateCurve(value: Float, xPoints: FloatArray, yPoints: FloatArray): Float {
            val absVal = Math.abs(value)
            val sign = Math.signum(value)
            val i = xPoints.binarySearch(absVal)
            if (i >= 0) return sign * yPoints[i]
            // A miss from binarySearch is -(insertion point) - 1, so insertion is the first x
            // above absVal, and next is the point below it, or -1 when absVal is below every x.
            val insertion = -(i + 1)
            val next = insertion - 1
            // Past the last point the signed value is used directly, so the sign carries through;
            // a last x of 0 gives 0 instead of dividing by zero.
            if (next >= xPoints.size - 1) {
                val lastX = xPoints[xPoints.size - 1]
                val lastY = yPoints[xPoints.size - 1]
                return if (lastX == 0f) 0f else lastY / lastX * value
            }
            val x0: Float; val y0: Float; val x1: Float; val y1: Float
            if (next == -1) {
                x0 = 0f; y0 = 0f; x1 = xPoints[0]; y1 = yPoints[0]
            } else {
                x0 = xPoints[next]; y0 = yPoints[next]
                x1 = xPoints[insertion]; y1 = yPoints[insertion]
            }
            val frac = java.lang.Float.max(0f, java.lang.Float.min(1f, if (x1 == x0) 0f else (absVal - x0) / (x1 - x0)))
            return (y0 + frac * (y1 - y0)) * sign
        }

        // Tags are kept as "key=value" entries; at most 30 are retained.
        @JvmStatic
        fun addTag(tags: ArrayList<String>, rawKey: String, value: String?): Boolean {
            // The first entry whose text before '=' equals the truncated key is removed. If it
            // already held the same truncated value, it goes back at the end and false is
            // returned. Otherwise the new entry is appended. For example, adding a=2 over a=1
            // removes a=1, appends a=2 and returns true.
            if (value != null) {
                val prefix = truncateKey(rawKey, 31)
                val prefixLen = prefix.length
                val encodedValue = truncateKey(value, 31)
                val it = tags.iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    if (entry.startsWith(prefix, false) && entry.length > prefixLen && entry[prefixLen] == '=') {
                        it.remove()
                        if (entry.endsWith(encodedValue, false) && entry.length == encodedValue.length + prefixLen + 1) {
                            tags.add(entry)
                            return false
                        }
                        break
                    }
                }
                tags.add(prefix + "=" + encodedValue)
                // Dropping from index 0 removes the oldest entries, since new and refreshed ones
                // are appended.
                while (tags.size > 30) tags.removeAt(0)
                return true
            } else {
                // With a null value the matching entry is removed; true means one was found, false
                // that none was.
                val prefix = truncateKey(rawKey, 31)
                val prefixLen = prefix.length
                val it = tags.iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    if (entry.startsWith(prefix, false) && entry.length > prefixLen && entry[prefixLen] == '=') {
                        it.remove()
                        return true
                    }
                }
                return false
            }
        }

        @JvmStatic
        fun uploadCrashReport(report: CrashReport, drops: List<DropRecord>?) {
            // Returns without uploading when there is no session id or no system-state file. The
            // stack file is gzipped unchecked, so it must exist, while the thread dump and logs
            // are optional. The system state must parse as a JSON object, and a tags file as a
            // JSON array.
            val sessionId = CrashSession.getSessionId() ?: return
            val reportFile = File(report.systemStatePath)
            if (!reportFile.exists()) return
            val bean = FileHelper.readText(reportFile)
            val tagsFile = File(report.tagsPath)
            val tagsFileValid = if (tagsFile.exists()) tagsFile else null
            val tags = tagsFileValid?.let { FileHelper.readText(it) }
            val obj = JSONObject(bean)
            if (tags != null) obj.put("tags", JSONArray(tags))
            val beanJson = obj.toString()
            val logs = CommonUtils.gzipFileBytes(File(report.stackPath))
            val threadsFile = File(report.threadDumpPath)
            val threads = if (threadsFile.exists()) CommonUtils.gzipFileBytes(threadsFile) else null
            val dropsFile = File(report.logsPath)
            val droplogs = if (dropsFile.exists()) CommonUtils.gzipFileBytes(dropsFile) else null
            // Drops become a JSON array of event, reason and count objects; a null or empty list
            // sends no drops part.
            val dropsJson: String? = drops?.let {
                val nonEmpty = it.ifEmpty { null }
                if (nonEmpty != null) {
                    val arr = JSONArray()
                    for (r in nonEmpty) {
                        val e = JSONObject()
                        e.put("event", r.event)
                        e.put("reason", r.reason)
                        e.put("count", r.count)
                        arr.put(e)
                    }
                    arr.toString()
                } else null
            }
            // Type ordinals 8 and 9 use the file fields and endpoints of their own; every other
            // type is sent as stackTrace to api/crash/upload.
            val fileField = when (report.type.ordinal) {
                8, 9 -> "file"
                else -> "stackTrace"
            }
            val gzipFileField = when (report.type.ordinal) {
                8, 9 -> "file.gzip"
                else -> "stack.gzip"
            }
            val path = when (report.type.ordinal) {
                8 -> "api/crash/uploadNative"
                9 -> "api/crash/uploadAnr"
                else -> "api/crash/upload"
            }
            val base = CoreTracerConfiguration.instance().baseUrl
            val url = Uri.parse(base).buildUpon()
                .appendEncodedPath(path)
                .appendQueryParameter("crashToken", sessionId)
                .toString()
            val builder = MultipartFormBuilder(1)
            builder.add("type", report.type.typeValue)
            report.type.logLevel?.let { builder.add("logLevel", it) }
            builder.addPart(fileField, gzipFileField,
                BinaryPart("application/octet-stream", logs))
            builder.addPart("uploadBean", null,
                TextPart.create("application/json; charset=utf-8", beanJson))
            if (threads != null) builder.addPart("threadDump", "threads.gzip",
                BinaryPart("application/octet-stream", threads))
            if (droplogs != null) builder.addPart("logs", "logs.gzip",
                BinaryPart("application/octet-stream", droplogs))
            if (dropsJson != null) builder.addPart("drops", "drops.json",
                TextPart.create("application/json", dropsJson))
            // The boundary is twelve dashes plus the random long as 16 zero-padded hex digits, so
            // each upload gets a fresh one.
            val body = MultipartBody(String.format("------------%016x", RandomSource.instance.nextLong()),
                CollectionUtils.toPartList(builder.parts))
            val req = UploadRequest(url, body)
            val resp = (CrashSession.client.value as UploaderHttpClient).newCall(req)
            // The response body is decoded as UTF-8 and passed on with the success message. If
            // that throws, the response goes to closeWithSuppressed with the error and the error
            // is rethrown to uploadReports; otherwise the response is closed below.
            try {
                val respBytes = resp.response.body
                val respText = String(respBytes, Charsets.UTF_8)
                UploadClient.upload(respText, UploadResult.success.message)
            } catch (t: Throwable) {
                IxmeRexComposables.closeWithSuppressed(resp, t)
                throw t
            }
            resp.close()
        }

        @JvmStatic
        fun uploadReports(reports: List<CrashReport>) {
            reports.size
            // Each report's failure is caught here, so the loop goes on to the next report and the
            // failed report's directory is kept; only a successful upload deletes it.
            for (i in reports.indices) {
                val report = reports[i]
                // Drain drops before uploading first report; restore on failure
                val capturedDrops: List<DropRecord>? = if (i == 0) {
                    CrashSession.dropStore().drain()
                } else null
                try {
                    uploadCrashReport(report, capturedDrops)
                    FileHelper.deleteFile(File(report.directoryPath))
                } catch (t: Throwable) {
                    if (capturedDrops != null) CrashSession.dropStore().restore(capturedDrops)
                }
            }
        }
    }
}
