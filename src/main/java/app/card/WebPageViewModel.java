package app.card;

import runtime.Defaults;
import runtime.RuntimeSupport;
import runtime.StateHolder;

import androidx.lifecycle.Z_2;

import lang.Equality;

public final class WebPageViewModel extends Z_2 {
    public final String url;
    public final StateHolder isLoading;
    public final StateHolder loadingState;
    public final StateHolder canGoBack;
    public final StateHolder pageTitle;

    public WebPageViewModel(String str) {
        Equality.checkNotNull(str, "url");
        this.url = str;
        Boolean bool = Boolean.TRUE;
        // One state object is exposed under two names, so isLoading and loadingState always change
        // together. It starts as true, since a page is loading before the first callback arrives.
        StateHolder loading = RuntimeSupport.mutableState(bool, Defaults.equalityPolicy);
        this.isLoading = loading;
        this.loadingState = loading;
        Boolean bool2 = Boolean.FALSE;
        this.canGoBack = RuntimeSupport.mutableState(bool2, Defaults.equalityPolicy);
        // This state object is created and then discarded; nothing keeps a reference to it.
        RuntimeSupport.mutableState(bool2, Defaults.equalityPolicy);
        this.pageTitle = RuntimeSupport.mutableState("", Defaults.equalityPolicy);
    }
}
