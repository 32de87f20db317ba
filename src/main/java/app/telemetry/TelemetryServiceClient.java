/*
 * Connects to Google Play services' client telemetry service. n gives the interface descriptor, o
 * gives the start action, and d turns the binder the service returns into an n3.a_2. The
 * constructor passes 270, the settings and both listeners to the superclass, and keeps the options
 * so that j can copy their api name into the Bundle.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import i3.d_2;

import l3.h;
import l3.n_2;

public final class TelemetryServiceClient extends h {
   public final n_2 clientOptions;

   public TelemetryServiceClient(Context context, Looper looper, Q6.c_2 settings, n_2 options, k3.n_2 connectedListener, k3.n_2 failedListener) {
      super(context, looper, 270, settings, connectedListener, failedListener);
      this.clientOptions = options;
   }

   @Override
   public final d_2[] h() {
      return D3.b_2.b;
   }

   @Override
   public final int a() {
      return 203400000;
   }

   @Override
   public final Bundle j() {
      Bundle extras = new Bundle();
      String api = this.clientOptions.p;
      // A null api leaves the Bundle empty, so no "api" key is stored with a null value.
      if (api != null) {
         extras.putString("api", api);
      }

      return extras;
   }

   @Override
   public final String n() {
      return "com.google.android.gms.common.internal.service.IClientTelemetryService";
   }

   @Override
   public final String o() {
      return "com.google.android.gms.common.telemetry.service.START";
   }

   @Override
   public final boolean p() {
      return true;
   }

   @Override
   public final IInterface d(IBinder binder) {
      n3.a_2 service;
      // A null binder yields a null service and no wrapper.
      if (binder == null) {
         service = null;
      } else {
         // This descriptor must match the one n returns, because the lookup only finds local
         // objects registered under this exact string.
         String descriptor = "com.google.android.gms.common.internal.service.IClientTelemetryService";
         // queryLocalInterface gives an object only when the binder lives in this process. That
         // object is used directly only if it is an n3.a_2; any other result, including null,
         // leads to a new n3.a_2 that wraps the binder, the descriptor and 1.
         IInterface local = binder.queryLocalInterface(descriptor);
         if (local instanceof n3.a_2) {
            service = (n3.a_2)local;
         } else {
            service = new n3.a_2(binder, descriptor, 1);
         }
      }

      return service;
   }
}
