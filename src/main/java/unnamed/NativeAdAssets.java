/*
 * Holds the assets of one native ad (text, images, views, media content, web views), with almost
 * every accessor synchronized on the instance. Static factories read the assets from a unified
 * mapper (zzbwi), a ContentAdSource or an AppInstallAdSource; each one catches RemoteException,
 * logs it and returns null rather than a partly filled object. Text assets are kept in textMap
 * under fixed keys such as "headline", "body", "call_to_action", "store", "price" and
 * "advertiser", and named getters read them back through getText. The type field records which
 * factory built the object, and destroy() tears down the web views and drops most references.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbmd;
import com.google.android.gms.internal.ads.zzbml;
import com.google.android.gms.internal.ads.zzbwi;
import com.google.android.gms.internal.ads.zzcno;

import java.util.Collections;
import java.util.List;

public final class NativeAdAssets {
   /**
    * Set only through setMediaView; destroy() clears it.
    */
   private View mediaView;
   /**
    * Image assets by key; putImage removes the key when given null, so an absent key and a null
    * image look the same.
    */
   private final ObjectMap imageMap = new ObjectMap();
   /**
    * Text assets by key, filled through putText and read through getText by the named getters such
    * as getHeadline and getPrice.
    */
   private final ObjectMap textMap = new ObjectMap();
   private zzdq adData;
   private zzbmd mediaContent;
   private View mainImageView;
   /**
    * Raw image list from the mapper; getCoverImage reads only its first element.
    */
   private List images;
   /**
    * 1 when built by fromContentAd, 2 by fromAppInstallAd, 6 by buildNativeAd; setType can
    * overwrite it.
    */
   private int type;
   /**
    * Created on demand by getExtras when still null.
    */
   private Bundle extras;
   private View adChoicesView;
   @Nullable
   private IObjectWrapper mediaViewWrapper;
   private IObjectWrapper adChoicesWrapper;
   private zzbml icon;
   private zzbml logo;
   @Nullable
   private zzcno webView;
   /**
    * Set only by setCallToAction and read by getCallToAction; the factories store the call to
    * action in textMap instead, where getCallToActionText finds it.
    */
   private String callToAction;
   @Nullable
   private VideoController videoController;
   private zzcno imageWebView;
   @Nullable
   private String customTemplateId;
   private zzcno videoWebView;
   /**
    * Reads every asset from the unified mapper in one pass and hands them to buildNativeAd, so the
    * result has type 6. This is the only factory that passes the mapper into the AdDataWrapper;
    * the others pass null. Views come from unwrapping the mapper's IObjectWrapper results, and a
    * null wrapper gives a null view.
    */
   @Nullable
   public static NativeAdAssets fromNativeAdAssets(zzbwi mapper) {
      NativeAdAssets result;
      try {
         result = buildNativeAd(wrapAdData(mapper.zzj(),
                 mapper), mapper.zzk(), (View) unwrapObject(mapper.zzm()),
                 mapper.zzs(), mapper.zzv(), mapper.zzq(), mapper.zzi(),
                 mapper.zzr(), (View) unwrapObject(mapper.zzn()), mapper.zzo(),
                 mapper.zzu(), mapper.zzt(), mapper.zze(),
                 mapper.zzl(), mapper.zzp(), mapper.zzf());
      } catch (RemoteException e) {
         AdLogger.error("Failed to get native ad assets from unified ad mapper", e);
         result = null;
      }

      return result;
   }

   /**
    * Tolerates a null wrapper by returning null, so optional views from a mapper need no separate
    * check.
    */
   private static Object unwrapObject(@Nullable IObjectWrapper wrapper) {
      return wrapper == null ? null : ObjectWrapper.unwrap(wrapper);
   }

   /**
    * Sets the fields directly and marks the result as type 1. The mapper's logo goes into the logo
    * field, and advertiser is stored as text; store, price, star rating and media aspect ratio are
    * left at their defaults (absent text, 0.0).
    */
   @Nullable
   public static NativeAdAssets fromContentAd(ContentAdSource mapper) {
      try {
         AdDataWrapper wrappedAdData = wrapAdData(mapper.getAdData(), null);
         zzbmd mediaContent = mapper.getMediaContent();
         View mainImageView = (View) unwrapObject(mapper.zzi());
         String headline = mapper.zzo();
         List images = mapper.getImages();
         String body = mapper.zzm();
         Bundle extras = mapper.zze();
         String callToAction = mapper.zzn();
         View adChoicesView = (View) unwrapObject(mapper.getAdChoicesViewWrapper());
         IObjectWrapper adChoicesWrapper = mapper.getAdChoicesWrapper();
         String advertiser = mapper.zzl();
         zzbml logo = mapper.getLogo();
         NativeAdAssets nativeAdAssets = new NativeAdAssets();
         nativeAdAssets.type = 1;
         nativeAdAssets.adData = wrappedAdData;
         nativeAdAssets.mediaContent = mediaContent;
         nativeAdAssets.mainImageView = mainImageView;
         nativeAdAssets.putText("headline", headline);
         nativeAdAssets.images = images;
         nativeAdAssets.putText("body", body);
         nativeAdAssets.extras = extras;
         nativeAdAssets.putText("call_to_action", callToAction);
         nativeAdAssets.adChoicesView = adChoicesView;
         nativeAdAssets.adChoicesWrapper = adChoicesWrapper;
         nativeAdAssets.putText("advertiser", advertiser);
         nativeAdAssets.logo = logo;
         return nativeAdAssets;
      } catch (RemoteException e) {
         AdLogger.error("Failed to get native ad from content ad mapper", e);
         return null;
      }
   }

   /**
    * Sets the fields directly and marks the result as type 2. The mapper's icon is stored in the
    * icon field, store and price go into textMap and the star rating is copied; no advertiser text
    * is set.
    */
   @Nullable
   public static NativeAdAssets fromAppInstallAd(AppInstallAdSource mapper) {
      try {
         AdDataWrapper wrappedAdData = wrapAdData(mapper.getAdData(), null);
         zzbmd mediaContent = mapper.getMediaContent();
         View mainImageView = (View) unwrapObject(mapper.getMainImageViewWrapper());
         String headline = mapper.zzo();
         List images = mapper.getImages();
         String body = mapper.zzm();
         Bundle extras = mapper.zzf();
         String callToAction = mapper.zzn();
         View adChoicesView = (View) unwrapObject(mapper.getAdChoicesViewWrapper());
         IObjectWrapper adChoicesWrapper = mapper.zzl();
         String store = mapper.zzq();
         String price = mapper.zzp();
         double starRating = mapper.zze();
         zzbml logo = mapper.getIcon();
         NativeAdAssets nativeAdAssets = new NativeAdAssets();
         nativeAdAssets.type = 2;
         nativeAdAssets.adData = wrappedAdData;
         nativeAdAssets.mediaContent = mediaContent;
         nativeAdAssets.mainImageView = mainImageView;
         nativeAdAssets.putText("headline", headline);
         nativeAdAssets.images = images;
         nativeAdAssets.putText("body", body);
         nativeAdAssets.extras = extras;
         nativeAdAssets.putText("call_to_action", callToAction);
         nativeAdAssets.adChoicesView = adChoicesView;
         nativeAdAssets.adChoicesWrapper = adChoicesWrapper;
         nativeAdAssets.putText("store", store);
         nativeAdAssets.putText("price", price);
         nativeAdAssets.starRating = starRating;
         nativeAdAssets.icon = logo;
         return nativeAdAssets;
      } catch (RemoteException e) {
         AdLogger.error("Failed to get native ad from app install ad mapper", e);
         return null;
      }
   }

   /**
    * Returns null when adData is null, so the factories can pass mapper results straight through;
    * mapper may be null.
    */
   @Nullable
   private static AdDataWrapper wrapAdData(zzdq adData, @Nullable zzbwi mapper) {
      AdDataWrapper result;
      if (adData == null) {
         result = null;
      } else {
         result = new AdDataWrapper(adData, mapper);
      }

      return result;
   }

   /**
    * Builds the same content-ad assets as fromContentAd, but through buildNativeAd, so the type is
    * 6 rather than 1. It passes null store and price, which leaves those keys out of textMap, a
    * star rating of -1.0 and an aspect ratio of 0.0. Because buildNativeAd stores its logo
    * argument as icon, the content ad's logo ends up in the icon field here.
    */
   @Nullable
   public static NativeAdAssets fromContentAdAssets(ContentAdSource mapper) {
      NativeAdAssets result;
      try {
         result = buildNativeAd(wrapAdData(mapper.getAdData(), null), mapper.getMediaContent(), (View) unwrapObject(mapper.zzi()),
                 mapper.zzo(), mapper.getImages(), mapper.zzm(), mapper.zze(), mapper.zzn(), (View) unwrapObject(mapper.getAdChoicesViewWrapper()),
                 mapper.getAdChoicesWrapper(), null, null, -1.0D, mapper.getLogo(), mapper.zzl(), 0.0F);
      } catch (RemoteException e) {
         AdLogger.error("Failed to get native ad assets from content ad mapper", e);
         result = null;
      }

      return result;
   }

   /**
    * Shared builder for the fromNativeAdAssets, fromContentAdAssets and fromAppInstallAdAssets
    * factories. It always sets type 6, stores the logo argument in the icon field and leaves the
    * logo field null. Any text argument that is null is left out of textMap by putText.
    */
   private static NativeAdAssets buildNativeAd(zzdq adData, zzbmd mediaContent,  View mainImageView,
                String headline, List images, String body,  Bundle extras,
                String callToAction,  View adChoicesView,  IObjectWrapper adChoicesWrapper,
              String store,  String price, double starRating,  zzbml logo,
              String advertiser, float mediaAspectRatio) {
      NativeAdAssets nativeAdAssets = new NativeAdAssets();
      nativeAdAssets.type = 6;
      nativeAdAssets.adData = adData;
      nativeAdAssets.mediaContent = mediaContent;
      nativeAdAssets.mainImageView = mainImageView;
      nativeAdAssets.putText("headline", headline);
      nativeAdAssets.images = images;
      nativeAdAssets.putText("body", body);
      nativeAdAssets.extras = extras;
      nativeAdAssets.putText("call_to_action", callToAction);
      nativeAdAssets.adChoicesView = adChoicesView;
      nativeAdAssets.adChoicesWrapper = adChoicesWrapper;
      nativeAdAssets.putText("store", store);
      nativeAdAssets.putText("price", price);
      nativeAdAssets.starRating = starRating;
      nativeAdAssets.icon = logo;
      nativeAdAssets.putText("advertiser", advertiser);
      nativeAdAssets.setMediaAspectRatio(mediaAspectRatio);
      return nativeAdAssets;
   }

   /**
    * Builds the app-install assets through buildNativeAd (type 6) with no advertiser text and an
    * aspect ratio of 0.0. The icon is passed in the logo argument's position, so it lands in the
    * icon field as in fromAppInstallAd.
    */
   @Nullable
   public static NativeAdAssets fromAppInstallAdAssets(AppInstallAdSource mapper) {
      NativeAdAssets result;
      try {
         result = buildNativeAd(wrapAdData(mapper.getAdData(), null),
                 mapper.getMediaContent(), (View) unwrapObject(mapper.getMainImageViewWrapper()), mapper.zzo(),
                 mapper.getImages(), mapper.zzm(), mapper.zzf(), mapper.zzn(),
                 (View) unwrapObject(mapper.getAdChoicesViewWrapper()), mapper.zzl(), mapper.zzq(),
                 mapper.zzp(), mapper.zze(), mapper.getIcon(),
                 null, 0.0F);
      } catch (RemoteException e) {
         AdLogger.error("Failed to get native ad assets from app install ad mapper", e);
         result = null;
      }

      return result;
   }

   /**
    * Sets imageList, which is separate from images; getCoverImage reads only images.
    */
   public final synchronized void setImageList(List imageList) {
      this.imageList = imageList;
   }

   public final synchronized int getType() {
      return this.type;
   }

   public final synchronized String getAdvertiser() {
      return this.getText("advertiser");
   }

   public final synchronized View getAdChoicesView() {
      return this.adChoicesView;
   }

   public final synchronized void setIcon(zzbml icon) {
      this.icon = icon;
   }

   public final synchronized float getMediaAspectRatio() {
      return this.mediaAspectRatio;
   }

   public final synchronized void setCustomTemplateId(@Nullable String customTemplateId) {
      this.customTemplateId = customTemplateId;
   }

   public final synchronized void setAdData(zzdq adData) {
      this.adData = adData;
   }

   /**
    * Each web view is destroyed before its reference is dropped, and the two maps are cleared in
    * place because they are final and may already have been handed out by getImageMap or
    * getTextMap. type, starRating, mediaAspectRatio, imageList, customTemplateId and
    * videoController are left unchanged.
    */
   public final synchronized void destroy() {
      if (this.videoWebView != null) {
         this.videoWebView.destroy();
         this.videoWebView = null;
      }

      if (this.imageWebView != null) {
         this.imageWebView.destroy();
         this.imageWebView = null;
      }

      if (this.webView != null) {
         this.webView.destroy();
         this.webView = null;
      }

      this.mediaViewWrapper = null;
      this.imageMap.clear();
      this.textMap.clear();
      this.adData = null;
      this.mediaContent = null;
      this.mainImageView = null;
      this.images = null;
      this.extras = null;
      this.adChoicesView = null;
      this.mediaView = null;
      this.adChoicesWrapper = null;
      this.icon = null;
      this.logo = null;
      this.callToAction = null;
   }

   @Nullable
   public final synchronized zzcno getWebView() {
      return this.webView;
   }

   public final synchronized void setType(int type) {
      this.type = type;
   }

   public final synchronized void setStarRating(double starRating) {
      this.starRating = starRating;
   }

   public final synchronized zzbml getIcon() {
      return this.icon;
   }

   /**
    * Returns null for a key that was never set or was removed by putText(key, null); the cast
    * relies on putText storing only Strings.
    */
   public final synchronized String getText(String key) {
      return (String)this.textMap.get(key);
   }

   public final synchronized void setLogo(zzbml logo) {
      this.logo = logo;
   }

   @Nullable
   public final synchronized VideoController getVideoController() {
      return this.videoController;
   }

   public final synchronized String getPrice() {
      return this.getText("price");
   }

   @Nullable
   public final synchronized IObjectWrapper getMediaViewWrapper() {
      return this.mediaViewWrapper;
   }

   public final synchronized String getBody() {
      return this.getText("body");
   }

   /**
    * Never returns null: the first call with no extras stores a new empty Bundle, and later calls
    * return that same Bundle.
    */
   public final synchronized Bundle getExtras() {
      if (this.extras == null) {
         this.extras = new Bundle();
      }

      return this.extras;
   }

   /**
    * Not synchronized; the field is read once into a local, so the emptiness check and get(0) see
    * the same list. For images = [binder, other], the result is ImageConverter.fromBinder(binder).
    * A null or empty list, or a first element that is not an IBinder, gives null.
    */
   @Nullable
   public final zzbml getCoverImage() {
      List images = this.images;
      zzbml coverImage;
      if (images != null && !images.isEmpty()) {
         Object first = images.get(0);
         if (first instanceof IBinder) {
            IBinder binder = (IBinder)first;
            coverImage = ImageConverter.fromBinder(binder);
            return coverImage;
         }
      }

      coverImage = null;
      return coverImage;
   }

   public final synchronized zzdq getAdData() {
      return this.adData;
   }

   public final synchronized void setAdChoicesView( View adChoicesView) {
      this.adChoicesView = adChoicesView;
   }

   public final synchronized zzbml getLogo() {
      return this.logo;
   }

   public final synchronized void setCallToAction(String callToAction) {
      this.callToAction = callToAction;
   }

   public final synchronized String getCallToAction() {
      return this.callToAction;
   }

   public final synchronized String getHeadline() {
      return this.getText("headline");
   }

   public final synchronized void setMediaContent( zzbmd mediaContent) {
      this.mediaContent = mediaContent;
   }

   public final synchronized String getCallToActionText() {
      return this.getText("call_to_action");
   }

   /**
    * Returns the live map itself, so changes made through it skip this object's lock and survive
    * until destroy() clears it.
    */
   public final synchronized ObjectMap getImageMap() {
      return this.imageMap;
   }

   public final synchronized View getMainImageView() {
      return this.mainImageView;
   }

   public final synchronized zzcno getVideoWebView() {
      return this.videoWebView;
   }

   public final synchronized zzbmd getMediaContent() {
      return this.mediaContent;
   }

   public final synchronized ObjectMap getTextMap() {
      return this.textMap;
   }

   public final synchronized List getImages() {
      return this.images;
   }

   public final synchronized void setImages(List images) {
      this.images = images;
   }

   public final synchronized IObjectWrapper getAdChoicesWrapper() {
      return this.adChoicesWrapper;
   }

   public final synchronized void setVideoWebView(zzcno videoWebView) {
      this.videoWebView = videoWebView;
   }

   public final synchronized String getStore() {
      return this.getText("store");
   }

   /**
    * Starts as an empty list, so getImageList does not return null unless setImageList(null) is
    * called.
    */
   private List imageList = Collections.emptyList();
   /**
    * Defaults to 0.0; fromContentAdAssets sets it to -1.0.
    */
   private double starRating;
   private float mediaAspectRatio;

   public final synchronized List getImageList() {
      return this.imageList;
   }

   /**
    * A null image removes the key rather than storing null, matching putText.
    */
   public final synchronized void putImage(String key, NativeAdImage image) {
      if (image == null) {
         this.imageMap.remove(key);
      } else {
         this.imageMap.put(key, image);
      }

   }

   public final synchronized void setVideoController(@Nullable VideoController videoController) {
      this.videoController = videoController;
   }

   public final synchronized double getStarRating() {
      return this.starRating;
   }

   public final synchronized void setMediaAspectRatio(float mediaAspectRatio) {
      this.mediaAspectRatio = mediaAspectRatio;
   }

   public final synchronized void setWebView(zzcno webView) {
      this.webView = webView;
   }

   public final synchronized void setImageWebView(zzcno imageWebView) {
      this.imageWebView = imageWebView;
   }

   @Nullable
   public final synchronized String getCustomTemplateId() {
      return this.customTemplateId;
   }

   public final synchronized void setMediaViewWrapper( IObjectWrapper mediaViewWrapper) {
      this.mediaViewWrapper = mediaViewWrapper;
   }

   /**
    * A null value removes the key, so every factory can pass possibly-null mapper text straight
    * in.
    */
   public final synchronized void putText( String key, String value) {
      if (value == null) {
         this.textMap.remove(key);
      } else {
         this.textMap.put(key, value);
      }

   }

   public final synchronized zzcno getImageWebView() {
      return this.imageWebView;
   }

   public final synchronized void setMediaView( View mediaView) {
      this.mediaView = mediaView;
   }

   public final synchronized View getMediaView() {
      return this.mediaView;
   }

   public NativeAdAssets() {
   }
}
