/*
 * Stand-in for the hybrid runtime's WeChat sign-in module, which no registry serves.
 * WeChat starts this activity with its answer; the WeChat OpenSDK checks and parses the intent
 * and hands what it holds to the handler that the runtime set before it asked WeChat.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class AbsWXCallbackActivity extends Activity {
	public static IWXAPIEventHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), handler);
		finish();
	}
}
