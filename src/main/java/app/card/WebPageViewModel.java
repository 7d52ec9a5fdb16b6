/*
 * Holds the observable state of one web page screen: the URL it was created with, a loading flag
 * that starts true, a back-navigation flag that starts false and a page title that starts empty.
 * Each state uses structural equality, so writing a value equal to the current one is not treated
 * as a change.
 */
package app.card;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class WebPageViewModel extends ViewModel {
    public final String url;
    public final MutableState isLoading;
    public final MutableState loadingState;
    public final MutableState canGoBack;
    public final MutableState pageTitle;

    public WebPageViewModel(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        this.url = str;
        Boolean bool = Boolean.TRUE;
        MutableState loading = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        this.isLoading = loading;
        // loadingState is the same state object as isLoading, so a write through either one is
        // seen through both.
        this.loadingState = loading;
        Boolean bool2 = Boolean.FALSE;
        this.canGoBack = SnapshotStateKt.mutableStateOf(bool2, SnapshotStateKt.structuralEqualityPolicy());
        SnapshotStateKt.mutableStateOf(bool2, SnapshotStateKt.structuralEqualityPolicy());
        this.pageTitle = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }
}
