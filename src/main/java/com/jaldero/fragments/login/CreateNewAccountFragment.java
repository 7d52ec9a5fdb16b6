/*
 * Shows the account-creation form. The binding inflater comes from a shared singleton instance.
 * Once the view exists, the save button gets an ItemClickListener built from this fragment, the
 * value 4 and the form binding.
 */
package com.jaldero.fragments.login;

import app.listing.ItemClickListener;

import app.login.views.CreateAccountBindingInflater;

import function.UnaryFunction;

import android.os.Bundle;
import android.view.View;

import app.search.fragment.BaseFragment;

import ui.binding.FormBinding;

public final class CreateNewAccountFragment extends BaseFragment<FormBinding> {

    public final CreateAccountBindingInflater bindingInflater;

    public CreateNewAccountFragment() {
        CreateAccountBindingInflater bindingFactory = CreateAccountBindingInflater.INSTANCE;
        this.bindingInflater = bindingFactory;
    }

    @Override
    public final UnaryFunction getBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FormBinding formBinding = (FormBinding) this.binding;
        // this.binding can be null, so the save button is wired only when a binding exists.
        // Otherwise the form has no click handling.
        if (formBinding != null) {
            formBinding.saveButton.setOnClickListener(new ItemClickListener(this, 4, formBinding));
        }
    }
}
