/*
 * Dagger component that supplies the app's SharedPreferences and Gson instances, built from the
 * listed modules.
 */
package com.garlavio.pdfreader.root;

import android.content.SharedPreferences;

import com.garlavio.pdfreader.root.modules.AppContextModule;
import com.garlavio.pdfreader.root.modules.SharedPreferencesModule;
import com.google.gson.Gson;

import dagger.Component;

@Component(modules = {AppContextModule.class, SharedPreferencesModule.class})
public interface AppComponent {
    SharedPreferences getSharedPreferences();
    Gson getGson();

}
