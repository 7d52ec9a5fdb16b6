/*
 * A Hilt ViewModel component holding one settable Provider field, service; it declares no methods
 * of its own.
 */
package app.main;

import app.viewmodel.ViewModelEntryPoint;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

public final class FieldInjector implements ViewModelComponent, ViewModelEntryPoint, GeneratedComponent {
    public Provider service;
}
