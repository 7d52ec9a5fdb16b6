package app.main;

import app.mediation.MediationService;

/**
 * Holds the service field filled in by the injector.
 */
public final class FieldInjector implements Cc.e_2, Ec.a {
    public MediationService service;
}
