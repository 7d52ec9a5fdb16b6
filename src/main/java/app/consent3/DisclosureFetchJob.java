/*
 * Coroutine body that downloads consent disclosures from one cookie-info URL and turns them into
 * consent lines. It takes the vendor map from the TCF service's declarations, or from the vendor
 * list when there are none. It then sends a synchronous GET through the repository's HTTP client
 * and decodes the body as a ConsentDisclosureObject with the shared JSON instance. A ServiceHolder
 * combines that with the owner's legacy disclosure settings. The owner's vendor list must be
 * loaded before this runs.
 */
package app.consent3;

import app.analytics2.ServiceHolder;
import app.coroutines.DispatcherScope;
import app.handlers.ResponseHandler;
import app.http.HttpClient;
import app.json.JsonHolder;
import app.legacy.LegacySettingsData;
import app.library.TaggedWrapper;
import app.repository.CookieInfoRepository;
import app.repository.HttpResponse;
import app.tcf.TcfService;
import app.threading.ThreadGuard;

import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject;
import com.usercentrics.tcf.core.model.gvl.Declarations;
import com.usercentrics.tcf.core.model.gvl.VendorList;

import he.c_2;

import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

import ud.u_2;

public final class DisclosureFetchJob extends SuspendLambda implements Function2 {
	public final String cookieInfoUrl;
	public final ConsentService owner;

	/**
	 * The continuation is the caller's completion; create builds a fresh job for each run.
	 */
	public DisclosureFetchJob(ConsentService owner, String cookieInfoUrl, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
		this.cookieInfoUrl = cookieInfoUrl;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		try {
			// Propagates a failure passed in on resume before any work starts.
			ResultKt.throwOnFailure(result);
			TcfService tcfService = this.owner.tcfService;
			VendorList internalVendorList = tcfService.vendorList;
			// Throws NullPointerException if the vendor list has not been loaded yet.
			Intrinsics.checkNotNull(internalVendorList);
			Declarations declarations = tcfService.declarations;
			Map vendors = declarations != null ? declarations.a : internalVendorList.f;
			TaggedWrapper storage = this.owner.storage;
			String url = this.cookieInfoUrl;
			Intrinsics.checkNotNullParameter(url, "cookieInfoURL");
			ResponseHandler handler = (ResponseHandler) storage.payload;
			CookieInfoRepository cmpRepository = (CookieInfoRepository) handler.value;
			cmpRepository.getClass();

			ThreadGuard.check();

			LinkedHashMap header = cmpRepository.buildHeaders(null);
			HttpClient httpClient = cmpRepository.httpClient;
			httpClient.getClass();
			HttpURLConnection connection = httpClient.openConnection(url, header);
			connection.setRequestMethod("GET");
			// The response body is the JSON text decoded below.
			HttpResponse loadDisclosures = HttpClient.readResponse(connection);

			c_2 json = JsonHolder.json;
			KSerializer serializer = SerializersKt.serializer(json.b, Reflection.typeOf(ConsentDisclosureObject.class));
			ConsentDisclosureObject disclosures = (ConsentDisclosureObject) json.a(loadDisclosures.body, serializer);

			// The cast assumes the owner also implements ConsentFetcher; otherwise it throws
			// ClassCastException. Null settings also fail here.
			LegacySettingsData settings = ((ConsentFetcher) this.owner).getDisclosures();
			Intrinsics.checkNotNull(settings);
			// Substitutes a default map so ServiceHolder never receives null vendors.
			if (vendors == null) vendors = u_2.a;

			return new ServiceHolder(disclosures, settings, vendors).buildConsentLines();
		} catch (Throwable undeclared$) {
			// Any throwable, checked or not, leaves the coroutine unwrapped through rethrow$.
			throw rethrow$(undeclared$);
		}
	}

	// Rethrows checked exceptions without wrapping them.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Builds a fresh job bound to the given continuation and runs it at once with Unit as the
		// resume value. The scope argument is only cast, never used.
		return ((DisclosureFetchJob) create((DispatcherScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new DisclosureFetchJob(this.owner, this.cookieInfoUrl, completion);
	}
}
