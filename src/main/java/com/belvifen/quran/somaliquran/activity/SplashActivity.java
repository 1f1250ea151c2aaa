/*
 * Shows the splash screen. Before any resources load, it swaps in the locale saved under LANGUAGE.
 * onCreate then picks a light or dark theme in one of three colors from the APPLICATION
 * preferences and shows the splash layout. It also passes itself and a SplashCallback to
 * MobileAds.a, and launches a coroutine on the main dispatcher that runs a SplashDelayContinuation
 * for this activity.
 */
package com.belvifen.quran.somaliquran.activity;

import com.belvifen.quran.somaliquran.R;
import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.SplashCallback;
import app.ui.listeners.SplashDelayContinuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import util.ScreenUtils;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class SplashActivity extends AppCompatActivity {
   public static final int DEFAULT_VALUE = 0;
   public final int BUFFER_SIZE;
   public final String dataDirectory;

   public SplashActivity() {
      this.BUFFER_SIZE = 8192;
      Environment.getExternalStorageDirectory().getAbsolutePath();
      this.dataDirectory = "/data/data/com.belvifen.quran.somaliquran/";
   }

   @Override
   public void attachBaseContext(Context base) {
      Intrinsics.checkNotNull(base);
      // Language comes from the default shared preferences, not the APPLICATION file used for the
      // theme, and is en when unset; wrapping before super makes the activity's resource lookups
      // use that locale.
      String language = PreferenceManager.getDefaultSharedPreferences(base).getString("LANGUAGE", "en");
      Intrinsics.checkNotNull(language);
      Context ctx = ScreenUtils.wrapLocale(base, new Locale(language));
      super.attachBaseContext(ctx);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Splash theme depends on the dark mode flag and the saved primary color.
      if (this.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).getBoolean("DARK_THEME", false)) {
         int primaryColor = this.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).getInt("PRIMARY_COLOR", 0);
         // PRIMARY_COLOR 0, also the value when unset, selects green, 1 blue and 2 purple; any
         // other value calls no setTheme, so the activity keeps the theme it already has.
         if (primaryColor != 0) {
            if (primaryColor != 1) {
               if (primaryColor == 2) {
                  this.setTheme(R.style.AppTheme_Dark_Purple);
               }
            } else {
               this.setTheme(R.style.AppTheme_Dark_Blue);
            }
         } else {
            this.setTheme(R.style.AppTheme_Dark_Green);
         }
      } else {
         int primaryColor = this.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).getInt("PRIMARY_COLOR", 0);
         if (primaryColor != 0) {
            if (primaryColor != 1) {
               if (primaryColor == 2) {
                  this.setTheme(R.style.AppTheme_Light_Purple);
               }
            } else {
               this.setTheme(R.style.AppTheme_Light_Blue);
            }
         } else {
            this.setTheme(R.style.AppTheme_Light_Green);
         }
      }

      // Inflated only after setTheme, because a theme set after views exist does not restyle them.
      this.setContentView(R.layout.activity_splash);

      MobileAds.a(this, new SplashCallback());
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashDelayContinuation(this, null));
   }
}
