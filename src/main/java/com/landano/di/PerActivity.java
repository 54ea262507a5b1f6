/*
 * Dagger scope annotation; runtime retention keeps it readable through reflection.
 */
package com.landano.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
