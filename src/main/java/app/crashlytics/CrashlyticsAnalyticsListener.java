/*
 * Connects Crashlytics breadcrumbs and analytics events to an analytics connector that may become
 * available later. Until then, registerHandler keeps each breadcrumb handler in the shared
 * DeferredAnalytics list and also passes it to the placeholder source, and logEvent goes to the
 * placeholder logger. handle registers a listener on the connector. If that succeeds, it replays
 * the kept handlers into a new source and swaps both delegates under the DeferredAnalytics lock.
 */
package app.crashlytics;

import app.analytics.BlockingEventLogger;
import app.analytics.bridge.ConnectorBridge;
import app.analytics.connector.AnalyticsConnector;
import app.analytics.connector.AnalyticsConnectorImpl;
import app.crash.upload.CrashUploader;
import app.crashlytics.breadcrumbs.BreadcrumbSource;
import app.crashlytics.breadcrumbs.DisabledBreadcrumbSource;
import app.crashlytics.core.BreadcrumbHandler;
import app.crashlytics.events.AnalyticsEventLogger;
import app.inject.ComponentProvider;
import app.inject.DeferredHandler;
import app.processing.ChunkProcessor;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.F_2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class CrashlyticsAnalyticsListener implements BreadcrumbSource, AnalyticsEventLogger, DeferredHandler {
   public final DeferredAnalytics deferred;

   public CrashlyticsAnalyticsListener(DeferredAnalytics deferred) {
      this.deferred = deferred;
   }

   @Override
   public void registerHandler(BreadcrumbHandler handler) {
      DeferredAnalytics deferred = this.deferred;
      synchronized (deferred) {
         // Handlers registered while analytics is unavailable are kept to be replayed later
         if ((BreadcrumbSource) deferred.handler instanceof DisabledBreadcrumbSource) {
            ((ArrayList) deferred.listeners).add(handler);
         }
         ((BreadcrumbSource) deferred.handler).registerHandler(handler);
      }
   }

   @Override
   public void handle(ComponentProvider provider) {
      DeferredAnalytics deferred = this.deferred;
      Log.isLoggable("FirebaseCrashlytics", 3);
      AnalyticsConnector connector = (AnalyticsConnector) provider.get();
      ConnectorBridge bridge = new ConnectorBridge(5, connector);
      ChunkProcessor processor = new ChunkProcessor(1, false);
      AnalyticsConnectorImpl connectorImpl = (AnalyticsConnectorImpl) connector;
      // The listener is tried under "clx" first and under "crash" only if that returns null. If
      // both return null, the placeholders stay in place.
      CrashUploader uploader = connectorImpl.registerListener("clx", processor);
      if (uploader == null) {
         Log.isLoggable("FirebaseCrashlytics", 3);
         uploader = connectorImpl.registerListener("crash", processor);
      }

      if (uploader != null) {
         Log.isLoggable("FirebaseCrashlytics", 3);
         F_2 breadcrumbSource = new F_2(2, false);
         TimeUnit unit = TimeUnit.MILLISECONDS;
         BlockingEventLogger eventLogger = new BlockingEventLogger(bridge);
         // Replaying and swapping under the same lock that registerHandler takes means a
         // concurrently registered handler is either in the list before the replay or goes
         // straight to the new source afterwards, and is never lost.
         synchronized (deferred) {
            for (BreadcrumbHandler handler : (ArrayList<BreadcrumbHandler>) deferred.listeners) {
               breadcrumbSource.registerHandler(handler);
            }
            processor.eventReceiver = breadcrumbSource;
            processor.eventLogger = eventLogger;
            deferred.handler = breadcrumbSource;
            deferred.delegate = eventLogger;
         }
      }
   }

   /**
    * No lock is taken here: delegate is volatile, so each call sees the most recently swapped
    * logger.
    */
   @Override
   public void logEvent(Bundle bundle) {
      ((AnalyticsEventLogger) this.deferred.delegate).logEvent(bundle);
   }
}
