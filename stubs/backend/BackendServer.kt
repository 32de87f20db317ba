// Stand-in for the app's backend (REST + GraphQL at app-backend.example), the preview host
// (preview-backend.example: share previews and the update check) and the broker hosts (alfabank.ru
// GraphQL catalog, www.tbank.ru bond pages, invest.sovcombank.ru instrument lookup). One JDK
// HttpServer on 127.0.0.1 serves all of their paths; the paths do not collide. Every answer is
// computed from the request and from the small data set in stubs/backend/bonds.json (bonds, issuers,
// coupon schedules, offers, rating histories, daily prices, order books, new-issue listings),
// plus what the server was told while running (registered users, created share links, reports).
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.pow

object BackendServer {
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null

    /** Users registered through POST api/v1/bondana/apple-id, by user id. */
    val users: MutableMap<String, JsonObject> = ConcurrentHashMap()

    /** Share links created through POST api/v1/bondana/share/create_uri, by id. */
    val shares: MutableMap<String, JsonObject> = ConcurrentHashMap()

    /** Portfolio reports accepted through POST api/v1/bondana/portfolio_report. */
    val reports: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** Paths (as routed, e.g. "api/v1/bondana/apple-id") answered with HTTP 500: a test sets it to try the app's error paths. */
    val failing: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Starts the server (once) and returns its base URL, e.g. http://127.0.0.1:PORT/. */
    @Synchronized
    fun start(port: Int = 0): String {
        server?.let { return baseUrl(it) }
        Data.load()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { exchange -> handle(exchange) }
        val p = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        s.executor = p
        pool = p
        s.start()
        server = s
        return baseUrl(s)
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        pool?.shutdownNow()
        pool = null
        users.clear()
        shares.clear()
        reports.clear()
    }

    /** Runs the stand-in on its own: optional port argument (default ephemeral); prints the base URL and serves until killed. */
    @JvmStatic
    fun main(args: Array<String>) {
        println(start(args.firstOrNull()?.toIntOrNull() ?: 0))
        Thread.currentThread().join()
    }

    private fun baseUrl(s: HttpServer) = "http://127.0.0.1:${s.address.port}/"

    // ---------------------------------------------------------------- HTTP dispatch

    private class HttpError(val code: Int, message: String) : Exception(message)

    private class Reply(val code: Int, val body: String, val contentType: String = "application/json; charset=utf-8")

