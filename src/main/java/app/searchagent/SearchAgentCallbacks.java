/*
 * Shared callback object whose arity field picks one of three behaviours. It can store a
 * SearchQuery as the selected query. It can convert a raw list into a SearchQuery and store it
 * through INSTANCE. It can broadcast the viewed notification when given a true result.
 */
package app.searchagent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import billing.SelectedCarHolder;

import android.content.Intent;

import app.support.ApiClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jaldero.lib.AppDelegate;

import kotlin.Unit;

import function.UnaryFunction;

import subscriptions.SubscriptionResultCallback;

import search.SearchQuery;

import java.util.ArrayList;

public final class SearchAgentCallbacks extends Lambda implements UnaryFunction, SubscriptionResultCallback
{
	/**
	 * Passes 1 to Lambda as a one-argument function and 0 as the variant, so INSTANCE always takes
	 * the store-query branch; case 1 depends on that.
	 */
	public static final SearchAgentCallbacks INSTANCE = new SearchAgentCallbacks(1, 0);

	/**
	 * Variant selector read by invoke: 0 stores a query, 1 converts a list, anything else handles
	 * a boolean result.
	 */
	public final int arity;

	public SearchAgentCallbacks(int i, int arity)
	{
		super(i);
		this.arity = arity;
	}

	@Override
	public final Object invoke(Object arg)
	{
		// the variant selects what is done with the argument
		switch (arity)
		{
			case 0 :
				SearchQuery newSearchObject = (SearchQuery) arg;
				Intrinsics.checkNotNullParameter(newSearchObject, "it");
				// Overwrites the shared static query, so the last call wins.
				SelectedCarHolder.query = newSearchObject;
				return Unit.INSTANCE;
			case 1 :
				ArrayList rawSearchObject = (ArrayList) arg;
				SearchQuery searchObject = ApiClient.toSearchObject(rawSearchObject);
				// Delegates to INSTANCE, whose variant 0 performs the same assignment as case 0.
				INSTANCE.invoke(searchObject);
				return Unit.INSTANCE;
			default :
				// A null arg fails on unboxing before anything is broadcast.
				boolean success = (Boolean) arg;
				if (success)
				{
					Intent intent = new Intent(TokenRepository.viewedAction); // didViewSearchAgentNotification
					LocalBroadcastManager.getInstance(AppDelegate.context)
						.sendBroadcast(intent);
				}
				return Unit.INSTANCE;
		}
	}

	/** TaggedWrapper's answer to mark_as_viewed (kind 22): the default variant. */
	@Override
	public final void onComplete(boolean success)
	{
		invoke(success);
	}
}
