/*
 * A Dagger module that provides the default SharedPreferences for the injected Context. It also
 * pulls in the context and Gson modules.
 */
package com.garlavio.pdfreader.root.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;

@Module (includes = {AppContextModule.class, GsonModule.class})
public class SharedPreferencesModule {

    @Provides
    public SharedPreferences sharedPreferences(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