    private fun handle(ex: HttpExchange) {
        val reply = try {
            route(ex)
        } catch (e: HttpError) {
            Reply(e.code, error(e.message ?: "error"))
        } catch (e: Exception) {
            Reply(500, error(e.toString()))
        }
        val bytes = reply.body.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", reply.contentType)
        ex.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    private fun error(message: String) = JsonObject(mapOf("error" to JsonPrimitive(message))).toString()

    private fun ok(body: JsonElement, code: Int = 200) = Reply(code, body.toString())

    private fun route(ex: HttpExchange): Reply {
        val method = ex.requestMethod.uppercase()
        val path = ex.requestURI.path.trim('/')
        val seg = path.split('/')
        if (path in failing) throw HttpError(500, "/$path fails as a test asked")
        val raw = ex.requestBody.use { it.readBytes() }
        fun json(): JsonElement = if (raw.isEmpty()) JsonObject(emptyMap())
        else runCatching { Json.parseToJsonElement(raw.toString(Charsets.UTF_8)) }.getOrElse { throw HttpError(400, "body is not JSON") }

        return when {
            // Backend: GraphQL
            method == "POST" && (path == "api/v1/securities" || path == "api/v1/listing/graphql" ||
                path == "api/v1/emitents-catalog/graphql") -> ok(GraphQl.execute(json().obj(), path))
            // Backend: REST
            method == "GET" && path == "api/v1/listing/bond/filters" -> ok(Listings.filters())
            method == "GET" && path == "api/v1/securities/search" -> ok(search(ex.requestURI.query.orEmpty()))
            method == "POST" && path == "api/v1/listing/bond/filters/apply/last" ->
                ok(JsonArray(Listings.select(json().obj()["filters"]).map { JsonPrimitive(it["id"].str()) }))
            method == "POST" && path == "api/v3/market-data/volume_data" -> ok(Market.volumeData(json().obj()))
            method == "GET" && path == "api/v3/market-data/moex/isins" ->
                ok(obj("isins" to JsonArray(Data.bonds.filter { it["moex"].bool() == true }.map { JsonPrimitive(it["isin"].str()) })))
            method == "POST" && path == "api/v4/newton/adviser/moex/bonds/filter" -> ok(Adviser.filter(json().obj()))
            method == "GET" && path == "api/v4/newton/adviser/moex/bonds/filters" -> ok(Adviser.filters())
            method == "POST" && seg.size == 7 && path.startsWith("api/v1/bondana/broker_report/parse/") ->
                ok(Reports.parse(seg[5], seg[6], ex.requestHeaders.getFirst("Content-Type"), raw))
            method == "POST" && path == "api/v1/bondana/portfolio_report" -> ok(JsonPrimitive(Reports.portfolio(json().obj())))
            method == "POST" && path == "api/v1/bondana/share/create_uri" -> ok(JsonPrimitive(Sharing.create(json().obj())))
            method == "GET" && seg.size == 6 && path.startsWith("api/v1/bondana/share/uri/") ->
                ok(JsonObject((shares[seg[5]] ?: throw HttpError(404, "no share ${seg[5]}")) - "author"))
            method == "POST" && path == "api/v1/bondana/apple-id" -> ok(JsonPrimitive(Users.register(json().obj())))
            method == "GET" && seg.size == 5 && path.startsWith("api/v1/bondana/apple-id/") ->
                ok(users[seg[4]] ?: throw HttpError(404, "no user ${seg[4]}"))
            // Preview host
            method == "POST" && path == "generate" -> ok(Sharing.preview(json().obj()))
            (method == "GET" || method == "POST") && path == "app/version" -> ok(appVersion(ex))
            // Broker hosts: T-Bank bond page, Sovcombank instrument lookup
            method == "GET" && seg.size == 3 && path.startsWith("invest/bonds/") -> Brokers.tbank(seg[2])
            method == "GET" && seg.size == 4 && path.startsWith("api/v1/assets/") -> ok(Brokers.sovcombank(seg[3]))
            else -> throw HttpError(404, "no route for $method /$path")
        }
    }

    /** The newest version the data knows; the APK link is made absolute against this server. */
    /** Bonds whose ISIN, names, MOEX name or issuer's names contain the query, as [{"isin": ...}]. */
    private fun search(query: String): JsonArray {
        val q = query.split('&').firstOrNull { it.startsWith("query=") }?.substringAfter('=')
            ?.let { java.net.URLDecoder.decode(it, Charsets.UTF_8) }?.trim().orEmpty()
        if (q.isEmpty()) return JsonArray(emptyList())
        return JsonArray(Data.bonds.filter { b ->
            val issuer = issuerOf(b)
            listOf(b["isin"], b["name"], b["nameRu"], b["moexName"], issuer?.get("issuer"), issuer?.get("issuerRu"))
                .any { it.str()?.contains(q, ignoreCase = true) == true }
        }.map { JsonObject(mapOf("isin" to it["isin"]!!)) })
    }

    private fun appVersion(ex: HttpExchange): JsonObject {
        val v = Data.root["appVersion"].obj()
        val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:${server?.address?.port}"
        return JsonObject(v + ("apkUrl" to JsonPrimitive("http://$host/${v["apkUrl"].str()}")))
    }

    // ---------------------------------------------------------------- data set

    private object Data {
        lateinit var root: JsonObject
        lateinit var bonds: List<JsonObject>
        lateinit var issuers: Map<Int, JsonObject>
        lateinit var listings: List<JsonObject>

        /** Looks on the class path (backend/bonds.json), then for stubs/backend/bonds.json up from the working dir. */
        @Synchronized
        fun load() {
            if (this::root.isInitialized) return
            val text = BackendServer::class.java.classLoader?.getResourceAsStream("backend/bonds.json")
                ?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: dataFile()?.readText()
                ?: throw IllegalStateException("backend/bonds.json not found on the class path nor as stubs/backend/bonds.json")
            val r = Json.parseToJsonElement(text).obj()
            bonds = r["bonds"].arr().map { it.obj() }
            issuers = r["issuers"].arr().associate { it.obj()["seltarenId"].int()!! to it.obj() }
            listings = r["listings"].arr().map { it.obj() }
            root = r
        }

        private fun dataFile(): File? {
            System.getProperty("backend.data")?.let { return File(it).takeIf(File::isFile) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                File(dir, "stubs/backend/bonds.json").takeIf(File::isFile)?.let { return it }
                dir = dir.parentFile
            }
            return null
        }

        fun bond(isin: String?) = bonds.firstOrNull { it["isin"].str().equals(isin, ignoreCase = true) }

        /** The latest price date not after the real date (the data's own last date when the clock is past it). */
        fun today(): LocalDate {
            val now = LocalDate.now()
            return bonds.flatMap { b -> b["prices"].arr().map { LocalDate.parse(it.arr()[0].str()) } }
                .filter { !it.isAfter(now) }.maxOrNull() ?: LocalDate.parse(root["asOf"].str())
        }

        fun fx(ccy: String?): Double = root["fx"].obj()[ccy?.uppercase() ?: "RUB"].dbl() ?: throw HttpError(400, "unknown currency $ccy")

        /** Benchmark yield for a term in years, linearly interpolated on the currency's curve. */
        fun benchmark(ccy: String, years: Double): Pair<String, Double>? {
            val curve = root["benchmark"].obj()[ccy]?.obj() ?: return null
            val pts = curve["points"].arr().map { it.arr()[0].dbl()!! to it.arr()[1].dbl()!! }
            val y = when {
                years <= pts.first().first -> pts.first().second
                years >= pts.last().first -> pts.last().second
                else -> pts.zipWithNext().first { years <= it.second.first }.let { (a, b) ->
                    a.second + (b.second - a.second) * (years - a.first) / (b.first - a.first)
                }
            }
            return curve["name"].str()!! to y
        }
    }

    // ---------------------------------------------------------------- bond analytics

    private class Flow(val date: LocalDate, val coupon: Double, val redemption: Double, val rate: Double?, val number: Int)

    /** Cash-flow arithmetic of one bond from its schedule, offers and prices. */
    private class Calc(val b: JsonObject) {
        val face = b["principal"].dbl() ?: 1000.0
        val issue: LocalDate = LocalDate.parse(b["issueDate"].str())
        val maturity: LocalDate = LocalDate.parse(b["maturityDate"].str())
        val ccy = b["ccy"].str() ?: "RUB"
        val flows = b["schedule"].arr().map {
            val e = it.obj()
            Flow(LocalDate.parse(e["date"].str()), e["couponAmount"].dbl() ?: 0.0, e["redemptionAmount"].dbl() ?: 0.0,
                e["couponRate"].dbl(), e["couponNumber"].int() ?: 0)
        }.sortedBy { it.date }

        fun outstanding(d: LocalDate) = face - flows.filter { !it.date.isAfter(d) }.sumOf { it.redemption }

        fun nextFlow(d: LocalDate) = flows.firstOrNull { it.date.isAfter(d) && it.coupon > 0 }

        fun accrued(d: LocalDate): Double {
            val next = nextFlow(d) ?: return 0.0
            val prev = flows.lastOrNull { !it.date.isAfter(d) && it.coupon > 0 }?.date ?: issue
            val period = ChronoUnit.DAYS.between(prev, next.date).toDouble()
            return round(next.coupon * ChronoUnit.DAYS.between(prev, d) / period, 2)
        }

        /** The nearest scheduled offer after d, as (date, price %, type). */
        fun offer(d: LocalDate) = b["proposals"].arr().map { it.obj() }
            .filter { it["status"].str() == "scheduled" && LocalDate.parse(it["date"].str()).isAfter(d) }
            .minByOrNull { it["date"].str()!! }
            ?.let { Triple(LocalDate.parse(it["date"].str()), it["price"].dbl() ?: 100.0, it["type"].str()!!) }

        fun price(d: LocalDate): JsonArray? = b["prices"].arr().map { it.arr() }.lastOrNull { !LocalDate.parse(it[0].str()).isAfter(d) }

        /** Cash flows after d up to the horizon (an offer date, or maturity), with the principal repaid at the horizon. */
        fun cashFlows(d: LocalDate, horizon: LocalDate, redemptionPrice: Double): List<Pair<Double, Double>> {
            val out = flows.filter { it.date.isAfter(d) && !it.date.isAfter(horizon) }
                .map { ChronoUnit.DAYS.between(d, it.date) / 365.0 to it.coupon + if (it.date == horizon) 0.0 else it.redemption }
                .toMutableList()
            val left = outstanding(d) - flows.filter { it.date.isAfter(d) && it.date.isBefore(horizon) }.sumOf { it.redemption }
            val t = ChronoUnit.DAYS.between(d, horizon) / 365.0
            out.add(t to left * redemptionPrice / 100.0)
            return out
        }

        fun dirty(clean: Double, d: LocalDate) = clean / 100.0 * outstanding(d) + accrued(d)

        fun metrics(clean: Double, d: LocalDate): Metrics? {
            if (!maturity.isAfter(d)) return null
            val offer = offer(d)
            val horizon = offer?.first ?: maturity
            val cfs = cashFlows(d, horizon, offer?.second ?: 100.0)
            val dirty = dirty(clean, d)
            val y = solve(cfs, dirty) ?: return null
            val pv = cfs.map { (t, c) -> t to c / (1 + y).pow(t) }
            val mac = pv.sumOf { it.first * it.second } / pv.sumOf { it.second }
            val simple = solve(cfs, dirty, simple = true) ?: return null
            val effDur = if (b["info"].obj()["isFloater"].bool() == true)
                ChronoUnit.DAYS.between(d, nextFlow(d)?.date ?: horizon) / 365.0 else mac / (1 + y)
            val bmk = Data.benchmark(ccy, mac)
            return Metrics(y, simple, mac, mac / (1 + y), effDur, horizon, offer?.third, bmk?.first,
                bmk?.let { (y - it.second) * 10000.0 },
                bmk?.let { (1 + y).pow(1 / 12.0) - (1 + it.second).pow(1 / 12.0) })
        }
    }

    private class Metrics(
        val yield: Double, val simple: Double, val duration: Double, val modified: Double, val effective: Double,
        val horizon: LocalDate, val offerType: String?, val bmkName: String?, val spreadBps: Double?, val premiumMonthly: Double?,
    )

    /** Annual yield that prices the cash flows at dirty, by bisection: effective (compound) or simple (1 + y t). */
    private fun solve(cfs: List<Pair<Double, Double>>, dirty: Double, simple: Boolean = false): Double? {
        fun pv(y: Double) = cfs.sumOf { (t, c) -> if (simple) c / (1 + y * t) else c / (1 + y).pow(t) }
        var lo = if (simple) -0.95 / (cfs.maxOfOrNull { it.first } ?: 1.0).coerceAtLeast(1.0) else -0.95
        var hi = 10.0
        if ((pv(lo) - dirty) * (pv(hi) - dirty) > 0) return null
        repeat(200) {
            val mid = (lo + hi) / 2
            if (pv(mid) > dirty) lo = mid else hi = mid
        }
        return (lo + hi) / 2
    }

    // ---------------------------------------------------------------- ratings

    private val grades = listOf("AAA", "AA+", "AA", "AA-", "A+", "A", "A-", "BBB+", "BBB", "BBB-", "BB+", "BB", "BB-",
        "B+", "B", "B-", "CCC+", "CCC", "CCC-", "CC", "C", "RD", "SD", "D")
    private val agencies = listOf("acra", "raex", "nra", "ncr")

    /** An agency's national-scale rating written on the common scale, e.g. AA-(RU), ruAA-, AA-|ru|, AA-.ru -> AA-. */
    private fun plain(r: String) = r.removePrefix("ru").substringBefore('(').substringBefore('|').removeSuffix(".ru").trim()

    private fun history(vararg lists: JsonElement?, upTo: LocalDate) = lists.flatMap { it.arr() }.map { it.obj() }
        .filter { !LocalDate.parse(it["date"].str()).isAfter(upTo) }.sortedBy { it["date"].str() }

    /** parameter -> (value, date) in force at the end of the history. */
    private fun current(history: List<JsonObject>): Map<String, Pair<String, String>> {
        val m = LinkedHashMap<String, Pair<String, String>>()
        history.forEach { h -> h["changes"].arr().forEach { c -> m[c.obj()["parameter"].str()!!] = c.obj()["value"].str()!! to h["date"].str()!! } }
        return m
    }

    private fun composite(state: Map<String, Pair<String, String>>) =
        agencies.mapNotNull { state["${it}Rating"]?.first?.let(::plain) }.filter { it in grades }.maxByOrNull { grades.indexOf(it) }

    private fun agencyRatings(state: Map<String, Pair<String, String>>, withOutlook: Boolean, withScale: Boolean = true): JsonObject {
        val m = LinkedHashMap<String, JsonElement>()
        val comp = composite(state)
        m["nationalRating"] = p(comp)
        if (withScale) m["nationalRatingScale"] = p(comp?.let { "ru" })
        for (a in agencies) {
            m["${a}Rating"] = p(state["${a}Rating"]?.first)
            m["${a}RatingDate"] = p(state["${a}Rating"]?.second)
            if (withOutlook) m["${a}Outlook"] = p(state["${a}Outlook"]?.first)
        }
        return JsonObject(m)
    }

    // ---------------------------------------------------------------- bond documents (GraphQL shapes)

    private fun issuerOf(b: JsonObject) = Data.issuers[b["issuerId"].int()]

    private fun issuerInfo(i: JsonObject, d: LocalDate) = JsonObject(
        listOf("seltarenId", "issuer", "issuerRu", "fullName", "fullNameRu", "inn", "lei", "websiteLink", "type", "country", "sector")
            .associateWith { i[it] ?: JsonNull } + ("ratings" to agencyRatings(current(history(i["ratingsHistory"], upTo = d)), true))
    )

    private fun info(b: JsonObject, c: Calc, d: LocalDate): JsonObject {
        val flags = b["flags"].obj()
        val m = LinkedHashMap<String, JsonElement>()
        listOf("moexName", "bloombergTicker", "ccy", "maturityDate").forEach { m[it] = b[it] ?: JsonNull }
        m["couponFrequency"] = b["couponFrequency"] ?: JsonPrimitive(0)
        for (f in listOf("isAmortizing", "isSubordinated", "isFloater", "isConvertible", "isPerpetual", "isStructured", "isZeroCoupon"))
            m[f] = JsonPrimitive(flags[f].bool() == true)
        m["amountOutstandingLC"] = p(b["amountIssuedLC"].dbl()?.let { round(it * c.outstanding(d) / c.face, 0) })
        m["amountIssuedLC"] = b["amountIssuedLC"] ?: JsonNull
        m["amountAnnouncedLC"] = b["amountAnnouncedLC"] ?: JsonNull
        m["issueDate"] = b["issueDate"] ?: JsonNull
        m["country"] = b["country"] ?: JsonNull
        m["principal"] = p(c.outstanding(d))
        m["lotAmount"] = b["lotAmount"] ?: JsonNull
        m["sector"] = b["sector"] ?: JsonNull
        m["status"] = JsonPrimitive(if (c.maturity.isAfter(d)) b["status"].str() else "redeemed")
        for (f in listOf("isCovered", "isForQualifiedInvestor", "isSecuritization")) m[f] = JsonPrimitive(flags[f].bool() == true)
        for (f in listOf("floatingRateFormula", "floaterCouponRateName", "floaterCouponRateMargin", "floaterCouponRateDelay", "couponCap", "couponFloor", "couponFormulaType"))
            m[f] = b[f] ?: JsonNull
        m["isVaryingCouponSpec"] = JsonPrimitive(c.flows.mapNotNull { it.rate }.distinct().size > 1)
        listOf("name", "nameRu", "issueNumber").forEach { m[it] = b[it] ?: JsonNull }
        return JsonObject(m)
    }

    private fun daily(b: JsonObject, c: Calc, d: LocalDate): JsonObject? {
        val px = c.price(d) ?: return null
        val day = LocalDate.parse(px[0].str())
        val clean = px[1].dbl()!!
        val mt = c.metrics(clean, day)
        val acc = c.accrued(day)
        return obj(
            "date" to p(day.toString()), "price" to p(clean), "duration" to p(mt?.duration?.let { round(it, 4) }),
            "yield" to p(mt?.yield?.let { round(it, 6) }), "coupon" to p(c.nextFlow(day)?.rate),
            "usedOfferDate" to p(mt?.offerType?.let { mt.horizon.toString() }), "usedOfferType" to p(mt?.offerType),
            "accruedCoupon" to p(acc), "spreadToBMK" to p(mt?.spreadBps?.let { round(it, 1) }), "bmkCurveName" to p(mt?.bmkName),
            "principal" to p(c.outstanding(day)), "accruedCouponAmountEod" to p(c.accrued(day.plusDays(1))),
            "modifiedDuration" to p(mt?.modified?.let { round(it, 4) }), "effectiveDuration" to p(mt?.effective?.let { round(it, 4) }),
            "yieldCalcDate" to p(mt?.horizon?.toString()), "turnoverLcy" to p(px[2].dbl()),
            "premiumEffectiveMonthly" to p(mt?.premiumMonthly?.let { round(it, 6) }), "yieldSimple" to p(mt?.simple?.let { round(it, 6) }),
        )
    }

    /** One entry per horizon still ahead: each scheduled offer, then maturity. */
    private fun yields(b: JsonObject, c: Calc, d: LocalDate): JsonArray {
        val px = c.price(d) ?: return JsonArray(emptyList())
        val day = LocalDate.parse(px[0].str())
        val dirty = c.dirty(px[1].dbl()!!, day)
        val horizons = b["proposals"].arr().map { it.obj() }
            .filter { it["status"].str() == "scheduled" && LocalDate.parse(it["date"].str()).isAfter(day) }
            .map { Triple(LocalDate.parse(it["date"].str()), it["price"].dbl() ?: 100.0, it["type"].str()!!) } +
            listOfNotNull(Triple(c.maturity, 100.0, "maturity").takeIf { c.maturity.isAfter(day) })
        return JsonArray(horizons.mapNotNull { (h, price, type) ->
            val cfs = c.cashFlows(day, h, price)
            val y = solve(cfs, dirty) ?: return@mapNotNull null
            val pv = cfs.map { (t, v) -> t to v / (1 + y).pow(t) }
            val mac = pv.sumOf { it.first * it.second } / pv.sumOf { it.second }
            obj("type" to p("effective"), "date" to p(day.toString()), "yieldCalcDate" to p(h.toString()), "yieldType" to p(type),
                "yield" to p(round(y, 6)), "duration" to p(round(mac, 4)),
                "spread" to p(Data.benchmark(c.ccy, mac)?.let { round((y - it.second) * 10000, 1) }))
        })
    }

    private fun bondDoc(b: JsonObject, d: LocalDate): JsonObject {
        val c = Calc(b)
        val issuer = issuerOf(b)
        val state = current(history(issuer?.get("ratingsHistory"), b["ratingsHistory"], upTo = d))
        val ratings = LinkedHashMap<String, JsonElement>()
        ratings["compositeRating"] = p(composite(state))
        ratings.putAll(agencyRatings(state, false))
        listOf("ftc", "mdy", "sp").forEach { ratings["${it}Rating"] = p(state["${it}Rating"]?.first); ratings["${it}Outlook"] = p(state["${it}Outlook"]?.first) }
        val guarantors = b["guarantors"].arr().mapNotNull { Data.issuers[it.int()] }
        val gStates = guarantors.map { current(history(it["ratingsHistory"], upTo = d)) }
        val gComposite = gStates.mapNotNull { composite(it) }.minByOrNull { grades.indexOf(it) }
        return obj(
            "isin" to b["isin"]!!,
            "info" to info(b, c, d),
            "yields" to yields(b, c, d),
            "daily" to (daily(b, c, d) ?: JsonNull),
            "schedule" to obj(
                "proposals" to JsonArray(b["proposals"].arr().map { it.obj() }.map { o ->
                    JsonObject(o + ("status" to p(if (o["status"].str() == "scheduled" && !LocalDate.parse(o["date"].str()).isAfter(d)) "executed" else o["status"].str())))
                }),
                "schedule" to b["schedule"]!!,
            ),
            "ratings" to JsonObject(ratings),
            "guarantorsCompositeRatings" to if (guarantors.isEmpty()) JsonNull
            else obj("rating" to p(gComposite), "nationalRating" to p(gComposite), "nationalRatingScale" to p(gComposite?.let { "ru" })),
            "guarantors" to JsonArray(guarantors.mapIndexed { i, g ->
                obj("ratings" to agencyRatings(gStates[i], true, withScale = false),
                    "ratingsHistory" to JsonArray(history(g["ratingsHistory"], upTo = d)),
                    "fullName" to (g["fullName"] ?: JsonNull), "fullNameRu" to (g["fullNameRu"] ?: JsonNull), "seltarenId" to g["seltarenId"]!!)
            }),
            "issuerInfo" to (issuer?.let { issuerInfo(it, d) } ?: JsonNull),
            "defaults" to JsonArray(b["defaults"].arr().filter { !LocalDate.parse(it.obj()["announceDate"].str()).isAfter(d) }),
            "ratingsHistory" to JsonArray(history(issuer?.get("ratingsHistory"), b["ratingsHistory"], upTo = d)),
        )
    }

    // ---------------------------------------------------------------- GraphQL

    private class Field(val alias: String, val name: String, val args: Map<String, JsonElement>, val selection: List<Field>?)

    private object GraphQl {
        fun execute(body: JsonObject, path: String): JsonObject {
            val query = body["query"].str() ?: return obj("errors" to errors("PersistedQueryNotFound"))
            val vars = body["variables"] as? JsonObject ?: JsonObject(emptyMap())
            val fields = try {
                Parser(query, vars).document()
            } catch (e: IllegalArgumentException) {
                return obj("errors" to errors("Syntax error: ${e.message}"))
            }
            val data = LinkedHashMap<String, JsonElement>()
            val errs = mutableListOf<String>()
            for (f in fields) {
                val value = try {
                    resolve(f, path)
                } catch (e: HttpError) {
                    errs += e.message ?: "error"; JsonNull
                }
                data[f.alias] = project(value, f.selection)
            }
            return if (errs.isEmpty()) obj("data" to JsonObject(data)) else obj("data" to JsonObject(data), "errors" to errors(*errs.toTypedArray()))
        }

        /**
         * Each error carries only a message; GraphQL specifies locations and a path for errors
         * tied to a field, which this stub leaves out, so the client cannot tell which aliased
         * field failed.
         */
        private fun errors(vararg messages: String) = JsonArray(messages.map { obj("message" to p(it)) })

        private fun date(v: JsonElement?) = v.str()?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() } ?: Data.today()

        private fun resolve(f: Field, path: String): JsonElement = when {
            // The root __typename is always Query here, even for a mutation, whereas GraphQL gives
            // the name of the root operation type.
            f.name == "__typename" -> p("Query")
            path == "api/v1/emitents-catalog/graphql" && f.name == "getAssets" -> Brokers.alfaAssets(f.args["filter"])
            path == "api/v1/listing/graphql" && f.name == "listings" -> JsonArray(Listings.select(f.args["filters"]).map(Listings::doc))
            path == "api/v1/securities" -> when (f.name) {
                "bonds" -> {
                    val d = date(f.args["date"])
                    JsonArray(f.args["isins"].arr().mapNotNull { Data.bond(it.str()) }.map { bondDoc(it, d) })
                }
                "summary" -> {
                    val today = Data.today()
                    val counter = Data.bonds.count { b -> Calc(b).price(today)?.get(0)?.str() == today.toString() }
                    obj("bonds" to obj("today" to p(today.toString()), "counter" to JsonPrimitive(counter)))
                }
                "issuerIdInfo" -> JsonArray(f.args["ids"].arr().mapNotNull { Data.issuers[it.int()] }.map {
                    obj("ratingsHistory" to JsonArray(history(it["ratingsHistory"], upTo = Data.today())))
                })
                "issuerIdBonds" -> {
                    val today = Data.today()
                    JsonArray(f.args["ids"].arr().mapNotNull { Data.issuers[it.int()] }.map { i ->
                        obj("date" to p(today.toString()), "issuerInfo" to issuerInfo(i, today),
                            "bonds" to JsonArray(Data.bonds.filter { it["issuerId"].int() == i["seltarenId"].int() }.map { bondDoc(it, today) }))
                    })
                }
                "timeseries" -> {
                    val b = Data.bond(f.args["isin"].str()) ?: throw HttpError(404, "unknown isin ${f.args["isin"].str()}")
                    val c = Calc(b)
                    JsonArray(f.args["dates"].arr().map { dv ->
                        val px = c.price(date(dv))
                        // The chart's yields in percent, as the app takes them (it leaves out values of 200 and above, as for prices).
                        obj("daily" to (px?.let {
                            val day = LocalDate.parse(it[0].str())
                            obj("date" to p(day.toString()), "yieldEffective" to p(c.metrics(it[1].dbl()!!, day)?.yield?.let { y -> round(y * 100, 4) }), "price" to it[1])
                        } ?: JsonNull))
                    })
                }
                else -> throw HttpError(400, "Cannot query field \"${f.name}\" on type \"Query\"")
            }
            else -> throw HttpError(400, "Cannot query field \"${f.name}\" on type \"Query\"")
        }

        /** Keeps only the selected fields, in the order asked for, under their aliases. */
        private fun project(v: JsonElement, sel: List<Field>?): JsonElement = when {
            // A selection set on a scalar is ignored, and an object field requested without one
            // comes back whole; GraphQL rejects both during validation.
            sel == null || v is JsonNull || v is JsonPrimitive -> v
            v is JsonArray -> JsonArray(v.map { project(it, sel) })
            // A nested __typename always answers Object here, unlike GraphQL, which gives the
            // object's own type name. An unknown field comes back null rather than failing
            // validation.
            v is JsonObject -> JsonObject(LinkedHashMap<String, JsonElement>().also { m ->
                sel.forEach { f -> m[f.alias] = if (f.name == "__typename") p("Object") else project(v[f.name] ?: JsonNull, f.selection) }
            })
            else -> v
        }
    }

