/*
 * Hosts the cocos2d-x game and connects it to SMS billing. onCreate registers the app with the
 * purchase SDK and attaches an IAPListener. doBilling stores the pay code and delegate handle in
 * fields, shows a progress dialog and places the order. The listener's result later calls
 * onPurchaseOK or onPurchaseFailed, which pass those stored values to native code on the GL
 * thread. Lifecycle hooks also forward to two analytics agents and to native start and destroy
 * hooks.
 */
package com.ixleren.minedefense;

import android.app.ProgressDialog;
import android.media.AudioManager;
import android.os.Bundle;

import com.chinaMobile.MobileAgent;
import com.umeng.analytics.MobclickAgent;

import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity {
	
	static {
        // Runs when the class loads, so libgame is present before any of the native methods below
        // are called.
        System.loadLibrary("game");
    }
	
	// 计费点的appid和appkey
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	public SMSPurchase mPurchase;		// SMS计费实例
	private IAPListener mListener;		// 结果监听器
	
	private ProgressDialog mProgressDialog;
	
	private String mPaycode;
	private long mDelegate;
	
  @Override
  protected void onCreate(Bundle savedInstanceState) {
  	super.onCreate(savedInstanceState);
  	setVolumeControlStream(AudioManager.STREAM_MUSIC);
  	
  	// 初始化监听器和计费实例
  	IAPHandler iapHandler = new IAPHandler(this);
    mListener = new IAPListener(this, iapHandler); 
	  mPurchase = SMSPurchase.getInstance();
  		
	  // Exceptions from setAppInfo or smsInit are printed and swallowed, so onCreate goes on and
	  // the analytics config still updates.
	  try {
	  	// 设置计费项信息
	  	mPurchase.setAppInfo(APPID, APPKEY);
  		// 初始化计费实例
  		mPurchase.smsInit(this, mListener);
  	} catch (Exception e) {
  		e.printStackTrace();
  	}  
    
    // 更新MobileAgent在线配置
    MobileAgent.updateOnlineConfig(this);
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
    MobileAgent.onResume(this);
  }
  
  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
    MobileAgent.onPause(this);
  }
  
  @Override
  protected void onStart() {
    super.onStart();
  	nativeOnStart();
  }
  
  @Override
  protected void onDestroy() {
		// Native teardown runs before super.onDestroy, so native code still sees a live activity.
		nativeOnDestroy();
	  super.onDestroy();
  }
  
  /**
   * Creates the dialog once and reuses it. It is shown only if hidden, so repeated purchases never
   * stack dialogs.
   */
  private void showProgressDialog() {
  			
  	if (null == mProgressDialog) {
    	mProgressDialog = new ProgressDialog(this);
	    mProgressDialog.setIndeterminate(true);
	    mProgressDialog.setMessage("请稍候.....");
    }
    
    if (!mProgressDialog.isShowing()) {
    	mProgressDialog.show();
    }
  }
  
  /**
   * Does nothing if the dialog was never created or is already hidden.
   */
  public void dismissProgressDialog() {
	  if (mProgressDialog != null) {
		  if (mProgressDialog.isShowing()) {
			  mProgressDialog.dismiss();
		  }
	  }
  }
  
  public void doBilling(final String paycode, final long delegate) {
  	
  	// These fields are read back by the result callbacks. A second call before the first result
  	// arrives overwrites them, so that result reports the newer pay code and delegate.
  	mPaycode = paycode;
  	mDelegate = delegate;
  	
  	 // The dialog must be created and shown on the UI thread, and the order is placed from that
  	 // same runnable.
  	 runOnUiThread(new Runnable() {
  		 
  		@Override
  	  public void run() {
  			
  			showProgressDialog();
  			try {
  	  		// 开始计费调用
  	  		mPurchase.smsOrder(MainActivity.this, paycode, mListener);
  	  	} catch (Exception e) {
  	  		e.printStackTrace();
  	  	}
  		}
  	});
  }
  
  // 充值成功回调
  public void onPurchaseOK() {
  	// The native result hook runs on the GL thread, where the game's native state is handled.
  	runOnGLThread(new Runnable() {

			@Override
			public void run() {
				nativeOnPurchaseOK(mPaycode, mDelegate);
			}
  	});
  }
  
  // 充值失败回调
  public void onPurchaseFailed() {
  	runOnGLThread(new Runnable() {

			@Override
			public void run() {
				nativeOnPurchaseFailed(mPaycode, mDelegate);
			}
  	});
  }
  
  private native void nativeOnStart();
  private native void nativeOnDestroy();
  private native void nativeOnPurchaseOK(String paycode, long delegate);
  private native void nativeOnPurchaseFailed(String paycode, long delegate);
}
