/*
 * Dagger factory that builds a new ChatPreloadPresenter on each get() call. It pulls the API
 * helper, database helper, scheduler provider and Zopim config maker from its providers at that
 * moment and passes them in the constructor's parameter order. The static create method only wraps
 * the four providers in a new factory.
 */
package com.landano.ui.support.chat_activity;

import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;
import com.landano.ui.support.ZopimConfigMaker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPreloadPresenter_Factory implements Factory<ChatPreloadPresenter> {

    private final Provider<ApiHelper> apiHelperProvider;

    private final Provider<DbHelper> dbHelperProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<ZopimConfigMaker> zopimConfigMakerProvider;

    public ChatPreloadPresenter_Factory(
            Provider<ApiHelper> apiHelperProvider,
            Provider<DbHelper> dbHelperProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<ZopimConfigMaker> zopimConfigMakerProvider) {
        this.apiHelperProvider = apiHelperProvider;
        this.dbHelperProvider = dbHelperProvider;
        this.schedulerProvider = schedulerProvider;
        this.zopimConfigMakerProvider = zopimConfigMakerProvider;
    }

    @Override
    public ChatPreloadPresenter get() {
        return new ChatPreloadPresenter(
                apiHelperProvider.get(),
                dbHelperProvider.get(),
                schedulerProvider.get(),
                zopimConfigMakerProvider.get());
    }

    public static ChatPreloadPresenter_Factory create(
            Provider<ApiHelper> apiHelperProvider,
            Provider<DbHelper> dbHelperProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<ZopimConfigMaker> zopimConfigMakerProvider) {
        return new ChatPreloadPresenter_Factory(
                apiHelperProvider,
                dbHelperProvider,
                schedulerProvider,
                zopimConfigMakerProvider);
    }
}
