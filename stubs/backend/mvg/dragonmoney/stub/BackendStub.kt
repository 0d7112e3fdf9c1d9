// A stand-in of the app's loan backend for tests and local runs. Its state lives in memory
// (loaded from /backend-data.json); the codes it "sends" are printed to its log.
package mvg.dragonmoney.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID

private typealias Params = Map<String, String>

class BackendStub {
    private class Res(val status: Int, val body: String, val type: String = "application/json")

    private val data = Json.parseToJsonElement(javaClass.getResource("/backend-data.json")!!.readText()).jsonObject
    private val banks = list("banks")
    private val user = data.getValue("user").jsonObject.toMutableMap()
    private var password = user.remove("password")!!.jsonPrimitive.content
    private val notes = list("notifications").toMutableList()
    private val pending = mutableMapOf<String, Pair<String, String>>() // kind -> (target, code)
    private val sentCodes = mutableMapOf<String, String>()
    private val served = mutableListOf<String>()
    private val fcmTokens = mutableListOf<String>()
    private val cards = mutableMapOf<String, Boolean>() // reference -> added
    private val tickets = mutableListOf<String>()
    private val loans = mutableListOf<JsonObject>()
    private var server: HttpServer? = null
    private var base = ""

    val codes: Map<String, String> get() = synchronized(this) { sentCodes.toMap() }
    val requests: List<String> get() = synchronized(this) { served.toList() }

