/*
 * Serves many unrelated roles from one class. Each constructor records a tag and fills the three
 * untyped slots first, second and third, and each method casts those slots back to the types its
 * constructor stored. A method called on a holder built by a different constructor reads the wrong
 * objects and usually fails on a cast, so callers must pair methods with the matching constructor.
 * The roles include stream-call callbacks that hand work to the call's executor, image-header
 * reading from a rewound stream, a keyed pool collection with eviction and stats events,
 * switch-state maps for cards, a key builder with ID checks, an error-to-completion observer, and
 * ad-loading callbacks.
 */
package app.holder;

import app.call.CallDeadline;
import app.call.CallListener;
import app.call.CallMetadata;
import app.call.CallStatus;
import app.call.MethodType;
import app.call.StatusCode;

import app.cards.CardConfig;
import app.cards.CardUI;
import app.cards.SwitchEntry;
import app.cards.SwitchGroupState;
import app.cards.SwitchSettings;

import app.check.Checks;

import app.compat.Api33Impl;
import app.compat.Api34Impl;
import app.compat.CompatCallback;

import app.completable.ErrorCompleteSource;

import app.config.ConfigSource;

import app.coroutine.BackgroundContext;

import app.dispose.DisposableHandle;
import app.dispose.DisposableSlot;
import app.dispose.empty.EmptyHandle;

import app.drawing.DrawScope;

import app.entry.EntryPoints;

import app.errors.CompositeError;

import app.errorutil.ErrorUtils;

import app.frame.FrameTicker;

import app.functions.ErrorFilter;

import app.graphics.DrawCanvas;

import app.imagedata.BufferedImageStream;
import app.imagedata.EmptyStateBinding;

import app.imageheader.HeaderParsers;

import app.imageio.StreamRewinder;

import app.insight.SectionHeaderBinding;

import app.lang.Equality;
import app.lang.ListenerFunction;

import app.layer.DrawLayer;

import app.library.TaggedWrapper;

import app.link.RequestBuilder;

import app.logging.Logger2;

import app.network.NetworkResolver;

import app.observer.BrandModelSearchCriteria;

import app.reflect.PropertyRef;

import app.rest.RestClient;

import app.safety.CrashShield;

import app.sdk.ApiConfig;
import app.sdk.SdkException;
import app.sdk.SdkSettings;

import app.sdkevents.AnonymousIdStore;

import app.sdkutil.AttributionIds;
import app.sdkutil.ParamsUtil;

import app.settings.AndroidAppInfo;
import app.settings.AppInfo;

import app.state.RegistryEntry;
import app.state.StateRegistry;

import app.stream.ClientCallState;
import app.stream.ListenerTask;
import app.stream.LocationButtonHolder;
import app.stream.MessageSource;
import app.stream.ReadyTask;
import app.stream.RpcProgress;
import app.stream.StreamListener;

import app.switches.MutableSwitchState;
import app.switches.SwitchChangeListener;
import app.switches.SwitchState;

import app.tabs.DynamicLinkFailureListener;

import app.time.WallClock;

import app.trace.TraceTag;
import app.trace.Tracer;

import app.transform.DrawTransform;

import app.tuple.KeyValuePair;

import app.unit.LayoutOrientation;
import app.unit.ScreenDensity;

import app.util.AnalyticsHelper;
import app.util.ErrorReporter;

import app.vendors.VendorList;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Choreographer;
import android.view.View;

import com.jaldero.activity.MainTabActivity;
import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.client.zzgb;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.internal.ads.AH;
import com.google.android.gms.internal.ads.At;
import com.google.android.gms.internal.ads.BD;
import com.google.android.gms.internal.ads.Dn;
import com.google.android.gms.internal.ads.Gt;
import com.google.android.gms.internal.ads.Ht;
import com.google.android.gms.internal.ads.J7_2;
import com.google.android.gms.internal.ads.Jz;
import com.google.android.gms.internal.ads.Kr;
import com.google.android.gms.internal.ads.Lt;
import com.google.android.gms.internal.ads.Lz;
import com.google.android.gms.internal.ads.Mb;
import com.google.android.gms.internal.ads.NA;
import com.google.android.gms.internal.ads.P7_2;
import com.google.android.gms.internal.ads.P_2;
import com.google.android.gms.internal.ads.Qi;
import com.google.android.gms.internal.ads.Rg;
import com.google.android.gms.internal.ads.Vt;
import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.b0_2;
import com.google.android.gms.internal.ads.bb_2;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.cD;
import com.google.android.gms.internal.ads.d7_2;
import com.google.android.gms.internal.ads.ft;
import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.h0_2;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.j7_2;
import com.google.android.gms.internal.ads.kb_2;
import com.google.android.gms.internal.ads.kz;
import com.google.android.gms.internal.ads.lb_2;
import com.google.android.gms.internal.ads.n8_2;
import com.google.android.gms.internal.ads.oc_2;
import com.google.android.gms.internal.ads.pq;
import com.google.android.gms.internal.ads.qj;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.rf;
import com.google.android.gms.internal.ads.tt;
import com.google.android.gms.internal.ads.ut;
import com.google.android.gms.internal.ads.vt;
import com.google.android.gms.internal.ads.wc_2;
import com.google.android.gms.internal.ads.wm;
import com.google.android.gms.internal.ads.xc_2;
import com.google.android.gms.internal.ads.xt;
import com.google.android.gms.internal.ads.yg;
import com.google.android.gms.internal.ads.yt;
import com.google.android.gms.internal.ads.z6_2;
import com.google.android.gms.internal.ads.zi;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import function.ProducerFunction;