    /** Just enough of GraphQL for the app's documents: one operation, fields, aliases, arguments, variables. */
    private class Parser(private val s: String, private val vars: JsonObject) {
        private var i = 0

        fun document(): List<Field> {
            skip()
            if (peek() != '{') {
                // The operation keyword is read but not checked, so mutation and subscription run
                // like a query. Variable definitions, defaults included, are skipped unread. Only
                // the first operation is parsed and operationName is ignored, unlike GraphQL,
                // which picks the operation by name.
                name() // query / mutation
                skip()
                if (peek()?.let { it.isLetter() || it == '_' } == true) name()
                skip()
                if (peek() == '(') balanced('(', ')')
                skip()
                while (peek() == '@') { i++; name(); skip(); if (peek() == '(') balanced('(', ')'); skip() }
            }
            return selection()
        }

        private fun selection(): List<Field> {
            expect('{')
            val out = mutableListOf<Field>()
            while (true) {
                skip()
                if (peek() == '}') { i++; return out }
                if (s.startsWith("...", i)) throw IllegalArgumentException("fragments are not supported")
                val alias = name()
                var fname = alias
                skip()
                if (peek() == ':') { i++; skip(); fname = name(); skip() }
                val args = LinkedHashMap<String, JsonElement>()
                if (peek() == '(') {
                    i++
                    while (true) {
                        skip()
                        if (peek() == ')') { i++; break }
                        val n = name(); skip(); expect(':'); args[n] = value()
                    }
                    skip()
                }
                // A directive after a field is not parsed: the next name() call meets '@' and
                // throws, so @include or @skip on a field gives a syntax error instead of
                // GraphQL's conditional inclusion.
                val sub = if (peek() == '{') selection() else null
                out += Field(alias, fname, args, sub)
            }
        }

