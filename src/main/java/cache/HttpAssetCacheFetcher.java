/*
 * Turns a c4 request into a Z3 response by way of a ParcelFileDescriptor. f copies the request's
 * headers into parallel key and value arrays and wraps them with request.p in a ja. It then builds
 * an R6 into the volatile client field, calls n() on it, passes the work through xt.L and xt.M,
 * and blocks on the result. The descriptor's bytes are read back as a length-prefixed parcel,
 * unmarshalled into a ka, and mapped to a Z3, a null return or a thrown f4. Elapsed time is logged
 * on every way out of the wait.
 */
package cache;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.Hj;
import com.google.android.gms.internal.ads.R6;
import com.google.android.gms.internal.ads.Vc;
import com.google.android.gms.internal.ads.W3;
import com.google.android.gms.internal.ads.Ww;
import com.google.android.gms.internal.ads.Z3;
import com.google.android.gms.internal.ads.c4;
import com.google.android.gms.internal.ads.f4;
import com.google.android.gms.internal.ads.g8;
import com.google.android.gms.internal.ads.h_2;
import com.google.android.gms.internal.ads.ie;
import com.google.android.gms.internal.ads.ja;
import com.google.android.gms.internal.ads.je;
import com.google.android.gms.internal.ads.ka;
import com.google.android.gms.internal.ads.na;
import com.google.android.gms.internal.ads.oa;
import com.google.android.gms.internal.ads.xt;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import runtime.AdsRuntime;

import config.AdsConfig;

import debug.DebugLog;

import logging.AdsLog;

import concurrent.ListenableTask;

import io.Streams;

public final class HttpAssetCacheFetcher implements W3 {
   /**
    * Declared as Object because the two constructors store different types; f casts it to Context,
    * so f needs the Context constructor.
    */
   public final Object context;
   public volatile Object client;

   public HttpAssetCacheFetcher(Context context) {
      this.context = context;
   }

   public HttpAssetCacheFetcher() {
      this.context = new CopyOnWriteArraySet<>();
   }

   @Override
   public final Z3 f(c4 request) {
      try {
         Map headerMap = request.c();
         int size = headerMap.size();
         String[] headerKeys = new String[size];
         String[] headerValues = new String[size];
         // After the loop, headerKeys[i] and headerValues[i] come from the same map entry, in the
         // map's iteration order.
         int index = 0;
         for (Map.Entry entry : (Set<Map.Entry>) headerMap.entrySet()) {
            headerKeys[index] = (String)entry.getKey();
            headerValues[index] = (String)entry.getValue();
            index++;
         }

         ja request2 = new ja(request.p, headerKeys, headerValues);
         AdsRuntime mobileAds = AdsRuntime.instance;
         long start = SystemClock.elapsedRealtime();
         ParcelFileDescriptor descriptor;
         try {
            je result = new je();
            Hj callbacks = new Hj(this, result, 8, false);
            oa failureListener = new oa(result);
            Context ctx = (Context)this.context;
            Looper looper = mobileAds.looperProvider.getLooper();
            int versionCode = Vc.a;
            Context applicationContext = ctx.getApplicationContext();
            // Uses the passed context itself when it has no application context.
            this.client = new R6(166, callbacks, failureListener, applicationContext != null ? applicationContext : ctx, looper);
            ((R6)this.client).n();
            Ww pending = xt.L(result, new na(0, request2), ie.a);
            // The g8.x4 flag value from AdsConfig is passed to xt.M as a count of milliseconds.
            ListenableTask timed = xt.M(pending, ((Integer)AdsConfig.instance.flags.get(g8.x4)).intValue(), TimeUnit.MILLISECONDS, ie.d);
            timed.addListener(new h_2(13, this), ie.a);
            // Blocks the calling thread until the ListenableTask completes; start was taken before
            // the R6 was built, so the logged time covers setup as well as the wait.
            descriptor = (ParcelFileDescriptor)timed.get();
         } catch (ExecutionException | InterruptedException e) {
            long elapsed = SystemClock.elapsedRealtime() - start;
            StringBuilder message = new StringBuilder(52);
            message.append("Http assets remote cache took ");
            message.append(elapsed);
            message.append("ms");
            DebugLog.log(message.toString());
            return null;
         } catch (Throwable e) {
            long elapsed = SystemClock.elapsedRealtime() - start;
            StringBuilder message = new StringBuilder(52);
            message.append("Http assets remote cache took ");
            message.append(elapsed);
            message.append("ms");
            DebugLog.log(message.toString());
            throw e;
         }

         long elapsed = SystemClock.elapsedRealtime() - start;
         StringBuilder message = new StringBuilder(52);
         message.append("Http assets remote cache took ");
         message.append(elapsed);
         message.append("ms");
         DebugLog.log(message.toString());

         // The descriptor carries an int length followed by the marshalled response parcel.
         Parcelable.Creator<ka> creator = ka.CREATOR;
         ka response;
         // Two labeled blocks pick the result: break decode keeps the parsed response, while a
         // null descriptor or break read falls through to response = null.
         decode: {
            if (descriptor == null) {
               AdsLog.warn("File descriptor is empty, returning null.");
            } else {
               ParcelFileDescriptor.AutoCloseInputStream stream = new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
               DataInputStream dataStream = new DataInputStream(stream);
               read: {
                  int length;
                  byte[] bytes;
                  try {
                     // readInt reads four big-endian bytes; a length of 3, for example, must be
                     // followed by at least three more bytes, or readFully throws EOFException, an
                     // IOException that yields null. A negative length throws
                     // NegativeArraySizeException, which this catch does not handle.
                     length = dataStream.readInt();
                     bytes = new byte[length];
                     dataStream.readFully(bytes, 0, length);
                  } catch (IOException e) {
                     AdsLog.error("Could not read from parcel file descriptor", e);
                     break read;
                  } finally {
                     // Runs after success or failure, closing the descriptor through its
                     // auto-close stream before any parsing begins.
                     Streams.closeQuietly(dataStream);
                  }

                  Parcel parcel = Parcel.obtain();
                  try {
                     parcel.unmarshall(bytes, 0, length);
                     // unmarshall leaves the data position at the end of the data, so it must go
                     // back to 0 before createFromParcel can read from the start.
                     parcel.setDataPosition(0);
                     response = creator.createFromParcel(parcel);
                  } finally {
                     // The parcel returns to the pool whether or not createFromParcel throws.
                     parcel.recycle();
                  }
                  break decode;
               }
            }
            response = null;
         }

         if (response == null) {
            return null;
         } else if (response.n) {
            throw new f4(response.o);
         } else if (response.r.length != response.s.length) {
            return null;
         } else {
            Map headers = new HashMap();

            for (int i = 0; i < response.r.length; i++) {
               // A repeated key keeps the value from the highest index, since HashMap.put replaces
               // the earlier one.
               headers.put(response.r[i], response.s[i]);
            }

            return new Z3(response.p, response.q, headers, Z3.a(headers), response.t);
         }
      } catch (Throwable thrown) {
         // Every throwable, the f4 above included, leaves f unchanged; the throw keyword only
         // satisfies the compiler, because sneakyThrow never returns.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so it never fails at run time; at the call site T is inferred as
      // RuntimeException, which is why f needs no throws clause.
      throw (T) thrown;
   }
}
