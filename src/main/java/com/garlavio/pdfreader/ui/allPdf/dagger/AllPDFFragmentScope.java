/*
 * Scope annotation marking bindings that are cached once per AllPDFFragmentComponent instance,
 * kept at runtime.
 */
package com.garlavio.pdfreader.ui.allPdf.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AllPDFFragmentScope {
}