        private fun value(): JsonElement {
            skip()
            val c = peek() ?: throw IllegalArgumentException("unexpected end")
            return when {
                // A variable is used without checking that it was declared. One missing from
                // variables becomes null, whereas GraphQL would apply the declared default or
                // report a missing required variable.
                c == '$' -> { i++; vars[name()] ?: JsonNull }
                c == '"' -> {
                    val sb = StringBuilder(); i++
                    while (s[i] != '"') { if (s[i] == '\\') i++; sb.append(s[i]); i++ }
                    i++; JsonPrimitive(sb.toString())
                }
                c == '[' -> { i++; val l = mutableListOf<JsonElement>(); while (true) { skip(); if (peek() == ']') { i++; break }; l += value() }; JsonArray(l) }
                c == '{' -> {
                    i++; val m = LinkedHashMap<String, JsonElement>()
                    while (true) { skip(); if (peek() == '}') { i++; break }; val n = name(); skip(); expect(':'); m[n] = value() }
                    JsonObject(m)
                }
                // An integer too large for Int is accepted here as a Double, whereas GraphQL's Int
                // is 32-bit and such a literal is an error.
                c == '-' || c.isDigit() -> {
                    val st = i; i++
                    while (i < s.length && (s[i].isDigit() || s[i] in ".eE+-")) i++
                    s.substring(st, i).let { t -> t.toIntOrNull()?.let(::JsonPrimitive) ?: JsonPrimitive(t.toDouble()) }
                }
                else -> when (val n = name()) { "true" -> JsonPrimitive(true); "false" -> JsonPrimitive(false); "null" -> JsonNull; else -> JsonPrimitive(n) }
            }
        }

