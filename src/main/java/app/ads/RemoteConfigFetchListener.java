/*
 * After an initial task completes, runs a Firebase Remote Config fetch-then-activate chain and
 * reports the outcome to ConfigCompleteListener. The fetch starts from the handler's cached
 * configs and is given the stored minimum fetch interval. Activation runs only if the fetch steps
 * succeed, on the client's own executor, and the completion listener is attached to the whole
 * chain.
 */
package app.ads;

import android.app.Application;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import app.configfetch.FetchTask;
import app.remoteconfig.ActivateTask;
import app.remoteconfig.RemoteConfigClient;

public final class RemoteConfigFetchListener implements OnCompleteListener {
	public final RemoteConfigClient configManager;
	public final Application application;

	public RemoteConfigFetchListener(RemoteConfigClient configManager, Application application) {
		this.configManager = configManager;
		this.application = application;
	}

	@Override
	public final void onComplete(Task task) {

		ConfigFetchHandler configFetchHandler = configManager.fetchHandler;

		// Reads the interval from stored metadata, falling back to the handler's default when none
		// has been saved.
		long tm = configFetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);

		configFetchHandler.fetchedConfigsCache.get().continueWithTask(configFetchHandler.executor, new FetchTask(configFetchHandler, tm))
				.onSuccessTask(NullResultContinuation.INSTANCE).onSuccessTask(configManager.executor, new ActivateTask(configManager))
				.addOnCompleteListener(new ConfigCompleteListener(configManager, application));
	}
}
