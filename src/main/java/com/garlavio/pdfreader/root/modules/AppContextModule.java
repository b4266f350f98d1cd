package com.garlavio.pdfreader.root.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the application Context, which has no default and must be handed in when the
 * component is built.
 */
@Module
public class AppContextModule {
    private final Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }
}