        private fun balanced(open: Char, close: Char) {
            var depth = 0
            do {
                when (s[i]) { open -> depth++; close -> depth-- }
                i++
            } while (depth > 0)
        }

        private fun name(): String {
            val st = i
            while (i < s.length && (s[i].isLetterOrDigit() || s[i] == '_')) i++
            if (st == i) throw IllegalArgumentException("name expected at $i")
            return s.substring(st, i)
        }

        private fun expect(c: Char) { skip(); if (peek() != c) throw IllegalArgumentException("'$c' expected at $i"); i++ }
        private fun peek() = s.getOrNull(i)
        private fun skip() {
            while (i < s.length) {
                when {
                    s[i].isWhitespace() || s[i] == ',' -> i++
                    s[i] == '#' -> while (i < s.length && s[i] != '\n') i++
                    else -> return
                }
            }
        }
    }

    // ---------------------------------------------------------------- filters

    private fun norm(k: String) = k.lowercase().replace("_", "").replace("-", "")

    /** Facts a filter can be about, by normalised name, with the synonyms the app's filter names use. */
    private fun lookup(facts: Map<String, JsonElement>, name: String): JsonElement? {
        val byNorm = facts.mapKeys { norm(it.key) }
        val n = norm(name)
        val aliases = mapOf("currency" to "ccy", "subord" to "issubordinated", "frequency" to "couponpaymentfrequency",
            "couponfrequency" to "couponpaymentfrequency", "rating" to "nationalrating", "qualified" to "isforqualifiedinvestor")
        return byNorm[n] ?: byNorm["is$n"] ?: aliases[n]?.let { byNorm[it] }
    }

    /** A filter {name, value|values} holds when the fact equals one of the values, or lies in a {min,max}/{from,to} range. */
    private fun matches(facts: Map<String, JsonElement>, filter: JsonObject): Boolean {
        val name = filter["name"].str() ?: return true
        val wanted = filter["value"] ?: filter["values"] ?: return true
        val fact = lookup(facts, name) ?: return true // a filter about something the data does not hold does not narrow
        return test(fact, wanted)
    }

    private fun test(fact: JsonElement, wanted: JsonElement): Boolean = when (wanted) {
        is JsonNull -> true
        is JsonArray -> wanted.isEmpty() || wanted.any { test(fact, it) }
        is JsonObject -> {
            val items = wanted["items"] ?: wanted["values"] ?: wanted["value"]
            if (items != null) test(fact, items) else {
                val f = fact.dbl() ?: fact.str()?.let { runCatching { LocalDate.parse(it).toEpochDay().toDouble() }.getOrNull() }
                fun bound(vararg keys: String) = keys.firstNotNullOfOrNull { k ->
                    wanted[k]?.let { v -> v.dbl() ?: v.str()?.let { runCatching { LocalDate.parse(it).toEpochDay().toDouble() }.getOrNull() } }
                }
                val lo = bound("min", "from", "gte", "gt")
                val hi = bound("max", "to", "lte", "lt")
                f != null && (lo == null || f >= lo) && (hi == null || f <= hi)
            }
        }
        is JsonPrimitive -> when {
            fact is JsonArray -> fact.any { test(it, wanted) }
            // An absent flag counts as false, as the app reads it.
            wanted.booleanOrNull != null || wanted.str() in setOf("true", "false") -> (fact.bool() == true) == (wanted.str() == "true")
            fact is JsonNull -> false
            wanted.dbl() != null && fact.dbl() != null -> abs(wanted.dbl()!! - fact.dbl()!!) < 1e-9
            else -> fact.str().equals(wanted.str(), ignoreCase = true)
        }
    }

    // ---------------------------------------------------------------- listings (new issues)

    private object Listings {
        private val snakeKeys = listOf("id", "date", "isin", "name", "name_ru", "standard_name", "issuer", "issuer_id", "sector", "domestic",
            "country", "ccy", "issue_date", "issue_number", "maturity_date", "acra_rating", "acra_rating_date", "raex_rating", "raex_rating_date",
            "nra_rating", "nra_rating_date", "ncr_rating", "ncr_rating_date", "guarantor_national_rating", "guarantor_national_rating_scale",
            "national_rating", "national_rating_scale", "coupon", "guidance_coupon_min", "guidance_coupon_max", "guidance_margin_min",
            "guidance_margin_max", "coupon_payment_frequency", "accrued_coupon_convention", "coupon_formula_type", "coupon_formula_type_final_date",
            "coupon_floor", "coupon_cap", "floater_coupon_rate_name", "floater_coupon_rate_margin", "floater_coupon_rate_delay", "floating_rate_formula",
            "mortgage", "is_zero_coupon", "is_structured", "is_covered", "is_securitization", "is_convertible", "is_perpetual", "is_amortizing",
            "is_subordinated", "is_floater", "is_for_qualified_investor", "is_replacement", "principal", "yield", "guidance_yield_min",
            "guidance_yield_max", "price_initial", "yield_type", "yield_effective", "yield_nominal", "yield_calc_date", "duration",
            "modified_duration", "effective_duration", "spread_to_bmk", "bmk_curve_name", "state_reg_number", "state_reg_date",
            "date_of_end_placing", "date_of_start_placing", "amount_announced_lc", "amount_issued_lc", "status", "agents_ru", "placing_type",
            "private_offering", "early_redemption_conditions", "documents", "nearest_put_date", "nearest_call_date", "book_open_date",
            "book_close_date", "last_update_date")

