/*
 * Rebuilds about thirty model types from an Android Parcel, picking the type by the integer code
 * given to the creator at construction. Most decoders share one loop: take an end position from
 * w1_2.r0, read an int header at a time until dataPosition reaches that end, dispatch on the
 * header's low 16 bits as a field number, call w1_2.Z with the end, then pass the collected values
 * to a constructor. The decoders for IntentResult, IntentSenderRequest and ParcelableResult
 * instead read raw values in a fixed order, and Transport and TransportFactory are rebuilt from
 * one string. newArray maps the same codes to typed arrays. The companion writes a ServiceRequest
 * with the same field numbers that decodeServiceRequest reads back.
 */
package app.parcel

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.SignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.w1_2

import connection.AccountWrapper
import connection.AuditEntry
import connection.FeatureVersion

import result.IntentResult
import result.IntentSenderRequest

import signin.ExtrasHolder

import carrier.BundleCarrierA
import carrier.BundleCarrierB
import carrier.BundleCarrierC
import carrier.BundleCarrierD
import carrier.BundleCarrierE

import state.ParcelableResult

import service.AccountSettings
import service.ClientSettings
import service.ConnectionOptions
import service.ExtendedPayload
import service.ListHolder
import service.ParamsHolder
import service.ServiceRequest
import service.TokenHolder

import app.parcel2.ExtraInfo
import app.parcel2.TransportException
import app.parcel2.TransportFactory

import transport.TransportError

/**
 * Parcelable.Creator shared by several types; [type] selects which one is read and created.
 */
