package com.garlavio.pdfreader.root;

import android.app.Application;
import android.content.Context;

import com.garlavio.pdfreader.root.modules.AppContextModule;

/**
 * Builds the app-wide component once, when the process starts. Screens reach it through
 * App.get(context).getComponent().
 */
public class App extends Application {
    private AppComponent component;

    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder()
                .appContextModule(new AppContextModule(this))
                .build();
    }

    public AppComponent getComponent() {
        return component;
    }
}
