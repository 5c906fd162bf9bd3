package com.jaltanix.ilo.di;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jaltanix.ilo.api.LLOServiceClient;
import com.jaltanix.ilo.db.LLODatabase;
import com.jaltanix.ilo.db.LLOLocalCache;
import com.jaltanix.ilo.helpers.SharedPreferencesHelper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Injection {

    // One disk thread for every cache, rather than a new thread for each factory built.
    private static final Executor DISK_IO = Executors.newSingleThreadExecutor();

    //    provide Local cache
    @NonNull
    private static LLOLocalCache provideCache(Context context) {
        // The database comes from getInstance while the cache is new on every call; all caches
        // share the one disk thread.
        LLODatabase database = LLODatabase.getInstance(context);
        return new LLOLocalCache(database.lloDAO(), DISK_IO);

    }

    //    provide repositoy factory
    @NonNull
    private static RepositoryFactory provideRepositoryFactory(Context context) {
        // Each call builds a new service client and cache; only the preferences helper is a shared
        // singleton.
        return new RepositoryFactory(LLOServiceClient.create(),
                provideCache(context), SharedPreferencesHelper.with(context));
    }

    //    provide the view Model factory
    @NonNull
    public static ViewModelFactory provideViewModelFactory(Context context) {
        // Every fragment that calls this gets its own factory chain, so repositories share nothing
        // but the database instance, its disk thread and preferences.
        return new ViewModelFactory(provideRepositoryFactory(context));
    }

}
