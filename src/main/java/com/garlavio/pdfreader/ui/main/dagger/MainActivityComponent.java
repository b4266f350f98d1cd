/*
 * Declares the main-screen injector: Gson comes from the app component, and the model and
 * presenter come from the presenter module.
 */
package com.garlavio.pdfreader.ui.main.dagger;

import com.garlavio.pdfreader.root.AppComponent;
import com.garlavio.pdfreader.ui.main.MainActivity;

import dagger.Component;

@MainActivityScope
@Component(dependencies = {AppComponent.class},modules = {MainPresenterModule.class})
public interface MainActivityComponent {
    void injectMainActivity(MainActivity mainActivity);
}