class ParcelableCreator(
    @JvmField val type: Int,
) : Parcelable.Creator<Any> {

    /**
     * Picks the decoder from the immutable type code, so a single creator instance always produces
     * one kind of object. Any code outside 0 to 28, negative ones included, goes to the
     * TransportFactory branch, the same fallback that newArray uses. Adding a type means adding it
     * here and in newArray under the same number.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            0 -> decodeCredentialProfile(parcel)
            1 -> decodeStringPair(parcel)
            2 -> decodeIntentResult(parcel)
            3 -> decodeIntentSenderRequest(parcel)
            4 -> decodeGoogleSignInAccount(parcel)
            5 -> decodeGoogleSignInOptions(parcel)
            6 -> decodeSignInAccount(parcel)
            7 -> decodeExtrasHolder(parcel)
            8 -> decodeSignInConfiguration(parcel)
            9 -> decodeBundleCarrierA(parcel)
            10 -> decodeBundleCarrierB(parcel)
            11 -> decodeBundleCarrierC(parcel)
            12 -> decodeBundleCarrierD(parcel)
            13 -> decodeBundleCarrierE(parcel)
            14 -> decodeResultCarrier(parcel)
            15 -> decodeAuditEntry(parcel)
            16 -> decodeFeatureVersion(parcel)
            17 -> decodeAccountWrapper(parcel)
            18 -> decodeScope(parcel)
            19 -> decodeStatus(parcel)
            20 -> decodeListHolder(parcel)
            21 -> decodeClientSettings(parcel)
            22 -> decodeAccountSettings(parcel)
            23 -> decodeTokenHolder(parcel)
            24 -> decodeConnectionOptions(parcel)
            25 -> decodeExtendedPayload(parcel)
            26 -> decodeParamsHolder(parcel)
            27 -> decodeServiceRequest(parcel)
            28 -> decodeTransport(parcel)
            else -> decodeTransportFactory(parcel)
        }
    }

    /**
     * Collects fields 1 to 9 into locals that start as null, so a field missing from the parcel
     * reaches the constructor as null. A field number that appears more than once keeps the value
     * read last.
     */
    private fun decodeCredentialProfile(parcel: Parcel): CredentialProfile {
        var id: String? = null
        var displayName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var pictureUri: Uri? = null
        var detail: String? = null
        var token: String? = null
        var contact: String? = null
        var extra: ExtraInfo? = null
        // The end position is fixed before the loop. It is the bound the loop compares
        // dataPosition against, and it is passed back to w1_2.Z afterwards.
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            // Each pass reads one header int and then hands the same header to the matching w1_2
            // call. That call is the one that moves the position past the field's value.
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> id = w1_2.U(parcel, header)
                '\u0002' -> displayName = w1_2.U(parcel, header)
                '\u0003' -> firstName = w1_2.U(parcel, header)
                '\u0004' -> lastName = w1_2.U(parcel, header)
                '\u0005' -> pictureUri = w1_2.T(parcel, header, Uri.CREATOR) as Uri?
                '\u0006' -> detail = w1_2.U(parcel, header)
                '\u0007' -> token = w1_2.U(parcel, header)
                '\b' -> contact = w1_2.U(parcel, header)
                '\t' -> extra = w1_2.T(parcel, header, ExtraInfo.CREATOR) as ExtraInfo?
                else -> w1_2.n0(parcel, header)
            }
        }
        // This runs only after the loop has moved dataPosition to end or past it. That way the
        // parcel check uses the same end that bounded the loop.
        w1_2.Z(parcel, end)
        // Constructor arguments follow field numbers 1 to 9 in order.
        return CredentialProfile(id, displayName, firstName, lastName, pictureUri, detail, token, contact, extra)
    }

    /**
     * Field numbers start at 2, because no case handles field 1. Constructor arguments follow
     * field order 2 to 12, so email (field 4) comes before id (field 5) even though the locals are
     * declared in a different order.
     */
    private fun decodeGoogleSignInAccount(parcel: Parcel): GoogleSignInAccount {
        var idToken: String? = null
        var serverAuthCode: String? = null
        var diskDir: String? = null
        var displayName: String? = null
        var photoUrlStr: Uri? = null
        var givenName: String? = null
        var familyName: String? = null
        var id: String? = null
        var scopes: ArrayList<Scope>? = null
        var email: String? = null
        // Stays 0 when field 8 is absent. Every other field defaults to null.
        var secs = 0L
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0002' -> idToken = w1_2.U(parcel, header)
                '\u0003' -> serverAuthCode = w1_2.U(parcel, header)
                '\u0004' -> email = w1_2.U(parcel, header)
                '\u0005' -> id = w1_2.U(parcel, header)
                '\u0006' -> photoUrlStr = w1_2.T(parcel, header, Uri.CREATOR) as Uri?
                '\u0007' -> diskDir = w1_2.U(parcel, header)
                '\b' -> secs = w1_2.k0(parcel, header)
                '\t' -> displayName = w1_2.U(parcel, header)
                '\n' -> scopes = w1_2.X(parcel, header, Scope.CREATOR)
                '\u000b' -> givenName = w1_2.U(parcel, header)
                '\u000c' -> familyName = w1_2.U(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return GoogleSignInAccount(idToken, serverAuthCode, email, id, photoUrlStr, diskDir, secs, displayName, scopes, givenName, familyName)
    }

    /**
     * Uses the header loop with only fields 1 and 2. Either string is null when its field is
     * missing.
     */
    private fun decodeStringPair(parcel: Parcel): StringPair {
        var first: String? = null
        var second: String? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> first = w1_2.U(parcel, header)
                '\u0002' -> second = w1_2.U(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return StringPair(first, second)
    }

    /**
     * No header loop here. The parcel holds the result code first and then a marker int, so the
     * two reads must stay in this order.
     */
    private fun decodeIntentResult(parcel: Parcel): IntentResult {
        val resultCode = parcel.readInt()
        // A marker of 0 means no Intent follows and data is null. Any other value, say 1, makes
        // Intent.CREATOR read the Intent from the current position.
        val data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
        return IntentResult(data, resultCode)
    }

    /**
     * Reads values one after another, with no field headers, in the order intent sender, fill-in
     * intent, int, int.
     */
    private fun decodeIntentSenderRequest(parcel: Parcel): IntentSenderRequest {
        // The !! throws a NullPointerException when the parcel holds a null IntentSender. A
        // missing fill-in intent on the next line is allowed and stays null.
        val intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
        val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
        // Kotlin evaluates arguments left to right, so the first readInt becomes the third
        // constructor argument and the second readInt the fourth.
        return IntentSenderRequest(intentSender, fillInIntent, parcel.readInt(), parcel.readInt())
    }

    /**
     * Decodes fields 1 to 10. Ints default to 0, booleans to false and references to null when
     * their field is missing.
     */
    private fun decodeGoogleSignInOptions(parcel: Parcel): GoogleSignInOptions {
        var version = 0
        var scopes: ArrayList<Scope>? = null
        var account: Account? = null
        var serverClientId: String? = null
        var idToken: String? = null
        var extensions: ArrayList<ExtrasHolder>? = null
        var hostedDomain: String? = null
        var phoneNumber = false
        var location = false
        var selectAccountId = false
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> version = w1_2.j0(parcel, header)
                '\u0002' -> scopes = w1_2.X(parcel, header, Scope.CREATOR)
                '\u0003' -> account = w1_2.T(parcel, header, Account.CREATOR) as Account?
                '\u0004' -> phoneNumber = w1_2.h0(parcel, header)
                '\u0005' -> location = w1_2.h0(parcel, header)
                '\u0006' -> selectAccountId = w1_2.h0(parcel, header)
                '\u0007' -> serverClientId = w1_2.U(parcel, header)
                '\b' -> idToken = w1_2.U(parcel, header)
                '\t' -> extensions = w1_2.X(parcel, header, ExtrasHolder.CREATOR)
                '\n' -> hostedDomain = w1_2.U(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        // The extensions list goes through GoogleSignInOptions.d before it reaches the
        // constructor. The booleans from fields 4 to 6 are passed before serverClientId and
        // idToken, which follows the field numbering.
        return GoogleSignInOptions(version, scopes, account, phoneNumber, location, selectAccountId, serverClientId, idToken, GoogleSignInOptions.d(extensions), hostedDomain)
    }

    /**
     * Only fields 4, 7 and 8 are handled. Any other field number goes to w1_2.n0.
     */
    private fun decodeSignInAccount(parcel: Parcel): SignInAccount {
        // primary and secondary start as empty strings, not null. If field 4 or 8 is absent, the
        // constructor receives "" for it.
        var primary: String? = ""
        var account: GoogleSignInAccount? = null
        var secondary: String? = ""
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0004' -> primary = w1_2.U(parcel, header)
                '\u0007' -> account = w1_2.T(parcel, header, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                '\b' -> secondary = w1_2.U(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return SignInAccount(primary, account, secondary)
    }

    /**
     * Reads two ints and a Bundle from fields 1 to 3. The ints stay 0 when their field is missing.
     */
    private fun decodeExtrasHolder(parcel: Parcel): ExtrasHolder {
        var requestId = 0
        var completionCode = 0
        var extras: Bundle? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> requestId = w1_2.j0(parcel, header)
                '\u0002' -> completionCode = w1_2.j0(parcel, header)
                '\u0003' -> extras = w1_2.O(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return ExtrasHolder(requestId, completionCode, extras)
    }

    /**
     * Only fields 2 and 5 are read, and the options are decoded through
     * GoogleSignInOptions.CREATOR. Either value is null when its field is missing.
     */
    private fun decodeSignInConfiguration(parcel: Parcel): SignInConfiguration {
        var secret: String? = null
        var options: GoogleSignInOptions? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0002' -> secret = w1_2.U(parcel, header)
                '\u0005' -> options = w1_2.T(parcel, header, GoogleSignInOptions.CREATOR) as GoogleSignInOptions?
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return SignInConfiguration(secret, options)
    }

    /**
     * Reads one Bundle from field 1. The four decoders that follow are the same except for the
     * class they construct, so they must be changed together.
     */
    private fun decodeBundleCarrierA(parcel: Parcel): BundleCarrierA {
        var bundle: Bundle? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> bundle = w1_2.O(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return BundleCarrierA(bundle)
    }

    /**
     * Same single-Bundle layout as decodeBundleCarrierA, but the result is a BundleCarrierB.
     */
    private fun decodeBundleCarrierB(parcel: Parcel): BundleCarrierB {
        var bundle: Bundle? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> bundle = w1_2.O(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return BundleCarrierB(bundle)
    }

    /**
     * Same single-Bundle layout, but the result is a BundleCarrierC.
     */
    private fun decodeBundleCarrierC(parcel: Parcel): BundleCarrierC {
        var bundle: Bundle? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> bundle = w1_2.O(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return BundleCarrierC(bundle)
    }

    /**
     * Same single-Bundle layout, but the result is a BundleCarrierD.
     */
    private fun decodeBundleCarrierD(parcel: Parcel): BundleCarrierD {
        var bundle: Bundle? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> bundle = w1_2.O(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return BundleCarrierD(bundle)
    }

    /**
     * Same single-Bundle layout, but the result is a BundleCarrierE.
     */
    private fun decodeBundleCarrierE(parcel: Parcel): BundleCarrierE {
        var bundle: Bundle? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> bundle = w1_2.O(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return BundleCarrierE(bundle)
    }

    /**
     * The ParcelableResult constructor reads from the parcel first. The int after whatever it
     * consumed is then stored as type, so this read must come after construction.
     */
    private fun decodeResultCarrier(parcel: Parcel): ParcelableResult {
        val result = ParcelableResult(parcel)
        result.type = parcel.readInt()
        return result
    }

    /**
     * Decodes version, code, a PendingIntent and a string from fields 1 to 4. Status (field 4) and
     * TokenHolder (field 3) reuse this type for their nested values.
     */
    private fun decodeAuditEntry(parcel: Parcel): AuditEntry {
        var version = 0
        var code = 0
        var description: PendingIntent? = null
        var event: String? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> version = w1_2.j0(parcel, header)
                '\u0002' -> code = w1_2.j0(parcel, header)
                '\u0003' -> description = w1_2.T(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                '\u0004' -> event = w1_2.U(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return AuditEntry(version, code, description, event)
    }

    /**
     * The field order is id, code, version, but the constructor takes code, version, id.
     */
    private fun decodeFeatureVersion(parcel: Parcel): FeatureVersion {
        var id: String? = null
        var code = 0
        // version starts at -1 rather than 0, so a parcel without field 3 gives -1.
        var version = -1L
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> id = w1_2.U(parcel, header)
                '\u0002' -> code = w1_2.j0(parcel, header)
                '\u0003' -> version = w1_2.k0(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return FeatureVersion(code, version, id)
    }

    /**
     * Field 6 holds another AccountWrapper, decoded through AccountWrapper.CREATOR, so the nesting
     * can repeat as deep as the parcel goes.
     */
    private fun decodeAccountWrapper(parcel: Parcel): AccountWrapper {
        var signedOut = false
        var idToken: String? = null
        // scopes comes from field 5 as a long and defaults to -1 when that field is missing.
        var scopes = -1L
        var errorCode = 0
        var apiCode = 0
        var account: AccountWrapper? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> signedOut = w1_2.h0(parcel, header)
                '\u0002' -> idToken = w1_2.U(parcel, header)
                '\u0003' -> errorCode = w1_2.j0(parcel, header)
                '\u0004' -> apiCode = w1_2.j0(parcel, header)
                '\u0005' -> scopes = w1_2.k0(parcel, header)
                '\u0006' -> account = w1_2.T(parcel, header, AccountWrapper.CREATOR) as AccountWrapper?
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        // The constructor order is fields 1, 2, 3, 4, 5, 6: signedOut, idToken, errorCode,
        // apiCode, scopes, account.
        return AccountWrapper(signedOut, idToken, errorCode, apiCode, scopes, account)
    }

    /**
     * Field 1 is the version and field 2 the URI string, but the constructor takes the URI first.
     */
    private fun decodeScope(parcel: Parcel): Scope {
        var scopeUri: String? = null
        var version = 0
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> version = w1_2.j0(parcel, header)
                '\u0002' -> scopeUri = w1_2.U(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return Scope(scopeUri, version)
    }

    /**
     * Decodes a code, a message, a PendingIntent resolution and a nested AuditEntry from fields 1
     * to 4, and passes them to Status in field order.
     */
    private fun decodeStatus(parcel: Parcel): Status {
        var code = 0
        var message: String? = null
        var resolution: PendingIntent? = null
        var rawValue: AuditEntry? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> code = w1_2.j0(parcel, header)
                '\u0002' -> message = w1_2.U(parcel, header)
                '\u0003' -> resolution = w1_2.T(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                '\u0004' -> rawValue = w1_2.T(parcel, header, AuditEntry.CREATOR) as AuditEntry?
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return Status(code, message, resolution, rawValue)
    }

    /**
     * Field 2 is a list of ClientSettings, each built by that type's CREATOR. The list is null if
     * the field is absent.
     */
    private fun decodeListHolder(parcel: Parcel): ListHolder {
        var version = 0
        var items: ArrayList<ClientSettings>? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> version = w1_2.j0(parcel, header)
                '\u0002' -> items = w1_2.X(parcel, header, ClientSettings.CREATOR)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return ListHolder(version, items)
    }

    /**
     * Nine fields, with two longs at fields 4 and 5 and two strings at 6 and 7. field3 comes from
     * field 8.
     */
    private fun decodeClientSettings(parcel: Parcel): ClientSettings {
        var variant = 0
        var field1 = 0
        var field2 = 0
        var field3 = 0
        var timestamp1 = 0L
        var timestamp2 = 0L
        var audience1: String? = null
        var audience2: String? = null
        // field4 starts at -1, so a parcel without field 9 gives -1 rather than 0.
        var field4 = -1
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> variant = w1_2.j0(parcel, header)
                '\u0002' -> field1 = w1_2.j0(parcel, header)
                '\u0003' -> field2 = w1_2.j0(parcel, header)
                '\u0004' -> timestamp1 = w1_2.k0(parcel, header)
                '\u0005' -> timestamp2 = w1_2.k0(parcel, header)
                '\u0006' -> audience1 = w1_2.U(parcel, header)
                '\u0007' -> audience2 = w1_2.U(parcel, header)
                '\b' -> field3 = w1_2.j0(parcel, header)
                '\t' -> field4 = w1_2.j0(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        // The constructor arguments follow field numbers 1 to 9, which is why field3 (field 8)
        // comes after audience2.
        return ClientSettings(variant, field1, field2, timestamp1, timestamp2, audience1, audience2, field3, field4)
    }

    /**
     * Decodes an Account from field 2 and a GoogleSignInAccount from field 4, with int fields 1
     * and 3 around them. The arguments are passed in field order.
     */
    private fun decodeAccountSettings(parcel: Parcel): AccountSettings {
        var version = 0
        var account: Account? = null
        var result = 0
        var data: GoogleSignInAccount? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> version = w1_2.j0(parcel, header)
                '\u0002' -> account = w1_2.T(parcel, header, Account.CREATOR) as Account?
                '\u0003' -> result = w1_2.j0(parcel, header)
                '\u0004' -> data = w1_2.T(parcel, header, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return AccountSettings(version, account, result, data)
    }

    /**
     * The binder in field 2 is read with w1_2.i0 and the nested AuditEntry in field 3 with
     * AuditEntry.CREATOR. Both booleans default to false.
     */
    private fun decodeTokenHolder(parcel: Parcel): TokenHolder {
        var version = 0
        var token: IBinder? = null
        var error: AuditEntry? = null
        var prompt = false
        var userInteraction = false
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> version = w1_2.j0(parcel, header)
                '\u0002' -> token = w1_2.i0(parcel, header)
                '\u0003' -> error = w1_2.T(parcel, header, AuditEntry.CREATOR) as AuditEntry?
                '\u0004' -> prompt = w1_2.h0(parcel, header)
                '\u0005' -> userInteraction = w1_2.h0(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return TokenHolder(version, token, error, prompt, userInteraction)
    }

    /**
     * The local names do not follow field numbers: field 1 goes to field3, 2 to field4, 3 to
     * field5, 4 to field1 and 5 to field2.
     */
    private fun decodeConnectionOptions(parcel: Parcel): ConnectionOptions {
        var field1 = 0
        var field2 = 0
        var field3 = 0
        var field4 = false
        var field5 = false
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> field3 = w1_2.j0(parcel, header)
                '\u0002' -> field4 = w1_2.h0(parcel, header)
                '\u0003' -> field5 = w1_2.h0(parcel, header)
                '\u0004' -> field1 = w1_2.j0(parcel, header)
                '\u0005' -> field2 = w1_2.j0(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        // The arguments come out in field order 1, 4, 5, 2, 3. For example, a parcel with field 1
        // = 7 and field 4 = 2 yields ConnectionOptions(7, 2, 0, false, false).
        return ConnectionOptions(field3, field1, field2, field4, field5)
    }

    /**
     * Reads a Bundle, an array of FeatureVersion, an int mode and a nested ParamsHolder from
     * fields 1 to 4.
     */
    private fun decodeExtendedPayload(parcel: Parcel): ExtendedPayload {
        var bundle: Bundle? = null
        var features: Array<FeatureVersion>? = null
        var mode = 0
        var params: ParamsHolder? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> bundle = w1_2.O(parcel, header)
                '\u0002' -> features = w1_2.W(parcel, header, FeatureVersion.CREATOR) as Array<FeatureVersion>?
                '\u0003' -> mode = w1_2.j0(parcel, header)
                '\u0004' -> params = w1_2.T(parcel, header, ParamsHolder.CREATOR) as ParamsHolder?
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        // The payload is built with the no-argument constructor and filled in after the loop.
        // Absent fields leave the property set to null or 0.
        val payload = ExtendedPayload()
        payload.bundle = bundle
        payload.features = features
        payload.mode = mode
        payload.params = params
        return payload
    }

    /**
     * Fields 4 and 6 are int arrays read inline, not through a w1_2 helper. Each one reads a
     * length, reads the array, and then moves the position to the end of the field.
     */
    private fun decodeParamsHolder(parcel: Parcel): ParamsHolder {
        var options: ConnectionOptions? = null
        var flag1 = false
        var flag2 = false
        var list1: IntArray? = null
        var number = 0
        var list2: IntArray? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> options = w1_2.T(parcel, header, ConnectionOptions.CREATOR) as ConnectionOptions?
                '\u0002' -> flag1 = w1_2.h0(parcel, header)
                '\u0003' -> flag2 = w1_2.h0(parcel, header)
                '\u0004' -> {
                    // w1_2.l0 gives the byte length of field 4's value. The start position is
                    // taken after this call, so it points at the array data.
                    val length = w1_2.l0(parcel, header)
                    val pos = parcel.dataPosition()
                    // A length of 0 means the field carries no array, and list1 stays null.
                    if (length == 0) {
                        list1 = null
                    } else {
                        val arr = parcel.createIntArray()
                        // The position is moved to the field's end however many bytes
                        // createIntArray consumed. For example, pos 100 and length 12 leave the
                        // next header read at 112.
                        parcel.setDataPosition(pos + length)
                        list1 = arr
                    }
                }
                '\u0005' -> number = w1_2.j0(parcel, header)
                '\u0006' -> {
                    // Field 6 is read the same way as field 4, from its own length and start
                    // position.
                    val length = w1_2.l0(parcel, header)
                    val pos = parcel.dataPosition()
                    // A length of 0 again leaves the array null.
                    if (length == 0) {
                        list2 = null
                    } else {
                        val arr = parcel.createIntArray()
                        // The position is moved to pos plus length, as for field 4, so the next
                        // header is read at the field's end.
                        parcel.setDataPosition(pos + length)
                        list2 = arr
                    }
                }
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        return ParamsHolder(options, flag1, flag2, list1, number, list2)
    }

    /**
     * Reads fields 1 to 15 except 9, which has no case. These are the same numbers that
     * writeServiceRequest writes.
     */
    private fun decodeServiceRequest(parcel: Parcel): ServiceRequest {
        var version = 0
        var mode = 0
        var flags = 0
        var ip: String? = null
        var binder: IBinder? = null
        // scopes, extraArgs and both permission arrays start from defaults rather than null, so a
        // parcel missing those fields still gets these values.
        var scopes: Array<Scope>? = ServiceRequest.DEFAULT_SCOPES
        var extraArgs: Bundle? = Bundle()
        var account: Account? = null
        var servicePerms: Array<FeatureVersion>? = ServiceRequest.DEFAULT_FEATURES
        // devicePerms starts as the same array reference as servicePerms. If neither field 10 nor
        // 11 is present, both arguments are one DEFAULT_FEATURES object.
        var devicePerms: Array<FeatureVersion>? = servicePerms
        var flagBefore = false
        var caller = 0
        var flagAfter = false
        var nickname: String? = null
        val end = w1_2.r0(parcel)
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header.toChar()) {
                '\u0001' -> version = w1_2.j0(parcel, header)
                '\u0002' -> mode = w1_2.j0(parcel, header)
                '\u0003' -> flags = w1_2.j0(parcel, header)
                '\u0004' -> ip = w1_2.U(parcel, header)
                '\u0005' -> binder = w1_2.i0(parcel, header)
                '\u0006' -> scopes = w1_2.W(parcel, header, Scope.CREATOR) as Array<Scope>?
                '\u0007' -> extraArgs = w1_2.O(parcel, header)
                '\b' -> account = w1_2.T(parcel, header, Account.CREATOR) as Account?
                '\n' -> servicePerms = w1_2.W(parcel, header, FeatureVersion.CREATOR) as Array<FeatureVersion>?
                '\u000b' -> devicePerms = w1_2.W(parcel, header, FeatureVersion.CREATOR) as Array<FeatureVersion>?
                '\u000c' -> flagBefore = w1_2.h0(parcel, header)
                '\r' -> caller = w1_2.j0(parcel, header)
                '\u000e' -> flagAfter = w1_2.h0(parcel, header)
                '\u000f' -> nickname = w1_2.U(parcel, header)
                else -> w1_2.n0(parcel, header)
            }
        }
        w1_2.Z(parcel, end)
        // The constructor takes the values in field order, with 9 skipped.
        return ServiceRequest(version, mode, flags, ip, binder, scopes, extraArgs, account, servicePerms, devicePerms, flagBefore, caller, flagAfter, nickname)
    }

    /**
     * No header loop here. The whole value is one string, and Transport.a turns it back into a
     * Transport.
     */
    private fun decodeTransport(parcel: Parcel): Transport {
        val name = parcel.readString()
        return try {
            Transport.a(name)
        } catch (e: TransportError) {
            // A TransportError becomes a RuntimeException that keeps the original as its cause, so
            // createFromParcel's caller receives an unchecked exception.
            throw RuntimeException(e)
        }
    }

    /**
     * Works like decodeTransport, but TransportFactory.fromString does the conversion.
     */
    private fun decodeTransportFactory(parcel: Parcel): TransportFactory {
        val name = parcel.readString()
        return try {
            TransportFactory.fromString(name)
        } catch (e: TransportException) {
            // A TransportException is wrapped the same way, with the original as the cause.
            throw RuntimeException(e)
        }
    }

    /**
     * Returns a null-filled array of the class that createFromParcel builds for the same code. Any
     * code outside 0 to 28 gives a TransportFactory array.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<CredentialProfile>(size)
            1 -> arrayOfNulls<StringPair>(size)
            2 -> arrayOfNulls<IntentResult>(size)
            3 -> arrayOfNulls<IntentSenderRequest>(size)
            4 -> arrayOfNulls<GoogleSignInAccount>(size)
            5 -> arrayOfNulls<GoogleSignInOptions>(size)
            6 -> arrayOfNulls<SignInAccount>(size)
            7 -> arrayOfNulls<ExtrasHolder>(size)
            8 -> arrayOfNulls<SignInConfiguration>(size)
            9 -> arrayOfNulls<BundleCarrierA>(size)
            10 -> arrayOfNulls<BundleCarrierB>(size)
            11 -> arrayOfNulls<BundleCarrierC>(size)
            12 -> arrayOfNulls<BundleCarrierD>(size)
            13 -> arrayOfNulls<BundleCarrierE>(size)
            14 -> arrayOfNulls<ParcelableResult>(size)
            15 -> arrayOfNulls<AuditEntry>(size)
            16 -> arrayOfNulls<FeatureVersion>(size)
            17 -> arrayOfNulls<AccountWrapper>(size)
            18 -> arrayOfNulls<Scope>(size)
            19 -> arrayOfNulls<Status>(size)
            20 -> arrayOfNulls<ListHolder>(size)
            21 -> arrayOfNulls<ClientSettings>(size)
            22 -> arrayOfNulls<AccountSettings>(size)
            23 -> arrayOfNulls<TokenHolder>(size)
            24 -> arrayOfNulls<ConnectionOptions>(size)
            25 -> arrayOfNulls<ExtendedPayload>(size)
            26 -> arrayOfNulls<ParamsHolder>(size)
            27 -> arrayOfNulls<ServiceRequest>(size)
            28 -> arrayOfNulls<Transport>(size)
            else -> arrayOfNulls<TransportFactory>(size)
        }
    }

    /**
     * Holds the writer that is the counterpart of decodeServiceRequest. It shares no state with
     * the creator instance.
     */
    companion object {
        @JvmStatic
        fun writeServiceRequest(request: ServiceRequest, parcel: Parcel, flags: Int) {
            // The position returned here must be passed to C1_2.a0 after the last field is
            // written.
            val startPos = C1_2.W(parcel, 20293)
            // Each int field is written as a C1_2.b0 call with its field number, followed by
            // parcel.writeInt. The field numbers must match the cases in decodeServiceRequest.
            C1_2.b0(parcel, 1, 4)
            parcel.writeInt(request.version)
            C1_2.b0(parcel, 2, 4)
            parcel.writeInt(request.mode)
            C1_2.b0(parcel, 3, 4)
            parcel.writeInt(request.flags)
            // Field 4, the ip string, uses C1_2.S, the same call used for field 15.
            C1_2.S(parcel, 4, request.ip)
            C1_2.Q(parcel, 5, request.binder)
            // The caller's flags go only to the writes of parcelable values: scopes, account and
            // the two FeatureVersion arrays.
            C1_2.U(parcel, 6, request.scopes, flags)
            C1_2.O(parcel, 7, request.extraArgs)
            C1_2.R(parcel, 8, request.account, flags)
            // Fields 10 and 11 are written after field 8, with nothing written for 9. The reader
            // likewise has no case for 9.
            C1_2.U(parcel, 10, request.servicePerms, flags)
            C1_2.U(parcel, 11, request.devicePerms, flags)
            C1_2.b0(parcel, 12, 4)
            // The boolean is written as the int 1 or 0. The reader passes field 12 through
            // w1_2.h0.
            parcel.writeInt(if (request.flagBefore) 1 else 0)
            C1_2.b0(parcel, 13, 4)
            parcel.writeInt(request.caller)
            // flagAfter is turned into 1 or 0 before its header, then written as field 14.
            val flagOut = if (request.flagAfter) 1 else 0
            C1_2.b0(parcel, 14, 4)
            parcel.writeInt(flagOut)
            // The nickname is the last field. Fields are written in ascending number order, 1 to
            // 15.
            C1_2.S(parcel, 15, request.nickname)
            // Closes the block that was opened at startPos, after every field has been written.
            C1_2.a0(parcel, startPos)
        }
    }
}
