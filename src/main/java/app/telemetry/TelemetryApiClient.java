/*
 * Creates one shared API descriptor named ClientTelemetry.API from a b4.c_2 key and a B3.b_2
 * builder. Telemetry is sent by filling a k3.j_2 request and passing it to the inherited b with
 * code 2.
 */
package app.telemetry;

import N3.p_2;

import Z1.j_2;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

import i3.d_2;

import j3.e_2;
import j3.f;

import l3.m_2;

public final class TelemetryApiClient extends f {
   public static final j_2 API;

   static {
      b4.c_2 clientKey = new b4.c_2();
      B3.b_2 clientBuilder = new B3.b_2(8);
      API = new j_2("ClientTelemetry.API", clientBuilder, clientKey);
   }

   public TelemetryApiClient(Context context, HiddenActivity activity, j_2 api, j3.b_2 options, e_2 settings) {
      super(context, activity, api, options, settings);
   }

   public final p_2 sendTelemetry(m_2 data) {
      k3.j_2 builder = k3.j_2.b();
      // The request's array a holds only D3.b_2.a, flag b is cleared, and the data goes into an
      // a0.b_2 tagged 22 before builder.a() finalizes it.
      builder.a = new d_2[]{D3.b_2.a};
      builder.b = false;
      builder.d = new a0.b_2(22, data);
      return this.b(2, builder.a());
   }
}
