/*
 * Function object that turns a LayoutInflater into a MainScreenBinding. invoke inflates one layout
 * with no parent, then looks up each required child view in a fixed order and wraps them, together
 * with nested sticky bar, search list and list item bindings, into the result. Lookups are chained
 * so the first missing view stops the process. The id being checked is held in i at the top level
 * or in j inside a nested view, so one NullPointerException naming that resource can be thrown.
 * BINDING_INFLATER is a shared ready-made instance.
 */
package app.search.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import function.UnaryFunction;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ListItemBinding;
import ui.binding.MainScreenBinding;
import ui.binding.SearchListBinding;
import ui.binding.StickyBarBinding;

public final class SearchResultsBindingInflater
  extends FunctionReferenceImpl
  implements UnaryFunction
{
  /**
   * Arity 1 and the inflate name and signature describe the referenced method to Kotlin's
   * function-reference support; invoke itself does not read them.
   */
  public static final SearchResultsBindingInflater BINDING_INFLATER = new SearchResultsBindingInflater(1, MainScreenBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/jaldero/jaldero/databinding/FragmentBaseSearchResultsBinding;", 0);
  
  public SearchResultsBindingInflater(int paramInt, Class paramClass, String paramString1, String paramString2, int paramInt2)
  {
    super(paramInt, paramClass, paramString1, paramString2, paramInt2);
  }
  
  @Override
  public final Object invoke(Object paramObject)
  {
    LayoutInflater localLayoutInflater = (LayoutInflater)paramObject;
    Intrinsics.checkNotNullParameter(localLayoutInflater, "p0");
    // Inflating with a null parent and attachToRoot false yields a detached root, which is later
    // cast to RelativeLayout for the binding.
    View localView = localLayoutInflater.inflate(2131492979, null, false);
    int i = 2131296674;
    ExtendedFloatingActionButton localButton = (ExtendedFloatingActionButton)ViewBindings.findChildViewById(localView, 2131296674);
    // A break from this labelled block, or any failed top-level check falling out of it, reaches
    // the final throw with the id that i holds at that moment.
    missingView:
    {
      if (localButton != null)
      {
        i = 2131296820;
        RecyclerView localRecyclerView = (RecyclerView)ViewBindings.findChildViewById(localView, 2131296820);
        if (localRecyclerView != null)
        {
          i = 2131297022;
          View localStickyBarView = ViewBindings.findChildViewById(localView, 2131297022);
          if (localStickyBarView != null)
          {
            // The sticky bar has one required child, which is checked but not stored; its absence
            // throws at once with that child's resource name.
            if ((TextView)ViewBindings.findChildViewById(localStickyBarView, 2131297028) == null)
            {
              String resourceName = localStickyBarView.getResources().getResourceName(2131297028);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            StickyBarBinding localStickyBarBinding = new StickyBarBinding((ConstraintLayout)localStickyBarView, 2);
            i = 2131297356;
            Toolbar localToolbar = (Toolbar)ViewBindings.findChildViewById(localView, 2131297356);
            if (localToolbar != null)
            {
              i = 2131297363;
              View localSearchListView = ViewBindings.findChildViewById(localView, 2131297363);
              if (localSearchListView != null)
              {
                // From here j names the id being looked up inside the search list view. A failed
                // check leaves j on that id, and the two LinearLayout misses set j explicitly
                // before reaching the shared throw.
                int j = 2131296519;
                if ((LinearLayout)ViewBindings.findChildViewById(localSearchListView, 2131296519) != null)
                {
                  j = 2131296658;
                  if ((TextView)ViewBindings.findChildViewById(localSearchListView, 2131296658) != null)
                  {
                    j = 2131297241;
                    if ((TextView)ViewBindings.findChildViewById(localSearchListView, 2131297241) != null)
                    {
                      LinearLayout localLinearLayout1 = (LinearLayout)ViewBindings.findChildViewById(localSearchListView, 2131297359);
                      if (localLinearLayout1 != null)
                      {
                        LinearLayout localLinearLayout2 = (LinearLayout)ViewBindings.findChildViewById(localSearchListView, 2131297360);
                        if (localLinearLayout2 != null)
                        {
                          SearchListBinding localSearchListBinding = new SearchListBinding((ConstraintLayout)localSearchListView, localLinearLayout1, localLinearLayout2, 2);
                          // A missing list item view is reported at the top level: i is set to its
                          // id and the break reaches the outer throw.
                          View localListItemView = ViewBindings.findChildViewById(localView, 2131297364);
                          if (localListItemView != null)
                          {
                            // If this text child is missing, j still holds the last id checked in
                            // the search list, which is this same id. A missing layout child sets
                            // j to its own id before the throw.
                            if ((TextView)ViewBindings.findChildViewById(localListItemView, 2131297241) != null)
                            {
                              LinearLayout localLinearLayout3 = (LinearLayout)ViewBindings.findChildViewById(localListItemView, 2131297360);
                              if (localLinearLayout3 != null)
                              {
                                ListItemBinding localListItemBinding = new ListItemBinding(3, localLinearLayout3, (ConstraintLayout)localListItemView);
                                // This is the only successful return; it is reached only when
                                // every lookup above found its view.
                                return new MainScreenBinding((RelativeLayout)localView, localButton, localRecyclerView, localStickyBarBinding, localToolbar, localSearchListBinding, localListItemBinding);
                              }
                              j = 2131297360;
                            }
                            String resourceName = localListItemView.getResources().getResourceName(j);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                          }
                          i = 2131297364;
                          break missingView;
                        }
                        j = 2131297360;
                      }
                      else
                      {
                        j = 2131297359;
                      }
                    }
                  }
                }
                String resourceName = localSearchListView.getResources().getResourceName(j);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
              }
            }
          }
        }
      }
    }
    // For example, if the toolbar lookup failed, i was set to the toolbar's id just before it, so
    // the message names that resource.
    String resourceName = localView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
