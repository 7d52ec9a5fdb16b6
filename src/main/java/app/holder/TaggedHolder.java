/*
 * Holds three untyped slots plus an integer tag that says how they are filled: directly, with
 * fresh maps chosen by tag, or from an Intent's data, action and MIME type (tag 18). The static
 * helpers turn app-link argument JSON into a holder whose first slot is the target Uri, second the
 * method_args object and third a Bundle copy of it. handleDeferredAppLink posts device and
 * attribution data to the Graph "<appId>/activities" path and parses the reply's applink_args. It
 * adds the click time, class and URL to both the JSON and the Bundle, then hands the Uri to the
 * listener's activity. toString reads the slots back only for tag 18.
 */
package app.holder;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.GraphRequest;

import kotlin.reflect.KProperty;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import com.facebook.appevents.AppEventsLogger;

import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.Utility;

import app.tabs.DynamicLinkFailureListener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.jaldero.activity.MainTabActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Multi-purpose holder: the meaning of the three slots depends on the tag set by the constructor.
public final class TaggedHolder {

	public static final int DEFAULT_VALUE = 0;

	/**
	 * Only tag 18 changes toString output; every other tag falls back to Object.toString.
	 */
	public int tag;
	public Object first;
	public Object second;
	public Object third;

	public TaggedHolder(Object first, Object second, Object third, int tag) {
		this.tag = tag;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	// Same as above, but the first argument goes into the third slot.
	public TaggedHolder(Object third, Object first, Object second, int tag, boolean reordered) {
		// The boolean only separates this overload from the four-argument one; its value is never
		// read.
		this.tag = tag;
		this.third = third;
		this.first = first;
		this.second = second;
	}


	public TaggedHolder(int tag) {
		this.tag = tag;
		// Tag 22 gives three insertion-ordered LinkedHashMaps and tag 6 three WeakHashMaps whose
		// keys are weakly held. Tag 16, and any other tag such as the 0 used by parseApplinkArgs,
		// leaves all three slots null.
		switch (tag) {
			case 22:
				this.first = new LinkedHashMap<>();
				this.second = new LinkedHashMap<>();
				this.third = new LinkedHashMap<>();
				break;
			case 6:
				this.first = new WeakHashMap();
				this.second = new WeakHashMap();
				this.third = new WeakHashMap();
				break;
			case 16:
				this.first = null;
				this.second = null;
				this.third = null;
				break;

			default:
				break;
		}

	}


	public TaggedHolder(Intent intent) {
		// Tag 18 layout is first = Uri, second = action, third = MIME type, the layout toString
		// expects; any of them may be null.
		this.tag = 18;
		Uri data = intent.getData();
		String action = intent.getAction();
		String type = intent.getType();
		first = data;
		second = action;
		third = type;
	}


	/**
	 * Recurses on nested objects, and for arrays lets element 0 alone pick the result type. For
	 * example, {"a":[{"x":1},{"y":2}]} gives a Parcelable array of two Bundles, and {"b":[1,"c"]}
	 * gives the String array {"1","c"}. If element 0 is an object but a later element is not,
	 * getJSONObject throws JSONException.
	 */
	public static Bundle toBundle(JSONObject json) throws JSONException {
		Bundle bundle = new Bundle();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String next = keys.next();
			Object value = json.get(next);
			if (value instanceof JSONObject) {
				bundle.putBundle(next, toBundle((JSONObject) value));
			} else if (value instanceof JSONArray) {
				JSONArray array = (JSONArray) value;
				if (array.length() == 0) {
					// An empty array has no element to inspect, so it is stored as an empty String
					// array.
					bundle.putStringArray(next, new String[0]);
				} else {
					Object firstItem = array.get(0);
					if (firstItem instanceof JSONObject) {
						Bundle[] bundles = new Bundle[array.length()];
						for (int i = 0; i < array.length(); i++) {
							bundles[i] = toBundle(array.getJSONObject(i));
						}
						bundle.putParcelableArray(next, bundles);
					} else if (firstItem instanceof JSONArray) {
						// Arrays of arrays abort the whole conversion with FacebookException, which
						// parseApplinkArgs catches and turns into null.
						throw new FacebookException("Nested arrays are not supported.");
					} else {
						String[] strings = new String[array.length()];
						for (int i = 0; i < array.length(); i++) {
							strings[i] = array.get(i).toString();
						}
						bundle.putStringArray(next, strings);
					}
				}
			} else {
				// Scalars are stored as text, so 5 becomes "5" and true becomes "true".
				bundle.putString(next, value.toString());
			}
		}
		return bundle;
	}