        /** The flat daily record of a listing: issuer fields and ratings filled in, yields from the guidance. */
        fun daily(l: JsonObject): JsonObject {
            val issuer = Data.issuers[l["issuerId"].int()]
            val m = LinkedHashMap<String, JsonElement>()
            val ratings = listOf("acra", "raex", "nra", "ncr").mapNotNull { a -> l["${a}_rating"].str()?.let(::plain) }.filter { it in grades }
            val composite = ratings.maxByOrNull { grades.indexOf(it) }
            val couponMid = listOfNotNull(l["guidance_coupon_min"].dbl(), l["guidance_coupon_max"].dbl()).takeIf { it.isNotEmpty() }?.average()
            val yieldMid = listOfNotNull(l["guidance_yield_min"].dbl(), l["guidance_yield_max"].dbl()).takeIf { it.isNotEmpty() }?.average()
            val computed = mapOf(
                "issuer" to p(issuer?.get("issuer").str()), "issuer_id" to (l["issuerId"] ?: JsonNull),
                "sector" to (issuer?.get("sector") ?: JsonNull), "country" to (issuer?.get("country") ?: JsonNull), "domestic" to p(issuer?.get("country").str()?.let { if (it == "RU") "yes" else "no" }),
                "standard_name" to p(l["name"].str()), "national_rating" to p(composite), "national_rating_scale" to p(composite?.let { "ru" }),
                "coupon" to p(couponMid), "yield" to p(yieldMid), "yield_effective" to p(yieldMid),
                "yield_nominal" to p(yieldMid?.let { y -> l["coupon_payment_frequency"].int()?.let { f -> round(f * ((1 + y).pow(1.0 / f) - 1), 6) } }),
                "yield_calc_date" to (l["maturity_date"] ?: JsonNull), "principal" to p(1000.0),
                "modified_duration" to p(l["duration"].dbl()?.let { d -> yieldMid?.let { round(d / (1 + it), 4) } }),
                "spread_to_bmk" to p(yieldMid?.let { y -> l["duration"].dbl()?.let { d -> Data.benchmark(l["ccy"].str() ?: "RUB", d)?.let { round((y - it.second) * 10000, 1) } } }),
                "bmk_curve_name" to p(l["duration"].dbl()?.let { d -> Data.benchmark(l["ccy"].str() ?: "RUB", d)?.first }),
                "last_update_date" to (l["date"] ?: JsonNull),
            )
            for (k in snakeKeys) m[k] = l[k] ?: computed[k] ?: JsonNull
            return JsonObject(m)
        }

        fun doc(l: JsonObject) = obj(
            "daily" to daily(l),
            "schedule" to obj("id" to l["id"]!!, "schedule" to l["schedule"]!!),
            "organizers" to JsonArray(l["organizers"].arr().mapNotNull { Data.issuers[it.int()] }.map {
                obj("seltaren_id" to it["seltarenId"]!!, "issuer" to it["issuer"]!!, "issuer_ru" to (it["issuerRu"] ?: JsonNull))
            }),
        )

        fun select(filters: JsonElement?): List<JsonObject> {
            val fs = filters.arr().map { it.obj() }
            return Data.listings.filter { l ->
                val d = daily(l)
                val facts = d + mapOf(
                    "callable" to JsonPrimitive(d["nearest_call_date"] !is JsonNull),
                    "putable" to JsonPrimitive(d["nearest_put_date"] !is JsonNull),
                    "actual" to JsonPrimitive(d["status"].str() in setOf("expected", "being_placed", "outstanding")),
                )
                fs.all { f -> matches(facts, f) }
            }.sortedByDescending { it["date"].str() }
        }

        /** Every filterable field with the distinct values the listings hold. */
        fun filters(): JsonArray {
            val dailies = Data.listings.map(::daily)
            return JsonArray(listOf("couponPaymentFrequency" to "coupon_payment_frequency", "ccy" to "ccy", "sector" to "sector",
                "status" to "status", "couponFormulaType" to "coupon_formula_type", "isFloater" to "is_floater", "isAmortizing" to "is_amortizing",
                "nationalRating" to "national_rating").map { (name, key) ->
                obj("name" to p(name), "values" to JsonArray(dailies.mapNotNull { it[key]?.takeIf { v -> v !is JsonNull } }.distinct()))
            })
        }
    }

    // ---------------------------------------------------------------- live quotes from the order books

    private object Market {
        private class Fill(val vwap: Double, val filled: Boolean, val total: Double)

        /** Walks the book's levels until amount (in the bond's currency) is covered. */
        private fun fill(levels: List<Pair<Double, Int>>, c: Calc, d: LocalDate, amount: Double): Fill? {
            if (levels.isEmpty()) return null
            val unit = c.outstanding(d) / 100.0
            var left = amount
            var cost = 0.0
            var qty = 0.0
            for ((px, lots) in levels) {
                val levelValue = px * unit * lots
                val take = minOf(left, levelValue)
                cost += take
                qty += take / (px * unit)
                left -= take
                if (left <= 1e-9) break
            }
            return Fill(cost / qty / unit, left <= 1e-9, levels.sumOf { it.first * unit * it.second })
        }

        fun volumeData(req: JsonObject): JsonArray {
            val ccy = req["ccy"].str() ?: "RUB"
            val rate = Data.fx(ccy)
            val onlyRequested = req["only_requested_volume"].bool() == true
            return JsonArray(req["isins"].arr().mapNotNull { Data.bond(it.str()) }.filter { it["book"] != null }.mapNotNull { b ->
                val c = Calc(b)
                val day = c.price(Data.today())?.let { LocalDate.parse(it[0].str()) } ?: return@mapNotNull null
                val toBond = rate / Data.fx(c.ccy)
                val book = b["book"].obj()
                val bids = book["bids"].arr().map { it.arr()[0].dbl()!! to it.arr()[1].int()!! }.sortedByDescending { it.first }
                val asks = book["asks"].arr().map { it.arr()[0].dbl()!! to it.arr()[1].int()!! }.sortedBy { it.first }
                // n_bid / n_ask are in millions of the requested currency, like the totals answered.
                val bid = fill(bids, c, day, (req["n_bid"].dbl() ?: 0.0) * 1e6 * toBond)
                val ask = fill(asks, c, day, (req["n_ask"].dbl() ?: 0.0) * 1e6 * toBond)
                val bidPx = bid?.takeIf { it.filled || !onlyRequested }?.vwap
                val askPx = ask?.takeIf { it.filled || !onlyRequested }?.vwap
                val mBid = bidPx?.let { c.metrics(it, day) }
                val mAsk = askPx?.let { c.metrics(it, day) }
                val bestBid = bids.firstOrNull()?.first
                val bestAsk = asks.firstOrNull()?.first
                val mBestBid = bestBid?.let { c.metrics(it, day) }
                val mBestAsk = bestAsk?.let { c.metrics(it, day) }
                fun r(v: Double?, n: Int = 6) = p(v?.let { round(it, n) })
                obj(
                    "market_data" to obj("isin" to b["isin"]!!),
                    "bid_yield" to r(mBid?.yield), "ask_yield" to r(mAsk?.yield),
                    "bid_yield_simple" to r(mBid?.simple), "ask_yield_simple" to r(mAsk?.simple),
                    "volume_bid" to r(bidPx, 4), "volume_ask" to r(askPx, 4),
                    "spread_bid" to r(mBid?.spreadBps, 1), "spread_ask" to r(mAsk?.spreadBps, 1),
                    "ask_duration" to r(mAsk?.duration, 4), "bid_duration" to r(mBid?.duration, 4),
                    "yield_date" to p((mAsk ?: mBid)?.horizon?.toString()),
                    "total_bid_amount" to r(bid?.total?.let { it / toBond / 1e6 }, 4), "total_ask_amount" to r(ask?.total?.let { it / toBond / 1e6 }, 4),
                    "bid_best_price" to p(bestBid), "ask_best_price" to p(bestAsk),
                    "bid_best_yield" to r(mBestBid?.yield), "ask_best_yield" to r(mBestAsk?.yield),
                    "ask_best_yield_simple" to r(mBestAsk?.simple), "bid_best_yield_simple" to r(mBestBid?.simple),
                    "bid_best_spread" to r(mBestBid?.spreadBps, 1), "ask_best_spread" to r(mBestAsk?.spreadBps, 1),
                    "bid_best_duration" to r(mBestBid?.duration, 4), "ask_best_duration" to r(mBestAsk?.duration, 4),
                    "bid_premium_effective_monthly" to r(mBid?.premiumMonthly), "ask_premium_effective_monthly" to r(mAsk?.premiumMonthly),
                    "bid_best_premium_effective_monthly" to r(mBestBid?.premiumMonthly), "ask_best_premium_effective_monthly" to r(mBestAsk?.premiumMonthly),
                    "principal" to p(c.outstanding(day)), "ccy" to p(c.ccy),
                    // Price of one EUR / USD in the requested currency.
                    "rates" to obj("values" to obj("EUR" to r(Data.fx("EUR") / rate, 4), "USD" to r(Data.fx("USD") / rate, 4))),
                )
            })
        }
    }

