/*
 * Holds the consent services handed in at construction and starts an asynchronous settings load.
 * loadSettings reads the current legacy settings and wraps them with this manager in a
 * BrandModelSearchCriteria. It launches that on the AsyncLauncher, then attaches a SwitchLambda
 * that carries the caller's callback and the same settings object, so the work and its follow-up
 * step both see the settings as they were at launch.
 */
package app.consent;

import app.coroutines.AsyncLauncher;

import kotlin.jvm.internal.Intrinsics;

import consentmodel.LegacySettings;

import tcf.TcfService;

import usercentrics.legal.LegalBasisLocalizer;

import function.UnaryFunction;

import app.ads.SwitchLambda;

import settings.SettingsService;

import legacy.LegacySettingsService;

import ccpa.CcpaService;

import acm.AdditionalConsentModeService;

import uivariant.UiVariant;

public final class ConsentManager {
    /**
     * One shared instance, and ConsentManagerCompanion declares no members.
     */
    public static final ConsentManagerCompanion Companion = new ConsentManagerCompanion();
    public final AdditionalConsentModeService additionalConsentModeService;
    public final CcpaService ccpaInstance;
    public final AsyncLauncher dispatcher;
    public final LegacySettingsService settingsLegacy;
    public final SettingsService settingsService;
    public final TcfService tcfInstance;
    public final LegalBasisLocalizer translationService;
    public final UiVariant variant;

    /**
     * Every argument is required: each checkNotNullParameter throws a NullPointerException naming
     * the parameter before any field is set, so no partly built manager is returned.
     */
    public ConsentManager(SettingsService settingsService, LegacySettingsService settingsLegacy, LegalBasisLocalizer translationService, TcfService tcfInstance, CcpaService ccpaInstance, AdditionalConsentModeService additionalConsentModeService, UiVariant variant, AsyncLauncher dispatcher) {
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        Intrinsics.checkNotNullParameter(settingsLegacy, "settingsLegacy");
        Intrinsics.checkNotNullParameter(translationService, "translationService");
        Intrinsics.checkNotNullParameter(tcfInstance, "tcfInstance");
        Intrinsics.checkNotNullParameter(ccpaInstance, "ccpaInstance");
        Intrinsics.checkNotNullParameter(additionalConsentModeService, "additionalConsentModeService");
        Intrinsics.checkNotNullParameter(variant, "variant");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.settingsService = settingsService;
        this.settingsLegacy = settingsLegacy;
        this.translationService = translationService;
        this.tcfInstance = tcfInstance;
        this.ccpaInstance = ccpaInstance;
        this.additionalConsentModeService = additionalConsentModeService;
        this.variant = variant;
        this.dispatcher = dispatcher;
    }

    public final void loadSettings(UnaryFunction unaryFunction) {
        // Read once into a local, so the launched context and the continuation hold the same
        // settings object even if the service's field is later pointed elsewhere.
        LegacySettings settings = this.settingsLegacy.settings;
        var context = new BrandModelSearchCriteria(this, settings, null);
        this.dispatcher.launchAsync(context).then(new SwitchLambda(this, unaryFunction, settings));
    }
}