	/**
	 * Returns null for null input, for a bridge method other than "applink", for a version other
	 * than "2", or when a required key is missing. Required keys are read with getString or
	 * getJSONObject, which throw JSONException when the key is absent.
	 */
	public static TaggedHolder parseApplinkArgs(String args) {
		if (args == null) {
			return null;
		}
		try {
			JSONObject root = new JSONObject(args);
			String version = root.getString("version");
			if (root.getJSONObject("bridge_args").getString("method").equals("applink")) {
				if (version.equals("2")) {
					TaggedHolder applinkData = new TaggedHolder(0);
					JSONObject methodArgs = root.getJSONObject("method_args");
					applinkData.second = methodArgs;
					if (methodArgs.has("ref")) {
						((JSONObject) applinkData.second).getString("ref");
					} else {
						if (((JSONObject) applinkData.second).has("referer_data")) {
							JSONObject refererData = ((JSONObject) applinkData.second).getJSONObject("referer_data");
							if (refererData.has("fb_ref")) {
								refererData.getString("fb_ref");
							}
						}
					}
					if (((JSONObject) applinkData.second).has("target_url")) {
						Uri targetUri = Uri.parse(((JSONObject) applinkData.second).getString("target_url"));
						applinkData.first = targetUri;
						// The al_applink_data check runs only while CrashShieldHandler has not
						// flagged this class, and any Throwable it raises is reported to the
						// handler instead of escaping.
						if (!CrashShieldHandler.isObjectCrashing(TaggedHolder.class) && targetUri != null) {
							try {
								String queryParameter = targetUri.getQueryParameter("al_applink_data");
								if (queryParameter != null) {
									try {
										new JSONObject(queryParameter);
									} catch (JSONException ignored) {
									}
								}
							} catch (Throwable th) {
								CrashShieldHandler.handleThrowable(th, TaggedHolder.class);
							}
						}
					}
					if (((JSONObject) applinkData.second).has("extras")) {
						JSONObject extras = ((JSONObject) applinkData.second).getJSONObject("extras");
						if (extras.has("deeplink_context")) {
							JSONObject deeplinkContext = extras.getJSONObject("deeplink_context");
							if (deeplinkContext.has("promo_code")) {
								deeplinkContext.getString("promo_code");
							}
						}
					}
					// The Bundle is a copy taken now, so later puts into method_args do not reach
					// it; that is why handleDeferredAppLink writes each value into both.
					applinkData.third = toBundle((JSONObject) applinkData.second);
					return applinkData;
				}
			}
		} catch (JSONException e) {
			// JSON and conversion failures are swallowed, and the method falls through to return
			// null.
			FacebookSdk settings = FacebookSdk.INSTANCE;
		} catch (FacebookException e) {
			FacebookSdk settings = FacebookSdk.INSTANCE;
		}
		return null;
	}

