/*
 * Constructing an instance registers activity lifecycle callbacks and launches the sessions
 * service binding with the given app, settings and dispatcher.
 */
package firebase.sessions

import F4.g0_2
import F4.h0_2
import I4.j_2
import S3.g_2
import android.app.Application
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Initializes the Firebase Sessions SDK in the app. */
internal class SessionsInitializer(
  val firebaseApp: g_2,
  val settings: j_2,
  backgroundDispatcher: CoroutineContext,
  lifecycleServiceBinder: g0_2,
) {

  init {
    firebaseApp.a()
    val context = firebaseApp.a.applicationContext as? Application
    // If the context is no Application, neither callbacks nor binding happen.
    if (context != null) {
      context.registerActivityLifecycleCallbacks(h0_2.p)
      // The scope isn't kept, so nothing here cancels the launch.
      CoroutineScope(backgroundDispatcher).launch {
        lifecycleServiceBinder.bindToSessionsService(
          this@SessionsInitializer.firebaseApp,
          this@SessionsInitializer.settings,
          backgroundDispatcher,
        )
      }
    }
  }
}
