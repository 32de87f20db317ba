/*
 * Shared state for deferred analytics: the current breadcrumb handler, the current event logger,
 * and the list of handlers kept for replay. CrashlyticsAnalyticsListener reads and swaps these
 * under a lock on this object.
 */
package app.crashlytics;

import app.components.DeferredComponent;
import app.crashlytics.breadcrumbs.DisabledBreadcrumbSource;
import app.crashlytics.events.UnavailableEventLogger;
import app.data.DataHolder;

import java.util.ArrayList;

/**
 * Holds placeholder breadcrumb and event handlers until the analytics component becomes available.
 */
public final class DeferredAnalytics {
   public volatile Object delegate;
   public volatile Object handler;
   public final Object listeners;

   public DeferredAnalytics(DeferredComponent component) {
      DisabledBreadcrumbSource breadcrumbSource = new DisabledBreadcrumbSource();
      UnavailableEventLogger eventLogger = new UnavailableEventLogger();
      this.handler = breadcrumbSource;
      this.listeners = new ArrayList<>();
      this.delegate = eventLogger;
      // Registered last, after all three fields are set, so the listener never finds them unset.
      component.whenAvailable(new CrashlyticsAnalyticsListener(this));
   }

   public DeferredAnalytics(DataHolder listeners) {
      this.listeners = listeners;
   }
}
