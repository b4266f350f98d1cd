/*
 * Scope annotation whose bindings are kept once per component instance, readable at runtime.
 */
package com.garlavio.pdfreader.ui.viewPDF.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewPDFActivityScope {
}