/**
 * Library members of the merged TaggedHolder (gRPC client-call listener, Compose frame clock,
 * saveable-state entry and draw scope, Glide image-header reader, RxJava completable observer,
 * Play services ads internals, Tink key builder, Crashlytics settings URL and the consent SDK's
 * switch cards), moved here unchanged: nothing in the app calls them and their libraries are not
 * served or not public. Out of the build.
 */
public class TaggedHolderLibraryCopy
	implements StreamListener, RegistryEntry, BrandModelSearchCriteria, P_2, rf, MediationAdLoadCallback, Rg, Lt, EmptyStateBinding {
	/**
	 * Each constructor sets tag to its own number, for example 21 for the image-stream shape and
	 * 15 for the pool collection; the slot contents follow from that shape.
	 */
	public int tag;
	public Object first;
	public Object second;
	public Object third;

	/**
	 * Tag 4: the wrapper, the Choreographer of the calling thread, and a FrameTicker that refers
	 * back to this holder. Choreographer.getInstance needs a thread with a Looper.
	 */
	public TaggedHolderLibraryCopy(TaggedWrapper wrapper) {
		this.tag = 4;
		this.first = wrapper;
		this.second = Choreographer.getInstance();
		// FrameTicker receives this holder while the constructor is still running; first and
		// second are already set at that point, but third is not.
		this.third = new FrameTicker(this);
	}

	/**
	 * Tag 2: the logger is not stored; only the config, an entry point and a fixed string are
	 * kept.
	 */
	public TaggedHolderLibraryCopy(Logger2 logger, ConfigSource config) {
		this.tag = 2;
		this.first = config;
		this.second = EntryPoints.of(755);
		this.third = "Jy6PlrM3";
	}

	/**
	 * Tag 7: buildSettingsUrl reads the app info from first and the host name from third.
	 */
	public TaggedHolderLibraryCopy(AppInfo appInfo, BackgroundContext context) {
		this.tag = 7;
		this.first = appInfo;
		this.second = context;
		this.third = "firebase-settings.crashlytics.com";
	}

	/**
	 * Tag 3: the call goes in third and the listener in first, so second stays null. The stream
	 * callbacks below read the call from third.
	 */
	public TaggedHolderLibraryCopy(ClientCallState call, CallListener listener) {
		this.tag = 3;
		this.third = call;
		this.first = listener;
	}

	/**
	 * Tag 5: only vendorsOutsideEU is checked for null; the vendor list and card config may be
	 * null.
	 */
	public TaggedHolderLibraryCopy(String vendorsOutsideEU, VendorList vendorList, CardConfig cardConfig) {
		this.tag = 5;
		Equality.checkNotNullParameter(vendorsOutsideEU, "vendorsOutsideEU");
		this.first = vendorsOutsideEU;
		this.second = vendorList;
		this.third = cardConfig;
	}
	/**
	 * Tag 20: the DrawTransform is given this holder, so it must not use the slots before the
	 * constructor returns; third is set first for that reason.
	 */
	public TaggedHolderLibraryCopy(DrawScope drawScope) {
		this.tag = 20;
		this.third = drawScope;
		this.first = new DrawTransform(6, this);
	}
	/**
	 * Tag 21: the pool and parsers are checked before the rewinder is built, so a null argument
	 * fails before the stream is wrapped. The stream itself is not checked.
	 */
	public TaggedHolderLibraryCopy(qp pool, InputStream stream, ArrayList parsers) {
		tag = 21;
		Checks.checkNotNull(pool, "Argument must not be null");
		second = pool;
		Checks.checkNotNull(parsers, "Argument must not be null");
		third = parsers;
		// The rewinder is built last, over the unchecked stream and the pool. The three image
		// readers below reset its buffered stream before each read, so every read starts from the
		// same point.
		first = new StreamRewinder(stream, pool);
	}

	/**
	 * Tag 8: the producer is cast to ListenerFunction, and removeListener later removes that same
	 * object from the registry.
	 */
	public TaggedHolderLibraryCopy(StateRegistry registry, String key, ProducerFunction producer) {
		tag = 8;
		first = registry;
		second = key;
		third = (ListenerFunction) producer;
	}

	/**
	 * Tag 23: the url is stored in third and is not checked for null.
	 */
	public TaggedHolderLibraryCopy(NetworkResolver networkResolver, String url, RestClient restClient) {
		this.tag = 23;
		Equality.checkNotNullParameter(networkResolver, "networkResolver");
		Equality.checkNotNullParameter(restClient, "restClient");
		this.first = networkResolver;
		this.second = restClient;
		this.third = url;
	}

	/**
	 * Tag 15: the map's initial capacity comes from config.e, the same value hasRoom uses as the
	 * per-pool entry limit.
	 */
	public TaggedHolderLibraryCopy(xt config) {
		tag = 15;
		// third starts as a fresh vt whose counters recordPoolEntry raises and logPoolStats
		// prints.
		first = new ConcurrentHashMap(config.e);
		second = config;
		third = new vt();
	}

	/**
	 * Tag 19: first is null below API 33, so callers must handle a missing implementation.
	 */
	public TaggedHolderLibraryCopy(CompatCallback callback, View view) {
		tag = 19;
		int sdk = Build.VERSION.SDK_INT;
		// Checked from the highest level down, so API 35 also gets Api34Impl and API 32 gets
		// nothing.
		first = sdk >= 34 ? new Api34Impl() : sdk >= 33 ? new Api33Impl() : null;
		second = callback;
		third = view;
	}

	/**
	 * Tag 10: third caches one wrapped output per id, filled lazily by g for type 3 only.
	 */
	public TaggedHolderLibraryCopy(P_2 delegate, a2_2 wrapperConfig) {
		tag = 10;
		first = delegate;
		second = wrapperConfig;
		// Keyed by the int id that g receives, so lookups need no boxing.
		third = new SparseArray();
	}

	/**
	 * Tag 17: the copy length is 0, so nothing from processors goes into the chain. The chain
	 * always holds exactly the two processors built here, ah then sonic, and second and third
	 * point at the same objects.
	 */
	public TaggedHolderLibraryCopy(Qi[] processors) {
		tag = 17;
		AH ah = new AH();
		ah.m = 0;
		ah.o = 0;
		ah.p = 0;
		ah.q = ah.n = Kr.f;
		qj sonic = new qj();
		sonic.c = 1.0f;
		sonic.d = 1.0f;
		zi format = zi.e;
		sonic.e = format;
		sonic.f = format;
		sonic.g = format;
		sonic.h = format;
		ByteBuffer byteBuffer = Qi.a;
		sonic.k = byteBuffer;
		sonic.l = byteBuffer.asShortBuffer();
		sonic.m = byteBuffer;
		// Both format fields and buffers start from shared default values before the chain is
		// used.
		sonic.b = -1;
		// The chain's two slots end up holding the very objects stored in second and third, so a
		// change made through either path is seen by both.
		Qi[] chain = new Qi[2];
		first = chain;
		System.arraycopy(processors, 0, chain, 0, 0);
		second = ah;
		third = sonic;
		chain[0] = ah;
		chain[1] = sonic;
	}

	/**
	 * Expects a TaggedHolder laid out like the tag-7 shape: an AppInfo in first and the host in
	 * third. The path segments are added in order after that host, with the app id from appInfo as
	 * one segment. The query gets build_version from versionCode and display_version from
	 * versionName. Uri.Builder encodes each segment and parameter, so an app id containing a slash
	 * stays one segment.
	 */
	public static final URL buildSettingsUrl(TaggedHolder holder) throws MalformedURLException {
		AppInfo appInfo = (AppInfo) holder.first;
		Uri.Builder builder = new Uri.Builder().scheme("https").authority((String) holder.third).appendPath("spi").appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp").appendPath(appInfo.appId).appendPath("settings");
		AndroidAppInfo androidInfo = appInfo.androidInfo;
		return new URL(builder.appendQueryParameter("build_version", androidInfo.versionCode).appendQueryParameter("display_version", androidInfo.versionName).build().toString());
	}


	/**
	 * Returns the state stored for settings.id in the group, creating it from
	 * settings.defaultValue when needed. A state that already exists keeps its value even if the
	 * default has changed.
	 */
	public static SwitchState getOrCreateSwitch(LinkedHashMap switchesByGroup, String group, SwitchSettings settings) {
		// switchesByGroup maps a group name to a map from switch id to state. A group seen for the
		// first time gets a one-entry map holding the new state, so that state is returned without
		// any further lookup.
		Map map = (Map) switchesByGroup.get(group);
		if (map == null) {
			MutableSwitchState created = new MutableSwitchState(settings.defaultValue);
			// The new group's map comes from mapOf; the later put into it on line 596 requires
			// that map to be mutable.
			switchesByGroup.put(group, AnalyticsHelper.mapOf(new KeyValuePair(settings.id, created)));
			return created;
		}
		// An existing group missing this id gains the new state in place. For example, a group
		// holding ids a and b that is asked for c returns a fresh state for c and then holds three
		// entries.
		SwitchState state = (SwitchState) map.get(settings.id);
		if (state == null) {
			state = new MutableSwitchState(settings.defaultValue);
			map.put(settings.id, state);
		}
		return state;
	}

	/**
	 * Reads third only, so the grouped switches in second are not included. The values must be
	 * MutableSwitchState, otherwise the cast fails.
	 */
	public ArrayList snapshotSwitches() {
		// Produces one SwitchGroupState per key of third, in the LinkedHashMap's insertion order.
		// Each pairs a switch id with the value getCurrentState returns at the moment of the call.
		LinkedHashMap switchesById = (LinkedHashMap) this.third;
		ArrayList result = new ArrayList(switchesById.size());
		for (Map.Entry entry : (Set<Map.Entry>) switchesById.entrySet()) {
			String key = (String) entry.getKey();
			Map map = (Map) entry.getValue();
			ArrayList pairs = new ArrayList(map.size());
			for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
				KeyValuePair pair = new KeyValuePair(entry2.getKey(), ((MutableSwitchState) entry2.getValue()).getCurrentState());
				pairs.add(pair);
			}
			result.add(new SwitchGroupState(key, AnalyticsHelper.toMap(pairs)));
		}
		return result;
	}

	/**
	 * These setters, and the getters further down, work on the params of the DrawScope in third,
	 * so they apply to the tag-20 shape. setStatus writes orientation, setCredentials writes
	 * density, setCallOptions writes canvas and setTimestamp writes size.
	 */
	public void setStatus(LayoutOrientation param) {
		((DrawScope) this.third).params.orientation = param;
	}

	public void setCredentials(ScreenDensity param) {
		((DrawScope) this.third).params.density = param;
	}

	/**
	 * Unlike its neighbours, this writes the holder's own second slot, which the tag-20
	 * constructor leaves null.
	 */
	public void setSecondary(DrawLayer param) {
		this.second = param;
	}

	public void setCallOptions(DrawCanvas canvas) {
		((DrawScope) this.third).params.canvas = canvas;
	}

	public void setTimestamp(long param) {
		((DrawScope) this.third).params.size = param;
	}

	/**
	 * The list is removed first and put back only if it still has listeners, so a key whose last
	 * listener goes away is dropped from the registry.
	 */
	public void removeListener() {
		StateRegistry registry = (StateRegistry) this.first;
		String key = (String) this.second;
		ListenerFunction listener = (ListenerFunction) this.third;
		List<ListenerFunction> list = (List) registry.providers.remove(key);
		if (list != null) {
			// List.remove(Object) drops only the first element equal to listener, so a listener
			// added twice leaves one copy and keeps the key in the registry.
			list.remove(listener);
		}
		if (list != null && !list.isEmpty()) {
			registry.providers.put(key, list);
		}
	}

	/**
	 * Checks, in this order: both parts are present, the key length matches the parameters, and an
	 * ID is given exactly when the parameters need one. Only then does it build the output prefix
	 * for the variant.
	 */
	public Jz buildKey() throws GeneralSecurityException {
		Lz parameters = (Lz) this.first;
		if (parameters == null) {
			throw new GeneralSecurityException("Cannot build without parameters and/or key material");
		}
		Dn keyMaterial = (Dn) this.second;
		if (keyMaterial == null) {
			throw new GeneralSecurityException("Cannot build without parameters and/or key material");
		}
		// a_2 of the parameters must equal the length of the array in the key material. For
		// example, 16 against 32 throws here, before either ID check runs.
		if (parameters.a_2 != ((cD) keyMaterial.b).a_2.length) {
			throw new GeneralSecurityException("Key size mismatch");
		}
		// Together, the two checks require third to be non-null exactly when a() is true on the
		// parameters; either mismatch throws GeneralSecurityException.
		if (((Lz) this.first).a() && this.third == null) {
			throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
		}
		if (!((Lz) this.first).a() && this.third != null) {
			throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
		}
		kz variant = ((Lz) this.first).b;
		cD outputPrefix;
		if (variant == kz.K) {
			outputPrefix = NA.a;
		} else if (variant == kz.J) {
			outputPrefix = NA.a((Integer) this.third);
		} else if (variant == kz.I) {
			outputPrefix = NA.b((Integer) this.third);
		} else {
			throw new IllegalStateException("Unknown AesGcmParameters.Variant: ".concat(String.valueOf(((Lz) this.first).b)));
		}
		// third goes into the key as its ID, or null when the parameters need none.
		return new Jz((Lz) this.first, (Dn) this.second, outputPrefix, (Integer) this.third);
	}

	/**
	 * Adds a poolable to the pool for the given key, creating the pool if needed. When the map is
	 * full (size equals config d), it first evicts one pool by the configured policy: 1 picks the
	 * smallest d.a, 2 the smallest d.c, and 3 the fewest accesses d.d. Any other non-zero policy
	 * evicts nothing but still counts a removal.
	 */
	public synchronized void recordPoolEntry(At at, yt poolable) {
		// hasRoom takes the same monitor, so it cannot see the map between an eviction and the put
		// that follows.
		tt pool = (tt) ((ConcurrentHashMap) this.first).get(at);
		((WallClock) zzu.zzB()).getClass();
		poolable.d = System.currentTimeMillis();
		if (pool == null) {
			xt adsJsonConfig = (xt) this.second;
			// The time value in config f is multiplied by 1000, so f=30 becomes 30000.
			pool = new tt(adsJsonConfig.e, adsJsonConfig.f * 1000);
			// Eviction happens only while creating a new pool, and only when the map holds exactly
			// d pools. At most one pool goes, so with d = 5 and five pools, a new key evicts one
			// and the map is back to five after the put.
			if (((ConcurrentHashMap) this.first).size() == ((xt) this.second).d) {
				int evictionPolicy = ((xt) this.second).J;
				int policyIndex = evictionPolicy - 1;
				// Policy 0 is invalid; throw null raises a NullPointerException.
				if (evictionPolicy == 0) {
					throw null;
				}
				At evicted = null;
				if (policyIndex == 0) {
					Iterator it = ((ConcurrentHashMap) this.first).entrySet().iterator();
					// Starting from Long.MAX_VALUE lets the first entry win its comparison.
					// Because the test is strict, on a tie the entry met earlier in iteration
					// order stays the one evicted.
					long oldest = Long.MAX_VALUE;
					while (it.hasNext()) {
						Map.Entry entry = (Map.Entry) it.next();
						if (((tt) entry.getValue()).d.a < oldest) {
							oldest = ((tt) entry.getValue()).d.a;
							evicted = (At) entry.getKey();
						}
					}
					if (evicted != null) {
						((ConcurrentHashMap) this.first).remove(evicted);
					}
				} else if (policyIndex != 1) {
					if (policyIndex == 2) {
						Iterator it = ((ConcurrentHashMap) this.first).entrySet().iterator();
						int fewest = Integer.MAX_VALUE;
						while (it.hasNext()) {
							Map.Entry entry = (Map.Entry) it.next();
							if (((tt) entry.getValue()).d.d < fewest) {
								fewest = ((tt) entry.getValue()).d.d;
								evicted = (At) entry.getKey();
							}
						}
						if (evicted != null) {
							((ConcurrentHashMap) this.first).remove(evicted);
						}
					}
				} else {
					Iterator it = ((ConcurrentHashMap) this.first).entrySet().iterator();
					long leastRecent = Long.MAX_VALUE;
					while (it.hasNext()) {
						Map.Entry entry = (Map.Entry) it.next();
						if (((tt) entry.getValue()).d.c < leastRecent) {
							leastRecent = ((tt) entry.getValue()).d.c;
							evicted = (At) entry.getKey();
						}
					}
					if (evicted != null) {
						((ConcurrentHashMap) this.first).remove(evicted);
					}
				}
				vt stats = (vt) this.third;
				stats.c++;
				ut flags = stats.a;
				flags.b = true;
			}
			((ConcurrentHashMap) this.first).put(at, pool);
			// flags.a set here and flags.b set at eviction are what the event below reports as
			// poolCreated and poolRemoved.
			vt stats = (vt) this.third;
			stats.b++;
			ut flags = stats.a;
			flags.a = true;
		}
		Ht poolStats = pool.d;
		poolStats.getClass();
		((WallClock) zzu.zzB()).getClass();
		// Every call counts as an access of the pool and stamps its last-access time, whether or
		// not the entry is then added.
		poolStats.c = System.currentTimeMillis();
		poolStats.d++;
		pool.a();
		// Pool.a() runs first, and the entry is dropped without error when the pool is already at
		// capacity b.
		if (pool.a.size() != pool.b) {
			pool.a.add(poolable);
		}
		vt stats = (vt) this.third;
		stats.f++;
		ut collectionFlags = stats.a;
		// The flags are snapshotted and then cleared, so each event reports only the changes since
		// the previous call.
		ut collectionSnapshot = collectionFlags.clone();
		collectionFlags.a = false;
		collectionFlags.b = false;
		// poolSnapshot.b becomes the event's entry count, and the live value goes back to 0
		// together with poolFlags.a.
		Gt poolFlags = pool.d.b;
		Gt poolSnapshot = poolFlags.clone();
		poolFlags.a = false;
		poolFlags.b = 0;
		// The event is built inside out: the stats message takes poolCreated, poolRemoved and the
		// entry count, it is set into the pool message, and that message goes into the outer
		// event. Each d() call comes before a setter on that builder's b.
		BD eventBuilder = j7_2.z();
		BD poolEventBuilder = d7_2.B();
		poolEventBuilder.d();
		d7_2.C((d7_2) poolEventBuilder.b);
		BD statsBuilder = i7_2.B();
		boolean poolCreated = collectionSnapshot.a;
		statsBuilder.d();
		i7_2.C((i7_2) statsBuilder.b, poolCreated);
		boolean poolRemoved = collectionSnapshot.b;
		statsBuilder.d();
		i7_2.z((i7_2) statsBuilder.b, poolRemoved);
		int entryCount = poolSnapshot.b;
		statsBuilder.d();
		i7_2.A((i7_2) statsBuilder.b, entryCount);
		poolEventBuilder.d();
		d7_2.A((d7_2) poolEventBuilder.b, (i7_2) statsBuilder.b());
		eventBuilder.d();
		j7_2.A((j7_2) eventBuilder.b, (d7_2) poolEventBuilder.b());
		j7_2 event = (j7_2) eventBuilder.b();
		// The event is sent through the poolable's a, and logPoolStats then runs while the monitor
		// is still held.
		poolable.a.zzb().f.w0(event);
		logPoolStats();
	}

	/**
	 * True when no pool exists yet for the key, or when its pool holds fewer than config e entries
	 * after a.a() runs.
	 */
	public boolean hasRoom(At at) {
		synchronized (this) {
			tt pool = (tt) ((ConcurrentHashMap) this.first).get(at);
			if (pool == null) {
				return true;
			}
			xt adsJsonConfig = (xt) this.second;
			pool.a();
			// With e = 3, a pool holding 2 entries gives true and one holding 3 gives false.
			return pool.a.size() < adsJsonConfig.e;
		}
	}

	/**
	 * Writes output only when the d6 flag is on. Each pool is shown as [O] for each held entry and
	 * [ ] for each free slot up to config e, and the unused pool numbers up to config d are listed
	 * after them.
	 */
	public void logPoolStats() {
		J7_2 flag = P7_2.d6;
		if (((Boolean) zzbe.zzc().a(flag)).booleanValue()) {
			StringBuilder sb = new StringBuilder();
			sb.append(((xt) this.second).c).append(" PoolCollection");
			vt stats = (vt) this.third;
			sb.append("\n\tPool does not exist: " + stats.d + "\n\tNew pools created: " + stats.b + "\n\tPools removed: " + stats.c + "\n\tEntries added: " + stats.f + "\n\tNo entries retrieved: " + stats.e + "\n");
			Iterator it = ((ConcurrentHashMap) this.first).entrySet().iterator();
			int i = 0;
			// i numbers the pools as they are printed, and the loop after them continues the
			// numbering up to d. With d = 4 and two pools, the output ends with lines for 3 and 4.
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				i++;
				sb.append(i).append(". ").append(entry.getValue()).append("#").append(((At) entry.getKey()).hashCode()).append("    ");
				int filled = 0;
				// pool.a() runs again on every pass, so the count of [O] marks follows the size as
				// it stands after each call.
				while (true) {
					tt pool = (tt) entry.getValue();
					pool.a();
					if (filled >= pool.a.size()) {
						break;
					}
					sb.append("[O]");
					filled++;
				}
				tt pool = (tt) entry.getValue();
				pool.a();
				// Free slots run from the current size up to e, so a pool already at or above e
				// prints none.
				for (int size = pool.a.size(); size < ((xt) this.second).e; size++) {
					sb.append("[ ]");
				}
				sb.append("\n");
				Ht poolStats = ((tt) entry.getValue()).d;
				sb.append("Created: " + poolStats.a + " Last accessed: " + poolStats.c + " Accesses: " + poolStats.d + "\nEntries retrieved: Valid: " + poolStats.e + " Stale: " + poolStats.f);
				sb.append("\n");
			}
			while (i < ((xt) this.second).d) {
				i++;
				sb.append(i).append(".\n");
			}
			zzm.zze(sb.toString());
		}
	}

	@Override
	public void onFailure(String message) {
		// Error code 0 and domain "undefined" are used for failures that arrive only as a message.
		onFailure(new AdError(0, message, "undefined"));
	}

	@Override
	public void onFailure(AdError adError) {
		// A RemoteException from the callback in first is logged with an empty message and is not
		// rethrown.
		try {
			((oc_2) first).zzf(adError.zza());
		} catch (RemoteException e) {
			zzm.zzh("", e);
		}
	}

	@Override
	public Object onSuccess(Object result) {
		// A null ad is reported through zze with a fixed message, and null is returned. Otherwise
		// the ad goes into third's c before zzg is called, and a new xc_2 over second is returned
		// even when zzg threw.
		MediationRewardedAd mediationRewardedAd = (MediationRewardedAd) result;
		if (mediationRewardedAd == null) {
			zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
			try {
				((oc_2) first).zze("Adapter returned null.");
			} catch (RemoteException e) {
				zzm.zzh("", e);
			}
			return null;
		}
		try {
			((wc_2) this.third).c = mediationRewardedAd;
			((oc_2) this.first).zzg();
		} catch (RemoteException e) {
			zzm.zzh("", e);
		}
		return new xc_2((Mb) this.second, 0);
	}

	@Override
	public h0_2 g(int id, int type) {
		if (type != 3) {
			return ((P_2) this.first).g(id, type);
		}
		SparseArray outputs = (SparseArray) this.third;
		c2_2 existing = (c2_2) outputs.get(id);
		if (existing != null) {
			return existing;
		}
		c2_2 created = new c2_2(((P_2) this.first).g(id, 3), (a2_2) this.second);
		outputs.put(id, created);
		return created;
	}

	@Override
	public ImageHeaderParser.ImageType getImageType() throws IOException {
		// getImageType and getImageOrientation pass the pool in second and the parser list in
		// third along with the reset stream, so the parsers see the header from the start each
		// time.
		BufferedImageStream stream = (BufferedImageStream) ((StreamRewinder) this.first).bufferedStream;
		stream.reset();
		return HeaderParsers.getType((qp) this.second, stream, (ArrayList) this.third);
	}


	@Override
	public Bitmap decodeBitmap(BitmapFactory.Options options) {
		BufferedImageStream stream = (BufferedImageStream) ((StreamRewinder) this.first).bufferedStream;
		stream.reset();
		// Returns whatever BitmapFactory.decodeStream gives, which is null when the data cannot be
		// decoded; options pass through unchanged.
		return BitmapFactory.decodeStream(stream, null, options);
	}

	@Override
	public int getImageOrientation() throws IOException {
		BufferedImageStream stream = (BufferedImageStream) ((StreamRewinder) this.first).bufferedStream;
		stream.reset();
		return HeaderParsers.getOrientation((qp) this.second, stream, (ArrayList) this.third);
	}

	@Override
	public void stopGrowingBuffers() {
		StreamRewinder rewinder = (StreamRewinder) this.first;
		BufferedImageStream stream = (BufferedImageStream) rewinder.bufferedStream;
		synchronized (stream) {
			// The stream's own monitor guards this write, so it does not interleave with other
			// code that synchronizes on the same stream.
			stream.markLimit = stream.buffer.length;
		}
	}


	/**
	 * d and e go straight to the delegate in first and leave the cached type-3 outputs in third as
	 * they are.
	 */
	@Override
	public void d() {
		((P_2) this.first).d();
	}

	@Override
	public void e(b0_2 seekMap) {
		((P_2) this.first).e(seekMap);
	}

	@Override
	public void onComplete() {
		((BrandModelSearchCriteria) this.first).onComplete();
	}

	/**
	 * second is the slot that onError later sets to EmptyHandle when it turns an error into
	 * completion.
	 */
	@Override
	public void onSubscribe(DisposableHandle handle) {
		((DisposableSlot) this.second).replace(handle);
	}

	@Override
	public void onError(Throwable throwable) {
		// There are three outcomes. If the filter throws, the observer gets a CompositeError of
		// that failure and the original. If it returns false, the original error passes through.
		// If it returns true, the error is swallowed, the slot in second is cleared and the
		// observer completes instead.
		BrandModelSearchCriteria observer = (BrandModelSearchCriteria) this.first;
		boolean shouldComplete;
		try {
			// Any failure while reading or testing the filter is reported together with the original error.
			ErrorFilter filter = ((ErrorCompleteSource) this.third).filter;
			shouldComplete = filter.test(throwable);
		} catch (Throwable filterError) {
			ErrorUtils.throwIfFatal(filterError);
			observer.onError(new CompositeError(filterError, throwable));
			return;
		}
		if (!shouldComplete) {
			observer.onError(throwable);
			return;
		}
		// Apart from what throwIfFatal throws, every failure from this step leaves as a
		// NullPointerException. One raised by onComplete leaves as it is; any other is reported
		// first and wrapped as the cause.
		try {
			((DisposableSlot) this.second).replace(EmptyHandle.INSTANCE);
			observer.onComplete();
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable completeError) {
			ErrorUtils.throwIfFatal(completeError);
			ErrorReporter.report(completeError);
			NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
			wrapped.initCause(completeError);
			throw wrapped;
		}
	}


	/**
	 * A cancellation at or after an expired deadline is reported as DEADLINE_EXCEEDED with new
	 * empty trailers. The close is then run on the call executor, not on the calling thread.
	 */
	public void startCallWithDeadline(CallStatus status, CallMetadata trailers) {
		ClientCallState call = (ClientCallState) this.third;
		CallDeadline deadline = call.callOptions.deadline;
		// getClass() is called only for its effect of throwing NullPointerException when context
		// is null; the same idiom appears in other methods of this class.
		call.context.getClass();
		if (deadline == null) {
			deadline = null;
		}
		// Only CANCELLED with a deadline that has passed is rewritten; a CANCELLED status before
		// expiry, or any other status, keeps its own description and trailers.
		if (status.code == StatusCode.CANCELLED && deadline != null && deadline.isExpired()) {
			SectionHeaderBinding insight = new SectionHeaderBinding(2);
			call.stream.appendTimeoutInsight(insight);
			status = CallStatus.DEADLINE_EXCEEDED.augmentDescription("ClientCall was cancelled at or after deadline. " + insight);
			trailers = new CallMetadata();
		}
		// The status and trailers, original or rewritten, are captured together with this holder
		// in the task run by callExecutor.
		Tracer.linkOut();
		LocationButtonHolder closedTask = new LocationButtonHolder(this, status, trailers);
		call.callExecutor.execute(closedTask);
	}

	@Override
	public void onClosed(CallStatus status, RpcProgress progress, CallMetadata trailers) {
		// Each stream callback has this shape: traceTask, attachTag, linkOut, then a task on
		// callExecutor. The catch only attaches a failure from closing the trace scope to the
		// original error before rethrowing it.
		Tracer.traceTask();
		try {
			TraceTag callTag = ((ClientCallState) this.third).tag;
			Tracer.attachTag();
			startCallWithDeadline(status, trailers);
		} catch (Throwable e) {
			try {
				Tracer.NO_OP_CLOSEABLE.getClass();
			} catch (Throwable closeError) {
				e.addSuppressed(closeError);
			}
			throw e;
		}
		Tracer.NO_OP_CLOSEABLE.getClass();
	}

	@Override
	public void onMessagesAvailable(MessageSource messages) {
		ClientCallState call = (ClientCallState) this.third;
		Tracer.traceTask();
		try {
			TraceTag callTag = call.tag;
			Tracer.attachTag();
			Tracer.linkOut();
			// The messages are not read here; ListenerTask gets the source together with this
			// holder.
			call.callExecutor.execute(new ListenerTask(this, messages));
		} catch (Throwable e) {
			try {
				Tracer.NO_OP_CLOSEABLE.getClass();
			} catch (Throwable closeError) {
				e.addSuppressed(closeError);
			}
			throw e;
		}
		Tracer.NO_OP_CLOSEABLE.getClass();
	}

	@Override
	public void onReady() {
		ClientCallState call = (ClientCallState) this.third;
		MethodType methodType = (MethodType) call.method.type;
		methodType.getClass();
		// Ready notices are skipped for unary and server-streaming calls.
		if (methodType != MethodType.UNARY && methodType != MethodType.SERVER_STREAMING) {
			Tracer.traceTask();
			try {
				Tracer.attachTag();
				Tracer.linkOut();
				call.callExecutor.execute(new ReadyTask(this));
			} catch (Throwable e) {
				// Closing the trace scope; failures there are attached to the original error.
				try {
					Tracer.NO_OP_CLOSEABLE.getClass();
				} catch (Throwable closeError) {
					e.addSuppressed(closeError);
				}
				throw e;
			}
			Tracer.NO_OP_CLOSEABLE.getClass();
		}
	}

	@Override
	public void onHeadersRead(CallMetadata headers) {
		ClientCallState call = (ClientCallState) this.third;
		Tracer.traceTask();
		try {
			TraceTag callTag = call.tag;
			Tracer.attachTag();
			Tracer.linkOut();
			// Headers go through ListenerTask as the messages do, only with headers as its
			// argument.
			call.callExecutor.execute(new ListenerTask(this, headers));
		} catch (Throwable e) {
			try {
				Tracer.NO_OP_CLOSEABLE.getClass();
			} catch (Throwable closeError) {
				e.addSuppressed(closeError);
			}
			throw e;
		}
		Tracer.NO_OP_CLOSEABLE.getClass();
	}

	/**
	 * These getters read back what the setters above wrote into the params of the DrawScope in
	 * third; getSecondary is the one that reads second.
	 */
	public LayoutOrientation getStatus() {
		return ((DrawScope) this.third).params.orientation;
	}

	public DrawLayer getSecondary() {
		return (DrawLayer) this.second;
	}

	public DrawCanvas getCallOptions() {
		return ((DrawScope) this.third).params.canvas;
	}

	public long getTimestamp() {
		return ((DrawScope) this.third).params.size;
	}

	public ScreenDensity getCredentials() {
		return ((DrawScope) this.third).params.density;
	}

	/**
	 * Both arguments must be non-null. The state is kept in the per-id map in third.
	 */
	public SwitchState getOrCreateSwitchById(String id, SwitchSettings switchSettings) {
		Equality.checkNotNullParameter(id, "id");
		Equality.checkNotNullParameter(switchSettings, "switchSettings");
		// id is the outer key in third and switchSettings.id the inner one; for example, id x with
		// settings id y stores the state at third[x][y].
		return getOrCreateSwitch((LinkedHashMap) this.third, id, switchSettings);
	}

	@Override
	public Object zza_5(Object obj) {
		SQLiteDatabase database = (SQLiteDatabase) obj;
		hp owner = (hp) this.first;
		owner.getClass();
		// The owner's b gets a gp task carrying the database, the string in third and second; null
		// is returned at once without waiting for the task.
		owner.b.execute(new gp(database, (String) this.third, (zzr) this.second, 0));
		return null;
	}

	/**
	 * When the R3 flag is off, the load always counts as a success and the error values are
	 * ignored.
	 */
	@Override
	public void zza(boolean success, int errorCode, String description, String failingUrl) {
		wm owner = (wm) this.first;
		owner.getClass();
		J7_2 flag = P7_2.R3;
		boolean booleanValue = ((Boolean) zzbe.zzc().a(flag)).booleanValue();
		z6_2 future = (z6_2) this.third;
		yg webView = (yg) this.second;
		ft adConfig = owner.a;
		if (booleanValue) {
			if (success) {
				zzgb zzgb = adConfig.a;
				// The zzgb from the ad config goes to the web view's zzq only when both are
				// non-null; the future completes through a() either way.
				if (zzgb != null && webView.zzq() != null) {
					webView.zzq().x1(zzgb);
				}
				future.a();
			} else {
				// The pq is built with 1 and a message holding the error code, description and
				// failing URL as passed in.
				future.zzd(new pq(1, "Native Video WebView failed to load. Error code: " + errorCode + ", Description: " + description + ", Failing URL: " + failingUrl));
			}
		} else {
			zzgb zzgb = adConfig.a;
			if (zzgb != null && webView.zzq() != null) {
				webView.zzq().x1(zzgb);
			}
			future.a();
		}
	}

	@Override
	public void zza_6(Object obj) {
		bb_2 result = (bb_2) obj;
		zze.zza("loadNewJavascriptEngine (success): Trying to acquire lock");
		// The engine swap happens under the holder's lock. The previous engine is marked
		// destroyable only if it is a different object from the new one.
		synchronized (((lb_2) this.third).d) {
			zze.zza("loadNewJavascriptEngine (success): Lock acquired");
			lb_2 engineHolder = (lb_2) this.third;
			engineHolder.c = 0;
			kb_2 previousEngine = (kb_2) engineHolder.i;
			if (previousEngine != null) {
				if (((kb_2) this.first) != previousEngine) {
					zze.zza("New JS engine is loaded, marking previous one as destroyable.");
					((kb_2) ((lb_2) this.third).i).t();
				}
			}
			((lb_2) this.third).i = (kb_2) this.first;
			// The status is passed on only when the n8_2 flag is on and g is set; t(true) runs
			// before zzm is read from it.
			if (((Boolean) n8_2.d.y()).booleanValue() && ((lb_2) this.third).g != null) {
				Vt engineStatus = (Vt) this.second;
				engineStatus.t(true);
				((au) ((lb_2) this.third).g).b(engineStatus.zzm());
			}
		}
		zze.zza("loadNewJavascriptEngine (success): Lock released");
	}

	/**
	 * Gives every state in the grouped map (second) and in the per-id map (third) a new listener;
	 * the last argument, 0 or 1, tells the listener which map the state belongs to. Any listener
	 * set before is replaced.
	 */
	public void registerSwitchListeners() {
		// Both maps are walked in insertion order, and every state must be a MutableSwitchState or
		// the cast throws. The listener gets this holder with the outer and inner entries, so it
		// can reach the group key as well as the switch id.
		for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.second).entrySet()) {
			for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) entry.getValue()).entrySet()) {
				SwitchState state = (SwitchState) entry2.getValue();
				SwitchChangeListener listener = new SwitchChangeListener(this, entry, entry2, 0);
				MutableSwitchState mutableState = (MutableSwitchState) state;
				mutableState.getClass();
				mutableState.listener = listener;
			}
		}
		Iterator it = ((LinkedHashMap) this.third).entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry3 = (Map.Entry) it.next();
			for (Map.Entry entry4 : (Set<Map.Entry>) ((Map) entry3.getValue()).entrySet()) {
				SwitchChangeListener listener = new SwitchChangeListener(this, entry3, entry4, 1);
				MutableSwitchState mutableState = (MutableSwitchState) entry4.getValue();
				mutableState.getClass();
				mutableState.listener = listener;
			}
		}
	}

	/**
	 * Returns null when the card has no switch settings. A card with no entries gets one switch
	 * keyed by the card id in third. A card with entries gets one switch per entry in third,
	 * records the entry ids under the card id in first, and returns the card's group switch from
	 * second.
	 */
	public SwitchState createSwitchCard(CardUI cardUI) {
		Equality.checkNotNullParameter(cardUI, "cardUI");
		SwitchSettings switchSettings = cardUI.switchSettings;
		if (switchSettings == null) {
			return null;
		}
		List list = cardUI.entries;
		if (list == null || list.isEmpty()) {
			return getOrCreateSwitchById(cardUI.id, switchSettings);
		}
		ArrayList ids = new ArrayList();
		// Each entry's switch goes into third under the entry id, and then first records the entry
		// ids for the card, replacing any earlier list. For example, card c1 with entries e1 and
		// e2 leaves first[c1] = [e1, e2] and a group switch at second[c1][settings.id].
		for (SwitchEntry entry : (List<SwitchEntry>) list) {
			getOrCreateSwitchById(entry.id, entry.settings);
			ids.add(entry.id);
		}
		((LinkedHashMap) this.first).put(cardUI.id, ids);
		return getOrCreateSwitch((LinkedHashMap) this.second, cardUI.id, switchSettings);
	}

}
