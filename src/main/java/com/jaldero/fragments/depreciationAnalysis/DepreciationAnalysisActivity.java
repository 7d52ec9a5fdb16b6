/*
 * Shows the depreciation analysis screen. When the screen is created, it copies the brand and
 * model name from the launching intent into the car search highlights view model. It then places
 * the analysis fragment in the layout's container.
 */
package com.jaldero.fragments.depreciationAnalysis;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import activity.ActivityLambda;

import com.jaldero.jaldero.R;
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.tabs.BaseActivity;
import screens.DepreciationAnalysisFragment;

import functions.SharedLambda;

import kotlin.jvm.internal.Reflection;

public final class DepreciationAnalysisActivity extends BaseActivity {

    /**
     * Resolved on the first getValue call, and the same instance is returned after that.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CarSearchHighlightsViewModel.class), new ActivityLambda(this, 5), new ActivityLambda(this, 4), new SharedLambda(null, 21, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depreciation_analysis);

        String brand = getIntent().getStringExtra("BRAND");
        String modelName = getIntent().getStringExtra("MODEL_NAME");
        // Both extras must be present. If either one is missing, neither value is written and the
        // view model keeps what it already held.
        if (brand != null && modelName != null) {
            ((CarSearchHighlightsViewModel) viewModel.getValue()).brand.setValue(brand);
            ((CarSearchHighlightsViewModel) viewModel.getValue()).model.setValue(modelName);
        }

        // When saved state exists, the fragment manager restores the earlier fragment itself, so
        // replacing it here would create a second instance.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container_view, new DepreciationAnalysisFragment(), null);
            transaction.commit();
        }
    }
}
