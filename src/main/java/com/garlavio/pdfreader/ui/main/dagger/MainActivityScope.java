/*
 * Scope marking objects that each main-screen component keeps once, retained at runtime.
 */
package com.garlavio.pdfreader.ui.main.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MainActivityScope {}
