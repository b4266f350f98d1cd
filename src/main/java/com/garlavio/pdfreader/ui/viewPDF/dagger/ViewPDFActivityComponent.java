/*
 * Declares the injection entry point for the PDF screen, combining AppComponent's Gson with
 * ViewPDFPresenterModule bindings under one screen scope.
 */
package com.garlavio.pdfreader.ui.viewPDF.dagger;

import com.garlavio.pdfreader.root.AppComponent;
import com.garlavio.pdfreader.ui.viewPDF.ViewPDFActivity;

import dagger.Component;

@ViewPDFActivityScope
@Component(dependencies = AppComponent.class, modules = ViewPDFPresenterModule.class)
public interface ViewPDFActivityComponent {
    void injectViewPDFActivity(ViewPDFActivity mainActivity);
}
