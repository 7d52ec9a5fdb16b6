package webview.compat;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import app.jaldero.web.MultiTypeListener;
import webprovider.ProviderFactoryHolder;

public abstract class WebViewPackageLoader {
	/**
	 * Always 0 from the static initializer.
	 */
	public static final int loadedFlags;

	static {
		loadedFlags = 0;
		Uri.parse("*");
		Uri.parse("");
	}

	/**
	 * Gets the package info of the currently loaded WebView implementation. Calls back into the
	 * framework via reflection.
	 */
	public static PackageInfo getLoadedPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Reflective static call with a null receiver; any lookup or invoke failure surfaces as
		// one of the declared checked exceptions.
		return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
	}

	/**
	 * Creates a provider for the given WebView through the boundary interface.
	 */
	public static MultiTypeListener createProvider(WebView instance) {
		WebViewProviderBoundaryInterface providerBoundary = ProviderFactoryHolder.factory.createWebView(instance);
		MultiTypeListener listener = new MultiTypeListener(11, false);
		listener.delegate = providerBoundary;
		return listener;
	}
}
