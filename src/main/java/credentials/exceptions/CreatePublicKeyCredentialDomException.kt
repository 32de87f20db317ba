package credentials.exceptions

import credentials.base.CreateCredentialException
import credentials.domerrors.ExceptionType

/**
 * The credential type is the fixed DOM-exception prefix, a slash, then exceptionType.type; message
 * may be null.
 */
class CreatePublicKeyCredentialDomException(
  exceptionType: ExceptionType, message: String?
) : CreateCredentialException("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/" +
  exceptionType.type, message) {

  init {
    // The combined type passed to the superclass must not be empty
    require(("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/" + exceptionType.type).isNotEmpty()) {
      "type must not be empty"
    }
  }
}
