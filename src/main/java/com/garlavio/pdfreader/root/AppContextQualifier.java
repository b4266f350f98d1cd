package com.garlavio.pdfreader.root;

import javax.inject.Qualifier;

/**
 * Declare a qualifier for the @{@link javax.inject.Inject} annotation with 'context' semantic.
 */
@Qualifier
public @interface AppContextQualifier {
}
