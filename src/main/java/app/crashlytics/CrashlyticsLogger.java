package app.crashlytics;

import app.crashlytics.core.CrashlyticsCore;
import app.crashlytics.core.LogTask;

public final class CrashlyticsLogger {
   public final CrashlyticsCore controller;

   public CrashlyticsLogger(CrashlyticsCore controller) {
      this.controller = controller;
   }

   // Queues the message together with the time elapsed since the core started
   public final void log(String message) {
      CrashlyticsCore controller = this.controller;
      // Wall-clock offset: startTime 1000 and now 1500 give 500 ms. A clock change can make it
      // negative.
      long elapsed = System.currentTimeMillis() - controller.startTime;
      // The write happens on the worker queue, not on the calling thread.
      controller.worker.queue.submit(new LogTask(controller, elapsed, message, 0));
   }
}
