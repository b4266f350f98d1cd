/*
 * Declares the fragment-scoped injector that builds its graph on AppComponent plus
 * AllPDFPresenterModule and fills an AllPDFFragment's injected fields.
 */
package com.garlavio.pdfreader.ui.allPdf.dagger;

import com.garlavio.pdfreader.root.AppComponent;
import com.garlavio.pdfreader.ui.allPdf.AllPDFFragment;

import dagger.Component;

@AllPDFFragmentScope
@Component(dependencies = AppComponent.class, modules = AllPDFPresenterModule.class)
public interface AllPDFFragmentComponent {

    void injectAllPDFFragment(AllPDFFragment allPDFFragment);
}
