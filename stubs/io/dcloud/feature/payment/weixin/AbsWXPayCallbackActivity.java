/*
 * Stand-in for the hybrid runtime's WeChat Pay module, which no registry serves.
 * WeChat starts this activity with a PayResp; the sign-in stand-in's work serves it as it is:
 * the WeChat OpenSDK parses the intent and the PayResp goes to the handler set before the payment.
 */
package io.dcloud.feature.payment.weixin;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public abstract class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
