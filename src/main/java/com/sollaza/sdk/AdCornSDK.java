/*
 * Wraps the Yumi banner, interstitial and rewarded-video objects behind one lazily created
 * singleton and tracks their state in flags. initSDK must run first: it reads the four placement
 * ids, registers a destroy hook and calls each init method, which builds the ad object, attaches a
 * listener and starts loading. Show methods act only when ASCSDK.getAdInfoMsg allows that ad type
 * and its init has run. Listener callbacks update the flags, retry a failed banner or interstitial
 * load once after three seconds, and load the next ad after an interstitial or video closes; video
 * results go out through ASCSDK.onResult.
 */
package com.sollaza.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.plugin.ASCAd;
import com.yumi.android.sdk.ads.publish.YumiBanner;
import com.yumi.android.sdk.ads.publish.YumiInterstitial;
import com.yumi.android.sdk.ads.publish.YumiMedia;
import com.yumi.android.sdk.ads.publish.enumbean.AdSize;
import com.yumi.android.sdk.ads.publish.enumbean.LayerErrorCode;
import com.yumi.android.sdk.ads.publish.listener.IYumiBannerListener;
import com.yumi.android.sdk.ads.publish.listener.IYumiInterstititalListener;
import com.yumi.android.sdk.ads.publish.listener.IYumiMediaListener;

public class AdCornSDK {

    /**
     * Created by the first getInstance call; later calls return this same object.
     */
    private static AdCornSDK instance;

    private YumiBanner banner;

    /**
     * Frame added to the activity content that the banner renders into; showBanner and hideBanner
     * switch its visibility.
     */
    private FrameLayout bannerContainer;

    private YumiInterstitial interstitial;
    
    private YumiMedia media;

    /**
     * Placement ids stay empty until parseSDKParams runs; each init method uses the value present
     * when it is called.
     */
    private String bannerId = "";

    private String intersId = "";
    
    private String splashId = "";
    
    private String videoId = "";
    

    /**
     * Set when the video listener reports an incentive; read as the reward result when the video
     * closes, then cleared by showVideoFlag.
     */
    public boolean isVideoOk = false;
    
    /**
     * True from a prepared interstitial until it closes or a load fails; fetchInters sends no
     * request while it is set.
     */
    public boolean isIntersOk = false;
    
    /**
     * True after a banner exposure until close, hide or re-init; while set, showBanner and the
     * retry in loadBanner request nothing.
     */
    public boolean isBannerShowOk= false;
    
    /**
     * Only ever incremented, from 0 to at most 1, so only the first failed load in the singleton's
     * life schedules a retry.
     */
    private int bannerRetryCount = 0;
    
    private int intersRetryCount = 0;

    /**
     * Set by the init methods; the show methods check them so nothing is shown before its init has
     * run.
     */
    private boolean isInitBanner = false;

    private boolean isInitInters = false;
    
    private boolean isInitSplash = false;
    
    private boolean isInitVideo = false;

    public static AdCornSDK getInstance() {
        if (instance == null)
            instance = new AdCornSDK();
        return instance;
    }

    private void parseSDKParams(SDKParams sdkParams) {
        bannerId = sdkParams.getString("CORN_AD_BANNER");
        intersId = sdkParams.getString("CORN_AD_INTERS");
        splashId = sdkParams.getString("CORN_AD_SPLASH");
        videoId = sdkParams.getString("CORN_AD_VIDEO");
    }

