/*
 * Shows the wallpaper grid, and is the screen where the analytics session starts and a
 * device-description event is sent. onCreate gathers app and screen data into AppUtils, builds the
 * layout, loads ads and wires the grid and the two buttons to listener classes. A short back press
 * only finishes; a long back press also ends the process. The root view is recorded through the
 * setContentView overrides so its drawables can be cleared on destroy.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.catalog.WallpaperCatalog;
import app.core.AppUtils;
import app.core.GridActionClickListener;
import app.core.GridAdapter;
import app.core.GridItemClickListener;
import app.core.GridTouchListener;
import app.core.PublisherClickListener;
import app.promo.PromoHelper;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GridViewActivity extends MasterActivity
{
   public final static int DEFAULT_MODE = 0;

   private AdView adView;
   private Button publisherButton;
   private Button moreAppsButton;

   private ViewGroup rootView = null;

   /**
    * Obtained in onCreate; onDestroy stops its session.
    */
   GoogleAnalyticsTracker analytics;

   /**
    * Depth-first clearing of backgrounds and ImageView images; failed casts mark views that are
    * not ViewGroups or ImageViews.
    */
   @SuppressWarnings("deprecation")
   private static void recycleViews(View view)
   {
      if (view != null)
      {
         try
         {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0, n = viewGroup.getChildCount(); i < n; i++)
            {
               View child = viewGroup.getChildAt(i);
               recycleViews(child);
            }
         }
         catch (Exception ignore) // not a ViewGroup
         {
         }
         try
         {
            view.setBackgroundDrawable(null);
         }
         catch (Exception ignore)
         {
         }
         try
         {
            ImageView imageView = (ImageView) view;
            imageView.setImageDrawable(null);
            imageView.setBackgroundDrawable(null);
         }
         catch (Exception ignore) // not an ImageView
         {
         }
      }
   }

   @SuppressLint("SetJavaScriptEnabled")
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // These steps share one try, so an exception in any of them silently skips the ones after
      // it; trackScreen runs only if loading app info and screen size both completed.
      try{
         analytics = GoogleAnalyticsTracker.getInstance();
         analytics.startNewSession(this);
         AppUtils.loadAppInfo(this);
         loadScreenSize();
         trackScreen();
      }
      catch (Exception ignore)
      {
      }
      try
      {
         PromoHelper.init(this);
      }
      catch (Exception ignore)
      {
      }
      // Goes through the override below, which records rootView; the findViewById calls that
      // follow depend on this layout.
      setContentView(R.layout.grid_view_layout);
      WallpaperCatalog.loadAssets(this);
      this.adView = this.findViewById(R.id.adView);
      try
      {
         final AdRequest adRequest = new AdRequest.Builder().build();
         this.adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
         this.adView.loadAd(adRequest);
      }
      catch (Exception ignore)
      {
      }
      this.moreAppsButton = findViewById(R.id.cancel_wallpaper_gridview_button);
      this.publisherButton = findViewById(R.id.exit_wallpaper_gridview_button);
      GridView gridview = findViewById(R.id.grid_view);

      // When this flag is false, the publisher button takes the whole row and the more-apps button
      // collapses to zero width.
      if (!getResources().getBoolean(R.bool.show_appbrain_ads))
      {
         LinearLayout.LayoutParams params;
         params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT, 2.0f);
         publisherButton.setLayoutParams(params);
         params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT, 0.0f);
         moreAppsButton.setLayoutParams(params);
      }
      gridview.setAdapter(new GridAdapter(this));
      gridview.setOnItemClickListener(new GridItemClickListener(this));
      gridview.setOnTouchListener(new GridTouchListener());
      this.publisherButton.setOnClickListener(new PublisherClickListener(this));
      this.moreAppsButton.setOnClickListener(new GridActionClickListener(this));
   }

   /**
    * Builds an event: category brand|model, action adding screen and device sizes plus density
    * with two decimals, and a label adding SIM and network country and operator, OS release and
    * SDK level, package and version. The EMAIL, MSISDN and IMEI slots are always empty strings.
    * Example action: B|M|S:1080x1920|D:1080x2160|DST:3.00.
    */
   private void  trackScreen(){
      String DEVICE        = String.format("%s|%s", AppUtils.deviceBrand, AppUtils.deviceModel);
      String DEVICE_SIZE   = String.format("%s|%s|S:%dx%d|D:%dx%d|DST:%.2f", AppUtils.deviceBrand, AppUtils.deviceModel, AppUtils.screenWidth, AppUtils.screenHeight, AppUtils.deviceWidth, AppUtils.deviceHeight, AppUtils.density);
      String DEVICE_INFO   = String.format("%s|%s|S:%dx%d|D:%dx%d|DST:%.2f|EMAIL:%s|SC:%s|NC:%s|SO:%s|NO:%s|OSR:%s|OSL:%d|MSISDN:%s|IMEI:%s|APPID:%s|APPVER:%s",
              AppUtils.deviceBrand,
              AppUtils.deviceModel,
              AppUtils.screenWidth,
              AppUtils.screenHeight,
              AppUtils.deviceWidth,
              AppUtils.deviceHeight,
              AppUtils.density,
              "",
              AppUtils.simCountry,
              AppUtils.networkCountry,
              AppUtils.simOperator,
              AppUtils.networkOperator,
              AppUtils.osVersion,
              AppUtils.sdkInt,
              "",
              "",
              AppUtils.packageName,
              AppUtils.appVersion);
      analytics.trackEvent(DEVICE, DEVICE_SIZE, DEVICE_INFO);
      // dispatch sends the queued event now, without waiting for the tracker's own batching.
      analytics.dispatch();
   }
   
   /**
    * Only finishes this activity; the process keeps running.
    */
   @Override
   public void onBackPressed(){
      finish();
   }

   @Override
   protected void onDestroy()
   {
      // Ends the session started in onCreate before the ad view is destroyed.
      analytics.stopSession();
      if (adView != null)
      {
         try
         {
            adView.destroy();
         }
         catch (Exception ignore)
         {
         }
      }
      super.onDestroy();
      // The view tree is cleared after the superclass's onDestroy has run.
      recycleViews(rootView);
      rootView = null;
      System.gc();
   }

   @Override
   public boolean onKeyLongPress(int keyCode, KeyEvent event)
   {
      // Long-pressing back finishes the activity and then ends the whole process with
      // System.exit(0); returning true consumes the event.
      if (keyCode == KeyEvent.KEYCODE_BACK)
      {
         try
         {
            this.finish();
            System.exit(0);
         }
         catch (Exception ignore)
         {
         }
         return true;
      }
      return super.onKeyLongPress(keyCode, event);
   }

   @Override
   protected void onPause()
   {
      if (adView != null)
      {
         try
         {
            adView.pause();
         }
         catch (Exception ignore)
         {
         }
      }
      super.onPause();
      System.gc();
   }

   @Override
   protected void onResume()
   {
      // Resumes the ad after the superclass, the reverse of onPause, which pauses the ad first.
      super.onResume();
      if (adView != null)
      {
         try
         {
            adView.resume();
         }
         catch (Exception ignore)
         {
         }
      }
   }

   @Override
   public void setContentView(int viewId)
   {
      // Inflating with a null parent drops the layout root's layout_ attributes; the root must be
      // a ViewGroup for the cast.
      ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(viewId, null);
      setContentView(view);
   }

   @Override
   public void setContentView(View view)
   {
      super.setContentView(view);
      rootView = (ViewGroup) view;
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params)
   {
      super.setContentView(view, params);
      rootView = (ViewGroup) view;
   }
}