    // ---------------------------------------------------------------- adviser (newton)

    private object Adviser {
        private val defaultFields = listOf("isin", "national_rating", "price", "quantity", "accrued_coupon", "yield", "duration", "yield_calc_date", "offer_type")

        /** The horizon kinds a request's strategy list may name, by the offer type a bond is measured to. */
        private val strategyOf = mapOf("maturity" to "maturity", "call" to "option_call", "put" to "option_put")

        private fun day(v: JsonElement?) = v.str()?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }

        /**
         * Bonds passing the filters, bought at the best ask for the amount given, best yield first.
         * term and maxTermOffset: a number of days in maxTermOffset caps the yield horizon at term plus
         * that many days; two dates (the app sends the trading day and 20 days later) are a window the
         * bond's last price must fall in. A strategy naming maturity / option_call / option_put keeps
         * only bonds whose yield is measured to one of those.
         */
        fun filter(req: JsonObject): JsonObject {
            val fields = (req["required_fields"] ?: req["fields"]).arr().mapNotNull { it.str() }.distinct().ifEmpty { defaultFields }
            val amount = (req["totalAmount"] ?: req["bidQuantity"]).dbl() ?: 100_000.0
            val ccy = (req["currency"] ?: req["bidCurrency"]).str() ?: "RUB"
            val term = day(req["term"])
            val offsetDays = req["maxTermOffset"].str()?.toLongOrNull()
            val windowEnd = if (offsetDays == null) day(req["maxTermOffset"]) else null
            val offset = offsetDays ?: 0L
            val strategies = req["strategy"].arr().mapNotNull { it.str() }.filter { it in strategyOf.values }.toSet()
            val today = Data.today()
            val rows = Data.bonds.filter { it["moex"].bool() == true && it["book"] != null }.mapNotNull { b ->
                val c = Calc(b)
                val ask = b["book"].obj()["asks"].arr().minOfOrNull { it.arr()[0].dbl()!! } ?: return@mapNotNull null
                val m = c.metrics(ask, today) ?: return@mapNotNull null
                if (windowEnd == null && term != null && m.horizon.isAfter(term.plusDays(offset))) return@mapNotNull null
                if (windowEnd != null) {
                    val priced = c.price(windowEnd)?.let { LocalDate.parse(it[0].str()) } ?: return@mapNotNull null
                    if (term != null && priced.isBefore(term)) return@mapNotNull null
                }
                if (strategies.isNotEmpty() && strategyOf[m.offerType ?: "maturity"] !in strategies) return@mapNotNull null
                val doc = bondDoc(b, today)
                val ratings = doc["ratings"].obj()
                val facts = LinkedHashMap<String, JsonElement>(doc["info"].obj())
                facts["isin"] = b["isin"]!!
                facts["couponPaymentFrequency"] = b["couponFrequency"] ?: JsonNull
                facts["nationalRating"] = ratings["compositeRating"] ?: JsonNull
                facts["issuerId"] = b["issuerId"] ?: JsonNull
                facts["callable"] = JsonPrimitive(b["proposals"].arr().any { it.obj()["type"].str() == "call" })
                facts["putable"] = JsonPrimitive(b["proposals"].arr().any { it.obj()["type"].str() == "put" })
                facts["actual"] = JsonPrimitive(c.maturity.isAfter(today))
                facts["yield"] = p(m.yield); facts["duration"] = p(m.duration)
                if (!req["filters"].arr().all { matches(facts, it.obj()) }) return@mapNotNull null
                val dirty = c.dirty(ask, today)
                val quantity = (amount * Data.fx(ccy) / Data.fx(c.ccy) / dirty).toInt()
                val brokerFee = round(quantity * dirty * 0.0005, 2)
                val exchangeFee = round(quantity * dirty * 0.0001, 2)
                val values = mapOf(
                    "isin" to b["isin"]!!, "national_rating" to (ratings["compositeRating"] ?: JsonNull), "price" to p(ask),
                    "quantity" to JsonPrimitive(quantity), "accrued_coupon" to p(c.accrued(today)), "yield" to p(round(m.yield, 6)),
                    "yield_simple" to p(round(m.simple, 6)), "current_yield" to p(c.nextFlow(today)?.rate?.let { round(it / ask, 6) }),
                    "duration" to p(round(m.duration, 4)), "duration_modified" to p(round(m.modified, 4)), "duration_effective" to p(round(m.effective, 4)),
                    "premium_effective" to p(m.premiumMonthly?.let { round((1 + it).pow(12) - 1, 6) }),
                    "premium_effective_monthly" to p(m.premiumMonthly?.let { round(it, 6) }), "spread" to p(m.spreadBps?.let { round(it, 1) }),
                    "broker_fee" to p(brokerFee), "exchange_fee" to p(exchangeFee), "yield_calc_date" to p(m.horizon.toString()),
                    "offer_type" to p(m.offerType ?: "maturity"),
                )
                m.yield to JsonArray(fields.map { values[it] ?: JsonNull })
            }
            val desc = req["strategy"].arr().none { it.str()?.contains("duration", ignoreCase = true) == true }
            val sorted = if (desc) rows.sortedByDescending { it.first } else rows.sortedBy { it.first }
            return obj("headers" to JsonArray(fields.map(::JsonPrimitive)), "data" to JsonArray(sorted.map { it.second }))
        }

