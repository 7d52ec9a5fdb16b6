/*
 * Base fragment that builds its view from a subclass-supplied binding function and holds the
 * result in the public binding field. onCreateView invokes getBindingInflater with the fragment's
 * own layout inflater rather than the inflater parameter, stores the result as VB and returns its
 * root. onDestroyView clears binding before the superclass teardown, so binding is null while no
 * view exists.
 */
package app.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment<VB extends ViewBinding>
  extends Fragment
{
  public VB binding;
  
  public BaseFragment() {}
  
  public abstract Function1 getBindingInflater();
  
  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    Intrinsics.checkNotNullParameter(paramLayoutInflater, "inflater");
    ViewBinding localBinding = (ViewBinding)getBindingInflater().invoke(getLayoutInflater());
    ViewBinding localTypedBinding;
    if ((localBinding instanceof ViewBinding)) {
      localTypedBinding = localBinding;
    } else {
      localTypedBinding = null;
    }
    binding = (VB) localTypedBinding;
    View localView = localBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(localView, "bindingInitializer(layou\u2026inding = it as? VB }.root");
    return localView;
  }
  
  @Override
  public void onDestroyView()
  {
    binding = null;
    super.onDestroyView();
  }
  
  public void onPostInflate() {}
}
