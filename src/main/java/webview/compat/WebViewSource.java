package webview.compat;

import java.util.Objects;

public final class WebViewSource {
	/**
	 * 0 for a URL source, 1 for a byte source.
	 */
	public final int kind;
	public final String value;

	public WebViewSource(final int kind, final String value) {
		this.kind = kind;
		this.value = value;
	}

	public WebViewSource(String url) {
		this.value = url;
		this.kind = 0;
	}

	// The bytes are only checked for null; they are not kept.
	public WebViewSource(byte[] bytes) {
		Objects.requireNonNull(bytes);
		this.value = null;
		this.kind = 1;
	}
}
