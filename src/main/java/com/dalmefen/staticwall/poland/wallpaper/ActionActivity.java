/*
 * Lets the user browse wallpaper assets in a pager, starting at the position passed in the intent,
 * then share or save the current one or set it as the wallpaper. onCreate fills static fields
 * (viewPager, modeGroup, assetName, pagePosition) that the static helpers read, because those
 * helpers receive only the activity and a Handler. Each helper reports to its Handler with message
 * 0 for success and 1 for failure. wallpaperMode picks the path: 0 sets the whole asset, and any
 * other value hands the work to CropPagerAdapter. The setContentView overrides record the root
 * view so that onDestroy can clear its drawables.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import app.catalog.WallpaperCatalog;
import app.core.ActionClickListener;
import app.core.AppUtils;
import app.core.BitmapDecoder;
import app.core.CropPagerAdapter;
import app.promo.PromoHelper;
import app.storage.FileHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ActionActivity extends MasterActivity
{
   /**
    * Mode 0 sets the full decoded asset as the wallpaper; any other value (1 when the
    * wallpaper_app resource is true) goes through the crop adapter.
    */
   public final static int DEFAULT_MODE = 0;
   private String wallpaperDir;
   private AdView adView;
   private Button shareButton;
   private Button setWallpaperButton;
   private Button moreAppsButton;

   /**
    * These statics are assigned in onCreate and read by saveAndNotify and
    * applyWallpaperInBackground, which have no other route to the pager or the current asset.
    */
   static ViewPager viewPager;
   @SuppressLint("StaticFieldLeak")
   static RadioGroup modeGroup;
   static String assetName;
   static int pagePosition;

   /**
    * This initializer only provides a starting value; onCreate overwrites it from the
    * wallpaper_app resource and writes the result back to AppUtils.wallpaperApp.
    */
   int wallpaperMode = AppUtils.wallpaperApp ? 1 : DEFAULT_MODE;
   private ViewGroup rootView = null;
   
   /**
    * Reports through the handler: 0 when saveBitmapToFile returns, 1 if it throws, as it does when
    * the JPEG can't be made or written.
    */
   public static void saveAndNotify(ActionActivity context, Handler handler)
   {
      try
      {
         context.saveBitmapToFile(assetName);
         handler.sendEmptyMessage(0);
      }
      catch (Exception ignore)
      {
         handler.sendEmptyMessage(1);
      }
   }

   /**
    * Reports 0 once either branch returns normally and 1 for any exception, including a failure
    * inside loadCropImage. The crop branch works on the page stored in pagePosition, not on
    * assetName.
    */
   public static void applyWallpaperInBackground(ActionActivity context, Handler handler)
   {
      try
      {
         if (context.wallpaperMode == DEFAULT_MODE)
         {
            Bitmap bitmap = null;
            try (InputStream in = context.getAssets().open(assetName))
            {
               bitmap = BitmapFactory.decodeStream(in, null, null);
            }
            catch (Exception ignore)
            {
            }
            // An IOException from setBitmap goes on to the outer catch, so the handler gets 1.
            WallpaperManager.getInstance(context.getApplicationContext()).setBitmap(bitmap);
            // The wallpaper has already been handed to WallpaperManager, so recycling releases the
            // full-size pixel buffer at once.
            bitmap.recycle();
         }
         else
         {
            ((CropPagerAdapter) viewPager.getAdapter()).loadCropImage(viewPager, pagePosition);
         }
         handler.sendEmptyMessage(0);
      }
      catch (Exception ignore)
      {
         ignore.printStackTrace();
         handler.sendEmptyMessage(1);
      }
   }
   
 
 
   /**
    * Returns true when the read permission for the running API level is held: READ_MEDIA_IMAGES on
    * 33 and up, READ_EXTERNAL_STORAGE on 31 and 32, and either read or write storage on 23 to 30.
    * Below 23 there are no runtime permissions, so it returns true. Otherwise it asks for what is
    * missing and returns false; the user's answer arrives later through the activity's permission
    * result callback.
    */
   static boolean hasStoragePermission(ActionActivity activity) {
      List<String> neededPermissions = new ArrayList<>();

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         int readImages = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES);
         if (readImages == PackageManager.PERMISSION_GRANTED) {
            return true;
         }
         if (readImages != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.READ_MEDIA_IMAGES);
         }
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         int readStorage = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
         if (readStorage == PackageManager.PERMISSION_GRANTED) {
            return true;
         }
         if (readStorage != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
         }
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         int readStorage = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
         int writeStorage = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
         boolean hasRead = readStorage == PackageManager.PERMISSION_GRANTED;
         boolean hasWrite = writeStorage == PackageManager.PERMISSION_GRANTED;
         // On API 23 to 30 either grant is enough; when neither is held, both are requested
         // together.
         if (hasRead || hasWrite) {
            return true;
         }
         if (readStorage != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
         }
         if (writeStorage != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
         }
      } else {
         return true;
      }

      // Request code 128 identifies this request in the permission result callback.
      androidx.core.app.ActivityCompat.requestPermissions(activity, neededPermissions.toArray(new String[neededPermissions.size()]), 128);
      return false;
   }

   /**
    * Set by saveBitmapToFile and deleted on every onResume and in onDestroy, so the saved copy
    * lasts only until the activity next resumes or ends.
    */
   File tempFile = null;

   /**
    * Writes the asset as a quality-100 JPEG under one fixed name in the storage dir, replacing the
    * previous copy. Errors are logged and thrown on.
    */
   private void saveBitmapToFile(String asset) throws IOException
   {
      File dir = FileHelper.getStorageDir(this);
      try
      {
         // Decodes at twice the screen width by the screen height. For example, a 720x1280 screen
         // gives 1440x1280. A zero width or height from AppUtils falls back to 1296 or 1080; a
         // zero width still doubles to 0, so the fallback applies.
         int width = AppUtils.screenWidth * 2;
         if (width == 0)
            width = 1296;
         int height = AppUtils.screenHeight;
         if (height == 0)
            height = 1080;
         Bitmap bm = BitmapDecoder.decodeAsset(width, height, this, asset);
         tempFile = new File(dir, "examplestudio.jpg");
         try
         {
            // File.delete returns false instead of throwing when no earlier copy exists, so a
            // first save goes straight on to writing.
            tempFile.delete();
         }
         catch (Exception ignore)
         {
            ignore.printStackTrace();
         }
         try (OutputStream os = new FileOutputStream(tempFile))
         {
            // Quality 100 is the JPEG maximum; the flush pushes the data out before
            // try-with-resources closes the stream.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
         // Rethrowing is what makes saveAndNotify send 1 instead of 0.
         throw e;
      }
   }

   /**
    * Walks the tree depth first, clearing children before their parent. Each view loses its
    * background, and each ImageView also loses its image. A failed cast (ClassCastException) is
    * how the code detects that a view is not a ViewGroup or not an ImageView.
    */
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

   /**
    * Reads the already cropped image examplestudio_wallpaper.jpg from the storage dir and draws it
    * on a square canvas as high as the asset, centred horizontally, then sets that as the
    * wallpaper. Example: asset height 1920 on a 1080x1920 screen gives a target width of
    * 1920*1080/1920 = 1080, an offset of 840 and x = 420.
    */
   public void setCroppedWallpaper()
   {
      try
      {
         // Path to the cropped wallpaper
         String wallpaperPath = wallpaperDir + "/examplestudio_wallpaper.jpg";
         Bitmap finalBitmap = null;
         try {
             // Unlike saveBitmapToFile, the width is not doubled here; only the screen's aspect
             // ratio matters.
             int dstWPaperWidth = AppUtils.screenWidth != 0 ? AppUtils.screenWidth : 1296;
             int dstWPaperHeight = AppUtils.screenHeight != 0 ? AppUtils.screenHeight : 1080;

             // Load the original asset image
             Bitmap assetBitmap = null;
             try (InputStream in = getAssets().open(assetName)) {
                 assetBitmap = BitmapFactory.decodeStream(in, null, null);
             } catch (Exception ignore) {
                 // assetBitmap stays null
             }
             // The asset is decoded only to learn its height. If decoding left it null, getHeight
             // throws and the catch below shows the failure toast without setting anything.
             int bitmapHeight = assetBitmap.getHeight();
             assetBitmap.recycle();

             // Compute the target width from the screen's aspect ratio
             int targetWidth = bitmapHeight * dstWPaperWidth / dstWPaperHeight;

             // Decode the cropped wallpaper
             Bitmap croppedBitmap = BitmapFactory.decodeFile(wallpaperPath);

             // Prepare a square canvas of size bitmapHeight x bitmapHeight
             finalBitmap = Bitmap.createBitmap(bitmapHeight, bitmapHeight, Bitmap.Config.ARGB_8888);
             Canvas canvas = new Canvas(finalBitmap);

             // Compute horizontal offset so it is centered
             int offset = bitmapHeight - targetWidth;
             // offset/2 is integer division, so an odd offset such as 841 gives 420. If
             // targetWidth exceeds the height, x is negative: height 1000 with the 1296x1080
             // fallback gives a target width of 1200 and x = -100, so the image is shifted left.
             float x = offset == 0 ? 0 : offset / 2;

             // Draw the cropped bitmap onto the final square bitmap (centered horizontally)
             canvas.drawBitmap(croppedBitmap, x, 0, null);

             // Clean up
             croppedBitmap.recycle();
         } catch (Exception e) {
             e.printStackTrace();
             // Nothing is set when building the wallpaper failed; the failure is shown instead.
             Toast.makeText(getApplicationContext(), R.string.wallpaper_fail, Toast.LENGTH_SHORT).show();
             return;
         }

         try {
             // A failure here shows the toast, but execution still continues to the media scan.
             WallpaperManager.getInstance(getApplicationContext()).setBitmap(finalBitmap);
         } catch (IOException e) {
             e.printStackTrace();
             Toast.makeText(getApplicationContext(), R.string.wallpaper_fail, Toast.LENGTH_SHORT).show();
         }
         // The storage dir is scanned whether or not setting the wallpaper succeeded.
         FileHelper.scanFile(wallpaperDir);
      }
      catch (Exception e1) 
      {
         e1.printStackTrace();
      }
   }

   /**
    * The order matters: loadAssets must run before assetName is read from
    * WallpaperCatalog.assetNames, and the mode must be resolved before modeGroup is checked.
    * Listeners are attached last, so the initial check and page selection do not trigger them.
    */
   @SuppressLint("NonConstantResourceId")
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.action_view);
      // reset the VM policy to an empty one
      StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
      this.adView = this.findViewById(R.id.adView);
      try
      {
         final AdRequest adRequest = new AdRequest.Builder().build();
         // FOCUS_BLOCK_DESCENDANTS stops the ad's child views from taking focus away from the
         // buttons.
         this.adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
         this.adView.loadAd(adRequest);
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

      WallpaperCatalog.loadAssets(this);

      this.shareButton = findViewById(R.id.action_button);
      this.setWallpaperButton = findViewById(R.id.save_button);
      this.moreAppsButton = findViewById(R.id.cancel_wallpaper_button);
      modeGroup = findViewById(R.id.modeGroup);    
      this.wallpaperDir = FileHelper.getStorageDir(this).getAbsolutePath();
      // Writing the mode back to AppUtils.wallpaperApp lets the next field initializer of this
      // activity start from the same mode.
      wallpaperMode = getResources().getBoolean(R.bool.wallpaper_app) ? 1 : DEFAULT_MODE;
      AppUtils.wallpaperApp = wallpaperMode == 1;
      if(wallpaperMode != DEFAULT_MODE){
         modeGroup.check(R.id.mode_night);
      } else {
         modeGroup.check(R.id.mode_normal);
         // Only the default mode relabels the share button with the send string.
         shareButton.setText(this.getResources().getText(R.string.send));
      }
      // When this flag is false, share and set split the row 1.5 : 1.5 and the third button gets
      // zero width and weight, so it takes no space.
      if (!getResources().getBoolean(R.bool.show_appbrain_ads))
      {
         LinearLayout.LayoutParams params;
         params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT, 1.5f);
         shareButton.setLayoutParams(params);
         params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT, 1.5f);
         setWallpaperButton.setLayoutParams(params);
         params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT, 0.0f);
         moreAppsButton.setLayoutParams(params);
      }

      // The starting intent must carry extras; a missing "position" key reads as 0.
      pagePosition = this.getIntent().getExtras().getInt("position");
      viewPager = findViewById(R.id.pager);
      CropPagerAdapter pagerAdapter = new CropPagerAdapter(this);
      viewPager.setAdapter(pagerAdapter);
      // The page is selected before PageChangeListener is added, so this initial jump does not
      // reach the listener.
      viewPager.setCurrentItem(pagePosition);
      viewPager.addOnPageChangeListener(new PageChangeListener());
      // pagePosition must be a valid index into WallpaperCatalog.assetNames.
      assetName = WallpaperCatalog.assetNames[pagePosition];
      modeGroup.setOnCheckedChangeListener(new ModeCheckListener(this));
      this.shareButton.setOnClickListener(new ShareClickListener(this));
      this.setWallpaperButton.setOnClickListener(new SetWallpaperClickListener(this));
      this.moreAppsButton.setOnClickListener(new ActionClickListener(this));
   }

   @Override
   protected void onDestroy()
   {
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
      // Removes the JPEG written by saveBitmapToFile before the activity ends.
      if(tempFile != null){
         try{
            tempFile.delete();
         } catch (Exception ignore){
            ignore.printStackTrace();
         }
      }    
      // Clears drawables across the recorded tree, then drops the reference, before the superclass
      // tears down.
      recycleViews(rootView);
      rootView = null;
      System.gc();
      super.onDestroy();
   }

   @Override
   protected void onResume()
   {
      // Deleting here means a copy saved for sharing is removed as soon as the user returns to
      // this screen.
      if(tempFile != null){
         try{
            tempFile.delete();
         } catch (Exception ignore){
            ignore.printStackTrace();
         }
      }
      System.gc();
      super.onResume();
      // The catalog is reloaded on every resume, after the superclass has resumed.
      WallpaperCatalog.loadAssets(this);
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

   /**
    * Inflating with a null parent means the layout root's own layout_ attributes are not applied.
    * The root must be a ViewGroup, or the cast throws.
    */
   @Override
   public void setContentView(int viewId)
   {
      ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(viewId, null);
      setContentView(view);
   }

   @Override
   public void setContentView(View view)
   {
      super.setContentView(view);
      // All three overloads record the root so that recycleViews can walk it in onDestroy.
      rootView = (ViewGroup) view;
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params)
   {
      super.setContentView(view, params);
      rootView = (ViewGroup) view;
   }
}