	/**
	 * executeAndWait blocks until the Graph response arrives, so the caller waits on the network
	 * round trip.
	 */
	public static void handleDeferredAppLink(Context context, String appId, DynamicLinkFailureListener deferredLinkFailureListener) {
		TaggedHolder applinkData = null;
		JSONObject params = new JSONObject();
		try {
			params.put("event", "DEFERRED_APP_LINK");
			Utility.setAppEventAttributionParameters(params, AttributionIdentifiers.getAttributionIdentifiers(context), AppEventsLogger.getAnonymousAppDeviceGUID(context), FacebookSdk.getLimitEventAndDataUsage(context), context);
			Utility.setAppEventExtendedDeviceInfoParameters(params, FacebookSdk.getApplicationContext());
			params.put("application_package_name", context.getPackageName());
		} catch (JSONException e) {
			// Only a failure while building params escapes as an exception. Errors after this
			// point are caught by the broad handler at the end of the request block.
			throw new FacebookException("An error occurred while preparing deferred app link", e);
		}
		// For example, appId "123" gives the path "123/activities".
		String graphPath = appId.concat("/activities");
		try {
			String apiVersion = FacebookSdk.getGraphApiVersion();
			JSONObject response = GraphRequest.newPostRequest(null, graphPath, params, null).executeAndWait().getJSONObject();
			if (response != null) {
				String applinkArgs = response.optString("applink_args");
				// -1 marks an absent click_time, so the tap time is added only when the server
				// sent one.
				long clickTime = response.optLong("click_time", -1L);
				// optString returns an empty string, not null, for a missing key. The null checks
				// below therefore pass, and an empty class or URL is stored.
				String applinkClass = response.optString("applink_class");
				String applinkUrl = response.optString("applink_url");
				if (!TextUtils.isEmpty(applinkArgs)) {
					TaggedHolder parsedData = parseApplinkArgs(applinkArgs);
					if (parsedData != null) {
						if (clickTime != -1) {
							try {
								JSONObject methodArgs = (JSONObject) parsedData.second;
								if (methodArgs != null) {
									methodArgs.put("com.facebook.platform.APPLINK_TAP_TIME_UTC", clickTime);
								}
								Bundle bundle = (Bundle) parsedData.third;
								if (bundle != null) {
									bundle.putString("com.facebook.platform.APPLINK_TAP_TIME_UTC", Long.toString(clickTime));
								}
							} catch (JSONException e) {
								FacebookSdk settings = FacebookSdk.INSTANCE;
							}
						}
						if (applinkClass != null) {
							try {
								JSONObject methodArgs = (JSONObject) parsedData.second;
								if (methodArgs != null) {
									methodArgs.put("com.facebook.platform.APPLINK_NATIVE_CLASS", applinkClass);
								}
								Bundle bundle = (Bundle) parsedData.third;
								if (bundle != null) {
									bundle.putString("com.facebook.platform.APPLINK_NATIVE_CLASS", applinkClass);
								}
							} catch (JSONException e) {
								FacebookSdk settings = FacebookSdk.INSTANCE;
							}
						}
						if (applinkUrl != null) {
							try {
								JSONObject methodArgs = (JSONObject) parsedData.second;
								if (methodArgs != null) {
									methodArgs.put("com.facebook.platform.APPLINK_NATIVE_URL", applinkUrl);
								}
								Bundle bundle = (Bundle) parsedData.third;
								if (bundle != null) {
									bundle.putString("com.facebook.platform.APPLINK_NATIVE_URL", applinkUrl);
								}
							} catch (JSONException e) {
								FacebookSdk settings = FacebookSdk.INSTANCE;
							}
						}
					}
					// Stays null when applink_args is empty or parsing failed, which skips the
					// intent update below.
					applinkData = parsedData;
				}
			}
		} catch (Exception e) {
			FacebookSdk settings = FacebookSdk.INSTANCE;
		}
		KProperty[] properties = MainTabActivity.delegatedProperties;
		MainTabActivity activity = deferredLinkFailureListener.activity;
		// This runs outside the try, so a null activity throws to the caller.
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// Only a parsed link with a target_url replaces the activity's intent data and triggers
		// handleIntent; otherwise the intent is left as it was.
		if (applinkData != null && (Uri) applinkData.first != null) {
			activity.getIntent().setData((Uri) applinkData.first);
			activity.handleIntent();
		}
	}

	@Override
	public String toString() {
		switch (tag) {
			case 18:
				StringBuilder sb = new StringBuilder();
				sb.append("NavDeepLinkRequest{");
				Uri uri = (Uri) first;
				if (uri != null) {
					sb.append(" uri=");
					sb.append(String.valueOf(uri));
				}
				String action = (String) second;
				if (action != null) {
					sb.append(" action=");
					sb.append(action);
				}
				String mimeType = (String) third;
				if (mimeType != null) {
					sb.append(" mimetype=");
					sb.append(mimeType);
				}
				sb.append(" }");
				String text = sb.toString();
				Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
				return text;
			default:
				return super.toString();
		}
	}
}
