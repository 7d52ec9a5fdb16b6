package app.tabs;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.fendato.TextFormatter;
import appcompat.CompatActivity;
import appcompat.ToolbarActionBar;
import toolbar.ToolbarWrapper;

public abstract class BaseActivity extends CompatActivity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    ToolbarActionBar actionBar = this.getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    ToolbarWrapper toolbarWrapper = (ToolbarWrapper) actionBar.decorToolbar;
    toolbarWrapper.navIcon = TextFormatter.getDrawableCompat(toolbarWrapper.toolbar.getContext(), android.R.color.transparent);
    toolbarWrapper.updateNavigationIcon();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(item);
    }
    finish();
    return false;
  }

}