    fun start(port: Int = 0): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/", ::serve)
        server = s
        base = "http://127.0.0.1:${s.address.port}"
        s.start()
        return "$base/api/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    fun setVerified(phone: Boolean, email: Boolean) = synchronized(this) {
        user += obj("is_phone_verified" to phone, "is_email_verified" to email)
    }

    fun push(title: String, description: String) = synchronized(this) {
        notes += obj("id" to (notes.maxOfOrNull { it.id } ?: 0L) + 1, "title" to title, "description" to description,
            "created" to LocalDateTime.now().toString().take(16).replace('T', ' '), "mark_as_read" to false)
    }

    private fun serve(ex: HttpExchange) {
        val (method, path) = ex.requestMethod to ex.requestURI.path
        val res = try {
            val body = ex.requestBody.readBytes().decodeToString()
            val form = parseForm(body.takeUnless { it.startsWith("{") })
            synchronized(this) {
                served += "$method $path"
                route("$method " + path.removePrefix("/api/").replace(Regex("/\\d+/"), "/{id}/"),
                    Regex("\\d+").find(path)?.value?.toLong(), parseForm(ex.requestURI.rawQuery) + form, body)
            }
        } catch (e: Exception) {
            err(400, "bad_request")
        }
        val bytes = res.body.toByteArray()
        ex.responseHeaders.add("Content-Type", res.type)
        if (res.status == 302) ex.responseHeaders.add("Location", res.body)
        ex.sendResponseHeaders(res.status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    // key: "METHOD path" as in the Retrofit interfaces; f: the query and form fields.
    private fun route(key: String, id: Long?, f: Params, body: String): Res = when (key) {
        "GET phrases/" -> pick("phrases", f)
        "GET settings/" -> pick("settings", f)
        "GET address/cities/" -> ok(data.getValue("cities"))
        "GET cash/banks/" -> ok(JsonArray(banks))
        "GET users/me/" -> ok(JsonObject(user))
        "PATCH users/me/" -> updateUser(Json.parseToJsonElement(body).jsonObject)
        "POST users/phone/send_code/" ->
            if (f["phone"].isNullOrBlank()) err(400, "phone_is_required") else send("phone", f["phone"]!!)
        "POST users/phone/verify/" -> verify("phone", f["code"]) ?: ok(JsonObject(user.filterKeys { it == "phone" }))
        "POST users/email/send_code/" ->
            if ('@' !in f["email"].orEmpty()) err(400, "invalid_email") else send("email", f["email"]!!)
        "POST users/email/verify/" -> verify("email", f["code"]) ?: ok()
        "POST users/password/reset/" ->
            if (knownLogin(f["login"])) send("reset", f["login"]!!) else err(404, "user_not_found")
        "POST users/password/reset/verify/" -> checkReset(f) ?: ok()
        "POST users/password/reset/confirm/" -> checkReset(f) ?: setPassword(f["password"].orEmpty())
        "POST users/password/change/" -> f["new_password"].orEmpty().let { new ->
            when {
                f["current_password"] != password -> bad("current_password" to "wrong_password",
                    ("new_password" to "password_too_short").takeIf { new.length < 6 })
                new == password -> err(400, "new_password_same_as_current")
                else -> setPassword(new)
            }
        }
        "POST users/fcm_token/" ->
            if (f["token"].isNullOrBlank()) bad("token" to REQUIRED) else ok().also { fcmTokens += f["token"]!! }
        "GET notifications/" -> ok(JsonArray(notes.sortedBy { it.id }))
        "POST notifications/{id}/read/" ->
            if (notes.none { it.id == id }) notFound() else mark(f["is_read"] == "true") { it.id == id }
        "DELETE notifications/{id}/" -> if (notes.removeAll { it.id == id }) ok() else notFound()
        "POST notifications/delete_all/" -> f.getValue("last_id").toLong().let { last ->
            ok().also { notes.removeAll { it.id <= last } }
        }
        "POST notifications/read_all/" -> f.getValue("last_id").toLong().let { last -> mark(true) { it.id <= last } }
        "POST cash/cards/" -> UUID.randomUUID().toString().substringBefore('-').let { ref ->
            cards[ref] = false
            ok(obj("url" to "$base/card-service/pay/$ref", "callback_url" to "$base/card-service/callback"))
        }
        "POST cash/banks/{id}/ticket/" -> bankTicket(banks.firstOrNull { it.id == id }, f["email"])
        "GET /loans/" -> ok(JsonArray(loans))
        "GET /loans/percent_calculator/" -> {
            val (amount, days) = listOf("amount", "days").map { f.getValue(it).toDouble() }
            if (!inRange(amount, "amount") || !inRange(days, "term")) err(400, "out_of_range")
            else ok(obj("total_percent" to amount + amount * setting("percent") / 100 * days))
        }
        "POST /loans/create/" -> createLoan(Json.parseToJsonElement(body).jsonObject)
        else -> if (" /card-service/pay/" in key) cardPage(key, f) else notFound()
    }

    private fun updateUser(b: JsonObject): Res {
        fun valid(key: String, v: String) = when (key) {
            "locality" -> list("cities").any { it.str("name") == v }
            "wages" -> (v.toLongOrNull() ?: -1) >= 0
            "account_number" -> v.matches(Regex("\\d{10}"))
            "bank" -> banks.any { it.str("id") == v }
            else -> true
        }
        val errors = mutableMapOf<String, JsonElement>()
        fun check(section: String, vararg keys: String) {
            val sent = b[section] as? JsonObject ?: return
            val bad = keys.mapNotNull { key ->
                val v = sent.str(key)
                if (v.isBlank()) key to REQUIRED else if (!valid(key, v)) key to "invalid_$key" else null
            }
            if (bad.isNotEmpty()) errors[section] = fields(bad)
        }
        check("address", "street", "locality")
        check("work", "name", "address", "profession", "wages")
        check("pay_account", "account_number", "bank")
        if (errors.isNotEmpty()) return ok(JsonObject(errors), 400)
        val editable = listOf("gender", "date_of_birth", "address", "work", "pay_account")
        user += b.filter { (k, v) -> k in editable && v !is JsonNull }
        return ok(JsonObject(user), if (user.str("is_email_verified") == "true") 200 else 202)
    }

    private fun send(kind: String, target: String): Res {
        val code = (1000..9999).random().toString()
        println("[backend] code for $target: $code")
        sentCodes[target] = code
        pending[kind] = target to code
        return ok()
    }

    // Null when the code is right.
    private fun verify(kind: String, code: String?): Res? {
        val (target, expected) = pending[kind] ?: return err(400, "code_not_sent")
        if (code != expected) return bad("code" to "invalid_verification_code")
        pending.remove(kind)
        user += obj(kind to target, "is_${kind}_verified" to true)
        return null
    }

    private fun knownLogin(login: String?) = login != "" && login in listOf(user.str("email"), user.str("phone"))

    private fun checkReset(f: Params): Res? = when {
        !knownLogin(f["login"]) -> err(404, "user_not_found")
        pending["reset"] != (f["login"] to f["code"]) -> err(400, "invalid_verification_code")
        else -> null
    }

    private fun setPassword(new: String): Res {
        if (new.length < 6) return bad("new_password" to "password_too_short")
        password = new
        pending.remove("reset")
        return err(200, "password_changed")
    }

    private fun bankTicket(bank: JsonObject?, email: String?): Res {
        if (bank == null) return notFound()
        if (bank.str("allow_ticket_request") != "true") return err(400, "ticket_not_allowed")
        tickets += "${bank.str("name")} for ${email ?: user.str("email")}"
        println("[backend] ticket: ${tickets.last()}")
        return ok()
    }

    private fun createLoan(b: JsonObject): Res {
        val amount = b.str("amount").toLong()
        val date = LocalDate.parse(b.str("term_date"))
        if (!inRange(amount.toDouble(), "amount") || date <= LocalDate.now()) return err(400, "out_of_range")
        val status = if (amount <= setting("auto_approve_max_amount")) "new" else "rejected"
        loans += obj("id" to loans.size + 1, "status" to status, "amount" to amount, "term_date" to date)
        return ok(loans.last())
    }

    // The card service's stand-in page.
    private fun cardPage(key: String, form: Params): Res {
        val (method, ref) = key.substringBefore(' ') to key.substringAfterLast('/')
        if (ref !in cards) return notFound()
        if (method == "POST" && form["card_number"].orEmpty().replace(" ", "").matches(Regex("\\d{16}"))) {
            cards[ref] = true
            return Res(302, "$base/card-service/callback?reference=$ref", "text/plain")
        }
        val error = if (method == "POST") "<p>Enter 16 digits</p>" else ""
        return Res(200, "<h3>Card service</h3>$error<form method='post'><input name='card_number'>" +
            "<button>Add card</button></form>", "text/html")
    }

    private fun mark(read: Boolean, which: (JsonObject) -> Boolean) =
        ok().also { notes.replaceAll { if (which(it)) JsonObject(it + obj("mark_as_read" to read)) else it } }

    private fun list(key: String) = data.getValue(key).jsonArray.map { it.jsonObject }
    private fun pick(source: String, f: Params) =
        ok(JsonObject(data.getValue(source).jsonObject.filterKeys { it in f["keys"].orEmpty().split(',') }))

    private fun setting(key: String) = data.getValue("settings").jsonObject.str(key).toDouble()
    private fun inRange(v: Double, what: String) = v in setting("min_$what")..setting("max_$what")

    private fun ok(body: JsonElement = JsonObject(emptyMap()), status: Int = 200) = Res(status, body.toString())
    private fun err(status: Int, detail: String) = ok(obj("detail" to detail), status)
    private fun notFound() = err(404, "not_found")
    private fun bad(vararg errors: Pair<String, String>?) = ok(fields(errors.filterNotNull()), 400)

    private companion object {
        const val REQUIRED = "this_field_is_required"

        fun parseForm(s: String?): Params = s.orEmpty().split('&').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it, "UTF-8") }.associate { it.substringBefore('=') to it.substringAfter('=', "") }

        fun obj(vararg pairs: Pair<String, Any>) = JsonObject(pairs.associate { (k, v) ->
            k to when (v) { is Number -> JsonPrimitive(v); is Boolean -> JsonPrimitive(v); else -> JsonPrimitive("$v") }
        })

        fun fields(errors: List<Pair<String, String>>) =
            JsonObject(errors.associate { (key, e) -> key to JsonArray(listOf(JsonPrimitive(e))) })

        fun Map<String, JsonElement>.str(key: String) = (get(key) as? JsonPrimitive)?.contentOrNull.orEmpty()
        val JsonObject.id get() = str("id").toLong()
    }
}
