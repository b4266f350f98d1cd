/*
 * Dagger scope annotation, kept in class files but not at runtime.
 */
package com.garlavio.pdfreader.root;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface AppScope {
}