    public void initSDK(final SDKParams sdkParams) {
        Log.d("ASCSDK", "initSDK ================= corn");
        
        ASCAd.getInstance().reqAdControlJugde();    // 配置拉取开关

        // Ids must be parsed before the init calls below, since each ad object is created with its
        // id.
        parseSDKParams(sdkParams);

        // When ASCSDK reports onDestroy, onDestroyAD releases the banner, interstitial and media
        // objects.
        ASCSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
            @Override
            public void onDestroy() {
                onDestroyAD();
            }
            
        });

    	initBanner();
    	initInters();
    	initSplash();
    	initVideo();
    	
        Log.d("ASCSDK", "init ad with param === " + bannerId + " ==== " + intersId);
    }

    public void initBanner() {
        Log.d("ASCSDK", "initBanner ================= ");
        isInitBanner = true;
        // A second call first releases the previous banner and removes its container, and clears
        // its flag so that showBanner requests the new one.
        if (null != banner) {
            isBannerShowOk = false;
            banner.onDestroy();
            ((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);
        }
        bannerContainer = new FrameLayout(ASCSDK.getInstance().getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pins the container, sized to its content, to the bottom centre of the screen.
        params.gravity = Gravity.BOTTOM  | Gravity.CENTER_HORIZONTAL;
        ASCSDK.getInstance().getContext().addContentView(bannerContainer, params);
        
        banner = new YumiBanner(ASCSDK.getInstance().getContext(), bannerId, true);
        banner.setBannerContainer(bannerContainer, AdSize.BANNER_SIZE_AUTO, true);  // 自动适配
        banner.setChannelID("SamSung");
        banner.setVersionName("3.3.4");

        banner.setBannerEventListener(new IYumiBannerListener() {

            @Override
            public void onBannerPreparedFailed(LayerErrorCode errorCode) {
                Log.d("ASCSDK", "on banner prepared failed " + errorCode);
                // With the count at 0 it becomes 1 and loadBanner(1) runs 3000 ms later; passing 1
                // gets past the retry > 0 check there. Any later failure finds the count at 1 and
                // schedules nothing.
                if (bannerRetryCount < 1) {
                    bannerRetryCount += 1;
                    // new Handler() binds to the calling thread's looper, so this callback must
                    // run on a thread that has one, such as the main thread.
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            loadBanner(1);      // 3秒后重试一次
                        }
                    }, 3000);
                }
            }

            @Override
            public void onBannerPrepared() {
                Log.d("ASCSDK", "on banner prepared");
            }

            @Override
            public void onBannerExposure() {
                Log.d("ASCSDK", "on banner exposure");
                // Marks the banner as showing, which stops showBanner and loadBanner from
                // requesting another.
                isBannerShowOk = true;
            }

            @Override
            public void onBannerClosed() {
                Log.d("ASCSDK", "on banner close ");
                isBannerShowOk = false;
            }

            @Override
            public void onBannerClicked() {
                Log.d("ASCSDK", "on banner clicked ");
            }
        });

        // With retry 0 this requests nothing; the first banner request comes from showBanner.
        loadBanner(0);

    }

    /**
     * Sends a request only for retry > 0, with the ad switch on and no banner showing. Needs
     * initBanner to have created the banner first.
     */
    public void loadBanner(int retry) {
        Log.d("ASCSDK", "loadBanner ================= ");
        if(retry>0&&ASCSDK.getInstance().getAdInfoMsg("ad_banner")&&!isBannerShowOk) {
        	banner.requestYumiBanner();
        }
    }

    public void showBanner() {
        // 显示banner
        if (ASCSDK.getInstance().getAdInfoMsg("ad_banner")&&isInitBanner&&!isBannerShowOk) {
            Log.d("ASCSDK", "showBanner ================= ");
            bannerContainer.setVisibility(View.VISIBLE);
            banner.requestYumiBanner();
        }
        
    }

    public void hideBanner() {
        // 隐藏banner
        Log.d("ASCSDK", "hideBanner ================= ");
        // Clears the flag so that showBanner requests and shows the banner again.
        isBannerShowOk = false;
        bannerContainer.setVisibility(View.GONE);
    }

    public boolean getBannerFlag() {
        Log.d("ASCSDK", "getBannerFlag ================= ");
        return isBannerShowOk;
    }
   
   
    //inters
    public void initInters() {
        Log.d("ASCSDK", "initInter ================= ");
        isInitInters = true;
        // On a second call the previous interstitial is released and the ready flag cleared, as
        // the new object has nothing loaded yet.
        if (null != interstitial) {
            isIntersOk = false;
            interstitial.onDestory();
        }
        interstitial = new YumiInterstitial(ASCSDK.getInstance().getContext(), intersId, true);
        interstitial.setChannelID("SamSung");
        interstitial.setVersionName("3.3.4");

        interstitial.setInterstitialEventListener(new IYumiInterstititalListener() {

            @Override
            public void onInterstitialPreparedFailed(LayerErrorCode error) {
                Log.d("ASCSDK", "on interstitial prepared failed " + error);
                // Clearing the flag makes getIntersFlag report false and lets the retried
                // fetchInters send a request.
                isIntersOk = false;
                if (intersRetryCount < 1) {
                    intersRetryCount += 1;
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            fetchInters();      // 3秒后重试一次
                        }
                    }, 3000);
                }
            }

            @Override
            public void onInterstitialPrepared() {
                Log.d("ASCSDK", "on interstitial prepared ");
                isIntersOk = true;
            }

            @Override
            public void onInterstitialExposure() {
                Log.d("ASCSDK", "on interstitial exposure ");
            }

            @Override
            public void onInterstitialClosed() {
                Log.d("ASCSDK", "on interstitial closed  ");
                // The flag is cleared before fetchInters so the next interstitial is requested
                // straight after each one closes.
                isIntersOk = false;
                fetchInters();
            }

            @Override
            public void onInterstitialClicked() {
                Log.d("ASCSDK", "on interstitial clicked ");
            }

            @Override
            public void onInterstitialExposureFailed() {
                Log.d("ASCSDK", "on interstitial exposure failed  ");
            }
        });

            fetchInters();
        
        
    }

    
    public void fetchInters() {
        // Needs initInters to have created the interstitial; nothing is requested while one is
        // already prepared.
        if (!isIntersOk)
        {
            Log.d("ASCSDK", "fetchInters ================= ");
            interstitial.requestYumiInterstitial();
        }
      
    }

    public void showInters() {
        if (ASCSDK.getInstance().getAdInfoMsg("ad_inters")&&isInitInters) {
            Log.d("ASCSDK", "showInters ================= ");
            if (null != interstitial) {
                // isIntersOk is not checked here; callers can ask getIntersFlag first.
                interstitial.showInterstitial(false);
            }
        }
       
    }

    public boolean getIntersFlag() {
        Log.d("ASCSDK", "getIntersFlag ================= ");
        // A query while not ready also starts a load, so this call returns false and a later call
        // can return true once onInterstitialPrepared fires.
        if(!isIntersOk) {
        	fetchInters();
        }
        return isIntersOk;
    }
    
    
	public void initSplash() {
    	isInitSplash = true;
    	Log.d("ASCSDK","initSplash ================= ");
    	// fetchSplash only logs, so nothing is loaded ahead for the splash.
    	fetchSplash();
    }
    
    public void fetchSplash() {
    	Log.d("ASCSDK","fetchSplash ================= ");
    }
    
    public void showSplash() {    	
    	if(ASCSDK.getInstance().getAdInfoMsg("ad_splash")&&isInitSplash) {
    		Log.d("ASCSDK","showSplash ================= 1111111");
    		// The splash id reaches CornSplashActivity as the extra "SplashId".
    		Intent intent = new Intent(ASCSDK.getInstance().getContext(), CornSplashActivity.class);
			Bundle bundle = new Bundle(); 
            bundle.putString("SplashId", splashId);
            intent.putExtras(bundle);
            ASCSDK.getInstance().getContext().startActivity(intent);
        	Log.d("ASCSDK","showSplash ================= 2222222");
    	}
    }
    
    public boolean getSplashFlag() {
		Log.d("ASCSDK","getSplashFlag =================");
    	// Returns true in every case; no splash state is tracked here.
    	return true;
    }
    
    
	public void initVideo() {
    	isInitVideo = true;
    	Log.d("ASCSDK","initVideo ================= ");
    	// On re-init the previous media object is released before it is replaced.
    	if (null != media) {
    		media.onDestory();
    	}
    	media = new YumiMedia(ASCSDK.getInstance().getContext(), videoId);
    	  	
    	media.setMediaEventListner(new IYumiMediaListener() {

            @Override
            public void onMediaIncentived() {
                Log.d("ASCSDK", "on media  incentived ");
                // Records that the reward was earned; the value is read when the video closes.
                isVideoOk = true;
            }

            @Override
            public void onMediaExposure() {
                Log.d("ASCSDK", "on media exposure ");
            }

            @Override
            public void onMediaClosed() {
                Log.d("ASCSDK", "on media closed  ");
                // showVideoFlag reports the reward, clears the flag and requests the next video.
                showVideoFlag(isVideoOk);
            }

            @Override
            public void onMediaClicked() {
                Log.d("ASCSDK", "on media clicked ");
            }
        });

    	media.setChannelID("SamSung");
    	media.setVersionName("3.3.4");
    	
        fetchVideo();
        
    }
    
    public void fetchVideo() {
    	// Needs initVideo to have created media; a request goes out only when no video is
    	// prepared.
    	if(!media.isMediaPrepared()) {
			Log.d("ASCSDK", "fetchVideo ================= ");
            media.requestYumiMedia();
        }
    }
    
    
    public void showVideo() {    	
    	if(ASCSDK.getInstance().getAdInfoMsg("ad_video")&&isInitVideo) {
    		Log.d("ASCSDK","showVideo ================= ");
    		// With no video prepared nothing is shown and no load starts here; getVideoFlag starts
    		// one.
    		if(media.isMediaPrepared()) {
    			media.showMedia();
    		}
    	}
    }
    
    public boolean getVideoFlag() {
		Log.d("ASCSDK","getVideoFlag ================= ");
    	// The readiness is read again after the request, so the result reflects the media object's
    	// state right after requesting.
    	if(!media.isMediaPrepared()) {
    		fetchVideo();
    	}
    	return media.isMediaPrepared();
    }
    
	/**
	 * Sends result code 36 with "1" if onMediaIncentived fired before the close and "0" otherwise;
	 * for example a video closed early sends "0". The flag is cleared first so the next video
	 * starts unrewarded, and fetchVideo then loads it.
	 */
	public void showVideoFlag(boolean rewarded){
		Log.d("ASCSDK","showVideoFlag ================= ");
		isVideoOk = false;
		ASCSDK.getInstance().onResult(36, rewarded ? "1" : "0");
		fetchVideo();
	}
    
    
    public void onDestroyAD() {
    	// The null checks let this run before any init; the fields keep the released objects and
    	// the flags keep their values.
    	if (null != banner) {
            banner.onDestroy();
        }

        if (null != interstitial) {
            interstitial.onDestory();
        }
        
        if (null != media) {
        	media.onDestory();
        }
        
    }


}
