/*
 * Acts as WeChat answering the app: a response is written into a bundle, sent through the
 * OpenSDK's MMessageActV2 with the message token, and the intent that send starts is captured and
 * used to create the callback activity. The activity's onCreate passes that intent to the static
 * AbsWXCallbackActivity.handler, which this test sets before each case to store the parsed
 * response in got. Each case then checks that the activity finished and which fields arrived. A
 * forged intent built without send shows that nothing reaches the handler.
 */
package com.synovex.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays WeChat: sends its answers the way WeChat does and starts the activity with what was sent. */
@RunWith(RobolectricTestRunner.class)
public class WeChatAnswerTest {
	private final Application application = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a new instance for each test, so this starts null in every case.
	 */
	private BaseResp got;

	@Before
	public void setHandler() {
		// The handler is static and so shared across tests; replacing it before each one makes it
		// write into the current instance's got.
		AbsWXCallbackActivity.handler = new IWXAPIEventHandler() {
			@Override
			public void onReq(BaseReq req) {
			}

			@Override
			public void onResp(BaseResp resp) {
				got = resp;
			}
		};
	}

	private static Bundle toBundle(BaseResp resp) {
		Bundle bundle = new Bundle();
		// Writes the response's fields as bundle extras, the layout handleIntent parses back.
		resp.toBundle(bundle);
		return bundle;
	}

	private <T extends Activity> T answer(Class<T> target, BaseResp resp) {
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = application.getPackageName();
		args.targetClassName = target.getName();
		args.bundle = toBundle(resp);
		// The forged-intent case omits this token and the send step, and its answer reaches no
		// handler.
		args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
		assertTrue(MMessageActV2.send(application, args));
		// Robolectric does not launch the activity; it records the intent, which is read back
		// here.
		Intent sent = shadowOf(application).getNextStartedActivity();
		// setup drives the activity through create and resume, so onCreate handles the intent and
		// calls finish.
		return Robolectric.buildActivity(target, sent).setup().get();
	}

	@Test
	public void signInAnswerReachesTheHandler() {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "081aBc";
		resp.state = "login-7";
		assertTrue(answer(WXEntryActivity.class, resp).isFinishing());
		SendAuth.Resp auth = (SendAuth.Resp) got;
		assertEquals("081aBc", auth.code);
		assertEquals("login-7", auth.state);
	}

	@Test
	public void answerNotFromWeChatReachesNoHandler() {
		Intent forged = new Intent(application, WXEntryActivity.class).putExtras(toBundle(new SendAuth.Resp()));
		// The activity finishes even when the intent is not accepted.
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, forged).setup().get().isFinishing());
		assertNull(got);
	}

	@Test
	public void payAnswerReachesTheHandler() {
		PayResp resp = new PayResp();
		// A cancelled result is used so the check covers a non-success code arriving unchanged
		// with the other fields.
		resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
		resp.prepayId = "wx2026prepay";
		resp.extData = "order-42";
		resp.returnKey = "rk";
		assertTrue(answer(WXPayEntryActivity.class, resp).isFinishing());
		PayResp pay = (PayResp) got;
		assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, pay.errCode);
		assertEquals("wx2026prepay", pay.prepayId);
		assertEquals("order-42", pay.extData);
		assertEquals("rk", pay.returnKey);
	}
}