        /** The adviser's filters (name and the distinct values the MOEX bonds hold), as the filter request names them. */
        fun filters(): JsonArray {
            val today = Data.today()
            val moex = Data.bonds.filter { it["moex"].bool() == true }
            val infos = moex.map { b -> b to bondDoc(b, today)["info"].obj() }
            fun values(of: (JsonObject, JsonObject) -> JsonElement?) =
                JsonArray(infos.mapNotNull { (b, info) -> of(b, info).str() }.distinct().sorted().map(::JsonPrimitive))
            return JsonArray(listOf(
                obj("name" to p("sector"), "values" to values { _, info -> info["sector"] }),
                obj("name" to p("currency"), "values" to values { _, info -> info["ccy"] }),
                obj("name" to p("couponPaymentFrequency"), "values" to values { b, _ -> b["couponFrequency"] }),
                obj("name" to p("nationalRating"), "values" to values { b, _ -> bondDoc(b, today)["ratings"].obj()["compositeRating"] }),
            ))
        }
    }

    // ---------------------------------------------------------------- broker reports, portfolio report

    private object Reports {
        private val isinRe = Regex("\\b([A-Z]{2}[A-Z0-9]{9}[0-9])\\b")
        private val ownerRe = Regex("(?im)^\\s*(client|owner|investor|клиент|инвестор|владелец)\\s*[:;,\\t]\\s*(.+?)\\s*$")
        private val intRe = Regex("\\d[\\d ]*")
        private val decimalRe = Regex("\\d[\\d ]*[.,]\\d+")

        fun parse(broker: String, fileType: String, contentType: String?, raw: ByteArray): JsonObject {
            if (broker !in setOf("scb", "vtb", "t_bank")) throw HttpError(404, "unknown broker $broker")
            if (fileType.lowercase() !in setOf("pdf", "excel", "unknown", "xlsx", "xls", "csv", "txt")) throw HttpError(400, "unsupported file type $fileType")
            val text = fileBytes(contentType, raw).toString(Charsets.UTF_8)
            val positions = LinkedHashMap<String, Pair<Int, Double?>>()
            for (line in text.lines()) {
                val match = isinRe.find(line) ?: continue
                val isin = match.groupValues[1]
                if (!validIsin(isin)) continue
                // The cells after the ISIN: the first whole number is the quantity, the next decimal the price.
                val rest = line.substring(match.range.last + 1)
                val cells = when {
                    rest.contains(';') || rest.contains('\t') || rest.contains('|') -> rest.split(';', '\t', '|')
                    rest.contains(Regex("\\s{2,}")) -> rest.split(Regex("\\s{2,}"))
                    rest.contains(',') -> rest.split(',')
                    else -> rest.split(' ')
                }.map { it.trim() }
                val qIndex = cells.indexOfFirst { intRe.matches(it) }.takeIf { it >= 0 } ?: continue
                val quantity = cells[qIndex].replace(" ", "").toIntOrNull() ?: continue
                val price = cells.drop(qIndex + 1).firstOrNull { decimalRe.matches(it) }?.replace(" ", "")?.replace(',', '.')?.toDoubleOrNull()
                val prev = positions[isin]
                positions[isin] = (prev?.first ?: 0) + quantity to (price ?: prev?.second)
            }
            if (positions.isEmpty()) throw HttpError(422, "no positions found in the $broker report")
            val owner = ownerRe.find(text)?.groupValues?.get(2) ?: ""
            return obj(
                "owner" to obj("client_name" to p(owner)),
                "data" to obj("type" to p("list"), "list" to JsonArray(positions.map { (isin, qp) ->
                    obj("type" to p("bond"), "isin" to p(isin), "quantity" to JsonPrimitive(qp.first), "price" to p(qp.second))
                })),
            )
        }

        /** The file part of a multipart body, or the body itself. */
        private fun fileBytes(contentType: String?, raw: ByteArray): ByteArray {
            val boundary = contentType?.takeIf { it.startsWith("multipart/", true) }
                ?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return raw
            val text = raw.toString(Charsets.ISO_8859_1)
            val part = text.split("--$boundary").map { it.trimStart('\r', '\n') }
                .filter { it.contains("\r\n\r\n") && !it.startsWith("--") }
                .let { parts -> parts.firstOrNull { it.substringBefore("\r\n\r\n").contains("filename=", true) } ?: parts.firstOrNull() }
                ?: return raw
            return part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }

        private fun validIsin(isin: String): Boolean {
            val digits = isin.dropLast(1).map { Character.getNumericValue(it) }.joinToString("")
            val sum = digits.reversed().mapIndexed { i, ch -> (ch - '0').let { if (i % 2 == 0) (it * 2).let { x -> if (x > 9) x - 9 else x } else it } }.sum()
            return (10 - sum % 10) % 10 == isin.last() - '0'
        }

        /** Accepts the report when the author has an e-mail and every listed bond is known. */
        fun portfolio(req: JsonObject): Boolean {
            val email = req["author"].obj()["email"].str()
            val items = req["data"].obj()["list"].arr().map { it.obj() }
            if (email.isNullOrBlank() || !email.contains('@') || items.isEmpty()) return false
            if (items.any { it["type"].str() == "bond" && Data.bond(it["isin"].str()) == null }) return false
            reports += req
            return true
        }
    }

    // ---------------------------------------------------------------- users, shares, previews

    private object Users {
        fun register(req: JsonObject): Boolean {
            val user = req["user"].str()?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "user is required")
            val old = users[user]
            users[user] = obj(
                "user" to p(user), "timestamp" to (old?.get("timestamp") ?: p(Instant.now().toString())),
                "email" to p(req["email"].str() ?: old?.get("email").str() ?: ""),
                "firstName" to p(req["first_name"].str() ?: old?.get("firstName").str()),
                "lastName" to p(req["last_name"].str() ?: old?.get("lastName").str()),
            )
            return true
        }
    }

    private object Sharing {
        fun create(req: JsonObject): String {
            val data = req["data"].obj()
            if (req["author"].obj()["email"].str().isNullOrBlank()) throw HttpError(400, "author.email is required")
            if (data["type"].str() == null) throw HttpError(400, "data.type is required")
            val id = UUID.randomUUID().toString().replace("-", "").take(12)
            shares[id] = obj("data" to data, "create_date" to p(Instant.now().toString()), "author" to req["author"]!!)
            return id
        }

        /** The preview is ready when the uri (or its last path segment) names a share this server created. */
        fun preview(req: JsonObject): JsonObject {
            val uri = (req["uri"] ?: req["shareUri"]).str() ?: throw HttpError(400, "uri is required")
            val id = uri.substringBefore('?').trimEnd('/').substringAfterLast('/')
            return obj("status" to p(if (shares.containsKey(id)) "ok" else "not_found"))
        }
    }

    // ---------------------------------------------------------------- broker hosts

    private object Brokers {
        private fun at(broker: String, isin: String?) = Data.bond(isin)?.takeIf { b -> b["brokers"].arr().any { it.str() == broker } }

        /** Alfa catalog: getAssets(filter: {ISIN: {in: [...]}, isVisible: {eq: true}}) -> {assets: [{id}]}. */
        fun alfaAssets(filter: JsonElement?): JsonObject {
            val f = filter.obj()
            val isins = f["ISIN"].obj()["in"].arr().mapNotNull { it.str() }
            val visible = f["isVisible"].obj()["eq"].bool()
            val found = isins.mapNotNull { isin -> (at("alfa", isin) ?: if (visible == false) Data.bond(isin) else null) }
            return obj("assets" to JsonArray(found.map { obj("id" to p("alfa-" + it["isin"].str()!!.lowercase())) }))
        }

        /** T-Bank bond page: 200 when the bond trades there, 404 otherwise. */
        fun tbank(isin: String): Reply {
            val b = at("tbank", isin) ?: throw HttpError(404, "bond $isin is not traded at T-Bank")
            return Reply(200, "<!doctype html><html><head><title>${b["name"].str()}</title></head><body data-isin=\"${b["isin"].str()}\"></body></html>",
                "text/html; charset=utf-8")
        }

        /** Sovcombank instrument lookup: {assetId} of the bond, 404 with assetId null when not traded there. */
        fun sovcombank(isin: String): JsonObject {
            val b = at("scb", isin) ?: throw HttpError(404, "bond $isin is not traded at Sovcombank")
            return obj("assetId" to p("SCB-" + b["isin"].str()))
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    private fun obj(vararg pairs: Pair<String, JsonElement>) = JsonObject(linkedMapOf(*pairs))
    private fun p(v: String?): JsonElement = v?.let(::JsonPrimitive) ?: JsonNull
    private fun p(v: Double?): JsonElement = v?.let(::JsonPrimitive) ?: JsonNull
    private fun round(v: Double, n: Int) = 10.0.pow(n).let { kotlin.math.round(v * it) / it }

    private fun JsonElement?.obj(): JsonObject = this as? JsonObject ?: JsonObject(emptyMap())
    private fun JsonElement?.arr(): JsonArray = this as? JsonArray ?: JsonArray(emptyList())
    private fun JsonElement?.str(): String? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
    private fun JsonElement?.dbl(): Double? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.let { it.doubleOrNull ?: it.content.toDoubleOrNull() }
    private fun JsonElement?.int(): Int? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.let { it.intOrNull ?: it.doubleOrNull?.toInt() }
    private fun JsonElement?.bool(): Boolean? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.booleanOrNull
}
